/*
 * Lists customer-service contacts. onCreate binds the views, sets the title and calls LoadData,
 * which fetches the list, parses the result array into MyAirlinesEntity.ResultBean items and shows
 * them in a ListView through MyAirlinesAdapter. A network failure, a non-200 code or an unparsable
 * response each ends in a toast once the wait dialog is dismissed.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.util.Log;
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
import com.pelnora.minshair.adapter.MyAirlinesAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.MyAirlinesEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的客服
 */
public class MyAirlinesActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv)
    ListView mRv;
    private MyAirlinesAdapter mAdapter;
    private List<MyAirlinesEntity.ResultBean> mdatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_airlines);
        ButterKnife.bind(this);
        mTvTitle.setText("我的客服");
        LoadData();
    }

    private void LoadData() {
        // Both callbacks dismiss this dialog as their first step, so it does not stay up after the
        // request ends.
        showWaitDialog("",false,null);
        OkHttpUtils.get().url("http://www.api-host.example/apis/msmy/home/customerser").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                dismissDialog();
                Log.i("ccc", s);
                try {
                    String code = JSONObject.parseObject(s).getString("code");
                    // Only the string "200" counts as success. A missing code makes code null, and
                    // the resulting exception lands in the catch, which shows the server-error
                    // toast.
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(s).getString("result");
                        // mdatas is replaced by the parsed list, and a new adapter is built around
                        // it instead of updating the existing one.
                        mdatas = JSON.parseArray(result, MyAirlinesEntity.ResultBean.class);
                        mAdapter = new MyAirlinesAdapter(context, mdatas);
                        mRv.setAdapter(mAdapter);
                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // The id check passes only for rl_back, the one view bound to this handler.
        if (view.getId()==R.id.rl_back) {
            this.finish();
        }
    }
}
