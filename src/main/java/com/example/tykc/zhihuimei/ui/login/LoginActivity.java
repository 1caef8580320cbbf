/*
 * Runs the phone-number login screen, checking input, signing in with a Retrofit call and saving
 * the returned account data through ConfigUtils before opening the next screen. On start, init
 * restores the saved username; if the stored group is 1, 2 or 3 and a saved username, password and
 * token all exist, it skips the form and opens MainActivityNewActivity. A successful login stores
 * the credentials, token, UID and group, and registers the UID as a push alias. Group 4 accounts
 * then go through onLoginAuth, whose reply chooses between SwichIdentityForBossActivity and the
 * main screen; other groups go straight to the main screen. Push alias registration runs through
 * mHandler and is retried after 60 seconds when the push callback reports a timeout.
 */
package com.example.tykc.zhihuimei.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.tu.loadingdialog.LoadingDailog;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.bean.UsernameBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.service.recyver.ExampleUtil;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;
import com.example.tykc.zhihuimei.ui.activity.ForgetPasswordActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.RegActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.ui.activity.TirmServiceActivity;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.SocketResponsePacket;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Loading dialog built once in init and reused for every attempt: the login click shows it,
     * and each validation failure, failed response or server reply dismisses it.
     */
    private LoadingDailog dailog;
    /**
     * Set from the "code" field of the login-authentication reply: "1" makes it true, "0" makes it
     * false, and any other code keeps the previous value, which starts as false.
     */
    private boolean isPayment;
    /**
     * Message "what" value that asks mHandler to register a push alias; the message's obj carries
     * the alias string.
     */
    private static final int MSG_SET_ALIAS = 1001;
    //复选框
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    //qq登录按钮
    @BindView(R.id.iv_qq)
    ImageView mIvQQ;
    //微信登录按钮
    @BindView(R.id.iv_weixin)
    ImageView mIvWeiXin;
    //微博登录按钮
    @BindView(R.id.iv_weibo)
    ImageView mIvWeiBo;
    //用户名
    @BindView(R.id.et_username)
    EditText mEtUsername;
    //密码
    @BindView(R.id.et_password)
    EditText mEtPassword;
    //登录按钮
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    //登录界面
    @BindView(R.id.login_view)
    LinearLayout mLoginView;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;//忘记密码
    @BindView(R.id.tv_reg)
    TextView mTvReg;//注册

    @BindView(R.id.tv_service)//服务条款
            TextView tvService;

    /**
     * Assigned only in setTest, which connects it and uses it to send replies.
     */
    private SocketClient mClient;

    /**
     * Copied from the "isDe_Login" extra in init; when true, the saved password is cleared and a
     * warning is shown.
     */
    private boolean isLoginDe;//是否是重复登录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        super.init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Clearing the saved password with "" also blocks the auto-forward below, which needs
            // a non-empty saved password.
            if (bundle.containsKey("isDe_Login")) {
                isLoginDe = bundle.getBoolean("isDe_Login");
                if (isLoginDe) {

                    try {
                        ConfigUtils.putPassword("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TipDialogUtil.showTip(this, "主人，不好啦！您的账号已在别处登录，如果不是主人您亲自操作请及时更改密码。");
                }
            }
        }

        // Created here once so that onClick, check and the login callbacks can all show or dismiss
        // the same instance.
        dailog = ActivityUtil.showDailog(this, null);
        // The text listeners are only attached at the end of init, so this check and the ones
        // below set the button state by hand.
        if (mEtUsername.getText().toString().trim().length() < 1 || mEtPassword.getText().toString().trim().length() < 1) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
        // Any exception from ConfigUtils, including a null username reaching equals, is caught and
        // leaves the username field empty.
        try {
            if (!ConfigUtils.getUsername().equals("")) {
                mEtUsername.setText(ConfigUtils.getUsername());
                mEtUsername.setSelection(ConfigUtils.getUsername().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {


            // Only stored groups 1, 2 and 3 may skip the form; group 4 and any other value must
            // sign in so that onLoginAuth runs again.
            int typeGroup = ConfigUtils.getTypeGroup();
            if (typeGroup == 1 || typeGroup == 2 || typeGroup == 3) {
                if (!TextUtils.isEmpty(ConfigUtils.getUsername()) && !TextUtils.isEmpty(ConfigUtils.getPassword())) {
                    mEtUsername.setText(ConfigUtils.getUsername());
                    mEtPassword.setText(ConfigUtils.getPassword());

                    // Stricter rule than the text watcher: at least 11 characters of username and
                    // 6 to 16 of password after trimming, so a saved 5-character password leaves
                    // the button disabled.
                    if (mEtUsername.getText().toString().trim().length() < 11 || mEtPassword.getText().toString().trim().length() < 6 || mEtPassword.getText().toString().toString().trim().length() > 16) {
                        mBtnLogin.setEnabled(false);
                    } else {
                        mBtnLogin.setEnabled(true);
                    }

                    String token = ConfigUtils.getToken();

                    // Without a stored token the form stays on screen with the saved credentials
                    // filled in.
                    if (TextUtils.isEmpty(token)) {

                        return;
                    }
                    final UsernameBean username = new UsernameBean();
                    username.setUsername(mEtUsername.getText().toString().trim());
                    username.setPassword(mEtPassword.getText().toString().trim());

                    // Opens the main screen and finishes this one using only stored values, with
                    // no server call.
                    ActivityUtil.startActivityWithFinish(this, MainActivityNewActivity.class, null);
                }
            }
        } catch (Exception e) {

            // If any ConfigUtils read above threw, the same 11 and 6–16 length rule is applied to
            // whatever the fields hold by then.
            if (mEtUsername.getText().toString().trim().length() < 11 || mEtPassword.getText().toString().trim().length() < 6 || mEtPassword.getText().toString().toString().trim().length() > 16) {
                mBtnLogin.setEnabled(false);
            } else {
                mBtnLogin.setEnabled(true);
            }
        }

        // The listeners are attached after the fields are filled, so the setText calls above never
        // trigger afterTextChanged.
        mCheckBox.setOnClickListener(this);
        mIvQQ.setOnClickListener(this);
        mIvWeiXin.setOnClickListener(this);
        mIvWeiBo.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mTvReg.setOnClickListener(this);
        mEtUsername.addTextChangedListener(this);
        mEtPassword.addTextChangedListener(this);
        mTvForgetPassword.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

    //测试连接
    private void setTest() {
        // Opens a plain socket to a fixed host on port 8181. Each packet it receives is logged and
        // answered with a DEV_TEST command.
        mClient = new SocketClient("203.0.113.10", 8181);
        mClient.registerSocketDelegate(new SocketClient.SocketDelegate() {
            @Override
            public void onConnected(SocketClient client) {

            }

            @Override
            public void onDisconnected(SocketClient client) {

            }

            @Override
            @SuppressLint("ResourceAsColor")
            public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
                String reply = responsePacket.getMessage();
                Logger.e(reply);

                // The nested map becomes the "data" object, so the sent text has the form
                // {"CMD_CODE":"DEV_TEST","data":{...}} with four string fields.
                Map<String, Object> param = new LinkedHashMap<>();
                Map<String, Object> data = new LinkedHashMap<>();

                data.put("phone", "128");
                data.put("secret_key", "YOUR_SECRET_KEY");
                data.put("type", "1");
                data.put("option", "532");
                param.put("CMD_CODE", "DEV_TEST");
                param.put("data", data);
                JSONObject jsonObject = new JSONObject(param);
                mClient.send(jsonObject.toString());
                Log.e("发送命令", jsonObject.toString());

            }
        });

        // Turning off the client's heartbeat and its no-reply timeout keeps the client from
        // closing a quiet connection on its own.
        mClient.disableHeartBeat();
        mClient.disableRemoteNoReplyAliveTimeout();
        mClient.connect();
    }


    @Override
    public void onClick(View view) {
        // Dispatches every registered click by view id.
        switch (view.getId()) {
            case R.id.checkbox:
                // Checking the box applies the 11-character username and 6–16 character password
                // rule to the raw text. Unchecking it always disables login: with "1380000" (7
                // characters), the button stays disabled even when the box is checked.
                if (mCheckBox.isChecked()) {
                    if (mEtUsername.getText().length() < 11 || mEtPassword.getText().length() < 6 || mEtPassword.getText().length() > 16) {
                        mBtnLogin.setEnabled(false);
                    } else {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
                break;
            case R.id.tv_forget_password:
                ActivityUtil.startActivity(this, ForgetPasswordActivity.class, null);
                break;
            case R.id.btn_login:
                // The dialog is shown before check() runs, so every rejecting branch in check and
                // every login callback has to dismiss it.
                dailog.show();
                check();

                break;
            case R.id.tv_reg:
                ActivityUtil.startActivity(this, RegActivity.class, null);
                AppManager.getAppManager().addActivity(this);
                break;
            case R.id.tv_service:
                ActivityUtil.startActivity(this, TirmServiceActivity.class, null);
                break;
            // The QQ, WeChat and Weibo buttons only show a toast asking the user to log in with a
            // phone number.
            case R.id.iv_qq:
                ToastUtil.show("暂未绑定,请使用手机号登录!");
                break;
            case R.id.iv_weixin:
                ToastUtil.show("暂未绑定,请使用手机号登录!");
                break;
            case R.id.iv_weibo:
                ToastUtil.show("暂未绑定,请使用手机号登录!");
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 验证账号正确性
     *
     * @param account
     * @return
     */
    private boolean isAccountValid(String account) {
        // Accepts exactly 11 digits: a 3-digit prefix followed by 8 digits. "13812345678" matches
        // ("138" plus "12345678"). "15412345678" fails because 15[^4] excludes 154, and numbers
        // starting 179 fail because 17 allows only 0 to 8.
        String telRegex = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147|145))\\d{8}$";
        return !TextUtils.isEmpty(account) && account.matches(telRegex);
    }

    /**
     * 验证密码正确性
     *
     * @param password
     * @return
     */
    private boolean isPasswordValid(String password) {
        // Checks only the lower bound; the 16-character limit is enforced only by the button
        // state. Callers pass trimmed text.
        return password.length() >= 6;
    }

    //验证
    private void check() {
        // Both checks use trimmed text, so " 13812345678 " with surrounding spaces passes and is
        // sent without them.
        if (TextUtils.isEmpty(mEtUsername.getText().toString().trim()) || !isAccountValid(mEtUsername.getText().toString().trim())) {
            dailog.dismiss();
            ToastUtil.show(getString(R.string.error_invalid_account));
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim()) || !isPasswordValid(mEtPassword.getText().toString().trim())) {
            dailog.dismiss();
            ToastUtil.show(getString(R.string.error_invalid_password));
        } else if (TextUtils.isEmpty(mEtUsername.getText().toString().trim()) || TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            dailog.dismiss();
            TipDialogUtil.showTip(this, "用户名与密码不能为空！");
        } else {
            UsernameBean username = new UsernameBean();
            username.setUsername(mEtUsername.getText().toString().trim());
            username.setPassword(mEtPassword.getText().toString().trim());

            login(username);
        }
    }

    private void login(final UsernameBean username) {

        // The request runs asynchronously, and its callbacks run on the main thread, where
        // Retrofit on Android delivers them. The third argument "1" is passed through unchanged.
        InterfaceUtil.getLoginBean(username.getUsername(), username.getPassword(), "1").enqueue(new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                final LoginBean loginBean = response.body();
                // Retrofit gives a null body for non-2xx responses and for empty bodies, and both
                // cases show the generic error.
                if (loginBean == null) {
                    dailog.dismiss();
                    TipDialogUtil.showTip(LoginActivity.this, "登录错误！");
                    return;
                }
                Logger.e(loginBean.getCode());

                // Only the exact code "LOGIN_SUCCESS" counts as success; any other code shows the
                // server's own message text.
                if (loginBean.getCode().equals("LOGIN_SUCCESS")) {//登录成功
                    dailog.dismiss();

                    // Resets the "isVisiPreferential" flag on every successful login.
                    SPUtil.putBoolean(LoginActivity.this, "isVisiPreferential", false);
                    try {

                        ConfigUtils.putUsername(loginBean.getData().getUserinfo().getUsername());
                        // Stores the trimmed password the user typed, not a value from the server,
                        // so init can use it on the next start.
                        ConfigUtils.putPassword(username.getPassword());
                        String group = loginBean.getData().getUserinfo().getGroup();


                        // A non-numeric group throws NumberFormatException, which the catch below
                        // swallows. Nothing after this line then runs, and the user stays on this
                        // screen with the dialog already closed.
                        int x = Integer.parseInt(group);
                        // The staff name is stored only for groups 1 to 3; the token, access token
                        // and UID are written for every group just below.
                        if (x == 1 || x == 2 || x == 3) {

                            ConfigUtils.putToken(loginBean.getData().getToken());
                            ConfigUtils.putAccessToken(loginBean.getData().getAccess_token());
                            ConfigUtils.putUID(loginBean.getData().getUid());
                            ConfigUtils.putStaffName(loginBean.getData().getUserinfo().getName());
                        }
                        ConfigUtils.putToken(loginBean.getData().getToken());
                        ConfigUtils.putAccessToken(loginBean.getData().getAccess_token());
                        ConfigUtils.putUID(loginBean.getData().getUid());
                        // Registers the UID as the push alias through mHandler.
                        setAlias(loginBean.getData().getUid());
                        // init reads this stored group on the next start to decide whether to skip
                        // the form.
                        ConfigUtils.putTypeGroup(Integer.parseInt(loginBean.getData().getUserinfo().getGroup()));

                        // Group 4 saves the login data first and then lets the onLoginAuth reply
                        // pick the next screen. Every other group goes straight to the main screen
                        // and finishes this one.
                        if (Integer.parseInt(loginBean.getData().getUserinfo().getGroup()) == 4) {
                            ZHMApplication.setLoginBean(loginBean.getData());
                            onLoginAuth(ConfigUtils.getUID());
                        } else {
                            UsernameBean username = new UsernameBean();
                            username.setUsername(mEtUsername.getText().toString().trim());
                            username.setPassword(mEtPassword.getText().toString().trim());
                            ActivityUtil.startActivityWithFinish(LoginActivity.this, MainActivityNewActivity.class, null);
                        }


                        // These writes run in the same callback after the navigation call, for
                        // every group.
                        ZHMApplication.setLoginBean(loginBean.getData());

                        SPUtil.putString(LoginActivity.this, "isOpenValueCard", loginBean.getData().getUserinfo().getCard_power());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {//登录失败
                    dailog.dismiss();
                    TipDialogUtil.showTip(LoginActivity.this, loginBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                dailog.dismiss();
                TipDialogUtil.showTip(LoginActivity.this, "登录错误！");

            }
        });
    }

    /**
     * Same success steps as login, but for a raw JSON string parsed with Gson. It stores the
     * username the user typed rather than the server's, writes no access token, and maps three
     * known failure codes to fixed messages.
     */
    private void parseJson(String result, final UsernameBean user) {
        Log.e("TAG", result);
        LoginBean loginBean = ZHMApplication.getGson().fromJson(result, LoginBean.class);
        // The raw text is checked for "code" only after Gson parsing; text without it always gets
        // the generic error.
        if (result.contains("code")) {
            if (loginBean.getCode().equals("LOGIN_SUCCESS")) {//登录成功
                dailog.dismiss();

                Log.e("TAG", "login:" + result);
                SPUtil.putBoolean(this, "isVisiPreferential", false);
                try {

                    ConfigUtils.putUsername(user.getUsername());
                    ConfigUtils.putPassword(user.getPassword());
                    String group = loginBean.getData().getUserinfo().getGroup();
                    int x = Integer.parseInt(group);
                    if (x == 1 || x == 2 || x == 3) {
                        ConfigUtils.putToken(loginBean.getData().getToken());
                        ConfigUtils.putUID(loginBean.getData().getUid());
                        ConfigUtils.putStaffName(loginBean.getData().getUserinfo().getName());
                    }
                    ConfigUtils.putToken(loginBean.getData().getToken());
                    ConfigUtils.putUID(loginBean.getData().getUid());
                    setAlias(loginBean.getData().getUid());
                    ConfigUtils.putTypeGroup(Integer.parseInt(loginBean.getData().getUserinfo().getGroup()));

                    if (Integer.parseInt(loginBean.getData().getUserinfo().getGroup()) == 4) {
                        ZHMApplication.setLoginBean(loginBean.getData());
                        onLoginAuth(ConfigUtils.getUID());
                    } else {
                        UsernameBean username = new UsernameBean();
                        username.setUsername(mEtUsername.getText().toString().trim());
                        username.setPassword(mEtPassword.getText().toString().trim());
                        ActivityUtil.startActivityWithFinish(this, MainActivityNewActivity.class, null);
                    }


                    ZHMApplication.setLoginBean(loginBean.getData());

                    SPUtil.putString(this, "isOpenValueCard", loginBean.getData().getUserinfo().getCard_power());


                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (loginBean.getCode().equals("USERNAME_NOEXISTENT")) {
                dailog.dismiss();
                TipDialogUtil.showTip(this, "用户名不存在");
            } else if (loginBean.getCode().equals("PASSWORD_ERROR")) {
                dailog.dismiss();
                TipDialogUtil.showTip(this, "密码错误，请重新输入");
            } else if (loginBean.getCode().equals("UNKNOW_ERROR")) {
                dailog.dismiss();
                TipDialogUtil.showTip(this, "未知错误");
            } else {
                dailog.dismiss();
                TipDialogUtil.showTip(this, "登录错误！");
            }
        } else {
            dailog.dismiss();
            TipDialogUtil.showTip(this, "登录错误！");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after either field changes. Rule: username not empty, and untrimmed password length
        // from 6 to 16. "abc" as password disables the button, while "1" with "abcdef" enables it.
        if (mEtUsername.getText().length() < 1 || mEtPassword.getText().length() < 6 || mEtPassword.getText().length() > 16) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
    }


    /**
     * 登录判断是否是boss
     *
     * @param UID 用户身份id
     */
    private void onLoginAuth(String UID) {
        // Builds the uid and token parameters, runs them through EncryptionJson and posts the
        // result; the reply decides where a group 4 account goes next.
        Map<String, String> params = new HashMap<>();
        params.put("uid", UID);


        try {
            // If the token read throws, the request is still sent, only without a token.
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map is replaced by whatever EncryptionJson returns, and that returned map is what
        // gets posted.
        params = EncryptionJson.getInstance().getEncryptionJson(params);

        NetHelpUtils.okgoPostString(this, "https://api.salon.example/Zhmapi/User/login_authentication", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String body) {
                Logger.e(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    // "1" opens SwichIdentityForBossActivity without finishing this screen. "0"
                    // resets "isMain" and "isMineTO" to 0, then opens the main screen and finishes
                    // this one.
                    if (code.equals("0")) {
                        isPayment = false;
                    } else if (code.equals("1")) {
                        isPayment = true;
                    }
                    // Set as soon as the reply has a readable "code", whatever its value, and
                    // before routing.
                    SPUtil.putBoolean(LoginActivity.this, "isLogin", true);
                    if (isPayment) {
                        startActivity(new Intent(LoginActivity.this, SwichIdentityForBossActivity.class));
                    } else {
                        SPUtil.putInt(LoginActivity.this, "isMain", 0);
                        SPUtil.putInt(LoginActivity.this, "isMineTO", 0);
                        ActivityUtil.startActivityWithFinish(LoginActivity.this, MainActivityNewActivity.class, null);
                        AppManager.getAppManager().addActivity(LoginActivity.this);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or has no "code" is caught here, so no screen is
                    // opened and the user stays on the login form.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int status_code, String result) {

            }
        });
    }

    /**
     * 获取推送回调状态
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    // 别名、标签 设置 成功
                    Logger.e("设置成功");
                    break;

                case 6002:
                    //超时错误
                    //延迟60秒来调用Handler设置别名

                    Logger.e("设置超时");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    //出现异常错误
                    Logger.e("设置失败" + code);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    Logger.d("MainActivityNewActivity", "Set alias in handler.");
                    //别名、标签
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Logger.i("MainActivityNewActivity", "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Called with the UID after each successful login. An empty alias, or one that
     * ExampleUtil.isValidTagAndAlias rejects, shows a toast and is never sent; any other alias is
     * posted to mHandler.
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this, R.string.error_alias_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(this, R.string.error_tag_gs_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
