/*
 * Shows a web page in an embedded WebView, keeps links on the start page's host inside the app,
 * and hands any other link to the system. initWebView turns on JavaScript and DOM storage, exposes
 * a bridge named android, installs a client that routes every link, then loads HOME_URL. Both init
 * and every onResume call it. When a page on that host finishes loading, the user's uid is passed
 * into the page as JSON. All cookies are removed when the fragment is destroyed.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.StatusBarUtil;
import com.example.tykc.zhihuimei.ui.webview.ConsultationDetialWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息页面
 */

public class MessageFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.wv_webview)
    WebView mWebView;

    /**
     * Start page, and also the host that isOwnPage accepts.
     */
    private static final String HOME_URL = "https://www.service.example/zhmapi/Information/recommend";

    /**
     * Returns true only for http or https URLs whose host equals HOME_URL's host, ignoring case:
     * any path on that host passes, while null, a mailto: URL or a subdomain of that host fails.
     */
    private static boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(Uri.parse(HOME_URL).getHost());
    }


    @Override
    protected void init() {
        initWebView();
    }

    @Override
    protected int setLayoutResID() {
        // LIGHT_STATUS_BAR needs API 23. LAYOUT_FULLSCREEN lets content draw under the status bar.
        // Both flags are applied as a side effect of supplying the layout id.
        if (Build.VERSION.SDK_INT >= 23) {
            //将状态栏文字内容改成深色
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        }
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
            // Reloads HOME_URL, so the page the user had navigated to is lost each time the
            // fragment returns.
            initWebView();
    }

    //咨询-------------------------------------------------------------------------------------
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // Page script reaches JsInteration's annotated methods through the global name android.
        mWebView.addJavascriptInterface(new JsInteration(), "android");
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consuming the long press suppresses the WebView's default selection and context
                // behaviour.
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在这里进行所有的页面跳转
                Log.e("url=========",url);
                // Foreign links open in whichever app handles ACTION_VIEW. If no such app exists,
                // the error is only logged. Returning true keeps the WebView from loading the link
                // itself.
                if (!isOwnPage(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // 'detail' can match anywhere in the URL, query included. Such URLs open in their
                // own activity under the key url; other same-host links load in place.
                if(url.contains("detail")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    ActivityUtil.startActivity(getActivity(), ConsultationDetialWebViewActivity.class, bundle);
                } else {
                    mWebView.loadUrl(url);
                }
                return true;
            }

            // evaluateJavascript is only available from API 19.
            @Override
            @RequiresApi(api = 19)
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isOwnPage(url)) {
                    return;
                }
                final JSONObject json = new JSONObject();
                try {
                    // If the put fails, the page still receives an empty object.
                    json.put("uid",ConfigUtils.getUID());
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                if (mWebView != null) {
                    // The part before the colon parses as a JavaScript statement label, so this
                    // calls a global showMessage; its result is ignored.
                    mWebView.evaluateJavascript("recommend:showMessage(" + json.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //js方法的接口回调
                        }
                    });
                }
            }
        });
        //加载页面
        mWebView.loadUrl(HOME_URL);
    }

    public class JsInteration {

        /**
         * Runs on a WebView background thread when page script calls it. msg is parsed only to
         * check that it is JSON, a failure is just logged, and the answer is always yes.
         */
        @JavascriptInterface
        public String onConsultation(String msg) {
            try {
                new JSONObject(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "yes";
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CookieManager is shared by the whole process, so every WebView in the app loses its
        // cookies, not just this one.
        clearCookies(getContext());
    }

    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
}
