/*
 * Shows a list fetched from the server for the signed-in user, filtered by a category passed in
 * the fragment arguments. onCreateView binds the views, reads the user id and the "arg" argument,
 * then starts loadData, which shows a wait dialog and sends an asynchronous GET. The callback
 * dismisses the dialog and, on a code of "200", parses result into AnotherEntity.ResultBean items.
 * It then either shows them through AnotherAdapter or reveals the empty-state layout.
 * onDestroyView unbinds the views, and the callback checks lv for null so a late response does not
 * touch them.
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
import com.pelnora.minshair.adapter.AnotherAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.AnotherEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AnotherFragment extends BaseFragment {
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    private View view;
    private String cUserID;
    private List<AnotherEntity.ResultBean> mDatas = new ArrayList<>();
    private AnotherAdapter mAdapter;

    /**
     * Empty by default; onCreateView replaces it from the arguments before loadData reads it.
     */
    private String approve_type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_another, container, false);
        ButterKnife.bind(this, view);
        SharedPutils sharedPutils = SharedPutils.getPreferences(context);
        cUserID = sharedPutils.getUserID();
        // The caller must supply the "arg" string in the fragment arguments.
        approve_type = getArguments().getString("arg");
        loadData();
        return view;
    }

    private void loadData() {
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("boss_id", cUserID);
        // Maps arg to the server's type: "0" sends type 3, "1" sends 1 and "2" sends 2. Any other
        // value sends only boss_id, with no type.
        if (approve_type.equals("0")) {
            map.put("type", "3");
        } else if (approve_type.equals("1")) {
            map.put("type", "1");
        } else if (approve_type.equals("2")) {
            map.put("type", "2");
        }
        OkHttpUtils.get().url("http://www.server.example/apis/msmy/erweimas/boss_list").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                if (JSONObject.parseObject(response).getString("code").equals("200")) {
                    String result = JSONObject.parseObject(response).getString("result");
                    mDatas = JSONObject.parseArray(result, AnotherEntity.ResultBean.class);
                    // Unbinding in onDestroyView sets lv to null, so a response that arrives after
                    // the view is gone stops here. mDatas has already been replaced by then.
                    if (lv == null) {
                        return;
                    }
                    // A null or an empty array both lead to the empty state with its fixed
                    // message.
                    if (mDatas != null && mDatas.size() > 0) {
                        lv.setVisibility(View.VISIBLE);
                        mAdapter = new AnotherAdapter(context, mDatas);
                        lv.setAdapter(mAdapter);
                    } else {
                        mLlEmpty.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                        mTvDesc.setText("暂无代付信息");
                    }

                } else {
                    // Any code other than "200" only shows a server-error toast and leaves the
                    // list as it was.
                    ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
