/*
 * Lists the bank cards for the stored user. onCreate reads the user id from SharedPutils
 * preferences, and LoadData requests the card list with that id as the user_id parameter. A "200"
 * response has its result array parsed into ResultBean items, which replace mdatas and feed a new
 * BankCardListAdapter set on the ListView. Other codes and parse failures show a server-error
 * toast, a request failure shows a network-error toast, and the back row finishes the screen.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.BankCardListAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.BankCardListEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BankCardListActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.rv)
    ListView mRv;
    /**
     * The list starts empty so the field is not null before the first response. A successful load
     * replaces the list with the parsed one rather than adding to it.
     */
    private List<BankCardListEntity.ResultBean> mdatas=new ArrayList<>();
    private BankCardListAdapter mAdapter;
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);
        ButterKnife.bind(this);
        mTvTitle.setText("银行卡");
        // The id is read only here, and LoadData is called only from onCreate, so a changed user
        // id takes effect only when the screen is created again.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        LoadData();
    }

    private void LoadData() {
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("user_id",cUserID);
        OkHttpUtils
                .get()
                .url("http://www.api-server.example/apis/msmy/role/card-list")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String string, int i) {
                        dismissDialog();
                        try {
                            if (JSONObject.parseObject(string).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(string).getString("result");
                                // An empty result array such as "[]" gives an empty list, so the
                                // ListView shows no rows instead of an error.
                                mdatas = JSON.parseArray(result,BankCardListEntity.ResultBean.class);
                                // Each successful response builds a fresh adapter instead of
                                // updating the old one.
                                mAdapter=new BankCardListAdapter(context,mdatas);
                                mRv.setAdapter(mAdapter);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
