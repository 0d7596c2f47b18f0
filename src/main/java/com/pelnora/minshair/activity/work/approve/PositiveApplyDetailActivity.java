/*
 * Shows a probation confirmation application detail entirely through the inherited detail screen,
 * passing only its request constant, title and the creation screen used for editing.
 */
package com.pelnora.minshair.activity.work.approve;

import com.pelnora.minshair.activity.work.office.apply.CreatePositiveApplyActivity;
import com.pelnora.minshair.constants.CommonConstants;

/**
 * 转正申请详情（推送37/38，type "14"）
 */
public class PositiveApplyDetailActivity extends ApproveDetialBaseActivity {

    public PositiveApplyDetailActivity() {
        super(CommonConstants.APPLYE_POSITIVE_DETAIL, "转正申请详情", CreatePositiveApplyActivity.class);
    }
}
