/*
 * Fetches the current user's share performance records from the server and shows them in a
 * ListView. onCreate reads the user id from shared preferences, looks up the list view by hand
 * because it has no binding, and calls LoadData. LoadData shows a wait dialog and sends an
 * asynchronous GET. On a 200 reply the result array is parsed into ShareDetailEntity.ResultBean
 * items and a new ShareDetailAdapter is set on the list; other outcomes show an error toast. The
 * back view finishes the activity.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.util.Log;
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
import com.pelnora.minshair.adapter.ShareDetailAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ShareDetailEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SharePerformanceActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private String cUserID;
    private ShareDetailAdapter shareAdapter;
    /**
     * Starts empty and is replaced as a whole by each successful load rather than appended to.
     */
    private List<ShareDetailEntity.ResultBean> cdList = new ArrayList<>();
    private ListView lv_share;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareperformance);
        ButterKnife.bind(this);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        lv_share=(ListView) findViewById(R.id.lv_share);
        mTvTitle.setText("分享业绩明细");
        LoadData();
    }

    private void LoadData() {
        // Both callbacks dismiss this dialog first, so it closes whether the request fails or
        // succeeds.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap();
        map.put("user_id", cUserID);
        OkHttpUtils.get().url("http://app.shop-api.example/api/index/shareyj").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        Log.i("ccc", response);
                        try {
                            // A missing code yields null, and equals then throws; a malformed
                            // result array makes parseArray throw. Both cases land in the catch
                            // below and show the server-error toast.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                cdList = JSON.parseArray(result, ShareDetailEntity.ResultBean.class);
                                // A fresh adapter is built around the newly parsed list on each
                                // load, so the list shows exactly the items from the latest reply.
                                shareAdapter=new ShareDetailAdapter(context,cdList);
                                lv_share.setAdapter(shareAdapter);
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
    public void onClick() {
        finish();
    }
}
