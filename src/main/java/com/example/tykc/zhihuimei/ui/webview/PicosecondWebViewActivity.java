/*
 * Shows a device care page made of a title, a web view and an "end nursing" button, and hands the
 * extras it was started with on to EndOperationActivity. init reads the intent extras into bundle,
 * takes the title from deviceName() and routes both buttons to onClick. Subclasses can override
 * deviceName() to change the title and putEndExtras() to add their own keys to that same bundle
 * before it is passed on. The activity finishes itself after starting the end page.
 */
package com.example.tykc.zhihuimei.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;
import com.example.tykc.zhihuimei.ui.activity.nurse.EndOperationActivity;

/**
 * 皮秒 (BK) 设备的护理页面, 结束护理后带着开始护理传来的数据进入结束护理页
 */
public class PicosecondWebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.btn_end_nursing)
    Button mBtnEndNursing;

    /**
     * Extras of the starting intent, kept so the end page gets the same data; null when the intent
     * carried no extras.
     */
    private Bundle bundle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_web_view;
    }

    @Override
    protected void init() {
        super.init();
        bundle = getIntent().getExtras();
        mTitle.setText(deviceName());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mIvBack.setOnClickListener(this);
        mBtnEndNursing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //结束护理
            case R.id.btn_end_nursing:
                // Runs before the start call so any device-specific keys are already in the bundle
                // the end page receives.
                putEndExtras(bundle);
                ActivityUtil.startActivity(this, EndOperationActivity.class, bundle);
                // Finishing takes the care page off the back stack, so going back from the end
                // page does not return here.
                finish();
                break;
        }
    }

    /** 页面标题: 设备名 */
    protected String deviceName() {
        return "皮秒";
    }

    /** 进入结束护理页前, 设备自己要加的标记 */
    protected void putEndExtras(Bundle bundle) {
    }
}
