/*
 * Lists recruitment postings, opens a posting's detail screen on tap and deletes a posting on its
 * delete action. LoadData fetches the full list and replaces both mDatas and mAdapter on each
 * success. del calls the delete endpoint, removes the row and then calls LoadData again. The
 * activity registers with EventBus in onCreate, reloads when an "addrecruit" String event arrives,
 * and unregisters in onDestroy.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.RecruitmentAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.RecruitmentEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.SlideView.AudioDecoration;
import com.pelnora.minshair.view.SlideView.OnItemClickListener;
import com.pelnora.minshair.view.SlideView.RecruitmentRemoveRecycleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecruitmentActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @Bind(R.id.rv)
    RecruitmentRemoveRecycleView mRv;
    @Bind(R.id.tv_right)
    TextView tv_right;
    /**
     * Replaced on every successful load, so removeItem in del acts on whichever adapter is current
     * when the delete response arrives.
     */
    private RecruitmentAdapter mAdapter;
    /**
     * Starts empty and is reassigned to each freshly parsed list. The click callbacks read this
     * field at click time, so a position indexes the latest list.
     */
    private List<RecruitmentEntity.ResultBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment);

        ButterKnife.bind(this);
        tvTitle.setText("招聘");
        tv_right.setText("新增");
        rl_right_text.setVisibility(View.GONE);
        // Registration lets getList receive posted String events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // This adapter wraps the empty list and is not attached; mRv receives an adapter only
        // after a successful load.
        mAdapter = new RecruitmentAdapter(context, mDatas);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new AudioDecoration(this));
        LoadData();

    }

    private void LoadData() {
        showWaitDialog("", false, null);

        OkHttpUtils.get()
                .url("http://www.backend.example/apis/msmy/home/recruit")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        Log.i("ccc", response);
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                // parseArray returns a new list, so the adapter built on the next
                                // line must be given this list for positions to match mDatas.
                                mDatas = JSON.parseArray(result, RecruitmentEntity.ResultBean.class);
                                mAdapter = new RecruitmentAdapter(context, mDatas);
                                mRv.setAdapter(mAdapter);
                                // The listener is set again on every load, and each new one
                                // replaces the previous one.
                                mRv.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        RecruitmentEntity.ResultBean resultBean = mDatas.get(position);
                                        Intent intent = new Intent();
                                        // Concatenating with "" turns the ID into a String,
                                        // because RecruitDetailsActivity reads it with
                                        // getStringExtra. An int extra would come back null there.
                                        String p = resultBean.getId() + "";
                                        intent.putExtra("id", p);
                                        intent.setClass(context, RecruitDetailsActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void onDeleteClick(int position) {
                                        RecruitmentEntity.ResultBean resultBean = mDatas.get(position);
                                        // Sends both the posting ID and the row position, so the
                                        // row can be removed locally before the reload.
                                        del(resultBean.getId() + "", position);
                                    }
                                });

                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * pos is final so the response callback can use it to remove the row at the position it had
     * when delete was pressed.
     */
    private void del(String id, final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        OkHttpUtils.get()
                .url("http://www.backend.example/apis/msmy/home/delrecruit")
                .params(map)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            // Any other code leaves the list unchanged and shows no message.
                            if (code.equals("200")) {
                                // The row disappears at once, and LoadData then replaces the data
                                // with the server's list. For example, deleting position 2 of 5
                                // shows 4 rows immediately, then whatever the server returns.
                                mAdapter.removeItem(pos);
                                // The server's "message" text is used directly as the toast.
                                String message = JSONObject.parseObject(response).getString("message");
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                LoadData();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.rl_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Opens AddRecruitActivity; the list refreshes afterwards only if an "addrecruit"
            // event is posted to getList.
            case R.id.rl_right_text:


                Intent intent = new Intent(context, AddRecruitActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void getList(String s) {
        // Any other String posted on the default bus is ignored by this screen.
        if (s.equals("addrecruit")) {

            LoadData();
        }
    }

    @Override
    protected synchronized void onDestroy() {
        // Unregistering comes after super.onDestroy, so an event posted before this point can
        // still reach getList.
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }
}
