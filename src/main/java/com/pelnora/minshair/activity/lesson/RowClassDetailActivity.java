/*
 * Shows the details of one scheduled course and lets the user buy it, book it or retrain on it.
 * onCreate reads the schedule id from the intent and the user id from preferences, then starts two
 * independent GET requests. initView fetches the course and the user's status for it, fills the
 * banner, the web content and the text fields, and keeps status, order_code, isfuxun and class_id
 * in fields. initLoad fetches the user profile into jsonObjectUser. A tap on the buy label does
 * nothing until the profile has loaded, skips the status actions until the course status has
 * loaded, and then sends the user to complete their profile, opens order details, or posts a
 * booking request guarded by isYuYue.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.GlideResouceLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RowClassDetailActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_price)//价格
    TextView mTvPrice;
    @Bind(R.id.tv_starttime)//开课时间
    TextView tvStartTime;
    @Bind(R.id.tv_endtiem)//结束时间
    TextView tvEndTime;
    @Bind(R.id.my_web)
    WebView myWeb;
    @Bind(R.id.tv_classtiem)//课程时长
    TextView tvClassTime;
    @Bind(R.id.tv_host_teacher)//主教老师
    TextView tvHostTeacher;
    @Bind(R.id.tv_teaching_assistant)//助教老师
    TextView tvTeachingAssistant;
    @Bind(R.id.tv_ks)//开课课程
    TextView mTvKs;
    @Bind(R.id.tv_buy)//立即购买
    TextView tvBuy;
    @Bind(R.id.tv_school_address)//开课学校地址
    TextView tvSchoolAddress;
    @Bind(R.id.tv_classify)//课程类别
    TextView tvClassify;
    /**
     * jsonObject is reused as a cursor that is reassigned while walking nested responses, so what
     * it holds depends on which callback ran last. jsonObjectUser stays null until the profile
     * request succeeds.
     */
    private JSONObject jsonObject,jsonObjectUser;
    /**
     * Full image URLs for the banner. The list is only appended to, never cleared.
     */
    private List<String> images = new ArrayList<>();
    // paikeid,user_id
    private String id, cUserID, class_id,order_code;
    /**
     * status is the server's state code for this user and course, and it decides both the buy
     * label text and what a tap does. isfuxun is sent back to the server unchanged.
     */
    private String status,isfuxun;
    /**
     * While true, a booking request may be sent. It becomes false when one is sent and returns to
     * true only on a network error or an exception while reading the reply, so a reply that parses
     * blocks further bookings while this screen stays open.
     */
    private boolean isYuYue = true;//判断是否二次点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_row_class_detail);
        ButterKnife.bind(this);
        // The WebView cannot take focus, so focus stays with the other views.
        myWeb.setFocusable(false);
        // Both ids must be set before initView and initLoad, which send them as request
        // parameters. A missing extra leaves id null.
        id = getIntent().getStringExtra("id");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();
        initLoad();
    }

    private void initView() {
        tv_title.setText("课程详情");
        Map<String, String> params = new HashMap<>();
        params.put("paikeid", id);
        params.put("user_id", cUserID);
        // The reply is parsed on the callback. A missing code field makes code null, so
        // code.equals throws and the catch below shows the server error toast.
        OkHttpUtils
                .get()
                .url("http://www.server.example/apis/msmy/erweimas/is-paike-buy")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                status = jsonObject.getString("status");
                                // Statuses 1 and 2 show the buy label, 3 the booking label, 5 the
                                // retraining label and 4 the already-booked label. Any other value
                                // leaves the label text as it is.
                                if(status.equals("1")||status.equals("2")){
                                    tvBuy.setText("立即购买");
                                }else if(status.equals("3")||status.equals("5")){//3|去预约；4|已预约；5|复训
                                    if(status.equals("3")){//3|去预约；4|已预约；5|复训
                                        tvBuy.setText("去预约");
                                    }else if(status.equals("5")){
                                        tvBuy.setText("复训");
                                    }
                                    // For 3 and 5 the result also carries isfuxun and an order
                                    // object. order_code is read from the nested order, and
                                    // jsonObject is then reset to result so that the paikeinfo
                                    // lookup below reads from the top level again.
                                    isfuxun=jsonObject.getString("isfuxun");
                                    String order = jsonObject.getString("order");
                                    jsonObject = JSONObject.parseObject(order);
                                    order_code = jsonObject.getString("order_code");
                                    jsonObject = JSONObject.parseObject(result);

                                }else if(status.equals("4")){
                                    tvBuy.setText("已预约");
                                }
                                // paikeinfo holds the course's display fields. Every setText below
                                // reads from this object.
                                String paikeinfo = jsonObject.getString("paikeinfo");
                                jsonObject = JSONObject.parseObject(paikeinfo);
                                //设置banner
                                List<String> image = JSONObject.parseArray(jsonObject.getString("image"), String.class);
                                // Relative image paths get the host prefix. A missing image array
                                // parses to null, which this loop and the guard below both skip.
                                for (int i = 0; image != null && i < image.size(); i++) {
                                    images.add("http://app.server.example/" + image.get(i));
                                }
                                if (image != null && image.size() > 0) {
                                    WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                                    if (wm != null) {
                                        // The banner height is set to three quarters of the screen
                                        // width, for a 4:3 frame. For example, 1080 wide gives
                                        // 1080*3/4 = 810.
                                        int displayW = wm.getDefaultDisplay().getWidth();
                                        ViewGroup.LayoutParams params = banner.getLayoutParams();
                                        params.height = displayW * 3 / 4;
                                        banner.setLayoutParams(params);
                                    }
                                    // 设置图片集合
                                    banner.setImageLoader(new GlideResouceLoader());
                                    // The prefixed images list is passed, not the raw image list.
                                    // start() has to come after all the setters, and it begins
                                    // autoplay every 5000 ms with the indicator centred.
                                    banner.setImages(images);
                                    // 设置banner样式
                                    banner.setBannerAnimation(Transformer.Default);
                                    // 设置自动轮播
                                    banner.isAutoPlay(true);
                                    // 设置轮播时间
                                    banner.setDelayTime(5000);
                                    // 设置指示器位置（当banner模式中有指示器时）
                                    banner.setIndicatorGravity(BannerConfig.CENTER);
                                    // banner设置方法全部调用完毕时最后调用
                                    banner.start();
                                }
                                //课程详情
                                myWeb.getSettings().setJavaScriptEnabled(true);
                                myWeb.getSettings().setSupportZoom(true);
                                myWeb.getSettings().setBuiltInZoomControls(true);
                                // A wide viewport with overview mode fits the page to the screen
                                // width, and SINGLE_COLUMN narrows the text to that width.
                                myWeb.getSettings().setUseWideViewPort(true);
                                myWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                myWeb.getSettings().setLoadWithOverviewMode(true);
                                myWeb.setWebViewClient(new WebViewClient());
                                myWeb.setWebChromeClient(new WebChromeClient());
                                myWeb.getSettings().setBuiltInZoomControls(true);
                                myWeb.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮
                                myWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                                myWeb.getSettings().setBlockNetworkImage(false);
                                // content is the HTML from paikeinfo, passed through getHtmlData
                                // and loaded as a string with a null base URL instead of being
                                // fetched from an address.
                                String content = jsonObject.getString("content");
                                content = getHtmlData(content);
                                myWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                                //设置价格
                                mTvPrice.setText("￥" + jsonObject.getString("field_pay"));
                                //设置开课日期
                                tvStartTime.setText(jsonObject.getString("day_start"));
                                //设置结束日期
                                tvEndTime.setText(jsonObject.getString("day_end"));
                                //设置主教老师
                                tvHostTeacher.setText(jsonObject.getString("teacher_name"));
                                //设置助教老师
                                tvTeachingAssistant.setText(jsonObject.getString("zhujiao_name"));
                                //设置开课学校地址
                                tvSchoolAddress.setText(jsonObject.getString("areaname"));
                                //设置课程类别
                                tvClassify.setText(jsonObject.getString("curriculum_class_name"));
                                //设置课程时长
                                tvClassTime.setText(jsonObject.getString("shichang") + "天");
                                // jsonObject is reset to result to reach currinfo, the course
                                // object. class_id is only checked on the buy path. jsonObject is
                                // left holding currinfo, and onClick later reads its id as
                                // detail_id.
                                jsonObject = JSONObject.parseObject(result);
                                String currinfo = jsonObject.getString("currinfo");
                                jsonObject = JSONObject.parseObject(currinfo);
                                class_id = jsonObject.getString("id");

                                //设置开课课程
                                mTvKs.setText(jsonObject.getString("name"));
                            } else {
                                // A non-200 code leaves status null, so later taps on the buy
                                // label stop at the null check in onClick.
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is forwarded the activity's resume and pause so the page pauses and resumes
        // with the screen.
        myWeb.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        myWeb.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources once the activity is gone.
        if (myWeb != null) {
            myWeb.destroy();
        }
    }

    @OnClick({R.id.rl_back,
            R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            //课程购买
            case R.id.tv_buy:
                // The tap is ignored until initLoad has stored the profile.
                if(jsonObjectUser == null){
                    break;
                }
                // A blank trade_name means the profile is incomplete. The user is sent to
                // LessonInformationActivity with their invite code, mobile number, role name and
                // the marker make, and status is not consulted.
                if(StringUtils.isBlank(jsonObjectUser.getString("trade_name"))){//信息不完善
                    //去信息完善界面
                    Intent intent = new Intent();
                    intent.putExtra("invitecode",jsonObjectUser.getString("invitecode"));//邀请码
                    intent.putExtra("mobile",jsonObjectUser.getString("mobile"));//手机号码
                    intent.putExtra("rolename",jsonObjectUser.getString("role_name"));//角色名字
                    intent.putExtra("make","make");
                    intent.setClass(context, LessonInformationActivity.class);
                    context.startActivity(intent);
                }else{
                    // status stays null until the detail request succeeds, so the buy actions wait
                    // for it.
                    if(status == null){
                        break;
                    }
                    if(status.equals("1")||status.equals("2")){
                        // class_id is set from currinfo only after a successful detail load. An
                        // empty id also blocks the order screen.
                        if (class_id != null && !class_id.equals("")) {
                            Intent intent = new Intent();
                            // jsonObject here holds currinfo after the detail load, so detail_id
                            // is the course id. The quantity is fixed at one.
                            intent.putExtra("detail_id", jsonObject.getString("id"));//课程详情的id
                            intent.putExtra("num",1+"");
                            intent.setClass(context, OrderDetailsActivity.class);
                            context.startActivity(intent);
                        }
                    }else if(status.equals("3")||status.equals("5")){//预约和复训
                        if (isYuYue) {
                            isYuYue = false;
                            // The wait dialog is shown before sending, and both callbacks dismiss
                            // it.
                            showWaitDialog("", false, null);
                            final Map<String, String> params = new HashMap<>();
                            // order_code and isfuxun come from the detail reply for statuses 3 and
                            // 5, and schedule_id reuses the intent id.
                            params.put("order_code", order_code);
                            params.put("schedule_id", id);
                            params.put("user_id", cUserID);
                            params.put("isfuxun", isfuxun);
                            OkHttpUtils
                                    .get()
                                    .url("http://www.server.example/apis/msmy/curriculum/curriculum-bespeak-buy")
                                    .params(params)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            isYuYue = true;
                                            ToastUtil.showToast(context, getString(R.string.net_error), 0);
                                            dismissDialog();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            dismissDialog();
                                            showLog(response);
                                            try {
                                                String code = JSONObject.parseObject(response).getString("code");
                                                String message = JSONObject.parseObject(response).getString("message");
                                                if (code.equals("200")) {
                                                    String result = JSONObject.parseObject(response).getString("result");
                                                    jsonObject = JSONObject.parseObject(result);
                                                    // An ispay of 2 means payment is needed, so
                                                    // OrderPayActivity gets the order code, the pay
                                                    // order code and the amount. Otherwise the toast
                                                    // depends on status: 3 reports the booking and 5 the
                                                    // retraining.
                                                    if (jsonObject.getString("ispay").equals("2")) {
                                                        Intent intent = new Intent(RowClassDetailActivity.this.context, OrderPayActivity.class);
                                                        intent.putExtra("ordercode", jsonObject.getString("order_code"));
                                                        intent.putExtra("ordercodepay", jsonObject.getString("order_code_pay"));
                                                        intent.putExtra("pay", jsonObject.getString("pay"));
                                                        startActivity(intent);
                                                    } else {
                                                        if(status.equals("3")){//预约成功
                                                            ToastUtil.showToast("预约成功！");
                                                        }else if(status.equals("5")){//复训成功
                                                            ToastUtil.showToast("复训成功！");
                                                        }
                                                    }
                                                } else {
                                                    // A non-200 reply shows the server's message and
                                                    // leaves isYuYue false.
                                                    ToastUtil.showToast(message);
                                                }
                                            } catch (Exception e) {
                                                // An exception while reading the reply lets the user
                                                // try the booking again.
                                                isYuYue = true;
                                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                                            }
                                        }
                                    });
                        } else {
                            // Shown when a booking was already sent from this screen.
                            ToastUtil.showToast("亲，不能重复预约！");
                        }
                    }

                }

                break;
        }
    }
    //获取用户信息，用于判断信息是否完善
    private void initLoad() {
        // Only a 200 reply stores jsonObjectUser. On an error or any other code it stays null, and
        // taps on the buy label do nothing.
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        OkHttpUtils
                .get()
                .url("http://www.server.example/apis/msmy/user-info/user-info")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObjectUser = JSONObject.parseObject(result);

                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });

    }
}
