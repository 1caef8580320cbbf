/*
 * Screen for one piece of equipment that, as soon as it opens, posts a page-switch request to the
 * server and offers two choices that each open RFContentActivity. init reads equipment_id from the
 * launching intent's extras, sends the request once, and registers the activity with AppManager. A
 * click on either choice sets type and page, then jumpActivity forwards them with a tag and every
 * original extra. On destroy, all pending OkGo requests are cancelled.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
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
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class RFActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rf_lian_xu)
    ImageView rfLianXu;
    @BindView(R.id.rf_mai_chong)
    ImageView rfMaiChong;
    /**
     * Kept so jumpActivity can pass every extra this screen was started with on to the next
     * screen.
     */
    private Bundle bundle;
    private String equipment_id;
    /**
     * type and page are written by onViewClicked just before jumpActivity reads them, so they hold
     * the last choice made.
     */
    private String type;
    private int page;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_rf;
    }

    @Override
    protected void init() {
        // The launching intent must carry extras; with none, getExtras returns null and the next
        // line throws.
        bundle = getIntent().getExtras();
        equipment_id = bundle.getString("equipment_id");

        // Sent once per creation, before the user can press anything.
        jumpDevicePage();

        //加入回退栈
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.iv_back, R.id.rf_lian_xu, R.id.rf_mai_chong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rf_lian_xu:
                // Example: tapping rf_lian_xu starts RFContentActivity with tag 1, type
                // "RF_LIANXU" and page 5.
                type = "RF_LIANXU";
                page = 5;
                jumpActivity(1);
                break;
            case R.id.rf_mai_chong:
                type = "RF_MAICHONG";
                page = 7;
                jumpActivity(2);
                break;
        }
    }

    private void jumpActivity(int tag) {
        Intent intent = new Intent(RFActivity.this, RFContentActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("equipment_id", equipment_id);
        intent.putExtra("type", type);
        intent.putExtra("page", page);
        // putExtras runs after the explicit puts, so any same-named key in the original bundle,
        // such as equipment_id, overwrites the value set above.
        intent.putExtras(bundle);//更新所需参数
        startActivity(intent);
    }

    /**
     * 通知设备跳转页面
     */
    private void jumpDevicePage() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            map.put("page_id", "3");
            map.put("cmd_num", "903");
            // The map returned by EncryptionJson replaces the one built above, and that returned
            // map is what gets posted.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://service.example/api/Work/sendeqpage", map, new HttpUtilsInterface() {

                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The body is parsed with the application-wide Gson, and its data field is
                    // shown as a toast.
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending OkGo request, not only this screen's, so the success callback
        // cannot toast after the screen is gone.
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }
}
