/*
 * Builds the approval form for type "4" and shows the server's remaining rest time above the
 * fields.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.view.View;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 调休申请（审批类型 4），先显示剩余可调休时间
 */
public class CreateRestActivity extends BaseApplyActivity {
    public CreateRestActivity() {
        super("4", "调休申请", CommonConstants.CREATE_REST, CommonConstants.EDIT_REST,
                "start_time:开始时间:h", "end_time:结束时间:h", "hours:调休时长(小时):n", "reason:调休事由:m");
    }

    @Override
    protected void initParts() {
        request(CommonConstants.GET_REST_TIME, params(), new OnResult() {
            @Override
            public void ok(String result, String message) {
                mTvTip.setVisibility(View.VISIBLE);
                // The result string is shown as is, so "8" displays as 剩余调休时间：8小时.
                mTvTip.setText("剩余调休时间：" + result + "小时");
            }
        });
    }
}
