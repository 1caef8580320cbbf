/*
 * Shows a choice between a single and a double variant screen for one piece of equipment, and as
 * soon as it opens it asks the server to switch that equipment to a page. init stores the intent
 * extras and sends the page request. The same extras bundle is later forwarded unchanged to
 * SingleYAGActivity or DoubleYAGActivity when the user taps one of the two images. The server's
 * reply data is shown as a toast, and pending requests are cancelled when the screen is destroyed.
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

public class YAGActivity extends BaseActivity {

    @BindView(R.id.ll_single)
    ImageView mLlSingle;
    @BindView(R.id.ll_double)
    ImageView mLlDouble;

    private Bundle bundle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_yag;
    }

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        // Kept in a field because the click handler forwards this same bundle, including
        // equipment_id, to the next screen.
        bundle = getIntent().getExtras();
        // The request goes out each time the screen is created, before the user has picked single
        // or double.
        jumpDevicePage();
    }

    @OnClick({R.id.iv_back, R.id.ll_single, R.id.ll_double})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_single://单芯
                ActivityUtil.startActivity(YAGActivity.this, SingleYAGActivity.class, bundle);
                break;
            case R.id.ll_double://双芯
                ActivityUtil.startActivity(YAGActivity.this, DoubleYAGActivity.class, bundle);
                break;
        }
    }

    /**
     * 设备跳转页
     */
    private void jumpDevicePage() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            // If the intent carried no extras, bundle is null and this line throws; the catch
            // below only prints the trace, so no request is sent.
            params.put("equipment_id", bundle.getString("equipment_id"));
            params.put("page_id", "51");//跳转页协议编号
            params.put("cmd_num", "903");//协议号

            params = EncryptionJson.getInstance().getEncryptionJson(params);

            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/sendeqpage", params, new HttpUtilsInterface() {

                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String response) {
                    // Whatever the result code, only the data field of the parsed reply is shown;
                    // onStart and onError do nothing, so a failed request shows nothing.
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(response, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending OkGo requests, so the page request's reply is not delivered after this
        // screen is gone.
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }
}
