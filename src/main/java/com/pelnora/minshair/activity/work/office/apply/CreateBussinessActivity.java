/*
 * Outing application form (approval type 2) built only from base specs: date-time start and end,
 * place and a multiline reason.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 外出申请（审批类型 2）
 */
public class CreateBussinessActivity extends BaseApplyActivity {
    public CreateBussinessActivity() {
        super("2", "外出申请", CommonConstants.CREATE_BUSINESS, CommonConstants.EDIT_BUSINESS,
                "start_time:开始时间:h", "end_time:结束时间:h", "address:外出地点", "reason:外出事由:m");
    }
}
