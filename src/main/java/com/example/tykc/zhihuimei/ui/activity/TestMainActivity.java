/*
 * Test screen with shortcuts into device debug activities, plus two request helpers for the work
 * API. The liu_he_yi, pico and c8 buttons open debug screens directly. getEquipmentParameter posts
 * an encrypted parameter query and only logs the reply. getEequipmentList fetches the equipment
 * list, shows it in test_main_rv, and sends an item tap through jumpEquipmentDetails to a screen
 * chosen by the item's equipment code. equipmentList is the shared state: it is set when the list
 * arrives and read again by the item-click handler.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.equipment.NewEquipmentListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestMainActivity extends BaseActivity {

    @BindView(R.id.duo_wei)
    Button duoWei;
    @BindView(R.id.si_mi)
    Button siMi;
    @BindView(R.id.liu_he_yi)
    Button liuHeYi;
    @BindView(R.id.pico)
    Button pico;
    @BindView(R.id.c8)
    Button c8;
    @BindView(R.id.test_main_rv)
    RecyclerView testMainRv;
    /**
     * Holds the last successfully parsed device list; the click listener indexes into it by
     * adapter position, so it must be the same list given to the adapter.
     */
    private List<NewEquipmentListBean.DataBean> equipmentList;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_test_main;
    }

    @Override
    protected void init() {
        super.init();
    }

    @OnClick({R.id.duo_wei, R.id.si_mi, R.id.liu_he_yi, R.id.pico, R.id.c8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.duo_wei:
                break;
            case R.id.si_mi:
                break;
            case R.id.liu_he_yi:
                // Opens DeviceDebugActivity in assist mode for a fixed equipment id with an empty
                // code_type.
                Bundle bundle=new Bundle();
                bundle.putBoolean("isAssist1",true);
                bundle.putString("equipment_id","2021700002");
                bundle.putString("code_type", "");
                ActivityUtil.startActivity(this, DeviceDebugActivity.class, bundle);
                break;
            case R.id.pico:
                // The pico and c8 debug screens get no extras, since the bundle passed is null.
                ActivityUtil.startActivity(this, DeviceDebugPicoActivity.class, null);
                break;
            case R.id.c8:
                ActivityUtil.startActivity(this, DeviceDebugC8Activity.class, null);
                break;
        }
    }

    public void getEquipmentParameter() {
        try {
            // Plain request fields; the map returned by getEncryptionJson replaces them before
            // posting, so the request carries whatever that call builds from these four entries.
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", "2021700002");
            params.put("code", "ELIGHT_TUOMAO");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(TestMainActivity.this, "https://api.service.example/Zhmapi/Work/getparameter", params, new HttpUtilsInterface() {

                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The parameter reply is only logged, not parsed or stored.
                    Log.e("onSuccess: ", result);
                }

                @Override
                public void onError(int error, String result) {
                    // Any failure just shows a read-failed toast.
                    ToastUtil.show("读取失败");
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the equipment list for the logged-in user and, on success, rebuilds the
     * RecyclerView from the reply.
     */
    public void getEequipmentList() {
        try {
            // Built as Map<String, Object> because getEncryptionJson3 takes that type, unlike the
            // String map used for getparameter.
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(TestMainActivity.this, "https://api.service.example/Zhmapi/Work/equipmentlist", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {

                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    NewEquipmentListBean newEquipmentListBean = ZHMApplication.getGson().fromJson(result, NewEquipmentListBean.class);
                    // Only a LIST_SUCCESS code fills the list; any other code leaves the
                    // RecyclerView untouched.
                    if (newEquipmentListBean.getCode().equals("LIST_SUCCESS")) {
                        equipmentList = newEquipmentListBean.getData();
                        // A new anonymous adapter is built on every successful reply. convert
                        // fills each row with the device image, the name, the id prefixed with
                        // "ID: ", and the equipment code.
                        BaseQuickAdapter<NewEquipmentListBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<NewEquipmentListBean.DataBean, BaseViewHolder>(R.layout.item_my_device, equipmentList) {
                            @Override
                            protected void convert(BaseViewHolder helper, NewEquipmentListBean.DataBean item) {
                                ImageLoadUtils.loadImageForDefault(mContext, item.getEimg_path(), (ImageView) helper.getView(R.id.iv_eimg));
                                helper.setText(R.id.tv_name, item.getEquipment_name())
                                        .setText(R.id.tv_id, "ID: " + item.getEquipment_id())
                                        .setText(R.id.my_device_item_shop, item.getEquipment_code());
                            }
                        };
                        // Layout manager and adapter are replaced together each time, so a
                        // repeated load swaps the whole content of the list view.
                        testMainRv.setLayoutManager(new LinearLayoutManager(TestMainActivity.this));
                        testMainRv.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position is the adapter position, which matches the index in
                                // equipmentList because that list backs the adapter.
                                NewEquipmentListBean.DataBean dataBean = equipmentList.get(position);
                                jumpEquipmentDetails(dataBean);
                            }
                        });
                    }
                }
                // List errors are ignored without any message.
                @Override
                public void onError(int error, String result) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a device screen by matching equipment_code against fixed code groups, and passes
     * assist mode, the code and a fixed equipment id in the bundle. For example, "BE" falls in the
     * second group and opens OneInOneEquipmentActivity, "AR" opens ThreeInOneEquipmentActivity,
     * and a code in no group starts nothing.
     */
    public void jumpEquipmentDetails(NewEquipmentListBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        String equipment_code = dataBean.getEquipment_code();
        bundle.putBoolean("isAssist1",true);
        bundle.putString("equipment_code", equipment_code);
        bundle.putString("equipment_id","2021700002");
        // The groups share no codes, so the order of the else-if chain does not change which
        // screen opens.
        if (equipment_code.equals("AY") || equipment_code.equals("AZ") ||
                equipment_code.equals("BA") || equipment_code.equals("BB") || equipment_code.equals("BC") || equipment_code.equals("BD")) {
            //2合1
            ActivityUtil.startActivity(TestMainActivity.this, TwoInOneEquipmentActivity.class, bundle);
        } else if (equipment_code.equals("BE") || equipment_code.equals("BF") || equipment_code.equals("BG") ||
                equipment_code.equals("BH") || equipment_code.equals("BI") || equipment_code.equals("BJ")) {
            //1合1
            ActivityUtil.startActivity(TestMainActivity.this, OneInOneEquipmentActivity.class, bundle);
        } else if (equipment_code.equals("AR") || equipment_code.equals("AS") ||
                equipment_code.equals("AT") || equipment_code.equals("AU") || equipment_code.equals("AV") || equipment_code.equals("AW") || equipment_code.equals("AX")) {
            //3合1
            ActivityUtil.startActivity(TestMainActivity.this, ThreeInOneEquipmentActivity.class, bundle);
        } else if (equipment_code.equals("AH") || equipment_code.equals("AI") ||
                equipment_code.equals("AJ") || equipment_code.equals("AK") || equipment_code.equals("AL") || equipment_code.equals("AM") || equipment_code.equals("AN")
                || equipment_code.equals("AO") || equipment_code.equals("AP") || equipment_code.equals("AQ")) {
            //4合1
            ActivityUtil.startActivity(TestMainActivity.this, FourInOneEquipmentActivity.class, bundle);
        } else if (equipment_code.equals("AB") || equipment_code.equals("AC") ||
                equipment_code.equals("AD") || equipment_code.equals("AE") || equipment_code.equals("AF") || equipment_code.equals("AG")) {
            //5合1
            ActivityUtil.startActivity(TestMainActivity.this, FiveInOneEquipmentActivity.class, bundle);
        }
    }
}
