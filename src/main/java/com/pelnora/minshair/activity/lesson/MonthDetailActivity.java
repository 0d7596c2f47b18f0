/*
 * Shows one area's class schedule for a month. onCreate reads the user id from preferences and the
 * area id and month from the launching intent, then initView sends all three in a single GET
 * request. The response callback parses the returned list and either fills the list view through
 * an adapter or shows the empty-state panel with a message. The back row only closes the screen.
 */
package com.pelnora.minshair.activity.lesson;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.RowClassAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.SchoolRowClassEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MonthDetailActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Set once in onCreate and only read when initView builds the request query.
     */
    private String cUserID;
    /**
     * Both come from intent extras, and getStringExtra returns null for any extra the launcher did
     * not supply.
     */
    private String id, month;
    /**
     * Replaced wholesale by the parsed response rather than appended to, so the list shows only
     * the latest result.
     */
    private List<SchoolRowClassEntity> mdatas = new ArrayList<>();
    private RowClassAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_detail);
        // Binding has to happen before initView, which writes to the bound title, list and
        // empty-state views.
        ButterKnife.bind(this);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        id = getIntent().getStringExtra("id");
        month = getIntent().getStringExtra("month");

        initView();
    }

    private void initView() {
        tv_title.setText("排课列表");
        // Both callbacks dismiss this dialog, so it stays up until the request either fails or
        // answers.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("areaid", id);
        map.put("stime", month);
        map.put("user_id", cUserID);
        OkHttpUtils.get()
                .url("http://www.edu-platform.example/apis/msmy/erweimas/get-paike")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // Success needs a code field equal to the string 200; when code is
                            // missing, getString gives null and the equals call throws, which the
                            // catch turns into the same server-error toast as a non-200 code.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                // A missing result yields no list, and both that and an empty list
                                // fall into the empty-state branch below.
                                mdatas = JSONObject.parseArray(result, SchoolRowClassEntity.class);
                                if (mdatas == null || mdatas.size() <= 0) {
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                    mTvDesc.setText("暂无课程信息");
                                } else {
                                    lv.setVisibility(View.VISIBLE);
                                    // A new adapter is built around the parsed list on every
                                    // successful response.
                                    madapter = new RowClassAdapter(context, mdatas);
                                    lv.setAdapter(madapter);
                                    madapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // Only the back row is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
