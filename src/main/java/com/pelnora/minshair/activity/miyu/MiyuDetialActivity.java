/*
 * Shows one item's detail. It reads the id extra, requests the sweetdetail endpoint and, on a 200
 * reply, fills in the time and title text, renders the HTML content in the WebView and loads the
 * first picture into the image view. The views must be bound in onCreate before initView starts
 * the request, because the callback writes straight into them. The WebView follows the activity's
 * resume, pause and destroy so its page work stops with the screen.
 */
package com.pelnora.minshair.activity.miyu;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MiyuDetialActivity extends BaseActivity {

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
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title_1)
    TextView TvTitle;
    @Bind(R.id.tv_author)
    TextView mTvAuthor;
    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.my_web)
    WebView mMyWeb;
    /**
     * Holds the id extra once initView runs, and is sent as the id query parameter.
     */
    private String position = "";
    private JSONObject jsonObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miyu_detial);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mTvTitle.setText("蜜语详情");
        initView();
    }

    private void initView() {
        // Both callbacks dismiss this dialog, so it closes whether the request fails or returns.
        showWaitDialog("",false,null);
        position = getIntent().getStringExtra("id");
        Map<String, String> params = new HashMap<>();
        params.put("id", position);
        OkHttpUtils.get().url("http://www.appserver.example/apis/msmy/home/sweetdetail").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                // Any failure in here ends in the server-error toast below instead of a crash.
                // This covers a body that is not JSON, and a missing code field that leaves code
                // null.
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        jsonObject = JSONObject.parseObject(result);
                        mTvTime.setText(jsonObject.getString("created_at"));
                        TvTitle.setText(jsonObject.getString("title"));

                        // 设置可自由缩放网页
                        mMyWeb.getSettings().setJavaScriptEnabled(true);
                        mMyWeb.getSettings().setSupportZoom(true);
                        mMyWeb.getSettings().setBuiltInZoomControls(true);
                        mMyWeb.getSettings().setUseWideViewPort(true);
                        mMyWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        mMyWeb.getSettings().setLoadWithOverviewMode(true);
                        // A plain WebViewClient keeps link navigation inside this WebView instead
                        // of handing it to another app.
                        mMyWeb.setWebViewClient(new WebViewClient());
                        mMyWeb.setWebChromeClient(new WebChromeClient());
                        mMyWeb.getSettings().setBuiltInZoomControls(true);// 设置支持缩放
                        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                        mMyWeb.getSettings().setDisplayZoomControls(false);
                        //设置WebView默认使用的文字编码集
                        mMyWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                        //true表示阻止从网络中加载图片资源即WebView暂时不加载图片，该资源仍可以从缓存中获取，没有缓存的图片暂时不显示
                        mMyWeb.getSettings().setBlockNetworkImage(false);


                        // With a null base URL the document's base is about:blank, so relative
                        // links in the content do not resolve against the server.
                        mMyWeb.loadDataWithBaseURL(null, getHtmlData(jsonObject.getString("content")), "text/html", "utf-8", null);

                        List<String> list = JSON.parseArray(jsonObject.getString("pic"),String.class);
                        if(list!=null&&list.size()>0){
                            // The image fades in once loaded, and item_def_img is shown in its
                            // place if the request fails.
                            Glide
                                    .with(context)
                                    .load("http://app.appserver.example/" + list.get(0))
                                    .transition(new DrawableTransitionOptions().crossFade())
                                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                                    .into(mIvImage);
                        }



                    } else {
                        // A reply whose code is anything but 200 leaves every view unfilled.
                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the WebView restart and halt its page work along with
        // the activity.
        mMyWeb.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMyWeb.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources once the activity is gone.
        if (mMyWeb != null) {
            mMyWeb.destroy();
        }
    }

    /**
     * All three ids are wired to this method, but only rl_back has a case. Taps on iv_right or
     * rl_right_img reach the switch and have no effect.
     */
    @OnClick({R.id.rl_back, R.id.iv_right, R.id.rl_right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
