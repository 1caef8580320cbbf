package com.umeng.socialize.weixin.view;

/*
 * Stand-in for the UMeng share SDK (not rebuilt): the activity WeChat calls back after a share
 * or login. The SDK that would take the result is not part of this build, so it closes at once.
 */

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
