/*
 * Reuses the placeholder page, changing only its caption to the points title.
 */
package com.example.tykc.zhihuimei.ui.activity;

/**
 * 我的积分（暂未开放，沿用“敬请期待”页面）
 */
public class MyIntegralActivity extends LookingActivity {

    @Override
    protected void init() {
        super.init();
        lookingTv.setText("我的积分");
    }
}
