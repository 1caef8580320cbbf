/*
 * A loading step in front of the device screens. init reads the equipment code and equipment id
 * from the launching intent's extras. Tapping the loading text looks up the page number for the
 * code's group and posts command 903 with that page id. When the server answers "LIST_SUCCESS",
 * the matching device activity is started with the same extras and this screen finishes. The code
 * groups appear twice, once to pick the page number and once to pick the activity, so any change
 * to a group has to be made in both places.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class DeviceLoadingActivity extends BaseActivity {

    @BindView(R.id.tv_now_load)
    TextView mLoading;
    /**
     * Kept so the same extras, including code_type and equipment_id, can be forwarded unchanged to
     * the device screen.
     */
    private Bundle bundle;
    @BindView(R.id.iv_back)
    ImageView mBlack;
    /**
     * Value of the "code_type" extra; it decides both the page number sent and the activity
     * opened.
     */
    private String equipment_code;
    private String equipment_id;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_loading;
    }

    @Override
    protected void init() {
        super.init();
        // Assumes the caller put both extras in. With no extras at all getExtras returns null and
        // this line throws; a missing "code_type" makes the equals calls in goDevicePage throw
        // instead.
        bundle = getIntent().getExtras();
        equipment_code = bundle.getString("code_type");
        equipment_id = bundle.getString("equipment_id");
        mBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Navigation starts only when the loading text is tapped; nothing here sends the request
        // automatically.
        mLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDevicePage();
            }
        });
    }

    /**
     * 按设备类型发送对应的页面编号
     */
    private void goDevicePage() {
        // Each code group maps to one page number. For example, "AJ1" is in the fifth group and
        // sends page 75. A code that belongs to no group sends nothing, and the screen stays where
        // it is.
        if (equipment_code.equals("DW_CSD")) {

        } else if (equipment_code.equals("AA") || equipment_code.equals("AA1")) {
            jumpDevicePage(79);
        } else if (equipment_code.equals("AY") || equipment_code.equals("AZ") || equipment_code.equals("BA") || equipment_code.equals("BB") || equipment_code.equals("BC") || equipment_code.equals("BC1") || equipment_code.equals("BD") || equipment_code.equals("BD1") || equipment_code.equals("BA1")) {
            jumpDevicePage(71);
        } else if (equipment_code.equals("BE") || equipment_code.equals("BF") || equipment_code.equals("BG") || equipment_code.equals("BH") || equipment_code.equals("BI") || equipment_code.equals("BJ") || equipment_code.equals("BJ1")) {
            jumpDevicePage(69);
        } else if (equipment_code.equals("AR") || equipment_code.equals("AR1") || equipment_code.equals("AS") || equipment_code.equals("AS1") || equipment_code.equals("AT") || equipment_code.equals("AT1") || equipment_code.equals("AU") || equipment_code.equals("AU1") || equipment_code.equals("AV") || equipment_code.equals("AV1") || equipment_code.equals("AW") || equipment_code.equals("AX")) {
            jumpDevicePage(73);
        } else if (equipment_code.equals("AH") || equipment_code.equals("AI") || equipment_code.equals("AJ") || equipment_code.equals("AJ1") || equipment_code.equals("AK") || equipment_code.equals("AL") || equipment_code.equals("AL1") || equipment_code.equals("AM") || equipment_code.equals("AN") || equipment_code.equals("AN1") || equipment_code.equals("AO") || equipment_code.equals("AO1") || equipment_code.equals("AP") || equipment_code.equals("AP1") || equipment_code.equals("AQ") || equipment_code.equals("AQ1")) {
            jumpDevicePage(75);
        } else if (equipment_code.equals("AB") || equipment_code.equals("AC") || equipment_code.equals("AC1") || equipment_code.equals("AD") || equipment_code.equals("AE") || equipment_code.equals("AE1") || equipment_code.equals("AF") || equipment_code.equals("AF1") || equipment_code.equals("AG") || equipment_code.equals("AG1")) {
            jumpDevicePage(77);
        }
    }

    /**
     * Builds the request body. cmd_num is the fixed string "903", and page_id is the decimal text
     * of code, so 79 becomes "79". Unlike the debug screens, the equipment id comes from the
     * intent extras rather than a constant.
     */
    private void jumpDevicePage(int code) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("cmd_num", "903");
            params.put("page_id", String.valueOf(code));
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DeviceLoadingActivity.this, "https://s2.vendor.example/api/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // Parses the reply with the application's shared Gson. The data field is shown
                    // as a toast before the result code is checked, so it appears on failure as
                    // well.
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                    // Only the exact code "LIST_SUCCESS" moves on; any other code also shows the
                    // server message as a toast and leaves the user here.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        // Chooses the activity again from equipment_code rather than from the page
                        // number that was sent. For example, "AA" sends page 79 and opens
                        // DeviceDebugActivity, and "BJ1" sends page 69 and opens
                        // OneInOneEquipmentActivity.
                        if (equipment_code.equals("AA") || equipment_code.equals("AA1")) {
                            ActivityUtil.startActivity(DeviceLoadingActivity.this, DeviceDebugActivity.class, bundle);
                            // Finishing takes this loading screen off the back stack, so pressing
                            // back on the device screen does not return here.
                            DeviceLoadingActivity.this.finish();
                        } else if (equipment_code.equals("AY") || equipment_code.equals("AZ") || equipment_code.equals("BA") || equipment_code.equals("BB") || equipment_code.equals("BC") || equipment_code.equals("BC1") || equipment_code.equals("BD") || equipment_code.equals("BD1") || equipment_code.equals("BA1")) {
                            ActivityUtil.startActivity(DeviceLoadingActivity.this, TwoInOneEquipmentActivity.class, bundle);
                            DeviceLoadingActivity.this.finish();
                        } else if (equipment_code.equals("BE") || equipment_code.equals("BF") || equipment_code.equals("BG") || equipment_code.equals("BH") || equipment_code.equals("BI") || equipment_code.equals("BJ") || equipment_code.equals("BJ1")) {
                            ActivityUtil.startActivity(DeviceLoadingActivity.this, OneInOneEquipmentActivity.class, bundle);
                            DeviceLoadingActivity.this.finish();
                        } else if (equipment_code.equals("AR") || equipment_code.equals("AR1") || equipment_code.equals("AS") || equipment_code.equals("AS1") || equipment_code.equals("AT") || equipment_code.equals("AT1") || equipment_code.equals("AU") || equipment_code.equals("AU1") || equipment_code.equals("AV") || equipment_code.equals("AV1") || equipment_code.equals("AW") || equipment_code.equals("AX")) {
                            ActivityUtil.startActivity(DeviceLoadingActivity.this, ThreeInOneEquipmentActivity.class, bundle);
                            DeviceLoadingActivity.this.finish();
                        } else if (equipment_code.equals("AH") || equipment_code.equals("AI") || equipment_code.equals("AJ") || equipment_code.equals("AJ1") || equipment_code.equals("AK") || equipment_code.equals("AL") || equipment_code.equals("AL1") || equipment_code.equals("AM") || equipment_code.equals("AN") || equipment_code.equals("AN1") || equipment_code.equals("AO") || equipment_code.equals("AO1") || equipment_code.equals("AP") || equipment_code.equals("AP1") || equipment_code.equals("AQ") || equipment_code.equals("AQ1")) {
                            ActivityUtil.startActivity(DeviceLoadingActivity.this, FourInOneEquipmentActivity.class, bundle);
                            DeviceLoadingActivity.this.finish();
                        } else if (equipment_code.equals("AB") || equipment_code.equals("AC") || equipment_code.equals("AC1") || equipment_code.equals("AD") || equipment_code.equals("AE") || equipment_code.equals("AE1") || equipment_code.equals("AF") || equipment_code.equals("AF1") || equipment_code.equals("AG") || equipment_code.equals("AG1")) {
                            ActivityUtil.startActivity(DeviceLoadingActivity.this, FiveInOneEquipmentActivity.class, bundle);
                            DeviceLoadingActivity.this.finish();
                        }
                    } else {
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                // Transport errors give the user no feedback; the loading text can simply be
                // tapped again.
                @Override
                public void onError(int code, String errorMsg) {

                }
            });


        } catch (Exception e) {
            // Failures while building or encoding the request are printed and swallowed, and
            // nothing else happens.
            e.printStackTrace();
        }
    }
}
