/*
 * Loads a list of InteralEntity rows for the user id stored by SharedPutils and shows them in a
 * ListView. onCreate binds the views, reads the id and calls initView, which sends one GET with
 * that id while a wait dialog shows. The response callback parses the JSON with fastjson and fills
 * the list through InteralAdapter, and network or format failures end in a toast. The back row
 * finishes the activity.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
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
import com.pelnora.minshair.adapter.InteralAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.InteralEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IntegralActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv_integral)
    ListView mLv;
    private List<InteralEntity> mList = new ArrayList<>();
    private InteralAdapter mAdapter;
    private JSONObject jsonObject;
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        // cUserID must be set before initView, because the request sends it as the user_id
        // parameter.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();
    }

    private void initView() {
        mTvTitle.setText("积分统计");
        // Both onError and onResponse dismiss this dialog first, so it closes whether or not the
        // request succeeds.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", cUserID);
        OkHttpUtils.get().url("http://app.school-erp.example/api/index/jifen").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    // The expected shape is a top-level code of "200" and a result field that is
                    // itself a JSON object whose res member holds the entry array. If code is
                    // missing, getString returns null, equals throws, and the catch shows the same
                    // server-error toast.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        jsonObject = JSONObject.parseObject(result);
                        // mList is replaced, not added to, and each response builds and sets a new
                        // adapter.
                        mList = JSON.parseArray(jsonObject.getString("res"), InteralEntity.class);
                        mAdapter = new InteralAdapter(context, mList);
                        mLv.setAdapter(mAdapter);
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
    public void onClick() {
        finish();
    }
}
