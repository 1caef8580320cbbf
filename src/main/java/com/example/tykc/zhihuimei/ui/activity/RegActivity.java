/*
 * Registration screen. The user enters a phone number, asks for an SMS code, types the password
 * twice and ticks the terms box. A code request goes from the tv_code click to a phone check, then
 * a check that the phone number is not already a username, then the SMS request, and ends in a
 * 60-second countdown. The loading dialog shown on that click is dismissed wherever this path
 * stops. A register click runs local checks, posts the form and passes the reply to parseJson.
 * parseJson saves the credentials held in mUsername, plus the token, uid and group, and opens
 * RegBaseDataActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CodeBean;
import com.example.tykc.zhihuimei.bean.RegBean;
import com.example.tykc.zhihuimei.bean.UsernameBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.CountDownTimerUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * One onClick handles all four views that init registers with this listener, so a new clickable
 * view needs both a setOnClickListener call and a case in onClick.
 */
public class RegActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are filled by ButterKnife from the given layout ids, so they hold views only
     * after binding.
     */
    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.btn_reg)
    Button mBtnReg;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_again_password)
    EditText mEtAgainPassword;
    @BindView(R.id.cb_isargree)
    CheckBox mCb;
    @BindView(R.id.tv_service_tiaokuan)
    TextView tiaokuan;

    /**
     * Set in check just before the register request and read in parseJson, so the saved phone and
     * password are the ones that passed validation.
     */
    private UsernameBean mUsername;
    /**
     * Shown on a code request and dismissed by whichever step ends that request: an invalid phone,
     * an existing username, the SMS reply or a network error.
     */
    private LoadingDialog loadingDialog;

    private CodeBean mCode;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_reg;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("注册智汇美账号");
        // The loader's text is for the phone check that starts each code request.
        loadingDialog = new LoadingDialog(this, true, false, "正在校验手机号");
        // The layout has both a register and a reset button; only the register one is shown here.
        mBtnReg.setVisibility(View.VISIBLE);
        mBtnReset.setVisibility(View.GONE);
        mBtnReg.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        tiaokuan.setOnClickListener(this);

    }

    // 密码校验
    private boolean isPasswordValid(String strPassword, String strAgainPassword) {
        // Rules are checked in order: empty, first length, second length, equality. Only the first
        // failure shows a dialog. For example "abc123" and "abc124" are both 6 long, so only the
        // equality rule fails.
        boolean tag = true;
        // onClick already trims both strings, so this trim changes nothing on that path.
        strPassword = strPassword.trim();
        // TextUtils.isEmpty(str) 等价于 str==null || str.length()==0;
        if (TextUtils.isEmpty(strPassword) || TextUtils.isEmpty(strAgainPassword)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "密码不能为空！", "确定", null, null);
        } else if (strPassword.length() < 6 || strPassword.length() > 16) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "密码长度为6-16位！", "确定", null, null);
        } else if (strAgainPassword.length() < 6 || strAgainPassword.length() > 16) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "密码长度为6-16位！", "确定", null, null);
        } else if (!strPassword.equals(strAgainPassword)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "两次输入的密码不相同！", "确定", null, null);
        }
        return tag;
    }

    // 手机号校验
    private boolean isPhoneValid(String string) {
        boolean tag = true;
        // "13812345678" matches, while "12812345678" fails because its second digit is 2; the
        // whole string must be exactly 11 digits.
        String telRegex = "[1][3456789]\\d{9}";// "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(string)) {
            tag = false;
            // The code-request path shows the loader before calling this, so a rejected phone has
            // to close it here.
            loadingDialog.dismiss();
            DialogUtils.commonDialogTwoBtn(this, "手机号码不能为空！", "确定", null, null);
        } else if (!string.matches(telRegex)) {
            tag = false;
            loadingDialog.dismiss();
            DialogUtils.commonDialogTwoBtn(this, "请输入正确的手机号码！", "确定", null, null);
        }
        return tag;
    }

    // 手机验证码校验
    private boolean isPhoneCodeValid(String string) {
        boolean tag = true;
        // "0123" passes; "123" and "12345" fail because matches needs the whole string to be four
        // digits.
        String telRegex = "\\d{4}";// 验证码为4位数字
        if (TextUtils.isEmpty(string)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "手机验证码不能为空！", "确定", null, null);
        } else if (!string.matches(telRegex)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "验证码输入不正确！", "确定", null, null);
        }
        return tag;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:// 发送验证码
                loadingDialog.show();
                sendPhoneCode(mEtPhone.getText().toString().trim());
                break;
            case R.id.btn_reg:// 注册
                // The terms box must be ticked; otherwise only a toast shows and nothing is
                // validated or sent.
                if (mCb.isChecked()) {
                    String phone = mEtPhone.getText().toString().trim();
                    String phoneCode = mEtPhoneCode.getText().toString().trim();
                    String password = mEtPassword.getText().toString().trim();
                    String passwordAgain = mEtAgainPassword.getText().toString().trim();
                    // 校验 回调
                    check(phone, phoneCode, password, passwordAgain);
                } else
                    ToastUtil.show("请阅读条款");
                break;
            case R.id.tv_service_tiaokuan://服务条款
                ActivityUtil.startActivity(this, TirmServiceActivity.class, null);
                break;
            case R.id.iv_title_top_go_back://返回
                finish();
                break;
        }
    }

    // 获取验证码
    private void sendPhoneCode(String phone) {
        // An invalid phone ends the request here, so no network call is made.
        if (isPhoneValid(phone)) {// 校验手机号
            checkUserPhone(phone);
        }
    }

    // 校验用户手机号是否已存在
    private void checkUserPhone(final String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        // The map is replaced by what EncryptionJson returns, and that result, not the raw
        // username map, is posted.
        map = EncryptionJson.getInstance().getEncryptionJson(map);
        NetHelpUtils.okgoPostString(this, "https://service.example/api/User/checkusername", map, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                RegBean regBean = gson.fromJson(result, RegBean.class);
                // Only the repeat code stops the flow with the server's message; every other code
                // goes on to send the SMS.
                if (regBean.getCode().equals(Config.USERNAME_REPEAT)) {// 用户名（手机号）已存在
                    loadingDialog.dismiss();
                    DialogUtils.commonDialogTwoBtn(RegActivity.this, regBean.getMessage() + "！", "确定", null, null);
                } else {// 用户名（手机号）未存在
                    // The loader stays open here and getPhoneCode closes it when its reply
                    // arrives.
                    getPhoneCode(phone);
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                loadingDialog.dismiss();
                ToastUtil.show("获取失败");
            }
        });
    }


    /*
    * 获取短信验证码
     */
    private void getPhoneCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", phone);
        map = EncryptionJson.getInstance().getEncryptionJson(map);
        NetHelpUtils.okgoPostString(this, "https://service.example/api/User/sendcode", map, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(final String result) {
                Logger.e(result);
                // Dismissed before parsing, so the loader closes whether the code is 200 or not.
                loadingDialog.dismiss();
                CodeBean codeBean = ZHMApplication.getGson().fromJson(result, CodeBean.class);
                if (codeBean.getCode() == 200) {//获取成功
                    // 60000 ms in 1000 ms steps gives 60 ticks shown on mTvCode.
                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTvCode, 60000L, 1000L);
                    mCountDownTimerUtils.start();
                } else {
                    ToastUtil.show("获取失败");
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                loadingDialog.dismiss();
                ToastUtil.show("获取失败");
            }
        });
    }

    // 校验
    private void check(String phone, String phoneCode, String password, String passwordAgain) {
        // && stops at the first failed check, so the user sees only one dialog: phone, then code,
        // then passwords.
        if (isPhoneValid(phone) && isPhoneCodeValid(phoneCode) && isPasswordValid(password, passwordAgain)) {
            mUsername = new UsernameBean();
            mUsername.setUsername(phone);
            mUsername.setPassword(password);


            // The fields are read and trimmed again, giving the same text onClick passed in; both
            // "telcode" and "data" carry the SMS code.
            final Map<String, Object> map = new HashMap<>();
            map.put("username", mEtPhone.getText().toString().trim());
            map.put("password", mEtPassword.getText().toString().trim());
            map.put("repassword", mEtAgainPassword.getText().toString().trim());
            map.put("telcode", mEtPhoneCode.getText().toString().trim());
            map.put("data", mEtPhoneCode.getText().toString().trim());
            map.put("device", "Android");

            // The map holds Object values, so it goes through getEncryptionJson3 rather than
            // getEncryptionJson.
            NetHelpUtils.okgoPostString(this, "https://service.example/api/User/register", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(final String result) {
                    // 解析首次注册 Json 字符串
                    parseJson(result);
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
        }
    }

    // 解析首次注册 Json 字符串
    private void parseJson(String result) {
        Gson gson = new Gson();
        final RegBean regBean = gson.fromJson(result, RegBean.class);//实体类
        // Any code other than REG_SUCCESS, including a repeat registration, goes to the else
        // branch.
        if (regBean.getCode().equals(Config.REG_SUCCESS)) {
            // 保存用户信息
            try {
                // The phone and password come from mUsername, the values that passed validation in
                // check.
                ConfigUtils.putUsername(mUsername.getUsername());
                ConfigUtils.putPassword(mUsername.getPassword());
                ConfigUtils.putToken(regBean.getData().getToken());
                ConfigUtils.putUID(String.valueOf(regBean.getData().getUid()));
                // The group string is parsed as an int; if it is not numeric, the exception skips
                // the toast, the flag and the navigation below.
                ConfigUtils.putTypeGroup(Integer.parseInt(regBean.getData().getUserinfo().getGroup()));
                ToastUtil.show("注册成功");
                // 保存用户信息
                SPUtil.putBoolean(this, "isVisiPreferential", true);
                startActivity(new Intent(this, RegBaseDataActivity.class));
                // The activity is started and then registered with AppManager instead of finishing
                // here, so it stays on the back stack.
                AppManager.getAppManager().addActivity(this);
            } catch (Exception e) {

            }
        } else {
            // The flag is reset so an earlier success does not leave it true.
            SPUtil.putBoolean(this, "isVisiPreferential", false);
            // 重复注册 弹窗提示
            DialogUtils.commonDialogTwoBtn(this, regBean.getMessage() + "！", "确定", null, null);
        }
    }
}
