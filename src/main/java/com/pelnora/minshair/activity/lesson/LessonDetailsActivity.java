/*
 * Shows one lesson's details, lets the user pick a quantity, share a fixed link and go on to
 * ordering. onCreate binds the views, reads the lesson id from the intent, wires the quantity
 * stepper and starts loadLesson. The request callback fills the text views, the web description
 * and the image banner, and keeps the parsed detail in jsonObject. The buy button reads that
 * object and the shared num counter, so it does nothing until a load has succeeded. Stepper clicks
 * change num and post a message to myHandler, which writes the new value into the stepper view.
 */
package com.pelnora.minshair.activity.lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.utils.customer.SobotUtils;
import com.pelnora.minshair.view.AddView;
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

public class LessonDetailsActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_ks)
    TextView mTvKs;
    @Bind(R.id.topPanel)
    AddView mTopPanel;
    @Bind(R.id.rl_share)
    RelativeLayout mRlSerch;
    @Bind(R.id.my_web)
    WebView myWeb;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_yprice)
    TextView mTvYprice;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_customer)
    TextView mTvCustomer;

    private String position = "";//课程id
    /**
     * Full image URLs for the banner, filled from the detail's pic array; it is only appended to,
     * so each successful load adds to what is already here.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Parsed result object of the last successful load; it stays null until then, which the buy
     * branch checks before ordering.
     */
    private JSONObject jsonObject;
    /**
     * Chosen quantity, kept between 1 and 5 by the stepper listeners and sent to the order screen
     * as text.
     */
    int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_details);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates, and must precede initView, which uses mRlSerch and mTopPanel.
        ButterKnife.bind(this);
        myWeb.setFocusable(false);
        // The id comes only from this extra and is sent as the id parameter of the lesson request.
        position = getIntent().getStringExtra("lesson_id");
        initView();
        loadLesson();
    }

    private void initView() {
        mRlSerch.setVisibility(View.VISIBLE);
        mTopPanel.setOnclickJian(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement only from 2 upward, so num never drops below 1; at 1 the click is
                // ignored and no message is sent.
                if (num >= 2) {
                    num -= 1;
                    // arg1 marks the direction (1 for minus, 2 for plus) and arg2 carries the new
                    // count; the view update happens when myHandler processes the message.
                    Message message = new Message();
                    message.arg1 = 1;
                    message.arg2 = num;
                    myHandler.sendMessage(message);
                    Log.d("main", "onCreate: --------" + num);
                }

            }
        });
        mTopPanel.setOnclickJia(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment only below 5, so 4 becomes 5 and a further click at 5 changes nothing
                // and sends no message.
                if (num < 5) {
                    num += 1;
                    Message message = new Message();
                    message.arg1 = 2;
                    message.arg2 = num;
                    myHandler.sendMessage(message);
                    Log.d("main", "onCreate: --------" + num);
                }

            }
        });
    }

    private void loadLesson(){
        Map<String, String> map = new HashMap<>();
        map.put("id", position);
        // Asynchronous GET with the lesson id as a query parameter; the outcome arrives through
        // the StringCallback below.
        OkHttpUtils.get().url("http://www.lesson-shop.example/apis/msmy/curriculum/curriculum-info").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure only a toast is shown and the dialog dismissed; the
                        // views stay empty and jsonObject stays null, so buying remains disabled.
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before parsing, so it closes whether or not the
                        // body turns out usable.
                        dismissDialog();
                        showLog(response);
                        try {
                            // Any code other than "200" counts as a server error; a missing code
                            // makes getString return null and equals throw, which the catch below
                            // turns into the same server_error toast.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                mTvKs.setText(jsonObject.getString("name"));
                                tvTime.setText(jsonObject.getString("created_at"));
                                mTvType.setText(jsonObject.getString("type_name"));
                                mTvContent.setText(jsonObject.getString("typeclass_name"));
                                mTvYprice.setText(jsonObject.getString("y_price"));
                                mTvPrice.setText(jsonObject.getString("price"));
                                /**
                                 * 富文本加载
                                 */
                                myWeb.getSettings().setJavaScriptEnabled(true);
                                // Zoom is allowed through built-in pinch gestures, while
                                // setDisplayZoomControls(false) further down hides the on-screen
                                // zoom buttons.
                                myWeb.getSettings().setSupportZoom(true);
                                myWeb.getSettings().setBuiltInZoomControls(true);
                                // A wide viewport together with overview mode scales the page out
                                // to fit the view width, and single-column layout narrows text
                                // blocks to that width.
                                myWeb.getSettings().setUseWideViewPort(true);
                                myWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                myWeb.getSettings().setLoadWithOverviewMode(true);
                                // Setting a plain WebViewClient makes link navigation load inside
                                // this WebView instead of being handed to a browser app.
                                myWeb.setWebViewClient(new WebViewClient());
                                myWeb.setWebChromeClient(new WebChromeClient());
                                myWeb.getSettings().setBuiltInZoomControls(true); //support zoom
                                myWeb.getSettings().setDisplayZoomControls(false);
                                myWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                                myWeb.getSettings().setBlockNetworkImage(false);
                                // The introduct HTML is passed through getHtmlData and loaded with
                                // a null base URL, so relative links in it have no base to resolve
                                // against.
                                myWeb.loadDataWithBaseURL(null, getHtmlData(jsonObject.getString("introduct")), "text/html","utf-8",null);
                                // pic is a JSON array of relative paths; each gets the image host
                                // prefixed, and the null and size checks skip a missing or empty
                                // array, leaving the banner with no new images.
                                List<String> list = JSON.parseArray(jsonObject.getString("pic"), String.class);
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        images.add("http://app.lesson-shop.example/" + list.get(i));
                                    }
                                }
                                WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                                if (null != wm) {
                                    // Banner height is forced to three quarters of the screen
                                    // width, a 4:3 box; a width of 1080 px gives 1080*3/4 = 810
                                    // px, integer division dropping any fraction.
                                    int width = wm.getDefaultDisplay().getWidth();
                                    ViewGroup.LayoutParams linearParams =  banner.getLayoutParams(); //取banner当前的布局参数
                                    linearParams.height = width*3/4;// 控件的高强制设
                                    banner.setLayoutParams(linearParams); //使设置好的布局参数应用到banner
                                }
                                //设置图片加载器
                                banner.setImageLoader(new GlideResouceLoader());
                                //设置图片集合
                                banner.setImages(images);
                                //设置banner动画效果
                                banner.setBannerAnimation(Transformer.Default);
                                //设置自动轮播，默认为true
                                banner.isAutoPlay(true);
                                //设置轮播时间
                                banner.setDelayTime(5000);
                                //设置指示器位置
                                banner.setIndicatorGravity(BannerConfig.CENTER);
                                //banner设置方法全部调用完毕时最后调用
                                banner.start();

                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }

    /**
     * 恢复网页
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed and paused together with the activity, so it can stop work it is
        // able to pause, such as animations, while the screen is hidden.
        myWeb.onResume();
    }

    /**
     * 暂停网页
     */
    @Override
    protected void onPause() {
        super.onPause();
        myWeb.onPause();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown; the null check covers a
        // field that was never bound.
        if (myWeb != null) {
            myWeb.destroy();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.tv_buy, R.id.tv_customer})
    public void onClick(View view) {
        // One handler serves every clickable view bound by ButterKnife, chosen by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                shareDialog();
                break;
            case R.id.tv_buy:
                Intent intent = new Intent();
                // Buying needs a loaded detail whose id is not empty, so a tap before a successful
                // load is ignored; num is passed as a string, e.g. "3".
                if (jsonObject != null && !TextUtils.equals(jsonObject.getString("id"), "")) {
                    intent.putExtra("detail_id", jsonObject.getString("id"));
                    intent.putExtra("num", "" + num);
                    intent.setClass(context, OrderDetailsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_customer:
                SobotUtils.startSobot(context);
                break;
        }
    }


    //分享
    private UMShareListener umShareListener = new UMShareListener() {
        // Each outcome toasts the platform name with a fixed status text; onStart is empty, so
        // nothing is shown when sharing begins.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(LessonDetailsActivity.this.context, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(LessonDetailsActivity.this.context, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LessonDetailsActivity.this.context, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    public void shareDialog() {
        // The dialog is shown first and then its window is adjusted: anchored to the bottom,
        // stretched to the device width and filled with the share layout, so the options appear as
        // a bottom sheet.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        int width = DeviceUtil.getdeviceWidth(context);
        wl.width = width;
        window.setAttributes(wl);
        window.setContentView(R.layout.dialog_share);
        LinearLayout llQq = (LinearLayout) window.findViewById(R.id.ll_qq);
        LinearLayout llWechat = (LinearLayout) window.findViewById(R.id.ll_wechat);
        LinearLayout llMicroBlog = (LinearLayout) window.findViewById(R.id.ll_micro_blog);
        LinearLayout ll_CircleOfFriends = (LinearLayout) window.findViewById(R.id.ll_CircleOfFriends);
        LinearLayout llDuanxin = (LinearLayout) window.findViewById(R.id.ll_message);

        // Every option shares the same link card, a fixed URL with title, description and the app
        // icon as thumbnail, built once each time the dialog opens.
        UMImage image = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));//资源文件
        final UMWeb web = new UMWeb("http://www.share-site.example/");
        web.setTitle(getString(R.string.Share_title));//标题
        web.setThumb(image);  //缩略图
        web.setDescription(getString(R.string.Share_content));//描述

        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sends the card to its platform with umShareListener for the outcome,
                // then closes the dialog without waiting for the share to finish.
                new ShareAction(LessonDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(LessonDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });
        llMicroBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(LessonDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });
        ll_CircleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(LessonDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });

        // The view with id ll_message starts sharing to QZONE.
        llDuanxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(LessonDetailsActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });

    }

    /**
     * 友盟分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that the platform apps return as activity results reach the share SDK, and
        // through it umShareListener, only by this forward.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * handler消息传递数据处理
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        // The Handler is created while the activity is constructed, so it uses that thread's
        // Looper; both stepper directions set the shown number to arg2, and any other arg1 value
        // is ignored.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.arg1) {
                case 1:
                    mTopPanel.setNum(msg.arg2 + "");
                    break;
                case 2:
                    mTopPanel.setNum(msg.arg2 + "");
                    break;
                default:

                    break;
            }

            super.handleMessage(msg);
        }
    };

}
