/*
 * Lists the current user's course orders, filtered by a status taken from the fragment's
 * arguments. onCreateView binds the views, reads the user id from preferences and the "arg"
 * string, then requests the order list with both as query parameters. A reply with code "200" and
 * a non-empty result fills the list through an adapter that also receives the status. An empty
 * result swaps in the empty-state message, and a failed request or any other code shows a toast.
 */
package com.pelnora.minshair.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.MLessonAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.MyLessonEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyLessonFragment extends BaseFragment {
    private View view;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    private MLessonAdapter mAdapter;
    private List<MyLessonEntity.ResultBean> mDatas = new ArrayList<>();
    private String cUserID;
    /**
     * Status filter sent as the status parameter and passed to the adapter; it comes from the
     * "arg" argument, so the fragment must be created with an arguments bundle.
     */
    private String approve_type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_lesson, container, false);
        //2.绑定注解
        ButterKnife.bind(this, view);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // getArguments() must be non-null here; reading it before loadData ensures the status is
        // set when the request parameters are built.
        approve_type = getArguments().getString("arg");
        loadData();
        return view;
    }

    private void loadData() {
        // The wait dialog is closed first in both callbacks, so it never stays open after the
        // request ends.
        showWaitDialog("", false, null);
        String type = getArguments().getString("arg");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        params.put("status", approve_type);
        OkHttpUtils.get()
                .url("http://www.shop.example/apis/msmy/curriculum/curriculum-order-list")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        // Bound views are null after onDestroyView unbinds them, so a reply that
                        // arrives once the view is gone returns before touching lv or the empty
                        // views.
                        if (lv == null) {
                            return;
                        }
                        showLog(response);
                        // A malformed body or a missing "code" field is treated as a server error.
                        boolean isSucess;
                        try {
                            isSucess = "200".equals(JSONObject.parseObject(response).getString("code"));
                        } catch (Exception e) {
                            isSucess = false;
                        }
                        if (isSucess) {
                            String result = JSONObject.parseObject(response).getString("result");
                            mDatas = JSONObject.parseArray(result, MyLessonEntity.ResultBean.class);
                            // A null or empty list, e.g. a result of [], shows the empty container
                            // with its text and hides the list.
                            if (mDatas != null && mDatas.size() > 0) {
                                lv.setVisibility(View.VISIBLE);
                                mAdapter = new MLessonAdapter(context, mDatas);
                                mAdapter.setApprove_type(approve_type);
                                lv.setAdapter(mAdapter);
                            } else {
                                mLlEmpty.setVisibility(View.VISIBLE);
                                lv.setVisibility(View.GONE);
                                mTvDesc.setText("暂无课程信息");
                            }
                        } else {
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the null check in onResponse relies on.
        ButterKnife.unbind(this);

    }
}
