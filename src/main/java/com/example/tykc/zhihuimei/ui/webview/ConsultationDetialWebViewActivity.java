/*
 * Shows a web page in a WebView under a title bar. init asks the overridable pageTitle and pageUrl
 * what to show, so subclasses change only those two methods; by default the title is fixed and the
 * address comes from the "url" intent extra. JavaScript and DOM storage are enabled. The hardware
 * back key steps back through page history before it closes the activity.
 */
package com.example.tykc.zhihuimei.ui.webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;

/**
 * 咨询详情：打开咨询页传来的 url
 */
public class ConsultationDetialWebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.wv_webview)
    WebView mWebView;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_consultation_detial_web_view;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText(pageTitle());
        mIvBack.setOnClickListener(this);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than passing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        String url = pageUrl();
        // A null address, e.g. when the "url" extra is absent, leaves the WebView blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is page history; on the first page the default
        // handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
        }
    }

    protected String pageTitle() {
        return "咨询详情";
    }

    /** 要打开的网页: 咨询页传来的 url */
    protected String pageUrl() {
        return getIntent().getStringExtra("url");
    }
}
