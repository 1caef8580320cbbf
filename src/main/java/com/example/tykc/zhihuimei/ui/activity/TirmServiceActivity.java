/*
 * Terms-of-service screen: HTML text from a string resource is rendered in a WebView under a title
 * bar, and the back image closes the screen.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

/**
 * 服务条款
 */
public class TirmServiceActivity extends BaseActivity {

    WebView mWebView;
    ImageView mBack;
    TextView mTitle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_tirm_service;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("服务条款");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With a null base URL the HTML is rendered straight from the string resource as UTF-8
        // text, not fetched from any address.
        mWebView.loadDataWithBaseURL(null, getString(R.string.account_tirm_service), "text/html", "utf-8", null);
    }
}
