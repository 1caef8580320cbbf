/*
 * Presents a grid of device-mode icons for one piece of equipment and opens the matching control
 * activity, passing on the launching intent's extras. It can also send a stop command to the
 * device service. init takes the equipment ID and a code type from the intent and hides icons
 * according to the code type. The network methods share one pattern: build a token, uid and
 * equipment_id map, pass it through EncryptionJson, post it with NetHelpUtils, and toast a field
 * of the parsed reply. onDestroy cancels all pending OkGo requests.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.equipment.DeviceListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 设备调试代码跳转页面
* */
public class DeviceDebugActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_hzm)
    ImageView mLlHzm;
    @BindView(R.id.ll_e_light)
    ImageView mLlELight;
    @BindView(R.id.ll_ipl)
    ImageView mLlIpl;
    @BindView(R.id.ll_shr)
    ImageView mLlShr;
    @BindView(R.id.ll_opt)
    ImageView mLlOpt;
    @BindView(R.id.ll_rf)
    ImageView mLlRf;
    @BindView(R.id.ll_yag)
    ImageView mLlYag;

    /**
     * init replaces this starting value with the intent's equipment_id, so it matters only to code
     * that runs before init.
     */
    private String equipment_id = "2021700001";    //设备ID
    private List<DeviceListBean.DataBean> deviceList;
    /**
     * Kept so every mode page this screen opens receives the same extras this page was started
     * with.
     */
    private Bundle bundle;
    private String codeType;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_debug;
    }


    /**
     * Registers with AppManager first. The extras must contain code_type, because codeType.equals
     * throws on null. Code type AA hides the OPT icon; AA1 hides SHR and shows OPT; any other
     * value leaves the layout's defaults. super.init runs last, after the visibility changes.
     */
    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        bundle = getIntent().getExtras();
        equipment_id = bundle.getString("equipment_id");
        codeType  = bundle.getString("code_type");
        Log.e("TAG","codeType======="+codeType);
        if (codeType.equals("AA")){
            mLlOpt.setVisibility(View.GONE);
        }else if (codeType.equals("AA1")){
            mLlShr.setVisibility(View.GONE);
            mLlOpt.setVisibility(View.VISIBLE);
        }
        super.init();
    }

    @OnClick({R.id.iv_back, R.id.ll_hzm, R.id.ll_e_light, R.id.ll_ipl, R.id.ll_shr, R.id.ll_opt, R.id.ll_rf, R.id.ll_yag, R.id.button_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
            case R.id.button_stop:
                stopEquipment();
                break;
            case R.id.ll_e_light:
                jumpActivity(1);
                break;
            case R.id.ll_ipl:
                jumpActivity(2);
                break;
            case R.id.ll_shr:
                ActivityUtil.startActivity(this, SHRActivity.class, bundle);
                break;
            case R.id.ll_opt:
                ActivityUtil.startActivity(this, SHRActivity.class, bundle);
                break;
            case R.id.ll_rf:
                ActivityUtil.startActivity(this, RFActivity.class, bundle);
                break;
            case R.id.ll_yag:
                ActivityUtil.startActivity(this, YAGActivity.class, bundle);
                break;
            case R.id.ll_hzm:
                ActivityUtil.startActivity(this, HZMActivity.class, bundle);
                break;

        }
    }

    //跳转到光子，IPL页面
    private void jumpActivity(int tag) {
        // tag and equipment_id are put before putExtras(bundle), so any key the bundle also holds
        // overwrites them. Since init read equipment_id from this bundle, the value sent is the
        // bundle's one.
        Intent intent = new Intent(this, ElightActivity.class);
        intent.putExtra("tag",tag);
        intent.putExtra("equipment_id", equipment_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //获取设备列表
    public void getDeviceList() {
        // Posts uid and token encrypted with getEncryptionJson3, while the other requests use
        // getEncryptionJson. On a LIST_SUCCESS code it stores the list and takes the equipment ID
        // from its third entry (index 2). The reply's message is toasted whatever the code.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            Log.e("TAG", "uid:" + ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://device-api.example/api/Work/equipmentlist", EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            DeviceListBean deviceListBean = ZHMApplication.getGson().fromJson(result, DeviceListBean.class);
                            if (deviceListBean.getCode().equals("LIST_SUCCESS")) {
                                deviceList = deviceListBean.getData();
                                equipment_id = deviceList.get(2).getEquipment_id();
                                Log.e("TAG", "equipment_id:" + equipment_id);
                            }
                            ToastUtil.show(deviceListBean.getMessage());
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            Log.e("TAG", "getInitData：" + code);
                        }
                    });

        } catch (Exception e) {

        }
    }


    //开启设备
    private void startEquipment() {
        // Same request shape as stopEquipment, but sends type "1" to equipmentstart; the reply's
        // data field is shown as a toast.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("type", "1");
            // The returned map replaces params, so the encrypted form, not the plain fields, is
            // what gets posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://device-api.example/api/Work/equipmentstart", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // A code of -1 is the only case shown to the user, as no server response; all
                    // other error codes are only logged.
                    if (code == -1) {
                        ToastUtil.show("服务器没有反应！");
                    }
                    Logger.e(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //停止设备
    public void stopEquipment() {
        // Sends type "0" to send_eq_end for the current equipment_id; the button_stop click runs
        // this.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("type", "0");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://device-api.example/api/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int code, String errorMsg) {
                    if (code == -1) {
                        ToastUtil.show("服务器没有反应！");
                    }
                    Logger.e(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //跳转到设备调试页面
    private void jumpDevicePage() {
        // Sends fixed cmd_num and page_id values for the current equipment_id. An error reply
        // produces no toast or log because onError is empty.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("cmd_num", "903");
            params.put("page_id", "79");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://device-api.example/api/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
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
        // cancelAll acts on every request held by the OkGo instance, not only this activity's, and
        // it runs before super.onDestroy.
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }
}
