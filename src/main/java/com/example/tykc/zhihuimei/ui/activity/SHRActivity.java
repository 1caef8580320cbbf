/*
 * When it opens, sends the device named by the intent's equipment_id a command to switch to its
 * matching page. It then lets the user pick between two follow-up hair-removal screens. Both
 * screens receive the same extras bundle this activity was started with. All pending OkGo requests
 * are cancelled when the activity is destroyed.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * SHR（OPT）脱毛分类：定点脱毛 / 滑动脱毛，打开时通知设备跳到 SHR 页面
 */
public class SHRActivity extends BaseActivity {

    @BindView(R.id.ll_ding_dian)
    ImageView mLlDingDian;
    @BindView(R.id.ll_hua_dong)
    ImageView mLlHuaDong;
    private Bundle bundle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_shr;
    }

    @Override
    protected void init() {
        // The activity adds itself to AppManager's list as the first step of init.
        AppManager.getAppManager().addActivity(this);
        // The same bundle object is forwarded unchanged to both follow-up screens, so they receive
        // equipment_id and any other extras given here.
        bundle = getIntent().getExtras();
        jumpDevicePage();
    }

    @OnClick({R.id.iv_back, R.id.ll_ding_dian, R.id.ll_hua_dong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ding_dian://定点脱毛
                ActivityUtil.startActivity(this, DingDianTuoMaoActivity.class, bundle);
                break;
            case R.id.ll_hua_dong://滑动脱毛
                ActivityUtil.startActivity(this, HuaDongTuoMaoActivity.class, bundle);
                break;
        }
    }

    /**
     * 设备跳转页（SHR 分类页 39，定点 41、滑动 43）
     */
    private void jumpDevicePage() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            // If the intent had no extras, bundle is null and this line throws. The exception is
            // caught below and only printed, so no page command is sent.
            params.put("equipment_id", bundle.getString("equipment_id"));
            params.put("page_id", "39");
            params.put("cmd_num", "903");
            // The plain map is replaced by its encrypted form, and the encrypted form is what gets
            // posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    // On success the response's data field is shown as a toast. Errors are
                    // ignored, so a failed page switch gives no sign on screen.
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            // Catches failures from reading the bundle or encrypting the params; the stack trace
            // is printed and the screen stays usable.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // cancelAll stops every pending OkGo request, not only the page command sent from this
        // screen. It runs before super.onDestroy, so no callback reaches this activity after it is
        // torn down.
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }
}
