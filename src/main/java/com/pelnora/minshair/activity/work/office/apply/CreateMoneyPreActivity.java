/*
 * Configures the shared apply form for approval type "10" entirely through the base constructor,
 * adding no behavior of its own.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 现金预支（审批类型 10）
 */
public class CreateMoneyPreActivity extends BaseApplyActivity {
    public CreateMoneyPreActivity() {
        super("10", "现金预支", CommonConstants.CREATE_MONEY_PRE, CommonConstants.EDIT_MONEY_PRE,
                "money:预支金额:n", "time:预支日期:d", "reason:预支事由:m");
    }
}
