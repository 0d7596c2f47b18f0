/*
 * Shows the log entries of one task in a list. Once the view exists, it reads the task id from the
 * fragment arguments, binds an adapter over a shared list, and fetches the entries from the server
 * behind a wait dialog. The network response refills that same list in place, so the adapter only
 * needs a notify to redraw.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.TaskLogAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.TaskLogEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.mListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TaskLogFragment extends BaseFragment {
    /**
     * The adapter is given this same list instance, so the list is cleared and refilled rather
     * than reassigned; that keeps the adapter seeing current data.
     */
    private List<TaskLogEntity> mList = new ArrayList<TaskLogEntity>();
    private mListView mLv_all_comment;
    private TaskLogAdapter mAdapter;
    private String mTask_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment_load, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLv_all_comment = (mListView) view.findViewById(R.id.lv_comment);
        // The fragment must be created with arguments. If there are none, getArguments() returns
        // null and this line throws; if the "task_id" key is missing, the id is null when the
        // request is sent.
        mTask_id = getArguments().getString("task_id");
        mAdapter = new TaskLogAdapter(getContext(), mList);

        mLv_all_comment.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the refill done in the callback has a list view
        // to update.
        loadData();
    }

    private void loadData() {
        // Every callback path below dismisses this dialog: onError does so first, and onResponse
        // does so before parsing.
        showWaitDialog("", false, null);

        OkHttpUtils
                .get()
                .url("http://erp.example/apis/user-task01/get-task-logs")
                .addParams("task_id", mTask_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Old entries are dropped as soon as any response arrives, before its body
                        // is checked.
                        mList.clear();
                        dismissDialog();

                        try {
                            // Only the string "200" in the code field counts as success; any other
                            // code shows the server's own message. A body that cannot be parsed
                            // ends in the catch and shows the generic server error instead.
                            String code = com.alibaba.fastjson.JSONObject.parseObject(response).getString("code");
                            String resultStr = com.alibaba.fastjson.JSONObject.parseObject(response).getString("result");
                            String message = JSONObject.parseObject(response).getString("message");
                            if ("200".equals(code)) {
                                List<TaskLogEntity> result = JSONObject.parseArray(resultStr, TaskLogEntity.class);
                                mList.addAll(result);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }
}
