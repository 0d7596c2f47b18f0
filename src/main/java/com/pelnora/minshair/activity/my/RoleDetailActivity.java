/*
 * Shows one purchasable role and starts its purchase. onCreate reads the role id and title from
 * the intent and the user id from preferences, then starts two requests. initView loads role-info
 * to fill the name, a banner of images, the HTML content in a WebView and a price made from
 * recharge_m plus bond_m. initLoad loads the user's profile into jsonObjectUser. The buy tap needs
 * that profile: a blank trade_name opens LessonInformationActivity, and any other value calls
 * commit, which posts role-buy and opens RolePayActivity with the returned order codes.
 */
package com.pelnora.minshair.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.pelnora.minshair.activity.lesson.LessonInformationActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.utils.customer.SobotUtils;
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

public class RoleDetailActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_ks)
    TextView tvKs;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.my_web)
    WebView myWeb;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_customer)
    TextView tvCustomer;

    /**
     * Role id taken from the launching intent; it is sent as the id parameter to both role-info
     * and role-buy.
     */
    private String id;
    private String title;
    /**
     * Current user id from SharedPutils, passed as user_id to user-info and role-buy.
     */
    private String cUserID;
    /**
     * Reassigned in sequence: first the role-info result, then its nested set object, then the
     * role-buy result, so what it holds depends on which response arrived last.
     */
    private JSONObject jsonObject;
    /**
     * User profile from initLoad; it stays null until that request returns code 200, and the buy
     * tap checks for that.
     */
    private JSONObject jsonObjectUser;
    /**
     * Banner image URLs; each successful role-info response appends to this list and nothing
     * clears it.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Sum of the two price parts; it stays null until role-info parses its set object.
     */
    private Double price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_detail);
        // Binding has to follow setContentView so the ids resolve inside the inflated layout;
        // initView uses the bound fields right away.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // Both requests run at the same time and finish independently. initView opens the wait
        // dialog, and the first callback of either request to call dismissDialog closes it.
        initView();
        initLoad();
    }

    /**
     * Sets the title at once, then requests role-info with the wait dialog shown; all other views
     * are filled in the success callback.
     */
    private void initView() {
        tvTitle.setText(title);
        showWaitDialog("", false, null);
        Map<String,String> param = new HashMap<>();
        param.put("id",id);
        OkHttpUtils.get()
                .url("http://www.app-server.example/apis/msmy/role/role-info")
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            // Only code "200" counts as success. A missing code makes equals
                            // throw, and the catch below reports that as a server error.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String json = JSONObject.parseObject(response).getString("result");
                                jsonObject =JSONObject.parseObject(json);
                                //角色名称
                                tvKs.setText(jsonObject.getString("role_name"));

                                // The image value is itself a JSON array string. Each relative
                                // path is prefixed with the image server base, so an array holding
                                // "a.jpg" yields one URL ending in /a.jpg.
                                String image = jsonObject.getString("image");
                                if (image != null && !image.equals("")) {
                                    List<String> imgList = JSONObject.parseArray(image, String.class);
                                    if (imgList != null && imgList.size() > 0) {
                                        for (int i = 0; i < imgList.size(); i++) {
                                            images.add("http://app.app-server.example/" + imgList.get(i).toString());
                                        }
                                    }
                                }
                                WindowManager wm1 = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                                if (wm1 != null) {
                                    int width = wm1.getDefaultDisplay().getWidth();
                                    ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                                    // The banner height is three quarters of the screen width in
                                    // integer pixels; for example, a width of 1080 gives 810.
                                    layoutParams.height = width * 3 / 4;
                                    banner.setLayoutParams(layoutParams);
                                }
                                banner.setImageLoader(new GlideResouceLoader());//设置图片加载器
                                banner.setImages(images);//设置图片网址的集合
                                banner.setBannerAnimation(Transformer.Default);//设置轮播的动画效果
                                banner.isAutoPlay(true);//设置自动轮播
                                banner.setDelayTime(5000);//设置轮播的时间间隔,单位毫秒
                                banner.setIndicatorGravity(BannerConfig.CENTER);//设置指示器的位置
                                // start is called after every setting, so the banner begins with
                                // the images collected above.
                                banner.start();//开始轮播

                                myWeb.getSettings().setJavaScriptEnabled(true);
                                myWeb.getSettings().setSupportZoom(true);
                                myWeb.getSettings().setBuiltInZoomControls(true);
                                myWeb.getSettings().setUseWideViewPort(true);
                                myWeb.getSettings().setBuiltInZoomControls(true);
                                myWeb.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
                                myWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                                myWeb.getSettings().setBlockNetworkImage(false);//允许加载网络图片
                                // The role's content field is loaded as HTML through getHtmlData,
                                // with no base URL and no history URL.
                                myWeb.loadDataWithBaseURL(null,getHtmlData(jsonObject.getString("content")), "text/html", "utf-8", null);
                                myWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                myWeb.getSettings().setLoadWithOverviewMode(true);
                                // A plain WebViewClient keeps link navigation inside this WebView
                                // instead of handing it to another app.
                                myWeb.setWebViewClient(new WebViewClient());

                                // From here on jsonObject holds the nested set object, which
                                // carries the two price parts.
                                String set = jsonObject.getString("set");
                                jsonObject = JSONObject.parseObject(set);

                                Double m =0.0;
                                Double t=0.0;
                                // A missing part counts as 0.0. For example, recharge_m 100 with
                                // no bond_m gives a price of 100.0, shown as ￥100.0.
                                if(jsonObject.getDouble("recharge_m")!=null && !jsonObject.getDouble("recharge_m").equals("")){
                                    m=jsonObject.getDouble("recharge_m");
                                }
                                if(jsonObject.getDouble("bond_m")!=null && !jsonObject.getDouble("bond_m").equals("")){
                                    t=jsonObject.getDouble("bond_m");
                                }
                                price=m+t;
                                    tvPrice.setText("￥"+String.valueOf(price));
                            } else {
                                // For a non-200 code only a toast is shown; the views keep their
                                // current content.
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            // Any parse failure or null, such as a missing set object, ends up
                            // here. Views filled before the failure keep what they were given.
                            e.printStackTrace();
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }
                    }
                });
    }


    /**
     * One handler for the three views wired in the binder; the buy branch goes ahead only once the
     * user profile has loaded.
     */
    @OnClick({R.id.rl_back, R.id.tv_buy, R.id.tv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_buy:
                // Without a profile the tap only restarts initLoad, and the user has to tap again
                // after it returns.
                if (jsonObjectUser == null) {
                    initLoad();
                    break;
                }
                // A blank trade_name sends the user to LessonInformationActivity with the
                // profile's invitecode, mobile and role_name, plus make set to "make"; otherwise
                // the purchase is submitted.
                if (StringUtils.isBlank(jsonObjectUser.getString("trade_name"))) {
                    Intent intent = new Intent();
                    intent.putExtra("invitecode", jsonObjectUser.getString("invitecode"));
                    intent.putExtra("mobile", jsonObjectUser.getString("mobile"));
                    intent.putExtra("rolename", jsonObjectUser.getString("role_name"));
                    intent.putExtra("make", "make");
                    intent.setClass(context, LessonInformationActivity.class);
                    context.startActivity(intent);
                }else{
                    commit();
                }
                break;
            case R.id.tv_customer:
                SobotUtils.startSobot(context);
                break;
        }
    }

    /**
     * Fetches the current user's profile into jsonObjectUser. It does not open the wait dialog,
     * but its callbacks still dismiss it.
     */
    private void initLoad() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        OkHttpUtils.get()
                .url("http://www.app-server.example/apis/msmy/user-info/user-info")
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
                            // On success only the result object is stored; nothing on screen
                            // changes.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String json = JSONObject.parseObject(response).getString("result");
                                jsonObjectUser = JSONObject.parseObject(json);

                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            // Parse failures here are only shown as a toast; the stack trace is
                            // not printed.
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }

    /**
     * Submits the purchase as a GET whose query carries the role id, the user id and the computed
     * price as pay.
     */
    private void commit() {
        showWaitDialog("", false, null);
        Map<String,String> param = new HashMap<>();
        param.put("id",id);
        param.put("user_id",cUserID);
        // price comes from the last role-info response. If that never succeeded, price is null and
        // String.valueOf gives the text "null".
        param.put("pay",String.valueOf(price));
        OkHttpUtils.get()
                .url("http://www.app-server.example/apis/msmy/role/role-buy")
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String json = JSONObject.parseObject(response).getString("result");
                                // jsonObject is overwritten with the order result, replacing the
                                // set object read in initView.
                                jsonObject =JSONObject.parseObject(json);
                                Intent intent = new Intent();
                                intent.putExtra("ordercode",jsonObject.getString("order_code"));
                                intent.putExtra("ordercodepay",jsonObject.getString("order_code_pay"));
                                // RolePayActivity gets both order codes and the same pay string
                                // that was sent to role-buy.
                                intent.putExtra("pay",String.valueOf(price));
                                intent.setClass(RoleDetailActivity.this,RolePayActivity.class);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }
                    }
                });
    }
}
