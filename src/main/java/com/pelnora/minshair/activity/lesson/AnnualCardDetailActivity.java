/*
 * Shows one annual-card lesson and lets the user share it, buy it or contact support. onCreate
 * binds the views, reads the lesson_id extra and calls initView, which requests the lesson by that
 * id. The response fills in the title, the price, an HTML description in a WebView, an image
 * banner, and a ListView of sections taken from currInfo. The parsed lesson is kept in jsonObject
 * so the buy button can later pass its id to OrderAnnualCardActivity. Lifecycle calls are passed
 * on to the WebView, and activity results are passed to the share library so shares started from
 * shareDialog can report to umShareListener.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.AnnualDetailAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.LessonListEntity;
import com.pelnora.minshair.utils.DeviceUtil;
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

/**
 * 年卡课程
 */

public class AnnualCardDetailActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_ks)
    TextView mTvKs;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.my_web)
    WebView myWeb;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_buy)
    TextView mTvBuy;
    @Bind(R.id.tv_customer)
    TextView mTvCustomer;
    @Bind(R.id.rl_share)
    RelativeLayout mRlSerch;
    /**
     * Holds absolute image URLs for the banner, built from the response's image array. The list is
     * only ever appended to, and initView runs only from onCreate, so it is filled once per
     * screen.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Holds the lesson sections shown in the list; a successful response replaces it with the
     * parsed currInfo array.
     */
    private List<LessonListEntity.ResultBean.LessonDetailBean> mdatas = new ArrayList<>();
    private AnnualDetailAdapter madapter;
    /**
     * Taken from the launching intent's lesson_id extra and sent as the id query parameter.
     */
    private String lesson_id;
    /**
     * Holds the parsed result object of a successful response and stays null until one arrives,
     * which the buy handler checks.
     */
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_card_detail);
        ButterKnife.bind(this);
        // The WebView cannot take focus, so loading its content does not move focus onto it.
        myWeb.setFocusable(false);
        lesson_id = getIntent().getStringExtra("lesson_id");
        initView();
    }

    private void initView() {
        // Share is offered whether or not the lesson loads, because the page it shares is fixed
        // rather than taken from the response.
        mRlSerch.setVisibility(View.VISIBLE);
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("id", lesson_id);
        OkHttpUtils.get().url("http://www.vendor.example/apis/msmy/erweimas/niankaone").params(map).build().execute(new StringCallback() {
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
                    // A missing code throws on equals and lands in the catch; a non-200 code shows
                    // the same server-error toast directly.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");

                        jsonObject = JSONObject.parseObject(result);
                        mTvKs.setText(jsonObject.getString("title"));
                        // The price is shown as the raw price string after a full-width yen sign,
                        // so a price of 1999 reads ￥1999.
                        mTvPrice.setText("￥" + jsonObject.getString("price"));

                        // These settings turn JavaScript on and allow pinch zoom. A wide viewport
                        // with overview mode scales wide content to fit the screen, and the page
                        // is laid out in a single column.
                        myWeb.getSettings().setJavaScriptEnabled(true);
                        myWeb.getSettings().setSupportZoom(true);
                        myWeb.getSettings().setBuiltInZoomControls(true); //显示放大缩小 controler
                        myWeb.getSettings().setUseWideViewPort(true); //可任意比例缩放
                        myWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        myWeb.getSettings().setLoadWithOverviewMode(true);
                        // A plain WebViewClient keeps followed links loading inside this WebView
                        // instead of handing them to a browser.
                        myWeb.setWebViewClient(new WebViewClient());
                        myWeb.setWebChromeClient(new WebChromeClient());

                        // 设置可以支持缩放
                        myWeb.getSettings().setBuiltInZoomControls(true);
                        // 隐藏缩放按钮
                        myWeb.getSettings().setDisplayZoomControls(false);
                        myWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                        // 允许加载网络图片
                        myWeb.getSettings().setBlockNetworkImage(false);
                        myWeb.getSettings().setPluginState(WebSettings.PluginState.ON);
                        // The content HTML goes through getHtmlData before loading. With a null
                        // base URL, relative links in it have no site to resolve against.
                        myWeb.loadDataWithBaseURL(null, getHtmlData(jsonObject.getString("content")), "text/html", "utf-8", null);
                        // The image field is a JSON array string of relative paths, and each path
                        // gets the fixed host prefix. A missing or empty field leaves images
                        // empty, and the banner starts with nothing to show.
                        if (jsonObject.getString("image") != null && !jsonObject.getString("image").equals("")) {
                            List<String> back = JSONObject.parseArray(jsonObject.getString("image"), String.class);
                            for (int i = 0; i < back.size(); i++) {
                                images.add("http://app.vendor.example/" + back.get(i).toString());
                            }
                        }
                        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            // The banner height is three quarters of the display width in pixels.
                            // For example, 1080 * 3 / 4 = 810; multiplying first means the integer
                            // division drops at most a fraction of a pixel. If the window service
                            // is unavailable, the height stays as the layout declares it.
                            int screenWidth = wm.getDefaultDisplay().getWidth();
                            ViewGroup.LayoutParams layoutparam = banner.getLayoutParams();
                            layoutparam.height = screenWidth * 3 / 4;
                            banner.setLayoutParams(layoutparam);
                        }
                        //图片加载
                        banner.setImageLoader(new GlideResouceLoader());
                        banner.setImages(images);
                        banner.setBannerAnimation(Transformer.Default);//设置动画
                        banner.isAutoPlay(true);
                        banner.setDelayTime(5000);
                        banner.setIndicatorGravity(BannerConfig.CENTER);
                        // start comes after the loader, images, animation, timing and indicator
                        // are set, so that they apply. Images change every 5000 ms.
                        banner.start();
                        // currInfo holds the lesson's section list. A null or empty list shows the
                        // empty-state panel instead of the list, as on the list screen.
                        String currInfo = jsonObject.getString("currInfo");
                        mdatas = JSONObject.parseArray(currInfo, LessonListEntity.ResultBean.LessonDetailBean.class);
                        if (mdatas != null && mdatas.size() > 0) {
                            lv.setVisibility(View.VISIBLE);
                            madapter = new AnnualDetailAdapter(context, mdatas);
                            lv.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                        } else {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            mTvDesc.setText("暂无课程信息");
                        }
                    } else {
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
        // Resume and pause are passed on to the WebView so that the page's work follows the
        // activity's visibility.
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
        // The WebView is released once the activity's own teardown has run.
        if (myWeb != null) {
            myWeb.destroy();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.tv_buy, R.id.tv_customer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                shareDialog();
                break;
            case R.id.tv_buy:
                Intent intent = new Intent();
                // Buying needs a loaded lesson: jsonObject is null until a successful response,
                // and an empty id also stops the order screen from opening. Otherwise detail_id
                // carries the id to OrderAnnualCardActivity.
                if (jsonObject != null && !jsonObject.getString("id").equals("")) {
                    intent.putExtra("detail_id", jsonObject.getString("id"));
                    intent.setClass(context, OrderAnnualCardActivity.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.tv_customer:
                // Customer support is handed to SobotUtils.startSobot with this context.
                SobotUtils.startSobot(context);
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    public void shareDialog() {
        // The dialog is shown before its window is configured, because an AlertDialog builds its
        // own content when it is first shown. Setting the attributes and the content view
        // afterwards replaces that content with the share layout.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        dialog.show();
        Window window = dialog.getWindow();
        //底部显示，宽度为屏幕宽度
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // The dialog is anchored to the bottom edge and stretched to the full device width.
        wl.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(wl);
        //设置显示视图
        window.setContentView(R.layout.dialog_share);
        //初始化视图
        LinearLayout ll_qq = (LinearLayout) window.findViewById(R.id.ll_qq);
        LinearLayout ll_wechat = (LinearLayout) window.findViewById(R.id.ll_wechat);
        LinearLayout ll_micro_blog = (LinearLayout) window.findViewById(R.id.ll_micro_blog);
        LinearLayout ll_CircleOfFriends = (LinearLayout) window.findViewById(R.id.ll_CircleOfFriends);
        LinearLayout ll_message = (LinearLayout) window.findViewById(R.id.ll_message);
        // Every option shares the same fixed web page, titled and described from string resources,
        // with the app icon as its thumbnail; only the platform differs.
        UMImage thumb = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
        final UMWeb web = new UMWeb("http://www.brand.example/");
        web.setTitle(getString(R.string.Share_title));//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(getString(R.string.Share_content));//描述
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option starts a share on one platform, with umShareListener reporting the
                // outcome, then closes the dialog. ll_qq maps to QQ, ll_wechat to WEIXIN,
                // ll_micro_blog to SINA, ll_CircleOfFriends to WEIXIN_CIRCLE and ll_message to
                // QZONE.
                new ShareAction(AnnualCardDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(AnnualCardDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });
        ll_micro_blog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(AnnualCardDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });
        ll_CircleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(AnnualCardDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(AnnualCardDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }
        });

    }

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Nothing is shown when a share starts. The other three callbacks show a toast with the
        // platform name followed by a success, failure or cancel message. The listener is a field
        // initialised when the activity is constructed, so it exists before any share option can
        // be tapped.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to UMShareAPI after the normal handling, so the share
        // library can process what the platform apps return when control comes back to this
        // screen.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

}
