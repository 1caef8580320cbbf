/*
 * On start, posts an encrypted request to the sendeqpage endpoint carrying the equipment_id extra
 * with fixed page and command values, and shows the reply's data field as a toast. The user can
 * then open one of two device screens. The extras Bundle read in init is kept and passed unchanged
 * to whichever screen is opened. Pending network requests are cancelled when the screen is
 * destroyed.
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

public class HZMActivity extends BaseActivity {
    @BindView(R.id.ll_yag)
    ImageView mLlYag;

    @BindView(R.id.ll_heinianwawa)
    ImageView mLlHeinianwawa;
    private Bundle bundle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_hzm;
    }

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        // If the activity was started without extras, bundle is null; reading equipment_id then
        // throws inside jumpDevicePage, the catch there prints it, and no request is sent.
        bundle = getIntent().getExtras();
        jumpDevicePage();
    }

    @OnClick({R.id.iv_back, R.id.ll_yag,R.id.ll_heinianwawa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yag:
                ActivityUtil.startActivity(this, HZMInYAGActivity.class, bundle);
                break;
            case R.id.ll_heinianwawa:
                ActivityUtil.startActivity(this, HeiNianWaWaActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 设备页面跳转
     */
    private void jumpDevicePage(){
        try {
            Map<String,String> params  = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", bundle.getString("equipment_id"));
            params.put("page_id", "63");
            params.put("cmd_num", "903");
            // The encrypted map replaces the plain one, so only the output of getEncryptionJson is
            // posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/v1/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The reply is parsed with the application's shared Gson. onError is empty, so
                    // a failed request shows nothing to the user.
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result,DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // cancelAll cancels every request OkGo is running, not only the one started here, and it
        // runs before the base teardown.
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }
}
