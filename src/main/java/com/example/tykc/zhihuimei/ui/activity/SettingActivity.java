/*
 * Settings screen for opening safe settings, clearing caches and logging out. init creates the
 * loading dialog and ACache and routes all five clickable views to onClick; initView shows the
 * current cache size. Clearing empties three caches, then a message posted with a 3-second delay
 * closes the dialog, shows a toast and refreshes the size. Logout posts uid and token; once the
 * reply parses, it sends the user to LoginActivity, finishes the other activities and clears the
 * stored token and type group.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DataCleanManager;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_black)
    ImageView mIvBack;
    @BindView(R.id.btn_logout)
        TextView mBtnLogout;
    @BindView(R.id.lay_safe_setting)
        LinearLayout mTvSafeSetting;
    @BindView(R.id.lay_clear_cache)
        LinearLayout mTvClearCache;
    @BindView(R.id.lay_check_update)
        LinearLayout mLayCheckUpdate;
    @BindView(R.id.tv_cache_size)
        TextView mTvCacheSize;
    /**
     * Created in init through ACache.get and emptied on the clear-cache click.
     */
    private ACache mACache;
    private LoadingDialog loadingDialog;


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, true, false, "正在清理!");
        mACache = ACache.get(this);
        mTvSafeSetting.setOnClickListener(this);
        mTvClearCache.setOnClickListener(this);
        mLayCheckUpdate.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            // If getTotalCacheSize throws, the trace is printed and the size text keeps its layout
            // value.
            mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;

            case R.id.lay_safe_setting:
                startActivity(new Intent(this, SafeSettingActivity.class));
                break;

            case R.id.lay_clear_cache:
                try {
                    // All three clear calls run before the message is posted, so the dialog then
                    // stays for a fixed 3000 ms, however long clearing took.
                    loadingDialog.show();
                    mACache.clear();
                    SPUtil.clearAllCache(this);
                    DataCleanManager.clearAllCache(this);
                    // What 0 matches the only case handleMessage handles.
                    handler.sendMessageDelayed(Message.obtain(handler, 0), 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_logout:
                try {
                    // The Object-valued map with uid and token is encrypted with
                    // getEncryptionJson3 before posting.
                    Map<String, Object> params = new HashMap<>();
                    params.put("uid", ConfigUtils.getUID());
                    params.put("token", ConfigUtils.getToken());

                    NetHelpUtils.okgoPostString(this, "https://api.salon-service.example/Zhmapi/User/logout", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            try {
                                // The code value is never compared. The logout steps below run for
                                // any reply that parses as JSON with a "code" key; a JSONException
                                // skips them all.
                                new JSONObject(result).getString("code");

                                // JPush setAliasAndTags is called with an empty alias and null
                                // tags, and the callback ignores its result.
                                JPushInterface.setAliasAndTags(SettingActivity.this, "", null, new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {

                                    }
                                });
                                Logger.e(result);
                                // The login screen is started before finishAllActivity runs and
                                // before the token and type group are cleared.
                                ActivityUtil.startActivityWithFinish(SettingActivity.this, LoginActivity.class, null);
                                AppManager.getAppManager().finishAllActivity();
                                ConfigUtils.clearToken();
                                ConfigUtils.clearTypeGroup();
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // On a request error only a toast is shown; the stored token and type
                            // group are kept.
                            ToastUtil.show("退出登录失败!");
                        }
                    });
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * A Handler built without a Looper uses the looper of the thread creating the activity, the
     * main thread, so handleMessage may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Closes the cleaning dialog, toasts and re-reads the cache size; a failing size
                // read leaves the old text.
                case 0:
                    loadingDialog.dismiss();
                    ToastUtil.show("清理完成!!!");
                    try {
                        mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

}
