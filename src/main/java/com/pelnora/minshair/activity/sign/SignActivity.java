/*
 * Shows today's date, the company's work hours from LAOD_COMP_SIGN_SETTING, the current address
 * from LocationProvider, and today's punch records from GET_SIGN_LIST_TODAY in a list. Punching
 * needs a location fix and sends the address and coordinates to PUNCH. On success it shows the
 * reply's message, reloads today's records and posts "sign_edit" on EventBus. User and company ids
 * are read from preferences once in onCreate and reused by every request.
 */
package com.pelnora.minshair.activity.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.SignAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.SignEntity;
import com.pelnora.minshair.utils.LocationProvider;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.picktime.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到：公司考勤时间、当前位置、打卡，下面是今日打卡记录
 */
public class SignActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter holds this same list instance, so loadToday clears and refills it in place and
     * then notifies, without building a new adapter.
     */
    private List<SignEntity> mList = new ArrayList<>();
    private SignAdapter mAdapter;
    private String mUserID;
    private String mCompany_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        tvTitle.setText("签到");
        tvDate.setText(DateUtil.getDateNow("yyyy-MM-dd"));
        // Read once here; a later change to the stored ids is not seen until the screen is created
        // again.
        mUserID = SharedPutils.getPreferences(context).getUserID();
        mCompany_id = SharedPutils.getPreferences(context).getCompany_id();
        mAdapter = new SignAdapter(context, mList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        // Both requests start without waiting for each other. Only loadToday opens a wait dialog,
        // matching the false passed to SignCallback in loadSetting.
        loadSetting();
        loadToday();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, showing a placeholder until LocationProvider has a
        // fix.
        tvAddr.setText(LocationProvider.hasFix() ? LocationProvider.getAddress() : "正在定位...");
    }

    private void loadSetting() {
        OkHttpUtils.get().url(CommonConstants.LAOD_COMP_SIGN_SETTING).addParams("userid", mUserID)
                .addParams("companyid", mCompany_id).build().execute(new SignCallback(this, false) {
            @Override
            protected void onSuccess(JSONObject json) {
                JSONObject result = json.getJSONObject("result");
                tvRule.setText("上班时间 " + result.getString("start_time") + "    下班时间 " + result.getString("end_time"));
            }

            // A failed settings reply puts the server's message in the rule line instead of the
            // work hours.
            @Override
            protected void onFail(JSONObject json) {
                tvRule.setText(json.getString("message"));
            }
        });
    }

    private void loadToday() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.GET_SIGN_LIST_TODAY).addParams("userid", mUserID)
                .addParams("companyid", mCompany_id).build().execute(new SignCallback(this, true) {
            @Override
            protected void onSuccess(JSONObject json) {
                // Clearing before adding makes a reload replace the rows rather than append, so
                // the reload after each punch does not duplicate records.
                mList.clear();
                mList.addAll(JSONObject.parseArray(json.getString("result"), SignEntity.class));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void punch() {
        // 没有定位结果时不能打卡
        if (!LocationProvider.hasFix()) {
            ToastUtil.showToast(context, "定位失败，请稍后再试", Toast.LENGTH_SHORT);
            return;
        }
        // The address shown is set to the same value that is sent with the punch.
        tvAddr.setText(LocationProvider.getAddress());
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.PUNCH).addParams("userid", mUserID)
                .addParams("companyid", mCompany_id)
                .addParams("address", LocationProvider.getAddress())
                .addParams("lng", String.valueOf(LocationProvider.getLongitude()))
                .addParams("lat", String.valueOf(LocationProvider.getLatitude()))
                .build().execute(new SignCallback(this, true) {
            @Override
            protected void onSuccess(JSONObject json) {
                toastMessage(json);
                // Reloading shows the new punch; loadToday opens its own wait dialog for that
                // request.
                loadToday();
                EventBus.getDefault().post("sign_edit");
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sign:
                punch();
                break;
        }
    }
}
