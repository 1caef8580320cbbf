/*
 * Shows a full-screen overlay with a device's name and id, three mutually exclusive
 * purchase-option buttons and a next step. The constructor must inflate first (init), then
 * configure the window and look up views (setPopupWindow), and only then fill in the bean's name
 * and id, because each step uses the previous one's results. onClick closes the overlay, restyles
 * the option buttons so exactly one looks selected, or opens the payment screen through the stored
 * Activity.
 */
package com.example.tykc.zhihuimei.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.EquipmentInfoBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.ui.activity.PayActivity;

/**
 * 点击续费，跳出设备信息view
 */
public class RenewPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Set after setPopupWindow; it is read only when next is tapped.
     */
    private Activity activity;
    private View mPopView;
    private EquipmentInfoBean equipmentInfoBean;
    ImageView ivColse, ivDeviceImage;
    TextView tvDeviceName, tvDeviceId, tvSumMoney;
    Button btnSelectTimes, btnSelectNum, btnEquipmentLeaseHold, btnNext, btnSelectState;
    EditText etContent;
    private Unbinder mBind;

    /**
     * The bean and its getData() result must not be null, because the name and id are read from
     * them right away.
     */
    public RenewPopupWindow(Activity context, EquipmentInfoBean equipmentInfoBean) {
        init(context);
        setPopupWindow(context);
        activity = context;
        this.equipmentInfoBean = equipmentInfoBean;
        // tvDeviceName and tvDeviceId are assigned in setPopupWindow, so this has to come after
        // that call.
        tvDeviceName.setText(equipmentInfoBean.getData().getEquipment_name());
        tvDeviceId.setText(equipmentInfoBean.getData().getEquipment_id());
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.renew_popup_window, null);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(Context context) {
        // 设置View
        this.setContentView(mPopView);
        // 设置窗口弹出大小
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Fills the whole screen; the 0xb0000000 background below is a partly transparent black
        // overlay behind the content.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置可点击
        this.setFocusable(true); // 弹出窗体可点击
        // 设置弹出、消失动画
        this.setAnimationStyle(R.style.mypopwindow_anim_style_params);
        // 设置背景色
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Binds the Activity's annotated fields, not this window's views, which are looked up by
        // id from mPopView below.
        mBind = ButterKnife.bind((Activity) context);

        ivColse = (ImageView) mPopView.findViewById(R.id.iv_colse_popu);
        ivDeviceImage = (ImageView) mPopView.findViewById(R.id.iv_device_image);
        tvDeviceId = (TextView) mPopView.findViewById(R.id.tv_device_id);
        tvDeviceName = (TextView) mPopView.findViewById(R.id.tv_device_name);
        btnSelectState = (Button) mPopView.findViewById(R.id.btn_select_state);
        btnSelectTimes = (Button) mPopView.findViewById(R.id.btn_time_purchase);
        btnSelectNum = (Button) mPopView.findViewById(R.id.btn_purchase_num);
        btnEquipmentLeaseHold = (Button) mPopView.findViewById(R.id.btn_leasehold_equipment);
        etContent = (EditText) mPopView.findViewById(R.id.et_content);
        tvSumMoney = (TextView) mPopView.findViewById(R.id.tv_sum_money);
        btnNext = (Button) mPopView.findViewById(R.id.btn_next);

        // Only the close icon, the three option buttons and next get this listener; the other
        // views looked up above have no click handling here.
        ivColse.setOnClickListener(this);
        btnSelectTimes.setOnClickListener(this);
        btnSelectNum.setOnClickListener(this);
        btnEquipmentLeaseHold.setOnClickListener(this);
        btnNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.iv_colse_popu:
                this.dismiss();
                break;
            // Each of the three option cases gives the tapped button the bg_device_select_3x
            // background and the "#ffb400" text, and puts the other two back to
            // bg_device_select_no and "#b100001B". The choice exists only as styling; no field
            // records it.
            case R.id.btn_time_purchase:
                btnSelectTimes.setBackgroundResource(R.drawable.bg_device_select_3x);
                btnSelectTimes.setTextColor(Color.parseColor("#ffb400"));
                btnSelectNum.setBackgroundResource(R.drawable.bg_device_select_no);
                btnSelectNum.setTextColor(Color.parseColor("#b100001B"));
                btnEquipmentLeaseHold.setBackgroundResource(R.drawable.bg_device_select_no);
                btnEquipmentLeaseHold.setTextColor(Color.parseColor("#b100001B"));
                break;
            case R.id.btn_purchase_num:
                btnSelectTimes.setBackgroundResource(R.drawable.bg_device_select_no);
                btnSelectTimes.setTextColor(Color.parseColor("#b100001B"));
                btnSelectNum.setBackgroundResource(R.drawable.bg_device_select_3x);
                btnSelectNum.setTextColor(Color.parseColor("#ffb400"));
                btnEquipmentLeaseHold.setBackgroundResource(R.drawable.bg_device_select_no);
                btnEquipmentLeaseHold.setTextColor(Color.parseColor("#b100001B"));
                break;
            case R.id.btn_leasehold_equipment:
                btnSelectTimes.setBackgroundResource(R.drawable.bg_device_select_no);
                btnSelectTimes.setTextColor(Color.parseColor("#b100001B"));
                btnSelectNum.setBackgroundResource(R.drawable.bg_device_select_no);
                btnSelectNum.setTextColor(Color.parseColor("#b100001B"));
                btnEquipmentLeaseHold.setBackgroundResource(R.drawable.bg_device_select_3x);
                btnEquipmentLeaseHold.setTextColor(Color.parseColor("#ffb400"));
                break;
            // Starts PayActivity through ActivityUtil with an empty Bundle, so no device or option
            // data is passed. This window is not dismissed here.
            case R.id.btn_next:
                Bundle bundle = new Bundle();
                ActivityUtil.startActivity(activity, PayActivity.class, bundle);
                break;
        }
    }
}
