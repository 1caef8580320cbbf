/*
 * Shows a full-screen splash screen that waits two seconds and then moves on. init reads the
 * "IS_FIRST" flag through SPUtil. When the flag is stored true, the next screen is GuideActivity;
 * otherwise it is LoginActivity, and that path stores the flag as false just before starting. Both
 * delayed jumps are posted on mHandler, and onDestroy drops its pending callbacks so a closed
 * splash screen starts nothing.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;

public class WelcomeActivity extends Activity {
    private static final String IS_FIRST = "IS_FIRST";
    /**
     * Handles no messages itself; it exists only to post the delayed runnables.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // An existing task was only brought to the front, so skip the splash screen
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            super.onCreate(savedInstanceState, persistentState);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fullscreen hides the status bar while the splash layout is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        init();
        super.onCreate(savedInstanceState);
    }
    protected void init(){
        // With the false default, a flag that was never stored leads to goToLoginActivity, which
        // then stores false.
        boolean isFirst = SPUtil.getBoolean(this,IS_FIRST,false);
        if (isFirst){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.startActivityWithFinish(WelcomeActivity.this, GuideActivity.class, null);
                }
            },2000);
        }else {
           goToLoginActivity();
        }

    }

    private void goToLoginActivity() {
        mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Writing false here means later launches also take the login path unless
                    // something else stores true.
                    SPUtil.putBoolean(WelcomeActivity.this,IS_FIRST,false);
                    ActivityUtil.startActivityWithFinish(WelcomeActivity.this, LoginActivity.class, null);

                }
            },2000);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so a delayed runnable cannot
        // start GuideActivity or LoginActivity after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
