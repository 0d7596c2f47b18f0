/*
 * Configures the shared apply form for approval type "15" only through the base constructor, with
 * current and new salary, effective date and reason strings.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 薪资调整（审批类型 15）
 */
public class CreateSalaryApplyActivity extends BaseApplyActivity {
    public CreateSalaryApplyActivity() {
        super("15", "薪资调整", CommonConstants.CREATE_SALARY_APPLYE, CommonConstants.EDIT_SALARY_APPLYE,
                "old_salary:当前薪资:n", "new_salary:调整后薪资:n", "effective_time:生效日期:d", "reason:调整原因:m");
    }
}
