/*
 * Shows the details of one course arrangement, chosen by the "arrangement_id" intent extra, and
 * lets the user end that lesson. onCreate inflates and binds the views, reads the id and registers
 * for EventBus events, then initView fetches curriculum-cdetail and fills the text views and the
 * member list from the result. Tapping tv_comit runs initLoad, which sends the lesson_id saved
 * from that detail response to curriculum-endcourse and, on success, posts "endlesson" and closes
 * the screen. A "student" event received on the bus runs initView again to refresh the screen.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ArrangementDetailAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ArrangementDetailEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约详情
 */

public class BookingDetailActivity extends BaseActivity {
    /**
     * These views are null until ButterKnife.bind in onCreate fills them through the view binder.
     */
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.tv_lesson_time)
    TextView mTvLessonTime;
    @Bind(R.id.ll_lesson_time)
    LinearLayout mLlLessonTime;
    @Bind(R.id.tv_teacher)
    TextView mTvTeacher;
    @Bind(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.tv_member_num)
    TextView mTvMemberNum;
    @Bind(R.id.ll_member_num)
    LinearLayout mLlMemberNum;
    @Bind(R.id.rv_member)
    RecyclerView mRvMember;
    @Bind(R.id.yynumber)
    TextView mYynumber;
    @Bind(R.id.tv_comit)
    TextView mTvComit;
    /**
     * A new adapter is created on every successful detail response, so a reload replaces the list
     * rather than appending to it.
     */
    private ArrangementDetailAdapter mAdapter;
    /**
     * Replaced wholesale by the list parsed from the response's "bespeak" array.
     */
    private List<ArrangementDetailEntity.ResultBean.BespeakBean> vDatas = new ArrayList<>();
    /**
     * Overwritten in onCreate by the intent extra, which is null if the caller did not put one,
     * and then sent as the "id" request parameter.
     */
    private String position = "";
    private  JSONObject jsonObject;
    /**
     * Taken from the result's "id" and sent by initLoad as class_work_id; it stays null until a
     * detail request has succeeded.
     */
    String lesson_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        // Must follow setContentView, because the binder searches the inflated layout for each id.
        ButterKnife.bind(this);
        mTvTitle.setText("预约详情");
        position = getIntent().getStringExtra("arrangement_id");
        // Registration enables getList to receive String events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @OnClick({R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit: // end the lesson
                initLoad();
                break;
        }
    }
    private void initView() {
        // Both callbacks dismiss this dialog, on network failure and on any response alike.
        showWaitDialog("", false, null);
        Map<String,String> params = new HashMap<>();
        params.put("id",position);
        OkHttpUtils.get()
                .url("http://www.salon-api.example/apis/msmy/curriculum/curriculum-cdetail")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // The code is compared as a string; a response without "code" makes
                            // code null, and the resulting exception lands in the catch below,
                            // which shows server_error.
                            String code =  JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                String result =  JSONObject.parseObject(response).getString("result");
                                jsonObject=JSONObject.parseObject(result);
                                // The start and end are joined with " 至 ", so day_start "09:00"
                                // and day_end "11:00" are shown as "09:00 至 11:00".
                                mTvLessonTime.setText(jsonObject.getString("day_start")+" 至 "+jsonObject.getString("day_end"));
                                mTvTeacher.setText(jsonObject.getString("speaker"));
                                mTvContent.setText(jsonObject.getString("introduct"));
                                mTvMemberNum.setText(jsonObject.getString("number"));
                                mYynumber.setText(jsonObject.getString("is_number"));
                                lesson_id=jsonObject.getString("id");

                                // Only state "0" shows the end-lesson button; any other value
                                // hides it, and the same state is handed to the adapter.
                                if(jsonObject.getString("state").equals("0")){
                                    mTvComit.setVisibility(View.VISIBLE);
                                }else {
                                    mTvComit.setVisibility(View.GONE);
                                }
                                // The "result" string is parsed a second time here just to read
                                // its "bespeak" array.
                                String bespeak=JSONObject.parseObject(result).getString("bespeak");
                                vDatas =  JSON.parseArray(bespeak,ArrangementDetailEntity.ResultBean.BespeakBean.class);

                                mAdapter=new ArrangementDetailAdapter(context,vDatas);
                                mAdapter.setState(jsonObject.getString("state"));
                                // The layout manager and adapter are set again on each load, so
                                // the RecyclerView always shows the newest member list.
                                LinearLayoutManager manager = new LinearLayoutManager(context);
                                mRvMember.setLayoutManager(manager);
                                mRvMember.setAdapter(mAdapter);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });

    }
    private void initLoad() {
        showWaitDialog("", false, null);
        Map<String,String> params = new HashMap<>();
        // lesson_id comes from the last successful detail load.
        params.put("class_work_id",lesson_id);
        OkHttpUtils.get()
                .url("http://www.salon-api.example/apis/msmy/curriculum/curriculum-endcourse")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            String code =  JSONObject.parseObject(response).getString("code");
                            // The server's message is shown whether or not the code is "200".
                            String message =  JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context,message,0);
                                // Posted on the default bus before finish; this activity's own
                                // getList also receives it but ignores it, since only "student"
                                // triggers a reload.
                                EventBus.getDefault().post("endlesson");
                                finish();
                            } else {
                                ToastUtil.showToast(context, message, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, context.getString(R.string.server_error), 0);
                        }
                    }
                });

    }
    /**
     * Receives every String posted on the default bus while the activity is registered; any value
     * other than "student" is ignored.
     */
    @Subscribe
    public void getList(String event){
        if(event.equals("student")){
            initView();
        }
    }
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
