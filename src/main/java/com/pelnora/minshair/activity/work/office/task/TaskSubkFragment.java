/*
 * Lists the sub-tasks of one task and lets users act on them. The user and company ids come from
 * saved preferences, and the task id from the fragment arguments. loadData fetches the list; its
 * response refills the list shared with the adapter and decides, from the first entry's user id,
 * whether the current user is the publisher. The adapter's finish callback sends a finish request
 * that reloads the list on success. Tapping a row opens the edit screen, but only for the
 * publisher, and a RESULT_OK return from it triggers another reload.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.TaskSubAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.TaskSubEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.mListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TaskSubkFragment extends BaseFragment {
    /**
     * Shared with the adapter and refilled in place, never replaced.
     */
    private List<TaskSubEntity> mList = new ArrayList<TaskSubEntity>();
    private mListView mLv_all_comment;
    private TaskSubAdapter mAdapter;
    private String mTask_id;
    private String mUserID;
    private String mCompID;
    /**
     * Request code matched in onActivityResult to reload the list after an edit.
     */
    private static final int REQUEST_MODIFY = 120;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment_load, container, false);
    }

    /**
     * Set only inside loadData's success branch and false by default, so taps on rows do nothing
     * until the first successful load.
     */
    private boolean isPublisher;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUserID = SharedPutils.getPreferences(getContext()).getUserID();
        mCompID = SharedPutils.getPreferences(getContext()).getCompany_id();
        mLv_all_comment = (mListView) view.findViewById(R.id.lv_comment);
        mTask_id = getArguments().getString("task_id");
        mAdapter = new TaskSubAdapter(getContext(), mList);

        mLv_all_comment.setAdapter(mAdapter);

        // A row's finish action carries that sub-task's id to finish(), which reports it to the
        // server and reloads the list.
        mAdapter.setOnFinishClickListener(new TaskSubAdapter.finishClickListener() {
            @Override
            public void onFinishClickListener(String taskID) {
                finish(taskID);
            }
        });
        loadData();

        mLv_all_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 创建者可以修改子任务
                 */
                if (isPublisher) {
                    // Looks up the tapped sub-task by position in the same list the adapter was
                    // built on.
                    TaskSubEntity taskSubEntity = mList.get(position);
                    /**
                     * 状态为0或1才可以修改
                     */
                    if ("0".equals(taskSubEntity.getStatus()) || "1".equals(taskSubEntity.getStatus())) {
                        // Opens the creation screen in edit mode, prefilled with the sub-task's
                        // id, content, end time and assignee; the result comes back through
                        // REQUEST_MODIFY.
                        Intent intent = new Intent(getContext(), CreateTaskActivity.class);
                        intent.putExtra("isModify", true);
                        intent.putExtra("sub_task_id", taskSubEntity.getId());
                        intent.putExtra("content", taskSubEntity.getContent());
                        intent.putExtra("end_time", taskSubEntity.getEnd_time());
                        intent.putExtra("task_user_id", taskSubEntity.getTask_user_id());
                        intent.putExtra("task_user_name", taskSubEntity.getName());
                        startActivityForResult(intent, REQUEST_MODIFY);
                    }
                }
            }
        });
    }


    /**
     * Public entry point that simply reruns loadData.
     */
    public void upData() {
        loadData();
    }

    /**
     * Shows no wait dialog, unlike finish(). Network errors show a toast, while parse failures are
     * only logged.
     */
    private void loadData() {
        OkHttpUtils
                .get()
                .url("http://erp.example/apis/user-task01/get-child-task-list")
                .addParams("task_id", mTask_id)
                .addParams("user_id", mUserID)
                .addParams("company_id", mCompID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getContext(), getString(R.string.net_error), 0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is emptied and redrawn before the body is parsed, so a failed
                        // or non-200 response leaves an empty list on screen.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();

                        try {
                            String code = com.alibaba.fastjson.JSONObject.parseObject(response).getString("code");
                            String resultStr = com.alibaba.fastjson.JSONObject.parseObject(response).getString("result");
                            String message = JSONObject.parseObject(response).getString("message");
                            if ("200".equals(code)) {
                                List<TaskSubEntity> result = JSONObject.parseArray(resultStr, TaskSubEntity.class);
                                mList.addAll(result);
                                mAdapter.notifyDataSetChanged();

                                // The publisher is decided from the first sub-task's user_id. An
                                // empty result gives null, and equals(null) is false, so
                                // isPublisher becomes false. Example: if mUserID is "12" and the
                                // first entry's user_id is "12", isPublisher becomes true.
                                String user_id = mList.isEmpty() ? null : mList.get(0).getUser_id();
                                if (mUserID.equals(user_id)) {
                                    isPublisher = true;
                                } else {
                                    isPublisher = false;
                                }
                            } else {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    private void finish(String taskid) {
        // The wait dialog blocks the screen until a response arrives; both callbacks dismiss it.
        showWaitDialog("", false, null);

        OkHttpUtils
                .get()
                .url("http://erp.example/apis/user-task01/finish-child-task")
                .addParams("task_id", taskid)
                .addParams("user_id", mUserID)
                .addParams("company_id", mCompID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(getContext(), getString(R.string.net_error), 0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            String code = com.alibaba.fastjson.JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            // On "200", the list is cleared and reloaded. The server's message is
                            // shown whether or not the call succeeded.
                            if ("200".equals(code)) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                loadData();
                            }

                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed edits return early, so only a confirmed edit triggers a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // REQUEST_MODIFY is the only handled code; any other request code is ignored.
        switch (requestCode) {
            case REQUEST_MODIFY:
                loadData();
                break;
        }
    }
}
