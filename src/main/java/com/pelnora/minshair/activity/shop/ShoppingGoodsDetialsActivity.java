/*
 * Product-detail screen. onCreate binds the views, reads the product id from the "shop_id" extra
 * and the user id from preferences, then loadShop fetches the product. The response fills the
 * name, both prices, an HTML description in the WebView and an image banner. The parsed product is
 * kept in jsonObject so the pay button can pass its id, name and discounted price to the order
 * screen. Add-to-cart posts the same product id with the user id, and the WebView is paused,
 * resumed and destroyed along with the activity.
 */
package com.pelnora.minshair.activity.shop;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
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
 * 商品详情
 * */
public class ShoppingGoodsDetialsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.banner)
    Banner mBanner;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Bind(R.id.tv_good_name)
    TextView mTvGoodName;
    @Bind(R.id.tv_good_price)
    TextView mTvGoodPrice;
    @Bind(R.id.tv_good_kc)
    TextView mTvGoodKc;

    @Bind(R.id.my_web)
    WebView myWeb;

    @Bind(R.id.tv_customer)
    TextView mTvCustomer;//客服


    /**
     * Full banner image URLs, built in loadShop by putting a host prefix before each relative path
     * from the response.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Holds the product id from the intent, not a list position; getStringExtra returns null if
     * the extra was not supplied.
     */
    private String position = "";
    private String cUserID;
    /**
     * The product object from the last successful load; it stays null until then, which is why the
     * pay case checks it.
     */
    private JSONObject jsonObject;

    /**
     * First relative image path, without the host prefix, handed to the order screen as its
     * thumbnail.
     */
    private String imgshop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_goods_detials);
        // Must run before any bound field is used, or the following setText calls would hit null
        // views.
        ButterKnife.bind(this);

        mTvTitle.setText("商品详情");
        //取消焦点
        myWeb.setFocusable(false);
        position = getIntent().getStringExtra("shop_id");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // The request is asynchronous, so every product view is empty until the callback fills it.
        loadShop();

    }

    //加载产品详情
    private void loadShop() {
        Map<String, String> parames = new HashMap<>();
        parames.put("id", position);
        OkHttpUtils.get().url("http://www.shop.example/apis/msmy/shopping/good-info")
                .params(parames).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dismissDialog();
                        showLog(s);
                        try {
                            // A missing "code" makes getString return null and equals throw; the
                            // catch below then shows the server-error toast.
                            JSONObject response = JSONObject.parseObject(s);
                            String code = response.getString("code");
                            if (code.equals("200")) {

                                // "result" is read as a string and parsed again, so it must be a
                                // JSON object such as {"name":…,"price":…,"goods_pic":…}.
                                String result = JSONObject.parseObject(s).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                mTvGoodName.setText(jsonObject.getString("name"));
                                // y_price is shown as the discounted price and price as the
                                // original one; the pay button passes on only y_price.
                                mTvGoodKc.setText("优惠价：¥ " + jsonObject.getString("y_price"));
                                mTvGoodPrice.setText("原价：¥ " + jsonObject.getString("price"));

                                myWeb.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
                                myWeb.getSettings().setSupportZoom(true);  //设置可以支持缩放
                                myWeb.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
                                myWeb.getSettings().setUseWideViewPort(true);  //设置此属性，可任意比例缩放。大视图模式
                                myWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //设置webview推荐使用的窗口
                                myWeb.getSettings().setLoadWithOverviewMode(true);  //设置webview加载的页面的模式
                                myWeb.setWebViewClient(new WebViewClient());
                                myWeb.setWebChromeClient(new WebChromeClient());
                                myWeb.getSettings().setBuiltInZoomControls(true);
                                myWeb.getSettings().setDisplayZoomControls(false);
                                myWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                                myWeb.getSettings().setBlockNetworkImage(false);
                                // The "paramer" field holds the HTML description; with a null base
                                // URL, relative links inside it have no site to resolve against.
                                myWeb.loadDataWithBaseURL(null, getHtmlData(jsonObject.getString("paramer")), "text/html", "UTF-8", null);

                                // goods_pic is a JSON array of relative paths; for example
                                // ["a.jpg","b.jpg"] sets imgshop to "a.jpg" and adds two prefixed
                                // URLs to images.
                                List<String> imgs = JSON.parseArray(jsonObject.getString("goods_pic"), String.class);
                                if (imgs != null && imgs.size() > 0) {
                                    imgshop=imgs.get(0);
                                    for (int j = 0; j < imgs.size(); j++) {
                                        images.add("http://app.shop.example/"+imgs.get(j));
                                    }
                                }
                                //广告
                                WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                                if (wm != null) {
                                    int width = wm.getDefaultDisplay().getWidth();
                                    ViewGroup.LayoutParams lp = mBanner.getLayoutParams();
                                    // Keeps the banner at a 4:3 ratio of the screen width, for
                                    // example 1080 wide gives 1080*3/4 = 810 high.
                                    lp.height = width * 3 / 4;
                                    mBanner.setLayoutParams(lp);
                                }
                                // Loader, images and timing must be set before start, which builds
                                // the pages from this configuration.
                                mBanner.setImageLoader(new GlideResouceLoader());
                                mBanner.setImages(images);
                                mBanner.setBannerAnimation(Transformer.Default);
                                mBanner.isAutoPlay(true);
                                // Auto-play advances every 5000 ms.
                                mBanner.setDelayTime(5000);
                                mBanner.setIndicatorGravity(BannerConfig.CENTER);
                                //start
                                mBanner.start();



                            } else {
                                // Any code other than "200" leaves the views empty and shows the
                                // server-error toast.
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            // Also catches parse failures and null fields partway through, so
                            // views filled before the failure keep their values.
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);

                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the WebView stop and restart its page processing along
        // with the activity.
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
        if (myWeb != null) {
            // Destroying the WebView when the activity ends releases its page; the null check
            // covers a destroy with no bound view.
            myWeb.destroy();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_right,R.id.tv_pay,R.id.tv_customer,R.id.tv_add_shopcar})
    public void onClick(View view) {
        // Every bound click lands here and the view id picks the action; a new clickable id must
        // be added to the @OnClick list and to this switch.
        switch (view.getId()) {
            case R.id.tv_customer://客服
                SobotUtils.startSobot(context);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add_shopcar://加入购物车
                loadShopCar();
                break;
            case R.id.tv_pay:
                // Before loadShop succeeds there is no product data, so the tap is ignored.
                if (jsonObject == null) {
                    break;
                }
                Intent intent = new Intent();
                // Uses the id from the response, not the intent extra, along with the discounted
                // y_price as the price.
                intent.putExtra("shop_id",jsonObject.getString("id"));
                intent.putExtra("shop_name",jsonObject.getString("name"));
                intent.putExtra("shop_price",jsonObject.getString("y_price"));
                intent.putExtra("imgshop",imgshop);
                intent.setClass(context,ShopOrderComfireActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_right:
               startActivity(new Intent(context,MyShopCarActivity.class));
                break;
        }
    }

    //加入购物车
    private void loadShopCar() {
        // Every tap adds one unit; the user and product ids are sent as they are, even if either
        // is null.
        Map<String, String> mapParames = new HashMap<>();
        mapParames.put("user_id", cUserID);
        mapParames.put("goods_id", position);
        mapParames.put("number", "1");
        OkHttpUtils.get().url("http://www.shop.example/apis/msmy/shopping/add-cart")
                .params(mapParames).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dismissDialog();
                        showLog(s);
                        try {
                            // This local jsonObject hides the field, so a cart response never
                            // replaces the loaded product data.
                            JSONObject jsonObject = JSONObject.parseObject(s);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            // Both outcomes show the server's message text; only the catch shows
                            // the fixed server-error string.
                            if (code.equals("200")) {

                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);

                        }
                    }
                });
    }
}
