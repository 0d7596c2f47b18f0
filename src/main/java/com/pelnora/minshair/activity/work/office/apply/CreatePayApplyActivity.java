/*
 * Configures the shared apply form for approval type "9" only through the base constructor,
 * passing six colon-separated strings such as "money:付款金额:n".
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 付款申请（审批类型 9）
 */
public class CreatePayApplyActivity extends BaseApplyActivity {
    public CreatePayApplyActivity() {
        super("9", "付款申请", CommonConstants.CREATE_PAY_APPLY, CommonConstants.EDIT_PAY_APPLY,
                "money:付款金额:n", "payee:收款单位", "bank:开户银行", "account:银行账号", "pay_time:付款日期:d", "reason:付款事由:m");
    }
}
