/*
 * Attendance exception form (approval type 6) whose create and edit use the same endpoint; on edit
 * the base adds item_id. It carries a punch id outside the visible fields and can prefill the date
 * from the intent.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 考勤异常（审批类型 6）；从打卡记录进入时带 time、punch_id。新建和修改同一接口，修改时带 item_id
 */
public class CreateAttendanceActivity extends BaseApplyActivity {
    /**
     * Null when neither the detail record nor the intent carries one; it is then not sent.
     */
    private String mPunch_id;

    public CreateAttendanceActivity() {
        super("6", "考勤异常", CommonConstants.CREATE_EDIT_ATTENDANCE, CommonConstants.CREATE_EDIT_ATTENDANCE,
                "time:异常日期:d", "reason:异常说明:m");
    }

    @Override
    protected void initParts() {
        // On edit the punch id comes from the saved detail; on a new application it comes from the
        // intent.
        mPunch_id = mIsEdit ? mResult.getString("punch_id") : getIntent().getStringExtra("punch_id");
        String time = getIntent().getStringExtra("time");
        // Prefills both the text and the value. Because this runs before fill, in edit mode a
        // saved value from the detail overwrites it.
        if (time != null) {
            set(mFields.get("time"), time, time);
        }
    }

    @Override
    protected boolean putParts(Map<String, String> map) {
        if (mPunch_id != null) {
            map.put("punch_id", mPunch_id);
        }
        return true;
    }

    @Override
    protected void onCommitted() {
        // Sent in addition to the base's "approve_finish" event.
        EventBus.getDefault().post("sign_edit");
    }
}
