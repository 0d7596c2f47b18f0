/*
 * Displays a web page in a WebView under a tinted status bar; the page address comes from the url
 * extra of the launching intent. onCreate must set the content view and bind before it calls
 * initView, because initView configures the bound WebView and loads the page through it.
 */
package com.pelnora.minshair.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.pelnora.minshair.R;

public class ServicePersonActivity extends AppCompatActivity {
    @Bind(R.id.my_web)
    WebView myWeb;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_person);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#fe96ac"));
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        initView();
    }

    private void initView() {
        myWeb.getSettings().setJavaScriptEnabled(true);  // webview 支持 javascript
        myWeb.getSettings().setSupportZoom(true);        //支持变焦
        myWeb.getSettings().setBuiltInZoomControls(true); //支持页面的放大缩小
        // A wide viewport combined with overview mode lays the page out at its declared width and
        // then zooms out to fit the screen.
        myWeb.getSettings().setUseWideViewPort(true);
        myWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        myWeb.getSettings().setLoadWithOverviewMode(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        myWeb.setWebViewClient(new WebViewClient());
        myWeb.getSettings().setBuiltInZoomControls(true);
        myWeb.getSettings().setDisplayZoomControls(false);//隐藏web视图的缩放比例控件
        myWeb.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        myWeb.getSettings().setBlockNetworkImage(false);//设置WebView可加载图片
        myWeb.loadUrl(url);
    }
}
