/*
 * Activity application form (approval type 16) built only from base specs: start and end use date
 * plus time pickers, the count and budget fields are numeric, and the content is multiline.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 活动申请（审批类型 16）
 */
public class CreateActiveActivity extends BaseApplyActivity {
    public CreateActiveActivity() {
        super("16", "活动申请", CommonConstants.CREATE_ACTIVITY_APPLY, CommonConstants.EDIT_ACTIVITY_APPLY,
                "title:活动名称", "address:活动地点", "start_time:开始时间:h", "end_time:结束时间:h", "num:参与人数:n", "budget:活动预算:n", "active_content:活动内容:m");
    }
}
