/*
 * Lists tasks filtered by a time range, lets the publisher start or delete a task, and offers an
 * inline form for creating a task with chosen participants. onCreate wires the filter list, the
 * task list and their listeners. loadData runs from onResume and after each successful action; it
 * sends the selected filter index to the server and refills mList, which TaskAdapter displays. The
 * create form gathers a title, content, an end date from pickDate and participant ids from
 * chooseUsers into mUserIds before create() sends them.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.pelnora.minshair.adapter.TaskAdapter;
import com.pelnora.minshair.adapter.TaskPoptimeAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.TaskListEntity;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表（按时间筛选）；发布者开始、删除任务；新建任务（选参与人）；点一行进任务详情
 */
public class TaskActivity extends OfficeBaseActivity {
    /**
     * The index of each label is what loadData sends as time_type, so this order is part of the
     * request: "本周" at index 2 is sent as "2".
     */
    private static final String[] FILTERS = {"全部", "今天", "本周", "本月"};
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.lv_filter)
    ListView lvFilter;
    @Bind(R.id.ll_create)
    LinearLayout llCreate;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_users)
    TextView tvUsers;
    @Bind(R.id.tv_create)
    TextView tvCreate;
    @Bind(R.id.lv_task)
    ListView lvTask;
    /**
     * Shared by reference with TaskAdapter, so loadData changes it in place (clear, then addAll)
     * rather than assigning a new list the adapter would not see.
     */
    private List<TaskListEntity> mList = new ArrayList<>();
    private TaskAdapter mAdapter;
    private TaskPoptimeAdapter mFilterAdapter;
    /**
     * Holds the user_id values picked in chooseUsers, separated by commas. An empty string means
     * no participant is chosen, which create() rejects; it is reset to empty after a successful
     * create.
     */
    private String mUserIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        tvTitle.setText("任务");
        tvRight.setText("新建");
        mFilterAdapter = new TaskPoptimeAdapter(context, FILTERS);
        // Position 0 must be selected here because loadData reads getSelectedPosition for
        // time_type, and the first loadData comes from onResume right after onCreate.
        mFilterAdapter.setSelectedPosition(0);
        lvFilter.setAdapter(mFilterAdapter);
        tvFilter.setText(FILTERS[0]);
        lvFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's highlight, the tvFilter label and the next request all follow this
                // position, so all three are updated before reloading.
                mFilterAdapter.setSelectedPosition(position);
                mFilterAdapter.notifyDataSetChanged();
                tvFilter.setText(FILTERS[position]);
                lvFilter.setVisibility(View.GONE);
                loadData();
            }
        });
        mAdapter = new TaskAdapter(context, mList);
        mAdapter.setOnSendTaskListener(new TaskAdapter.SendTaskListener() {
            @Override
            public void onSendTaskListener(String task_id, String publisher, TextView txt) {
                // Only task_id is sent. The Runnable reloads the list so the started task's new
                // state appears.
                action(CommonConstants.TASK_START_01, params("task_id", task_id), new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        });
        lvTask.setAdapter(mAdapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, TaskDetialActivity.class);
                // position indexes mList directly, the same list TaskAdapter shows.
                intent.putExtra("task_id", mList.get(position).getTask_id());
                startActivity(intent);
            }
        });
        lvTask.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final TaskListEntity bean = mList.get(position);
                // Only rows whose is_publisher is "1" offer deletion; for any other row, returning
                // false leaves the long press unconsumed.
                if (!"1".equals(bean.getIs_publisher())) {
                    return false;
                }
                confirm("确定删除任务“" + bean.getTitle() + "”？", new Runnable() {
                    @Override
                    public void run() {
                        action(CommonConstants.TASK_DELETE_LIST, params("task_id", bean.getTask_id()), new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        });
                    }
                });
                // Returning true marks the long press as handled, even though the delete request
                // waits for the confirm dialog.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list when returning from
        // TaskDetialActivity.
        loadData();
    }

    private void loadData() {
        // The selected index becomes the time_type string; for example, "全部" gives "0".
        request(false, CommonConstants.TASK_LIST, params("time_type", mFilterAdapter.getSelectedPosition() + ""),
                new OnResult() {
                    @Override
                    public void onResult(String result, String message) {
                        mList.clear();
                        mList.addAll(JSON.parseArray(result, TaskListEntity.class));
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 公司人员多选，选中的 user_id 以逗号连起
     */
    private void chooseUsers() {
        request(false, CommonConstants.TASK_GET_COMPANY_USERS, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                // collectUsers fills users from the parsed response. names and checked are then
                // built index for index from it, so dialog row i is users.get(i).
                final List<JSONObject> users = new ArrayList<>();
                collectUsers(JSON.parse(result), users);
                String[] names = new String[users.size()];
                // A fresh all-false array, so the dialog opens with nothing checked even if
                // participants were chosen before.
                final boolean[] checked = new boolean[users.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = users.get(i).getString("name");
                }
                new AlertDialog.Builder(context).setTitle("选择参与人")
                        .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checked[which] = isChecked;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Example: with users A, B and C and only B and C checked,
                                // mUserIds becomes B's and C's user_id joined by ",", and tvUsers
                                // shows "B、C". Dismissing the dialog without this button leaves
                                // the previous selection as it was.
                                List<String> ids = new ArrayList<>();
                                List<String> chosen = new ArrayList<>();
                                for (int i = 0; i < checked.length; i++) {
                                    if (checked[i]) {
                                        ids.add(users.get(i).getString("user_id"));
                                        chosen.add(users.get(i).getString("name"));
                                    }
                                }
                                mUserIds = TextUtils.join(",", ids);
                                tvUsers.setText(TextUtils.join("、", chosen));
                            }
                        }).show();
            }
        });
    }

    private void create() {
        String title = etTitle.getText().toString().trim();
        // The title is trimmed before the check, so a title of only spaces counts as empty.
        // Content may be empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(tvEndTime.getText()) || TextUtils.isEmpty(mUserIds)) {
            ToastUtil.showToast(context, "请填写任务名称、截止日期和参与人", Toast.LENGTH_SHORT);
            return;
        }
        // end_time is whatever text pickDate left in tvEndTime.
        action(CommonConstants.TASK_CREATE, params("title", title, "content", etContent.getText().toString().trim(),
                "end_time", tvEndTime.getText().toString(), "task_users", mUserIds), new Runnable() {
            @Override
            public void run() {
                // After success the form is emptied and mUserIds is cleared, so the next task
                // needs new participants. The form is then hidden before the list reloads.
                etTitle.setText("");
                etContent.setText("");
                tvEndTime.setText("");
                tvUsers.setText("");
                mUserIds = "";
                llCreate.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_filter, R.id.tv_end_time, R.id.tv_users, R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // The "新建" label toggles the create form open or closed.
                llCreate.setVisibility(llCreate.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_filter:
                lvFilter.setVisibility(lvFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_end_time:
                pickDate(tvEndTime);
                break;
            case R.id.tv_users:
                chooseUsers();
                break;
            case R.id.tv_create:
                create();
                break;
        }
    }
}
