/*
 * Shows the members of a task filtered by one status and lets the user send each of them a
 * reminder. On view creation it reads the user and company ids from preferences and the task id
 * from the arguments, wires the adapter's reminder callback to clock, and loads the members. load
 * switches between the member list and an empty-state layout depending on the result size. clock
 * only shows the server's message and does not reload the list.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.TaskUnCompleteAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.TaskMemBerEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 未完成，只涉及到状态为0的任务成员
 */
public class UnCompleteFragment extends BaseFragment {
    private ListView mLv_member;
    /**
     * Package-private, and held by the adapter as the same instance, so it is cleared and refilled
     * rather than replaced.
     */
    List<TaskMemBerEntity> mList = new ArrayList<TaskMemBerEntity>();
    private TaskUnCompleteAdapter mAdapter;
    private String task_id;
    private String mUserID;
    private String mCompID;
    private LinearLayout mLlNoData;
    /**
     * Sent as the status query parameter and also handed to the adapter, so the request filter and
     * the row rendering use the same value.
     */
    private String status = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_un_complete, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUserID = SharedPutils.getPreferences(getContext()).getUserID();
        mCompID = SharedPutils.getPreferences(getContext()).getCompany_id();
        task_id = getArguments().getString("task_id");
        mLv_member = (ListView) view.findViewById(R.id.lv_member);
        mLlNoData = (LinearLayout) view.findViewById(R.id.ll_empty);

        mAdapter = new TaskUnCompleteAdapter(getContext(), mList, status);
        mLv_member.setAdapter(mAdapter);
        // Each row's reminder action passes that member's user id into clock().
        mAdapter.setToColckListener(new TaskUnCompleteAdapter.toColckListener() {
            @Override
            public void colckListener(String userID) {
                clock(userID);
            }
        });

        load();
    }

    /**
     * Sends a reminder for one member of this task. The user_id parameter here is the member's id
     * passed in from the row, not the signed-in user's mUserID.
     */
    private void clock(String userID) {
        showWaitDialog("", false, null);

        OkHttpUtils
                .get()
                .url("http://erp.example/apis/user-task01/alert-task-user")
                .addParams("user_id", userID)
                .addParams("company_id", mCompID)
                .addParams("task_id", task_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            // The code field is not checked, so any parsable response is shown
                            // only as its message text.
                            String resultStr = JSONObject.parseObject(response).getString("message");
                            Toast.makeText(getContext(), resultStr, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }


    /**
     * Fetches the members with the given status for this task and user, then shows either the list
     * or the empty view.
     */
    private void load() {
        showWaitDialog("", false, null);

        OkHttpUtils
                .get()
                .url("http://erp.example/apis/user-task01/get-people-in-task")
                .addParams("user_id", mUserID)
                .addParams("company_id", mCompID)
                .addParams("task_id", task_id)
                .addParams("status", status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        // Cleared before parsing, so stale members never mix with new ones; if
                        // parsing fails, the catch notifies the adapter so the emptied list is
                        // drawn.
                        mList.clear();
                        try {
                        String resultStr = JSONObject.parseObject(response).getString("result");
                        List<TaskMemBerEntity> fastJsonData = JSON.parseArray(resultStr, TaskMemBerEntity.class);
                        mList.addAll(fastJsonData);
                        mAdapter.notifyDataSetChanged();

                        // Example: an empty JSON array gives size 0, which hides the list and
                        // shows the empty layout; one or more members do the reverse.
                        if (mList.size() != 0) {
                            mLv_member.setVisibility(View.VISIBLE);
                            mLlNoData.setVisibility(View.GONE);
                        } else {
                            mLv_member.setVisibility(View.GONE);
                            mLlNoData.setVisibility(View.VISIBLE);
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }

}
