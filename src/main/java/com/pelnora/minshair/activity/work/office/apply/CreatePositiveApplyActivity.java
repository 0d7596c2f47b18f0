/*
 * Builds the approval form for type "14" and shows the applicant's leader name in mTvTip once a
 * request returns.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.constants.CommonConstants;

/**
 * 转正申请（审批类型 14），显示直属领导
 */
public class CreatePositiveApplyActivity extends BaseApplyActivity {
    public CreatePositiveApplyActivity() {
        super("14", "转正申请", CommonConstants.CREATE_POSITIVE_APPLYE, CommonConstants.EDIT_POSITIVE_APPLYE,
                "entry_time:入职日期:d", "positive_time:转正日期:d", "summary:工作总结:m");
    }

    @Override
    protected void initParts() {
        // The tip stays hidden until the response arrives; the name is read from the "name" key of
        // the result JSON.
        request(CommonConstants.GET_LEADER, params(), new OnResult() {
            @Override
            public void ok(String result, String message) {
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText("直属领导：" + JSONObject.parseObject(result).getString("name"));
            }
        });
    }
}
