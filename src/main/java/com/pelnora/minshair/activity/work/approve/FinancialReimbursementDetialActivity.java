/*
 * Shows a financial reimbursement detail through the inherited detail screen and adds one text row
 * per expense line parsed from the details JSON array. The modify screen passed to the base is
 * where a rejected reimbursement is edited.
 */
package com.pelnora.minshair.activity.work.approve;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.FinancialReimbursementEntity;

import java.util.List;

/**
 * 财务报销申请详情（推送21/22，type "7"），另列出各条报销明细
 */
public class FinancialReimbursementDetialActivity extends ApproveDetialBaseActivity {

    public FinancialReimbursementDetialActivity() {
        super(CommonConstants.APPLY_MONEY_REIMBUR_DETAIL, "财务报销申请详情", ModifyFinancialReimbursementActivity.class);
    }

    @Override
    protected void showLines(JSONObject result) {
        String details = result.getString("details");
        // Without a details field, no expense rows are added.
        if (details == null) {
            return;
        }
        List<FinancialReimbursementEntity> list = JSONObject.parseArray(details, FinancialReimbursementEntity.class);
        for (int i = 0; i < list.size(); i++) {
            FinancialReimbursementEntity e = list.get(i);
            // Rows count from 1. For example, a first line with money 12.5 and 2 bills reads
            // 报销明细(1)：date  name  12.5元  2张, followed by the info, or nothing when info is null.
            addRow("报销明细(" + (i + 1) + ")：" + e.getDate() + "  " + e.getName() + "  " + e.getMoney() + "元  "
                    + e.getBill_count() + "张  " + (e.getInfo() == null ? "" : e.getInfo()));
        }
    }
}
