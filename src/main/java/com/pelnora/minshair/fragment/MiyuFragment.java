/*
 * Shows a list of MiyuEntity items under a header titled 蜜语. onCreateView binds and finds the
 * header and list views, hides the back button, shows the right-side text 更多 and starts one GET
 * request. A reply with code "200" has its result array parsed into entries and handed to a new
 * list adapter. Other codes and parse failures show a server error toast, and a network failure
 * shows a net error toast. Tapping the right-side header area opens MiyuMoreActivity through the
 * click the binder wires up.
 */
package com.pelnora.minshair.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelnora.minshair.activity.miyu.MiyuMoreActivity;
import com.pelnora.minshair.adapter.MiyuAdapter1;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.MiyuEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MiyuFragment extends BaseFragment {


    private View view;
    private ListView rv;
    private TextView  mTv_title, mTv_right;
    private RelativeLayout mRl_back, mRl_right_text;
    /**
     * Replaced, not appended to, on every successful reply.
     */
    private List<MiyuEntity> vDatas = new ArrayList<>();
    private MiyuAdapter1 mAdapter;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.miyu_fragment_layout, container, false);
        // Must run before mRlRightText is used below, because that field is filled only by binding
        // while the other views are looked up by hand.
        ButterKnife.bind(this, view);
        rv = (ListView) view.findViewById(R.id.lv_vip);
        mTv_title = (TextView) view.findViewById(R.id.tv_title);
        mTv_right = (TextView) view.findViewById(R.id.tv_right);
        mRl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        mRl_back.setVisibility(View.GONE);
        mRlRightText.setVisibility(View.VISIBLE);
        mTv_right.setText("更多");
        mTv_title.setText("蜜语");
        LoadData();
        return view;
    }

    /**
     * 蜜语数据
     */
    private void LoadData() {
        // Blocking wait dialog; both callbacks dismiss it first, so it closes whether the request
        // fails or succeeds.
        showWaitDialog("",false,null);
        OkHttpUtils
                .get()
                .url("http://www.shop.example/apis/msmy/home/sweetwords")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        Log.i("ccc", response);
                        try {
                            // If code is absent, getString returns null and equals throws, which
                            // lands in the catch and shows the server error toast.
                            boolean issuccess = JSONObject.parseObject(response).getString("code").equals("200");
                            if (issuccess) {
                                String result = JSONObject.parseObject(response).getString("result");
                                vDatas = JSON.parseArray(result, MiyuEntity.class);
                                mAdapter = new MiyuAdapter1(context, vDatas);
                                rv.setAdapter(mAdapter);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    /**
     * Reached through the binder's debouncing listener on rl_right_text.
     */
    @OnClick(R.id.rl_right_text)
    public void onClick() {
        startActivity(new Intent(context,MiyuMoreActivity.class));
    }
}
