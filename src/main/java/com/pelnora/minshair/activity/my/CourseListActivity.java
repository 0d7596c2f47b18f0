/*
 * Lets the user pick a scheduled session for a course and book it. onCreate reads the course id,
 * order code and course state from the Intent and the user id from shared preferences. initView
 * then fetches the schedule list into a CourseAdapter, whose item callback records the chosen
 * schedule_id. Tapping tv_sure sends that schedule, the order, the user and a training flag to the
 * booking endpoint. The reply either opens OrderPayActivity for payment or posts an EventBus
 * message and closes. An empty schedule shows the empty state and also starts MyCourseActivity.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.OrderPayActivity;
import com.pelnora.minshair.adapter.CourseAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.ListViewItemClikcListener;
import com.pelnora.minshair.entity.AppointmentEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程预约
 */
public class CourseListActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    private CourseAdapter madapter;
    /**
     * Replaced by the parsed schedule array on a 200 response; the adapter wraps that returned
     * list.
     */
    private List<AppointmentEntity> mdatas = new ArrayList<>();
    /**
     * Course id from the "id" extra; it is the only parameter of the schedule request.
     */
    private String id;
    private int start = 0;
    private String user_id;
    /**
     * Null until the adapter reports a pick through the String callback. Each new pick overwrites
     * the previous one, and tv_sure refuses to book while this is null or empty.
     */
    private String schedule_id;
    /**
     * Taken from the "ordercode" extra and passed unchanged as order_code when booking.
     */
    private String order_code;
    /**
     * Sent as isfuxun. It stays "0" unless courseState equals "2" at click time. Once set to "1"
     * it is never reset, so later taps on this screen keep sending "1".
     */
    private String isfuxun = "0";
    /**
     * Holds the result object of the latest 200 booking reply; its ispay, order_code,
     * order_code_pay and pay values drive the branch taken.
     */
    private JSONObject jsonObject;
    /**
     * From the "courseState" extra; it is read only when tv_sure is tapped, where it is compared
     * with "2".
     */
    private String courseState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        // Binding must precede setText, because mTvTitle stays null until the binder fills it.
        ButterKnife.bind(this);
        mTvTitle.setText("课程预约");
        id = getIntent().getStringExtra("id");
        order_code = getIntent().getStringExtra("ordercode");
        courseState = getIntent().getStringExtra("courseState");
        user_id = SharedPutils.getPreferences(context).getUserID();


        // id is already read from the Intent at this point, which matters because initView sends
        // it straight away.
        initView();
    }

    private void initView() {
        // Both callbacks dismiss this dialog: onError after its toast, and onResponse before
        // parsing.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils
                .get()
                .url("http://www.course-api.example/apis/msmy/curriculum/curriculum-schedule")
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
                        showLog(response);

                        try {
                            // Any body that fails to parse or lacks a code throws here and ends in
                            // the catch as a server-error toast.
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                String resultStr = JSONObject.parseObject(response).getString("result");
                                // The result string becomes the AppointmentEntity list. The null
                                // check below treats an absent result like an empty array.
                                mdatas = JSONObject.parseArray(resultStr, AppointmentEntity.class);

                                if (mdatas != null && mdatas.size() > 0) {
                                    lv.setVisibility(View.VISIBLE);
                                    madapter = new CourseAdapter(context, mdatas);
                                    lv.setAdapter(madapter);
                                    madapter.notifyDataSetChanged();
                                    // CourseAdapter reports picks through
                                    // ListViewItemClikcListener. Only the String variant matters
                                    // here, and its value becomes schedule_id for the booking
                                    // request; the int variant does nothing.
                                    madapter.setOnItemClickListener(new ListViewItemClikcListener() {
                                        @Override
                                        public void inItemClikcListener(int str) {
                                        }
                                        @Override
                                        public void inItemClikcListener(String str) {
                                            schedule_id = str;
                                        }

                                    });
                                } else {
                                    // With no schedule, the list is hidden and the empty text is
                                    // shown. Then MyCourseActivity.TYPE is set to TYPE_VALUE
                                    // before startActivity, so the static value is already in
                                    // place when that activity is created. This screen is not
                                    // finished, so it stays beneath it.
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                    mTvDesc.setText("暂无排课信息");
                                    MyCourseActivity.TYPE = MyCourseActivity.TYPE_VALUE;
                                    Intent intent = new Intent();
                                    intent.setClass(context, MyCourseActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // A non-200 code toasts a generic server error and leaves the list
                                // empty with no pick possible.
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Handles both bound clicks: rl_back simply closes the screen, while tv_sure runs the booking
     * flow.
     */
    @OnClick({R.id.tv_sure, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sure:
                //0是正常预约，1是赴训课程预约（如果courseState=2:赴训课程，需传isfuxun=1）
                if(courseState.equals("2")) {
                    isfuxun = "1";
                }
                // Booking only proceeds once a schedule has been picked; otherwise the else branch
                // prompts the user and nothing is sent.
                if (schedule_id != null && !schedule_id.equals("")){
                    showWaitDialog("", false, null);
                    // order_code and user_id identify the order and the caller, schedule_id is the
                    // picked session, and isfuxun is the flag settled just above.
                    Map<String, String> params = new HashMap<>();
                    params.put("order_code",order_code);
                    params.put("schedule_id", schedule_id);
                    params.put("user_id", user_id);
                    params.put("isfuxun",isfuxun);
                    OkHttpUtils
                            .get()
                            .url("http://www.course-api.example/apis/msmy/curriculum/curriculum-bespeak-buy")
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
                                    showLog(response);
                                    try {
                                        // message is read alongside code, so a non-200 reply can
                                        // show the server's own text instead of a generic error.
                                        String code = JSONObject.parseObject(response).getString("code");
                                        String msg = JSONObject.parseObject(response).getString("message");
                                        if (code.equals("200")) {
                                            String resultStr = JSONObject.parseObject(response).getString("result");
                                            // result is parsed as a single object here, not an
                                            // array. A missing ispay makes the equals call throw
                                            // into the catch below.
                                            jsonObject = JSONObject.parseObject(resultStr);
                                            // Only ispay "2" takes the unpaid path. It forwards
                                            // order_code, order_code_pay and pay as the extras
                                            // ordercode, ordercodepay and pay, and this screen
                                            // finishes so Back skips it. Any other value, such as
                                            // "1", is treated as already paid.
                                            if (jsonObject.getString("ispay").equals("2")) {
                                                //预约成功，未付款跳转支付订单详情！
                                                Intent intent = new Intent(context,OrderPayActivity.class);
                                                intent.putExtra("ordercode",jsonObject.getString("order_code"));
                                                intent.putExtra("ordercodepay",jsonObject.getString("order_code_pay"));
                                                intent.putExtra("pay",jsonObject.getString("pay"));
                                                startActivity(intent);
                                                finish();

                                            } else {
                                                //预约成功，已付款
                                                EventBus.getDefault().post("inform_fuxun");
                                                ToastUtil.showToast("预约成功！");
                                                finish();
                                            }
                                        } else {
                                            // A non-200 booking reply shows the server-supplied
                                            // message and keeps the screen open, so the user can
                                            // pick again.
                                            ToastUtil.showToast(msg);
                                        }
                                    } catch (Exception e) {
                                        // Parse failures in the booking reply fall back to the
                                        // generic server-error toast.
                                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                                    }
                                }
                            });

                }else{
                    // Reached when no item has been picked yet, including after an empty schedule
                    // response.
                    ToastUtil.showToast("请选择预约课程!");
                }
                break;
        }
    }

    /**
     * ButterKnife.unbind releases the six view fields that bind set in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
