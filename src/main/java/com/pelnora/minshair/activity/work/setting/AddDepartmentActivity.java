/*
 * One form serves three jobs, chosen by the 'flag' extra: creating a child department, creating a
 * position, or editing an existing department or position. onCreate reads the extras once and
 * configures the form. commit validates the name and picks the endpoint and parameters from flag
 * and type. pickParent lets an edit replace pid before commit. On success the activity posts an
 * 'addsucess' string on the default EventBus and closes, so subscribers elsewhere can refresh.
 */
package com.pelnora.minshair.activity.work.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 组织架构：添加子部门(flag 0)、添加职位(flag 1)、编辑部门/职位(flag 2, type 2/3)
 */
public class AddDepartmentActivity extends OfficeBaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.tv_parent)
    TextView tvParent;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.cb_leader)
    CheckBox cbLeader;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * id is the record being edited or, when adding, the department the new item goes under. pid
     * starts from the intent and is overwritten by pickParent.
     */
    private String id, type, flag, pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_department);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        flag = intent.getStringExtra("flag");
        pid = intent.getStringExtra("pid");
        tvTitle.setText(intent.getStringExtra("title"));
        // position is true when the form handles a position, either adding one (flag 1) or editing
        // one (flag 2, type 3). Example: flag 2 with type 2 gives false, so the leader box is
        // hidden and the parent row stays visible.
        boolean position = "1".equals(flag) || ("2".equals(flag) && "3".equals(type));
        cbLeader.setVisibility(position ? View.VISIBLE : View.GONE);
        etName.setHint(position ? "请输入职位名称" : "请输入部门名称");
        if ("2".equals(flag)) {
            etName.setText(intent.getStringExtra("name"));
            cbLeader.setChecked("1".equals(intent.getStringExtra("isleader")));
            String pname = intent.getStringExtra("pname");
            // A pname of "0" is shown as blank rather than as a parent name.
            tvParent.setText("0".equals(pname) ? "" : pname);
            llParent.setVisibility(position ? View.GONE : View.VISIBLE);
        } else {
            // When adding, the 'name' extra is the parent's name rather than the new item's, so it
            // fills tvParent and etName starts empty.
            tvParent.setText(intent.getStringExtra("name"));
        }
    }

    /**
     * 编辑部门时选择上级部门
     */
    private void pickParent() {
        request(false, CommonConstants.DEPART_LIST, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                // The loop guard tolerates a null array and then yields an empty picker.
                JSONArray array = JSONArray.parseArray(result);
                final List<JSONObject> departs = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (int k = 0; array != null && k < array.size(); k++) {
                    //不能选自己作上级
                    if (!array.getJSONObject(k).getString("id").equals(id)) {
                        departs.add(array.getJSONObject(k));
                        names.add(array.getJSONObject(k).getString("name"));
                    }
                }
                // which indexes names, and departs was filled in the same order, so
                // departs.get(which) is the department that was tapped.
                pick(null, names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pid = departs.get(which).getString("id");
                        tvParent.setText(departs.get(which).getString("name"));
                    }
                });
            }
        });
    }

    private void commit() {
        String name = etName.getText().toString().trim();
        if (name.length() == 0) {
            // The hint doubles as the error message, so it names a position or a department
            // according to the mode.
            ToastUtil.showToast(context, etName.getHint().toString(), Toast.LENGTH_SHORT);
            return;
        }
        String leader = cbLeader.isChecked() ? "1" : "0";
        String url;
        Map<String, String> map;
        // Flags 0 and 1 send id as the parent. Any other flag is treated as an edit: type 3 sends
        // a position update, and every other type sends a department update using the possibly
        // re-picked pid.
        if ("0".equals(flag)) {
            url = CommonConstants.ORGAN_ADD_DEPART;
            map = params("name", name, "pid", id);
        } else if ("1".equals(flag)) {
            url = CommonConstants.ORGAN_ADD_POSITION;
            map = params("name", name, "depart_id", id, "is_leader", leader);
        } else if ("3".equals(type)) {
            url = CommonConstants.ORGAN_EDIT_POSITION;
            map = params("name", name, "id", id, "depart_id", pid, "is_leader", leader);
        } else {
            url = CommonConstants.ORGAN_EDIT_DEPART;
            map = params("name", name, "id", id, "pid", pid);
        }
        action(url, map, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("addsucess");
                finish();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.ll_parent, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_parent:
                // The parent row opens the picker only while editing; when adding, the parent is
                // given by id from the intent.
                if ("2".equals(flag)) {
                    pickParent();
                }
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }
}
