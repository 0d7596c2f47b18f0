/*
 * Invoice application form (approval type 8) built only from base specs, with a numeric amount and
 * multiline content.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 开票申请（审批类型 8）
 */
public class CreateBillingApplyActivity extends BaseApplyActivity {
    public CreateBillingApplyActivity() {
        super("8", "开票申请", CommonConstants.CREATE_BILLING_APPLY, CommonConstants.EDIT_BILLING_APPLY,
                "company:开票单位", "tax_number:纳税人识别号", "money:开票金额:n", "bill_content:开票内容:m");
    }
}
