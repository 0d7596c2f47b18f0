/*
 * Leave application form (approval type 1). Its only choice field takes its options from the
 * leave-type endpoint, showing each type's name and submitting its leave_config_id. Start and end
 * use date plus time pickers.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.VacateType;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假申请（审批类型 1），请假类型取自 user-leave/leave-type
 */
public class CreateApplyLeaveActivity extends BaseApplyActivity {
    public CreateApplyLeaveActivity() {
        super("1", "请假申请", CommonConstants.CREATE_VACATE_APPLY, CommonConstants.EDIT_VACATE_APPLY,
                "leave_config_id:请假类型:c", "start_time:开始时间:h", "end_time:结束时间:h", "days:请假天数:n", "reason:请假事由:m");
    }

    @Override
    protected void onPick(final Field f) {
        // Leave types are requested again on each pick and on each edit-mode resolution.
        request(CommonConstants.VACATE_TYPE, params(), new OnResult() {
            @Override
            public void ok(String result, String message) {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (VacateType type : JSON.parseArray(result, VacateType.class)) {
                    names.add(type.getName());
                    ids.add(type.getLeave_config_id());
                }
                choose(f, names, ids);
            }
        });
    }
}
