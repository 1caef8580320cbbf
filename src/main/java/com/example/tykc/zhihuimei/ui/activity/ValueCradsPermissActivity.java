/*
 * Shows a switch for the stored-value card permission. It starts from the value saved under
 * isOpenValueCard and sends each toggle to the server. onCheckedChanged stores the new state in
 * checked and calls updateState, which posts it. A success code saves the state; any other code or
 * an error flips the switch back. Both the request callbacks and the revert read the shared field
 * checked, so it must hold the value last sent.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 储值卡权限
 */
public class ValueCradsPermissActivity extends BaseActivity implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ss_cards_permiss)
    SwitchButton mSSBtnSwitch;

    /**
     * "1" for on, "0" for off, or null until a saved value or a toggle sets it.
     */
    private String checked;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_values_cards_permiss;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("储值卡权限");

        // With no saved value, or one other than "1" or "0", the switch keeps its state from the
        // layout.
        checked = SPUtil.getString(this, "isOpenValueCard", null);

        if ("1".equals(checked)) {
            mSSBtnSwitch.setChecked(true);
        } else if ("0".equals(checked)) {
            mSSBtnSwitch.setChecked(false);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mSSBtnSwitch.setOnCheckedChangeListener(this);
    }

    private void updateState(String state) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            // state is always the current checked string, "1" or "0".
            params.put("state", state);

            // The parameters are wrapped by getEncryptionJson3 before posting. Errors reported
            // through onError revert the switch; exceptions thrown here are ignored.
            NetHelpUtils.okgoPostString(this, "https://api.shop.example/Zhmapi/Shopservice/authority_open", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // If code is absent, getString throws, and the catch below leaves both the
                        // switch and the saved value unchanged.
                        if (code.equals("1")) {
                            ToastUtil.show("状态成功");
                            SPUtil.putString(ValueCradsPermissActivity.this, "isOpenValueCard", checked);
                        } else {
                            ToastUtil.show("网络失败");
                            // The listener is removed before setChecked so the revert is not
                            // posted as a new toggle.
                            mSSBtnSwitch.setOnCheckedChangeListener(null);
                            // Saves and shows the opposite of what was sent: sending "1" stores
                            // "0" and turns the switch off. checked itself keeps the sent value.
                            if (checked.equals("1")) {
                                SPUtil.putString(ValueCradsPermissActivity.this, "isOpenValueCard", "0");
                                mSSBtnSwitch.setChecked(false);

                            } else if (checked.equals("0")) {
                                SPUtil.putString(ValueCradsPermissActivity.this, "isOpenValueCard", "1");
                                mSSBtnSwitch.setChecked(true);
                            }
                            // Passes the state the switch was just set to, which is true when "0"
                            // had been sent.
                            listenAfterRevert(checked.equals("0"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.show("网络失败");
                    mSSBtnSwitch.setOnCheckedChangeListener(null);
                    // Reverts like a failed code but leaves the saved value alone. For checked "1"
                    // the switch goes off; for "0" or null it goes on.
                    mSSBtnSwitch.setChecked(!"1".equals(checked));
                    listenAfterRevert(!"1".equals(checked));
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The switch reports a change from setChecked when its animation ends, after the listener is
     * set again. So the listener set here does not send the revert's own change to the server,
     * and hands later toggles on to onCheckedChanged.
     */
    private void listenAfterRevert(final boolean reverted) {
        mSSBtnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Puts the activity back as listener on the first reported change, whatever its
                // value.
                mSSBtnSwitch.setOnCheckedChangeListener(ValueCradsPermissActivity.this);
                // For example, after a revert to off, a report of false is dropped and a report of
                // true goes on to onCheckedChanged.
                if (isChecked != reverted) {
                    ValueCradsPermissActivity.this.onCheckedChanged(view, isChecked);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {

                case R.id.iv_title_top_go_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Each toggle sends checked to the server; SPUtil is written
        // only when the response arrives.
        if (isChecked) {
            checked = "1";
        } else {
            checked = "0";
        }
        // Sends the new value of the field, so the callbacks compare against exactly what was
        // posted.
        updateState(checked);
    }
}
