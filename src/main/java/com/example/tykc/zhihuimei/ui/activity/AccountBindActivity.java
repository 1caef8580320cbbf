/*
 * Shows, as two switches, whether the signed-in user's account is linked for the two third-party
 * logins that the response reports as qq and weixin. init asks the server for the binding state
 * using the user's ID and token, then attaches listeners that disable a switch once it turns on.
 * The response handler checks or unchecks each switch from its flag, so a switch checked while its
 * listener is attached also ends up disabled.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.AccountBindQueryBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class AccountBindActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.account_bing_csb_wei)
    CheckSwitchButton accountBingCsbWei;
    @BindView(R.id.account_bing_csb_qq)
    CheckSwitchButton accountBingCsbQq;


    @Override
    protected int setLayoutResID() {
        // The status bar colour is set here, as a side step of supplying the layout ID.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_account_bing;
    }


    @OnClick({R.id.iv_back, R.id.account_bing_csb_wei, R.id.account_bing_csb_qq})
    public void onViewClicked(View view) {
        // The two switch cases do nothing here; their state changes are handled by the listeners
        // attached in init.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.account_bing_csb_wei:
                break;
            case R.id.account_bing_csb_qq:
                break;
        }
    }

    @Override
    protected void init() {
        // The query starts before the listeners below are attached. If its result arrives
        // afterwards, setChecked(true) fires a listener and disables that switch; otherwise the
        // switch is only checked.
        getAccountBinding();

        accountBingCsbWei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only the change to on is acted upon. A switch turned on, by the user or by the
                // server result, is disabled so it can't be turned off from this screen, and
                // turning a switch off does nothing here.
                if (isChecked) {
                    accountBingCsbWei.setEnabled(false);
                }
            }
        });

        accountBingCsbQq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    accountBingCsbQq.setEnabled(false);
                }
            }
        });

    }

    /**
     * 第三方登录数据查询
     */
    public void getAccountBinding() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());

            // The plain uid/token map is replaced by the encrypted map the helper returns, and the
            // encrypted map is what gets posted.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.salon.example/Zhmapi/User/thirdland", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    AccountBindQueryBean accountBindQueryBean = ZHMApplication.getGson().fromJson(result, AccountBindQueryBean.class);
                    if (accountBindQueryBean.getCode().equals("LIST_SUCCESS")) {
                        AccountBindQueryBean.DataBean data = accountBindQueryBean.getData();
                        // Only the exact string "0" counts as not bound; any other value, such as
                        // "1", checks the switch.
                        if (data.getIs_qq().equals("0")) {
                            accountBingCsbQq.setChecked(false);
                        } else {
                            accountBingCsbQq.setChecked(true);
                        }

                        if (data.getIs_weixin().equals("0")) {
                            accountBingCsbWei.setChecked(false);
                        } else {
                            accountBingCsbWei.setChecked(true);
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
        } catch (Exception e) {
            // A failure while building or posting the request is only printed, and the switches
            // keep the state they had from the layout.
            e.printStackTrace();
        }
    }

}
