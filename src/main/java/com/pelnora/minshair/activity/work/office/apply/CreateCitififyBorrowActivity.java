/*
 * Document borrowing form (approval type 20) built only from base specs, with date-only borrow and
 * return dates.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 证件借用（审批类型 20）
 */
public class CreateCitififyBorrowActivity extends BaseApplyActivity {
    public CreateCitififyBorrowActivity() {
        super("20", "证件借用", CommonConstants.CREATE_CENTR_APPLY, CommonConstants.EDIT_CENTR_APPLY,
                "paper_name:证件名称", "start_time:借用日期:d", "end_time:归还日期:d", "reason:借用事由:m");
    }
}
