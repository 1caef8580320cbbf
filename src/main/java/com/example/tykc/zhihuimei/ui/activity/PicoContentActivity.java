/*
 * Holds the working parameters for one laser wavelength, chosen by an int extra, and lets the user
 * step each parameter within fixed bounds. When start or stop is pressed, the parameters are
 * posted to an equipment update endpoint. Each click changes at most one field through step(), and
 * then showParameter() repaints every value from the fields, so the fields alone decide what the
 * screen shows. Start and stop send the same parameter set and differ only in the work status
 * value.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Pico调试 参数页面：tag 1 为 1064nm，2 为 755nm，3 为 532nm（由 DeviceDebugPicoActivity 传入）
 */
public class PicoContentActivity extends BaseActivity {

    @BindView(R.id.pico_close_iv)
    ImageView picoCloseIv;
    @BindView(R.id.pico_tv_adjust)
    TextView picoTvAdjust;
    @BindView(R.id.pico_tv_mei_rong)
    TextView picoTvMeiRong;
    @BindView(R.id.pico_tv_time)
    TextView picoTvTime;
    @BindView(R.id.pico_tv_gu_ke)
    TextView picoTvGuKe;
    @BindView(R.id.ll_pico_current_customers)
    LinearLayout llPicoCurrentCustomers;
    @BindView(R.id.pico_iv_she_bei)
    ImageView picoIvSheBei;
    @BindView(R.id.iv_pico_infrared_down)
    ImageView ivPicoInfraredDown;
    @BindView(R.id.tv_pico_infrared_show)
    TextView tvPicoInfraredShow;
    @BindView(R.id.iv_pico_infrared_up)
    ImageView ivPicoInfraredUp;
    @BindView(R.id.iv_pico_bright_down)
    ImageView ivPicoBrightDown;
    @BindView(R.id.iv_pico_brightness_1)
    ImageView ivPicoBrightness1;
    @BindView(R.id.iv_pico_brightness_2)
    ImageView ivPicoBrightness2;
    @BindView(R.id.iv_pico_brightness_3)
    ImageView ivPicoBrightness3;
    @BindView(R.id.iv_pico_brightness_4)
    ImageView ivPicoBrightness4;
    @BindView(R.id.iv_pico_brightness_5)
    ImageView ivPicoBrightness5;
    @BindView(R.id.iv_pico_brightness_6)
    ImageView ivPicoBrightness6;
    @BindView(R.id.iv_pico_bright_up)
    ImageView ivPicoBrightUp;
    @BindView(R.id.tv_pico_nm)
    TextView tvPicoNm;
    @BindView(R.id.pico_tv_add_1)
    ImageView picoTvAdd1;
    @BindView(R.id.pico_tv_energy)
    TextView picoTvEnergy;
    @BindView(R.id.pico_tv_delete_1)
    ImageView picoTvDelete1;
    @BindView(R.id.pico_tv_add_2)
    ImageView picoTvAdd2;
    @BindView(R.id.pico_tv_frequency)
    TextView picoTvFrequency;
    @BindView(R.id.pico_tv_delete_2)
    ImageView picoTvDelete2;
    @BindView(R.id.pico_tv_add_3)
    ImageView picoTvAdd3;
    @BindView(R.id.pico_tv_spot)
    TextView picoTvSpot;
    @BindView(R.id.pico_tv_delete_3)
    ImageView picoTvDelete3;
    @BindView(R.id.pico_tv_start)
    TextView picoTvStart;
    @BindView(R.id.pico_tv_stop)
    TextView picoTvStop;

    /**
     * Set once in init from the tag, then sent as the wavelength with every start or stop request.
     */
    private String wavelength;  //波长
    /**
     * Every default lies inside the bounds later given to step(). Because step() only refuses
     * moves and never clamps, each value stays in its range for the life of the screen.
     */
    private int infrared = 1;   //红外指示 0-1
    private int brightness = 3; //亮度 0-6
    private int energy = 50;    //能量 1-100
    private int frequency = 1;  //频率 1-10
    private int spot = 3;       //光斑 2-10

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_pico_content;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 1. Any tag other than 2 or 3, including unknown values,
        // falls through to 1064nm.
        int tag = getIntent().getIntExtra("tag", 1);
        if (tag == 2) {
            wavelength = "755";
        } else if (tag == 3) {
            wavelength = "532";
        } else {
            wavelength = "1064";
        }
        tvPicoNm.setText(wavelength + "nm");
        // Paints the default values so the screen matches the fields before the first click.
        showParameter();
        super.init();
    }

    @OnClick({R.id.pico_close_iv, R.id.pico_tv_adjust, R.id.ll_pico_current_customers, R.id.iv_pico_infrared_down,
            R.id.iv_pico_infrared_up, R.id.iv_pico_bright_down, R.id.iv_pico_bright_up, R.id.pico_tv_add_1,
            R.id.pico_tv_delete_1, R.id.pico_tv_add_2, R.id.pico_tv_delete_2, R.id.pico_tv_add_3, R.id.pico_tv_delete_3,
            R.id.pico_tv_start, R.id.pico_tv_stop})
    public void onViewClicked(View view) {
        // Bound ids without a case here, such as the adjust view and the current-customer row,
        // only lead to the repaint after the switch.
        switch (view.getId()) {
            case R.id.pico_close_iv:      // 关闭
                finish();
                break;
            case R.id.iv_pico_infrared_down:
                // Infrared only moves between 0 and 1. For example, pressing up while at 1 would
                // give 2, which is above 1, so a max toast appears and the value stays 1.
                infrared = step(infrared, -1, 0, 1);
                break;
            case R.id.iv_pico_infrared_up:
                infrared = step(infrared, 1, 0, 1);
                break;
            case R.id.iv_pico_bright_down:
                brightness = step(brightness, -1, 0, 6);
                break;
            case R.id.iv_pico_bright_up:
                brightness = step(brightness, 1, 0, 6);
                break;
            case R.id.pico_tv_add_1:      // 能量
                energy = step(energy, 1, 1, 100);
                break;
            case R.id.pico_tv_delete_1:
                energy = step(energy, -1, 1, 100);
                break;
            case R.id.pico_tv_add_2:      // 频率
                frequency = step(frequency, 1, 1, 10);
                break;
            case R.id.pico_tv_delete_2:
                frequency = step(frequency, -1, 1, 10);
                break;
            case R.id.pico_tv_add_3:      // 光斑
                spot = step(spot, 1, 2, 10);
                break;
            case R.id.pico_tv_delete_3:
                spot = step(spot, -1, 2, 10);
                break;
            case R.id.pico_tv_start:      // 开始：下发参数
                setEquipmentParameter("1");
                break;
            case R.id.pico_tv_stop:       // 停止
                setEquipmentParameter("0");
                break;
        }
        // Runs after every click, including close, start and stop, so the views always mirror the
        // current fields.
        showParameter();
    }

    /**
     * Adds delta and returns the sum only if it stays inside [min, max]; otherwise it shows a
     * toast and returns the old value. Example: energy 100 with +1 gives 101 > 100, so the max
     * toast shows and 100 is returned. Spot 2 with -1 gives 1 < 2, so 2 is returned. The max check
     * runs first; with a delta of ±1, at most one check can fire.
     */
    private int step(int value, int delta, int min, int max) {
        if (value + delta > max) {
            ToastUtil.show("已经是最大值了");
            return value;
        }
        if (value + delta < min) {
            ToastUtil.show("已经是最小值了");
            return value;
        }
        return value + delta;
    }

    private void showParameter() {
        // Only 1 shows as on; 0 shows as off.
        tvPicoInfraredShow.setText(infrared == 1 ? "开" : "关");
        ImageView[] bright = {ivPicoBrightness1, ivPicoBrightness2, ivPicoBrightness3,
                ivPicoBrightness4, ivPicoBrightness5, ivPicoBrightness6};
        // Brightness n shows the first n of the six bars. For example, 3 shows bars 1 to 3 and
        // hides bars 4 to 6. Hidden bars are INVISIBLE rather than GONE, so the row keeps its
        // width. A value of 0 hides every bar, and 6 shows all of them.
        for (int i = 0; i < bright.length; i++) {
            bright[i].setVisibility(i < brightness ? View.VISIBLE : View.INVISIBLE);
        }
        // Appending "" turns the int into text; TextView.setText(int) would treat the number as a
        // resource id.
        picoTvEnergy.setText(energy + "");
        picoTvFrequency.setText(frequency + "");
        picoTvSpot.setText(spot + "");
    }

    /**
     * 设备参数设置（同 C8 调试页的调试设备）
     */
    private void setEquipmentParameter(String workStatus) {
        // workStatus is "1" for start and "0" for stop; all other parameters come from the current
        // fields.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", "2011700002");
            // The device parameters go into their own map. That map is encrypted into one string
            // stored under "parameter", and only then is the outer map with token and uid
            // encrypted. The inner map must be encoded first, because the outer encryption works
            // on the string it produces.
            Map<String, String> map = new HashMap<>();
            map.put("work_status", workStatus);
            map.put("wavelength", wavelength);
            map.put("energy", energy + "");
            map.put("frequency", frequency + "");
            map.put("spot", spot + "");
            // The infrared field is sent under the key "indicate".
            map.put("indicate", infrared + "");
            map.put("brightness", brightness + "");
            params.put("parameter", EncryptionJson.getInstance().getEncryptionMap(map));
            // The outer map is replaced by its encrypted form, and that form is what gets posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://www.vendor.example/api/Work/equipmentupdate", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The response is parsed with the shared Gson instance, and its data field is
                    // shown as the user-facing result.
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // Any request error shows a fixed failure toast; the code and message are not
                    // displayed.
                    ToastUtil.show("操作失败!!!");
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built, encrypted or dispatched land
            // here; they are printed and no toast appears. Exceptions thrown inside the callbacks
            // are not caught by this block.
            e.printStackTrace();
        }
    }
}
