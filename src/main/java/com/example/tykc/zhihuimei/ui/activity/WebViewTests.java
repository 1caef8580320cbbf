/*
 * Reuses the consultation web page activity and overrides only its title and the fixed address it
 * loads; back-key history and the back button come from the parent.
 */
package com.example.tykc.zhihuimei.ui.activity;

import com.example.tykc.zhihuimei.ui.webview.ConsultationDetialWebViewActivity;

/**
 * 商城推荐网页: 和咨询详情一样的网页, 打开固定的地址
 */
public class WebViewTests extends ConsultationDetialWebViewActivity {

    @Override
    protected String pageTitle() {
        return "推荐";
    }

    @Override
    protected String pageUrl() {
        return "https://www.service.example/zhmapi/Information/goods";
    }
}
