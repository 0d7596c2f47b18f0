/*
 * Lists the company's enabled application types under group headings in an ExpandableListView.
 * onCreate gives the empty mGroups and mItems to ApplyTypeExpandableAdapter, then calls loadData.
 * loadData posts the user and company ids, fills both lists from the response, notifies the
 * adapter and expands each group. Index i of mGroups and of mItems describe the same group.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ApplyTypeExpandableAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.SelectApprovalTypeEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 申请：按分组列出公司启用的申请类型，点选后进入对应的申请表单
 */
public class SelectApplyTypeActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.elv_type)
    ExpandableListView mElvType;
    /**
     * Shared by reference with the adapter, so they are filled in place and never reassigned.
     */
    private List<String> mGroups = new ArrayList<>();
    private List<List<SelectApprovalTypeEntity>> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_apply_type);
        ButterKnife.bind(this);
        mTvTitle.setText("申请");
        // Passing null removes the default expand arrow; groups are expanded in code after
        // loading.
        mElvType.setGroupIndicator(null);
        ApplyTypeExpandableAdapter adapter = new ApplyTypeExpandableAdapter(context, mGroups, mItems);
        // The callback receives pi, but every item opens CreateFinancialReimbursementActivity.
        adapter.setOnItemClickListener(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(int pi) {
                // 财务报销
                startActivity(new Intent(context, CreateFinancialReimbursementActivity.class));
            }
        });
        mElvType.setAdapter(adapter);
        loadData(adapter);
    }

    /**
     * 返回 [{name: 分组名, list: [{title: 类型名}]}]
     */
    private void loadData(final ApplyTypeExpandableAdapter adapter) {
        showWaitDialog("", false, null);
        // Both ids are read from SharedPutils preferences at call time, and the wait dialog shown
        // above is dismissed on both the error and the response path.
        OkHttpUtils.post().url(CommonConstants.USE_TYPE_LIST)
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("company_id", SharedPutils.getPreferences(context).getCompany_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // The code field is compared as a string with the SUCCESS_CODE resource; any
                    // other code shows the server's message.
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        JSONArray groups = json.getJSONArray("result");
                        // Appends without clearing, so a second loadData would list every group
                        // twice; onCreate calls it once.
                        for (int i = 0; i < groups.size(); i++) {
                            mGroups.add(groups.getJSONObject(i).getString("name"));
                            mItems.add(groups.getJSONObject(i).getJSONArray("list").toJavaList(SelectApprovalTypeEntity.class));
                        }
                        adapter.notifyDataSetChanged();
                        // Runs after notifyDataSetChanged over the groups just added, so every
                        // type shows without a tap.
                        for (int i = 0; i < mGroups.size(); i++) {
                            mElvType.expandGroup(i);
                        }
                    } else {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Reached when the response is not JSON or lacks result or a group's list,
                    // e.g. a null list making toJavaList throw a NullPointerException.
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }
}
