/*
 * Shows one piece of equipment's details and lets the user switch it between the two states sent
 * as type 0 and type 1. ConfigUtils.getTypeGroup() picks the path throughout. Group 1 reads the
 * item from the "device_boss" extra and uses getEquipmentInfo() and setPermissions(). Group 2
 * reads the "device" extra and uses getDeanEquipmentInfo() and setDeanPermissions(), posting the
 * same fields to the same endpoints. The info reply fills the text views, stores the numeric
 * status and sets the switch without firing its listener. Later switch changes and the warning
 * link both check that stored status.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.EquipmentInfoBean;
import com.example.tykc.zhihuimei.bean.EquipmentListBean;
import com.example.tykc.zhihuimei.bean.equipment.DeanEquipmentListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.RenewPopupWindow;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class DeviceStateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.csb_permanentA)
    SwitchButton csbPermanentA;
    @BindView(R.id.device_state_iv)
    ImageView deviceStateIv;
    @BindView(R.id.device_state_name)
    TextView deviceStateName;
    @BindView(R.id.device_state_id)
    TextView deviceStateId;
    @BindView(R.id.device_state_content)
    TextView deviceStateContent;
    @BindView(R.id.device_state_date)
    TextView deviceStateDate;
    @BindView(R.id.device_state_jin)
    TextView deviceStateJin;
    @BindView(R.id.device_state_qi)
    TextView deviceStateQi;
    @BindView(R.id.device_state_yue)
    TextView deviceStateYue;
    @BindView(R.id.device_state_time)
    TextView deviceStateTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mRight;
    @BindView(R.id.tv_setting_maximum_energy)
    TextView mEnergy;
    @BindView(R.id.btn_renew)
    Button btnRenew;

    /**
     * Set from the "device_boss" extra only when the type group is 1 and null otherwise; while it
     * is null, getEquipmentInfo() and setPermissions() send nothing.
     */
    private EquipmentListBean.DataBean.EquipmentGroupBean mEquipment;
    /**
     * The state last asked for by the switch: 0 when turned on, 1 when turned off. The permission
     * methods take it as a parameter that shadows this field.
     */
    private int type;
    /**
     * Group 2 counterpart of mEquipment, read from the "device" extra; null for group 1, which
     * makes getDeanEquipmentInfo() and setDeanPermissions() send nothing.
     */
    private DeanEquipmentListBean.DataBean mDeanEquipment;

    /**
     * Status code from the last info reply whose code was LIST_SUCCESS, and 0 before any such
     * reply. It sets the switch position (4 or more is on), drives the refusal rules in the switch
     * listener, and gates the warning screen, which opens only at 2.
     */
    private int status;
    /**
     * Last parsed info reply. It is stored before its code is checked, so it can hold a failed
     * reply; the warning link and the renew popup read it.
     */
    private EquipmentInfoBean equipmentInfoBean;

    /**
     * True while the switch is set from code, so the change listener ignores that change.
     */
    private boolean mIgnoreCheckedChange;

    /**
     * These three are filled from equipmentInfoBean just before the warning screen opens, only to
     * build its bundle.
     */
    private String deviceName;
    private String deviceId;
    private String energyValue;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_state;
    }

    @Override
    protected void init() {
        super.init();

        mTvTitle.setText("设备状况");
        mRight.setText("参数预警");
        mRight.setVisibility(View.VISIBLE);
        btnRenew.setVisibility(View.GONE);
        mIvBack.setOnClickListener(this);
        btnRenew.setOnClickListener(this);

        // The launching intent must carry extras, and the object under the key must be of the cast
        // type, or this throws.
        if (ConfigUtils.getTypeGroup() == 1) {
            mEquipment = (EquipmentListBean.DataBean.EquipmentGroupBean) getIntent()
                    .getExtras().getSerializable("device_boss");
        }

        if (ConfigUtils.getTypeGroup() == 2) {
            mDeanEquipment = (DeanEquipmentListBean.DataBean)
                    getIntent().getExtras().getSerializable("device");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Only one info request goes out, chosen by type group. Any other group value sends none,
        // leaving the views empty, status at 0 and the switch as laid out.
        if (ConfigUtils.getTypeGroup() == 1) {
            getEquipmentInfo();
        } else if (ConfigUtils.getTypeGroup() == 2) {
            getDeanEquipmentInfo();
        }
    }

    @Override
    protected void setListener() {
        mRight.setOnClickListener(this);//参数预警

        // The info callbacks set the switch through setCheckedSilently(), which this listener
        // ignores, so loading the state sends no request and shows no toast.
        csbPermanentA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mIgnoreCheckedChange) {
                    return;
                }
                // Turning on is refused only while status is 1. For example, at status 1 a toast
                // shows and the switch moves back to off with no request; any other status sends
                // type 0.
                if (b) {//常开
                    type = 0;
                    if (status == 1) {
                        ToastUtil.show("设备正在使用中");
                        setCheckedSilently(false);
                    } else {
                        if (ConfigUtils.getTypeGroup() == 1) {//有设备组长权限
                            setPermissions(type);
                        } else if (ConfigUtils.getTypeGroup() == 2) {//卫生院院长权限
                            setDeanPermissions(type);
                        }
                    }
                } else {//常关   卫生院长     设备组长
                    // Turning off is refused for group 2 when status is above 4, and for group 1
                    // when status is 5 or 7. For example, status 6 is refused for group 2 but sent
                    // as type 1 for group 1. On a refusal the switch moves back to on, silently.
                    type = 1;
                    if (ConfigUtils.getTypeGroup() == 2 && status > 4) {
                        ToastUtil.show("您没有权限");
                        setCheckedSilently(true);
                    } else if (ConfigUtils.getTypeGroup() == 1 && (status == 5 || status == 7)) {
                        ToastUtil.show("您没有权限");
                        setCheckedSilently(true);
                    } else {
                        if (ConfigUtils.getTypeGroup() == 1) {//有设备组长权限
                            setPermissions(type);
                        } else if (ConfigUtils.getTypeGroup() == 2) {//卫生院院长权限
                            setDeanPermissions(type);
                        }
                    }
                }
            }
        });

        super.setListener();
    }

    /**
     * Raises the flag around setChecked, so any change callback fired during the call returns
     * early. Lowering it afterwards lets later user taps be handled again.
     */
    private void setCheckedSilently(boolean checked) {
        mIgnoreCheckedChange = true;
        csbPermanentA.setChecked(checked);
        mIgnoreCheckedChange = false;
    }

    //开关按钮(设备组长身份)
    public void setPermissions(final int type) {
        // Sends nothing unless the group 1 item was loaded. The fields (user id, token, equipment
        // id and the requested type) are wrapped by getEncryptionJson3 before posting. The switch
        // is not moved back here whatever the server answers.
        if (mEquipment != null) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", ConfigUtils.getUID());
                map.put("token", ConfigUtils.getToken());
                map.put("e_id", mEquipment.getEquipment_id());
                map.put("type", type);

                NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/setequipmentstatus",
                        EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                Logger.e(s);
                                // Only the message of the reply is used: it is shown as a toast
                                // whether the change succeeded or not.
                                DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson()
                                        .fromJson(s, DataAcquisitionResultBean.class);
                                ToastUtil.show(dataAcquisitionResultBean.getMessage());
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //开关按钮（院长身份）
    public void setDeanPermissions(final int type) {
        // Same request as setPermissions(), keyed by the group 2 item.
        if (mDeanEquipment != null) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", ConfigUtils.getUID());
                map.put("token", ConfigUtils.getToken());
                map.put("e_id", mDeanEquipment.getEquipment_id());
                map.put("type", type);

                NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/setequipmentstatus",
                        EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                Logger.e(s);
                                DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson()
                                        .fromJson(s, DataAcquisitionResultBean.class);
                                ToastUtil.show(dataAcquisitionResultBean.getMessage());
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //请求设备信息(设备组长请求设备信息)
    private void getEquipmentInfo() {
        try {
            if (mEquipment != null) {
                // Posts token, user id and equipment id. The reply updates the screen only when
                // its code is LIST_SUCCESS.
                Map<String, Object> map = new HashMap<>();
                map.put("token", ConfigUtils.getToken());
                map.put("uid", ConfigUtils.getUID());
                map.put("e_id", mEquipment.getEquipment_id());

                NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/equipmentinfo", EncryptionJson.getInstance()
                        .getEncryptionJson3(map), new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.e(s);
                        equipmentInfoBean = ZHMApplication.getGson().fromJson(s, EquipmentInfoBean.class);
                        // Any other code leaves the views, status and switch as they were, though
                        // equipmentInfoBean has already been replaced above.
                        if (equipmentInfoBean.getCode().equals("LIST_SUCCESS")) {
                            EquipmentInfoBean.DataBean data = equipmentInfoBean.getData();

                            ImageLoadUtils.loadImageForDefault(DeviceStateActivity.this,
                                    data.getPath(), deviceStateIv);
                            deviceStateName.setText(data.getEquipment_name());
                            deviceStateId.setText("ID: " + data.getEquipment_id());
                            deviceStateContent.setText(data.getE_data());
                            deviceStateDate.setText("设备采购日期: " + data.getCreate_time());
                            deviceStateJin.setText(data.getToday());
                            deviceStateQi.setText(data.getDay7());
                            deviceStateYue.setText(data.getYue());
                            deviceStateTime.setText(data.getOperation_time());
                            mEnergy.setText(data.getEnergy());

                            // parseInt needs a plain decimal string such as "2". The status is
                            // stored before the switch is set, so the listener rules see the new
                            // value.
                            status = Integer.parseInt(data.getStatus());
                            Logger.e(status + "");

                            // A status of 4 or more shows as on, lower shows as off. The
                            // listener ignores this change.
                            if (status >= 4) {//开启
                                setCheckedSilently(true);
                            } else {
                                setCheckedSilently(false);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    //请求设备信息(院长请求设备信息)
    private void getDeanEquipmentInfo() {
        try {
            if (mDeanEquipment != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", ConfigUtils.getToken());
                map.put("uid", ConfigUtils.getUID());
                map.put("e_id", mDeanEquipment.getEquipment_id());

                // Same request and the same handling as getEquipmentInfo(); only the order of
                // storing status and setting the energy text differs.
                NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/equipmentinfo", EncryptionJson.getInstance()
                        .getEncryptionJson3(map), new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.e(s);
                        equipmentInfoBean = ZHMApplication.getGson().fromJson(s, EquipmentInfoBean.class);
                        if (equipmentInfoBean.getCode().equals("LIST_SUCCESS")) {
                            EquipmentInfoBean.DataBean data = equipmentInfoBean.getData();

                            ImageLoadUtils.loadImageForDefault(DeviceStateActivity.this, data.getPath(),
                                    deviceStateIv);
                            deviceStateName.setText(data.getEquipment_name());
                            deviceStateId.setText("ID: " + data.getEquipment_id());
                            deviceStateContent.setText(data.getE_data());
                            deviceStateDate.setText("设备采购日期: " + data.getCreate_time());
                            deviceStateJin.setText(data.getToday());
                            deviceStateQi.setText(data.getDay7());
                            deviceStateYue.setText(data.getYue());
                            deviceStateTime.setText(data.getOperation_time());
                            status = Integer.parseInt(data.getStatus());
                            mEnergy.setText(data.getEnergy());
                            Logger.e(status + "");

                            // Same mapping as the group 1 path: for example, status 5 shows on and
                            // 3 shows off.
                            if (status >= 4) {//开启
                                setCheckedSilently(true);
                            } else {
                                setCheckedSilently(false);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_top_go_back://返回
                finish();
                break;

            case R.id.tv_right://参数预警
                // status becomes 2 only through a LIST_SUCCESS reply, which also stored
                // equipmentInfoBean. That is why its data can be read below without loading it
                // first.
                if (status == 2) {
                    //跳转预警页面
                    Bundle bundle = new Bundle();
                    // Both group branches copy the same three fields from the same stored reply.
                    if (ConfigUtils.getTypeGroup() == 1) {
                        deviceName = equipmentInfoBean.getData().getEquipment_name();
                        deviceId = equipmentInfoBean.getData().getEquipment_id();
                        energyValue = equipmentInfoBean.getData().getEnergy();
                    } else if (ConfigUtils.getTypeGroup() == 2) {
                        deviceName = equipmentInfoBean.getData().getEquipment_name();
                        deviceId = equipmentInfoBean.getData().getEquipment_id();
                        energyValue = equipmentInfoBean.getData().getEnergy();
                    }

                    bundle.putString("deviceName", deviceName);
                    bundle.putString("deviceId", deviceId);
                    bundle.putString("energyValue", energyValue);
                    // The name, id and energy go out under these three keys.
                    ActivityUtil.startActivity(this, ParameterEarlyWarnActivity.class, bundle);
                } else {
                    ToastUtil.show("设备当前状态不能设置预警参数");
                }
                break;

            case R.id.btn_renew:
                //点击续租
                RenewPopupWindow window = new RenewPopupWindow(DeviceStateActivity.this, equipmentInfoBean);
                window.showAtLocation(btnRenew, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
