/*
 * Shows one fixed web page inside a WebView, chosen by the intent's type extra. Type "2" loads the
 * company-profile page and type "3" the privacy-terms page, each with a matching title, while any
 * other type leaves the WebView empty and the title unset. The hardware back key steps back
 * through the WebView history first and closes the screen only when there is nothing left to go
 * back to. The toolbar back button always closes the screen.
 */
package com.pelnora.minshair.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class HelpDocumentActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;
    /**
     * redirect and title are read from the intent, but only type decides what is shown.
     */
    private String type = "", redirect = "", title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_helpdocument);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        type = getIntent().getStringExtra("type");
        redirect = getIntent().getStringExtra("redirect");
        title = getIntent().getStringExtra("title");
        WebSettings webSettings = webview.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // Pages that declare no charset are decoded with this default. Caching is off, so each
        // visit loads fresh content.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        // onJsAlert only delegates to the default, so alerts behave as they would with a plain
        // WebChromeClient.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        if ("2".equals(type)) {
            tvTitle.setText("公司简介");
            webview.loadUrl("https://www.appserver.example/intro.html");
        } else if ("3".equals(type)) {
            tvTitle.setText("隐私条款");
            webview.loadUrl("https://www.appserver.example/terms.html");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) { // 表示按返回键
            webview.goBack(); // 后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

}
