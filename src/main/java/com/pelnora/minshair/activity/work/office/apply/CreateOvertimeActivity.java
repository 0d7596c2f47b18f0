/*
 * Configures the shared apply form for approval type "5" only through the base constructor, with
 * start, end, hours and reason strings.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 加班申请（审批类型 5）
 */
public class CreateOvertimeActivity extends BaseApplyActivity {
    public CreateOvertimeActivity() {
        super("5", "加班申请", CommonConstants.CREATE_OVERTIME, CommonConstants.EDIT_OVERTIME,
                "start_time:开始时间:h", "end_time:结束时间:h", "hours:加班时长(小时):n", "reason:加班事由:m");
    }
}
