/*
 * Lets the user pick a start date and an end date, each in a year-month-day dialog, and submits
 * them to SEND_SIGN_LIST with the saved user and company ids. commit refuses a blank date or an
 * end before the start. On success it shows the reply's message, posts "finish" on EventBus and
 * closes.
 */
package com.pelnora.minshair.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.picktime.bean.DateType;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交考勤记录：选时间段提交，成功后考勤记录列表刷新
 */
public class SendSignRecordActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sign_record);
        ButterKnife.bind(this);
        tvTitle.setText("提交考勤记录");
    }

    /**
     * tv is final so the dialog callback can write the chosen date back into whichever field
     * opened it.
     */
    private void pickDate(final TextView tv) {
        TimeUtil.timeDialog(context, DateType.TYPE_YMD, new DataViewClickListener() {
            @Override
            public void setDataViewClickListener(Date date) {
                // The yyyy-MM-dd pattern gives fixed-width, zero-padded dates, which the string
                // comparison in commit relies on.
                tv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
            }
        });
    }

    private void commit() {
        String start = tvStart.getText().toString();
        String end = tvEnd.getText().toString();
        if (StringUtils.isBlank(start)) {
            ToastUtil.showToast(context, "请选择开始时间", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(end)) {
            ToastUtil.showToast(context, "请选择结束时间", Toast.LENGTH_SHORT);
            return;
        }
        // Because both values are zero-padded yyyy-MM-dd, comparing them as strings orders them by
        // date. Equal dates give 0 and pass, so a single-day range is allowed.
        if (end.compareTo(start) < 0) {
            ToastUtil.showToast(context, "结束时间不能早于开始时间", Toast.LENGTH_SHORT);
            return;
        }
        // The wait dialog opens only after all three checks pass, so rejected input never shows
        // it.
        showWaitDialog("", false, null);
        // SignCallback gets true here, as it does in each request that first opens a wait dialog.
        // Only onSuccess is overridden, so failures take SignCallback's own handling.
        OkHttpUtils.get().url(CommonConstants.SEND_SIGN_LIST)
                .addParams("userid", SharedPutils.getPreferences(context).getUserID())
                .addParams("companyid", SharedPutils.getPreferences(context).getCompany_id())
                .addParams("start_time", start)
                .addParams("end_time", end)
                .build().execute(new SignCallback(this, true) {
            @Override
            protected void onSuccess(JSONObject json) {
                toastMessage(json);
                EventBus.getDefault().post("finish");
                finish();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_start, R.id.tv_end, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_start:
                pickDate(tvStart);
                break;
            case R.id.tv_end:
                pickDate(tvEnd);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }
}
