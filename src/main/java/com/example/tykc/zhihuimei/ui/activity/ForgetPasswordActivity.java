/*
 * Lets a user reset a forgotten password in two steps. Tapping the code link validates the phone
 * number and posts it to an existence check. When the server reports the number as taken, it
 * requests an SMS code and starts a 60-second countdown on the link. Tapping reset validates all
 * four fields and posts them to the reset endpoint. Every request body goes through EncryptionJson
 * before NetHelpUtils posts it, and Gson-parsed beans decide each outcome from their code field;
 * validation failures appear as DialogUtils dialogs.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ChangePasswordBean;
import com.example.tykc.zhihuimei.bean.CodeBean;
import com.example.tykc.zhihuimei.bean.RegBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.CountDownTimerUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_again_password)
    EditText mEtAgainPassword;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.btn_reg)
    Button mBtnReg;
    private CodeBean mCode;
    /**
     * Created once in init and reused for every tap on the code link, so repeated taps show and
     * dismiss the same dialog instance.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init() {
        super.init();
        // The dialog is shown on tapping the code link and dismissed once validation fails or the
        // existence check returns a result or an error.
        loadingDialog = new LoadingDialog(this, true, false, "正在校验手机号");
        // The shared layout carries both a register and a reset button; hiding the first and
        // showing the second makes it act as the reset screen, and both clickable views route
        // through onClick.
        mBtnReg.setVisibility(View.GONE);
        mBtnReset.setVisibility(View.VISIBLE);
        mBtnReset.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two handled cases falls through the switch and is ignored.
        switch (v.getId()) {
            case R.id.tv_code:
                // The dialog is shown before validation runs and is dismissed if the number is
                // empty or malformed.
                loadingDialog.show();
                sendPhoneCode(mEtPhone.getText().toString().trim());
                break;
            case R.id.btn_reset:
                // Each field is trimmed here, so surrounding spaces never reach validation or the
                // server; the later trim inside isPasswordValid then changes nothing.
                String phone = mEtPhone.getText().toString().trim();
                String phoneCode = mEtPhoneCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                String passwordAgain = mEtAgainPassword.getText().toString().trim();
                check(phone, phoneCode, password, passwordAgain);
                break;
        }
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void sendPhoneCode(String phone) {
        // isPhoneValid shows its own error dialog when it fails, so only the loading dialog must
        // be closed here; on success the dialog stays up until a checkUserPhone callback dismisses
        // it.
        boolean isValid = isPhoneValid(phone);
        if (isValid) {
            checkUserPhone(phone);
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * 判断手机号是否存在
     *
     * @param phone
     */
    private void checkUserPhone(final String phone) {
        // The phone parameter is final because the anonymous callback below reads it to request
        // the code.
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);

        Map<String, String> json = EncryptionJson.getInstance().getEncryptionJson(map);
        NetHelpUtils.okgoPostString(ForgetPasswordActivity.this, "https://api.service.example/Zhmapi/User/checkusername", json, new HttpUtilsInterface() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                RegBean regBean = gson.fromJson(response, RegBean.class);
                // A code equal to Config.USERNAME_REPEAT means the number already has an account,
                // which is required before a reset code is sent; any other code is reported as an
                // unregistered number.
                if (regBean.getCode().equals(Config.USERNAME_REPEAT)) {
                    loadingDialog.dismiss();
                    getPhoneCode(phone);
                } else {
                    loadingDialog.dismiss();
                    DialogUtils.commonDialogTwoBtn(ForgetPasswordActivity.this, "您的手机号还未注册！", "确定", null, null);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                loadingDialog.dismiss();
                Toast.makeText(ForgetPasswordActivity.this, "校验手机号失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getPhoneCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", phone);

        Map<String, String> json = EncryptionJson.getInstance().getEncryptionJson(map);
        NetHelpUtils.okgoPostString(ForgetPasswordActivity.this, "https://api.service.example/Zhmapi/User/sendcode", json, new HttpUtilsInterface() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                CodeBean bean = ZHMApplication.getGson().fromJson(response, CodeBean.class);
                // Each successful send builds a fresh timer on the code link: 60000 ms in total
                // with a tick every 1000 ms, so 60 one-second ticks.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTvCode, 60000, 1000);
                mCountDownTimerUtils.start();
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    /**
     * 判断输入是否合法
     *
     * @param phone
     * @param phoneCode
     * @param password
     * @param passwordAgain
     */
    private void check(String phone, String phoneCode, String password, String passwordAgain) {
        try {
            // The validators short-circuit left to right, so only the first failing field shows a
            // dialog; for example, a valid phone with code "123" stops at isPhoneCodeValid and the
            // passwords are never checked.
            if (isPhoneValid(phone) && isPhoneCodeValid(phoneCode) && isPasswordValid(password, passwordAgain)) {
                Map<String, String> params = new HashMap<>();
                params.put("username", phone);
                params.put("password", password);
                // Both password entries are sent, under the keys password and repassword, together
                // with the SMS code as telcode.
                params.put("repassword", passwordAgain);
                params.put("telcode", phoneCode);

                Log.e("TAG", "测试断点===");
                Map<String, String> json = EncryptionJson.getInstance().getEncryptionJson(params);
                NetHelpUtils.okgoPostString(ForgetPasswordActivity.this, "https://api.service.example/Zhmapi/User/resetpwd", json, new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.e("TAG", "忘记密码  ==" + response);
                        parseJson(response);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
            }
        } catch (Exception e) {
            // Any exception thrown while validating or building the request is only logged, so the
            // user sees no message for it.
            Log.e("TAG", "重置密码  error======" + e.getMessage());
        }
    }

    private void parseJson(String response) {
        ChangePasswordBean passwordBean = ZHMApplication.getGson().fromJson(response, ChangePasswordBean.class);
        // Only the exact string "OPERATION_SUCCESS" counts as success; finish() just schedules the
        // close, so the toast after it still appears. Any other code shows the server's message
        // and keeps the screen open.
        if (passwordBean.getCode().equals("OPERATION_SUCCESS")) {
            finish();
            Toast.makeText(ForgetPasswordActivity.this, "密码修改成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ForgetPasswordActivity.this, passwordBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 检验手机号
     *
     * @param string
     * @return
     */
    private boolean isPhoneValid(String string) {
        boolean tag = true;
        // Accepts exactly 11 digits where the first is 1 and the second is from 3 to 9.
        // For example, 13812345678 and 16812345678 pass. String.matches requires the whole
        // string to match.
        String telRegex = "[1][3-9]\\d{9}";//正则判断手机号
        // TextUtils.isEmpty treats null and "" alike, so an empty field gets the empty-number
        // message rather than the format message.
        if (TextUtils.isEmpty(string)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "手机号码不能为空！", "确定", null, null);
        } else if (!string.matches(telRegex)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(this, "请输入正确的手机号码！", "确定", null, null);
        }
        return tag;
    }

    /**
     * 判断验证码是否合法
     *
     * @param string
     * @return
     */
    private boolean isPhoneCodeValid(String string) {
        boolean tag = true;
        // The code must be exactly four digits: "1234" passes, while "12345" or "12a4" fail.
        String telRegex = "\\d{4}";//正则判断验证码
        if (TextUtils.isEmpty(string)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(ForgetPasswordActivity.this, "手机验证码不能为空！", "确定", null, null);
        } else if (!string.matches(telRegex)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(ForgetPasswordActivity.this, "验证码输入不正确！", "确定", null, null);
        }

        return tag;
    }

    private boolean isPasswordValid(String password1, String password2) {
        password1 = password1.trim();
        boolean tag = true;
        // Checks run in this order: either entry empty, first length outside 6–16, second length,
        // then equality. For example, "abc12" with "abc123" fails on the first length; "abc123"
        // with "abc124" passes both lengths and fails only at equality.
        if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(ForgetPasswordActivity.this, "密码不能为空！", "确定", null, null);
        } else if (password1.length() < 6 || password1.length() > 16) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(ForgetPasswordActivity.this, "密码长度为6-16位！", "确定", null, null);
        } else if (password2.length() < 6 || password2.length() > 16) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(ForgetPasswordActivity.this, "密码长度为6-16位！", "确定", null, null);
        } else if (!password1.equals(password2)) {
            tag = false;
            DialogUtils.commonDialogTwoBtn(ForgetPasswordActivity.this, "两次输入的密码不相同！", "确定", null, null);
        }
        return tag;
    }
}
