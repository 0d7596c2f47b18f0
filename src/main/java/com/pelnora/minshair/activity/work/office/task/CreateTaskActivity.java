/*
 * Adds a sub-task to the task named by the "task_id" extra, or, when isModify is set, edits or
 * deletes an existing one. Extras prefill the form in that case. The user enters content, picks an
 * end date, and picks an assignee from the department user list. submit sends these to the create
 * or edit endpoint. Create, edit and delete all end through the shared done action, which returns
 * RESULT_OK and finishes.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加子任务（extra task_id）或修改子任务（isModify，sub_task_id、content、end_time、task_user_id、
 * task_user_name）：内容、截止日期、负责人；修改时可删除。成功后 RESULT_OK。
 */
public class CreateTaskActivity extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    /**
     * isModify sets the title, shows or hides the delete button, and picks the endpoint used by
     * submit.
     */
    private boolean isModify;
    private String mSubTaskId;
    /**
     * mTaskUserId holds the assignee's id. It comes from the intent when modifying, or from the
     * chooser, and submit requires it.
     */
    private String mTaskUserId;

    /**
     * A single success action is shared by create, edit and delete, so all three return RESULT_OK
     * the same way.
     */
    private final Runnable done = new Runnable() {
        @Override
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);
        ButterKnife.bind(this);
        isModify = getIntent().getBooleanExtra("isModify", false);
        tvTitle.setText(isModify ? "修改子任务" : "添加子任务");
        // Delete is shown only when modifying, since it needs mSubTaskId from the intent.
        tvDelete.setVisibility(isModify ? View.VISIBLE : View.GONE);
        if (isModify) {
            mSubTaskId = getIntent().getStringExtra("sub_task_id");
            mTaskUserId = getIntent().getStringExtra("task_user_id");
            etContent.setText(getIntent().getStringExtra("content"));
            tvEndTime.setText(getIntent().getStringExtra("end_time"));
            tvUser.setText(getIntent().getStringExtra("task_user_name"));
        }
    }

    private void chooseUser() {
        request(false, CommonConstants.GET_DEPT_ALL_USER, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                final List<JSONObject> users = new ArrayList<>();
                // collectUsers fills users from the parsed result. names is built in the same
                // order, so a chooser index maps straight back to users.
                collectUsers(JSON.parse(result), users);
                String[] names = new String[users.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = users.get(i).getString("name");
                }
                pick("选择负责人", names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes names, and therefore users, so the id and the name come
                        // from the same entry.
                        mTaskUserId = users.get(which).getString("user_id");
                        tvUser.setText(users.get(which).getString("name"));
                    }
                });
            }
        });
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Content, end date and assignee id are all required; any one of them empty stops the
        // submit with a single toast.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(tvEndTime.getText()) || TextUtils.isEmpty(mTaskUserId)) {
            ToastUtil.showToast(context, "请填写内容、截止日期和负责人", Toast.LENGTH_SHORT);
            return;
        }
        String endTime = tvEndTime.getText().toString();
        if (isModify) {
            // An edit sends the sub-task's own id under the key "task_id".
            action(CommonConstants.TASK_EDIT_CHILD, params("task_id", mSubTaskId, "content", content,
                    "end_time", endTime, "task_user_id", mTaskUserId), done);
        } else {
            // A create sends the parent task id, read from the intent at submit time, under the
            // same "task_id" key.
            action(CommonConstants.TASK_CREATE_CHILD, params("task_id", getIntent().getStringExtra("task_id"),
                    "content", content, "end_time", endTime, "task_user_id", mTaskUserId), done);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_end_time, R.id.tv_user, R.id.tv_submit, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_end_time:
                // pickDate writes the chosen date into tvEndTime, which submit later reads as
                // text.
                pickDate(tvEndTime);
                break;
            case R.id.tv_user:
                // Each tap fetches the user list again before showing the chooser.
                chooseUser();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_delete:
                confirm("确定删除这个子任务？", new Runnable() {
                    @Override
                    public void run() {
                        // Delete also sends mSubTaskId as "task_id", and it runs only after the
                        // user confirms.
                        action(CommonConstants.TASK_DELETE_CHILD_TASK, params("task_id", mSubTaskId), done);
                    }
                });
                break;
        }
    }
}
