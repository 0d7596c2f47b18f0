/*
 * Transfer form (approval type 11) with two dependent choice fields. The department list loads on
 * its own, the position list loads for the chosen department's id, and picking a new department
 * clears the position. The date and the multiline reason are handled by the base.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 岗位调动（审批类型 11），先选调入部门，再选该部门的岗位
 */
public class CreateAdjustmentActivity extends BaseApplyActivity {
    public CreateAdjustmentActivity() {
        super("11", "岗位调动", CommonConstants.CREATE_AUTHORITIES_APPLYE, CommonConstants.EDIT_AUTHORITIES_APPLYE,
                "department_id:调入部门:c", "position_id:调入岗位:c", "time:调动日期:d", "reason:调动原因:m");
    }

    @Override
    protected void onPick(final Field f) {
        Map<String, String> map = params();
        // Picking a position needs a department id, which is sent as department_id.
        if ("position_id".equals(f.key)) {
            String department = mFields.get("department_id").value;
            // The department id is null until a department is picked or resolved in edit mode, so
            // no request is made.
            if (department == null) {
                ToastUtil.showToast(context, "请先选择调入部门", Toast.LENGTH_SHORT);
                return;
            }
            map.put("department_id", department);
        }
        // Both endpoints return an array of objects with name and id, parsed the same way.
        request("position_id".equals(f.key) ? CommonConstants.LOAD_POS_BY_DEPT_ID : CommonConstants.LOAD_DEPART, map, new OnResult() {
            @Override
            public void ok(String result, String message) {
                JSONArray array = JSON.parseArray(result);
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    names.add(array.getJSONObject(i).getString("name"));
                    ids.add(array.getJSONObject(i).getString("id"));
                }
                choose(f, names, ids);
            }
        });
    }

    @Override
    protected void onChosen(Field f) {
        // The old position belongs to the previous department, so its text and id are cleared and
        // commit will ask for it again.
        if ("department_id".equals(f.key)) {
            set(mFields.get("position_id"), "", null);
        }
    }
}
