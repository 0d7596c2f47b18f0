/*
 * Resignation form (approval type 12) that adds a multi-select list of fixed reasons under the
 * base fields. mState records which reason indexes are checked: it is seeded from the saved
 * application on edit, updated by item taps, and turned by putParts into a comma-joined "reason"
 * parameter. Submitting requires at least one reason.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.pelnora.minshair.adapter.DismissionReasonAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离职申请（审批类型 12），离职原因可多选
 */
public class CreateDepartureApplyActivity extends BaseApplyActivity {
    /**
     * The order of this list fixes both the display order and the order of the submitted text.
     */
    private final List<String> mReasons = Arrays.asList("薪资福利", "职业发展", "工作环境", "工作压力", "家庭原因", "身体原因", "其他");
    /**
     * An index counts as checked only when it is present as a key; unchecking removes the key
     * rather than storing false.
     */
    private final HashMap<Integer, Boolean> mState = new HashMap<>();

    public CreateDepartureApplyActivity() {
        super("12", "离职申请", CommonConstants.CREATE_DEPARTURE_APPLYE, CommonConstants.EDIT_DEPARTURE_APPLYE,
                "entry_time:入职日期:d", "leave_time:离职日期:d", "handover:工作交接:m");
    }

    @Override
    protected void initParts() {
        if (mIsEdit) {
            // Prefers the saved "reason" value and falls back to the matching labeled entry in the
            // detail content.
            String old = mResult.getString("reason") != null ? mResult.getString("reason") : old("离职原因");
            for (int i = 0; old != null && i < mReasons.size(); i++) {
                // The saved text is split on commas and matched exactly, so reasons not in
                // mReasons are dropped.
                if (Arrays.asList(old.split(",")).contains(mReasons.get(i))) {
                    mState.put(i, true);
                }
            }
        }
        mTvPart.setVisibility(View.VISIBLE);
        mTvPart.setText("离职原因（可多选）");
        mRvReason.setVisibility(View.VISIBLE);
        mRvReason.setLayoutManager(new LinearLayoutManager(this));
        mRvReason.setNestedScrollingEnabled(false);
        DismissionReasonAdapter adapter = new DismissionReasonAdapter(context, mReasons, mState);
        adapter.setOnItemClickListener(new DismissionReasonAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(CheckBox checkbox, int position, String reason) {
                // The tap toggles the checkbox itself, and its new state is then mirrored into
                // mState.
                checkbox.setChecked(!checkbox.isChecked());
                if (checkbox.isChecked()) {
                    mState.put(position, true);
                } else {
                    mState.remove(position);
                }
            }
        });
        mRvReason.setAdapter(adapter);
    }

    @Override
    protected boolean putParts(Map<String, String> map) {
        // Collects checked reasons in list order, not in the order they were tapped.
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < mReasons.size(); i++) {
            if (mState.containsKey(i)) {
                checked.add(mReasons.get(i));
            }
        }
        if (checked.isEmpty()) {
            ToastUtil.showToast(context, "请选择离职原因", Toast.LENGTH_SHORT);
            return false;
        }
        // Uses the same comma-joined format that initParts splits when editing.
        map.put("reason", TextUtils.join(",", checked));
        return true;
    }
}
