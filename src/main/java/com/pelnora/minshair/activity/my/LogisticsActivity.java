/*
 * Shows the delivery tracking for one order. onCreate reads the order code from the launching
 * intent, sets the title and a vertical list layout, then requests the logistics record for that
 * code. The response handler fills the carrier and tracking-number text views, shows or hides the
 * tv_start label depending on whether a tracking number exists, and hands the parsed tracking
 * entries to a LogisticsAdapter on the RecyclerView. The wait dialog shown before the request is
 * dismissed on both the success path and the failure path.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.LogisticsAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.LogisticsEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 物流详情
 */
public class LogisticsActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.myRv)
    RecyclerView myRv;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    @Bind(R.id.tv_start)
    TextView tv_start;
    private LogisticsAdapter mAdapter;
    private List<LogisticsEntity> mLogisticsEntities = new ArrayList<>();
    /**
     * Holds the parsed result object from the last successful response; it is only assigned inside
     * onResponse.
     */
    private JSONObject jsonObject;
    private String order_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        // Must be set before initLoad runs, because initLoad sends it as the order_code query
        // parameter.
        order_code = getIntent().getStringExtra("order_code");
        // initView runs before initLoad so the RecyclerView already has a layout manager when
        // onResponse attaches an adapter.
        initView();
        initLoad();
    }

    private void initLoad() {
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("order_code", order_code);
        OkHttpUtils.get().url("http://www.api-host.example/apis/msmy/shopping/shopping-logistics").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                dismissDialog();
                showLog(s);
                try {
                    String code = JSONObject.parseObject(s).getString("code");
                    // If the code field is missing, code is null, so equals throws and the catch
                    // below shows the server-error toast instead.
                    if (code.equals("200")) {
                        String string = JSONObject.parseObject(s).getString("result");
                        jsonObject = JSONObject.parseObject(string);
                        mTvCompany.setText(jsonObject.getString("wuliu_company"));
                        // A tracking number that is null or blank after trim, such as "  ", clears
                        // the number text and shows tv_start; any other value is shown and
                        // tv_start is hidden.
                        if (jsonObject.getString("wuliu_order") != null && !jsonObject.getString("wuliu_order").trim().equals("")) {
                            mTvOrder.setText("" + jsonObject.getString("wuliu_order"));
                            tv_start.setVisibility(View.GONE);
                        } else {
                            mTvOrder.setText("");
                            tv_start.setVisibility(View.VISIBLE);
                        }
                        // The list field is replaced rather than filled, and a fresh adapter is
                        // set each time, so the adapter always wraps the newest list.
                        mLogisticsEntities = JSONObject.parseArray(jsonObject.getString("wuliu_info"), LogisticsEntity.class);
                        mAdapter = new LogisticsAdapter(mLogisticsEntities);
                        myRv.setAdapter(mAdapter);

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

    private void initView() {
        mTvTitle.setText("物流详情");
        myRv.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }
}
