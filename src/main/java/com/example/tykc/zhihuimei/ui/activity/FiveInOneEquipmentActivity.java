/*
 * Shows the module icons of a combined device and opens the screen for a module when its icon is
 * tapped. init registers the activity with AppManager and reads "equipment_id" and "code_type"
 * from the extras. When both keys are present, the code decides which icon is visible in each
 * slot. Clicks pass the whole incoming bundle on to the RF, HZM, YAG and SHR screens. The elight
 * and IPL icons both open ElightActivity and are told apart by a "tag" extra. Without both keys
 * the layout's own visibility stays and equipment_id remains empty.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;

public class FiveInOneEquipmentActivity extends BaseActivity {

    @BindView(R.id.five_iv_elght_up)
    ImageView fiveIvElghtUp;
    @BindView(R.id.five_iv_ipl_up)
    ImageView fiveIvIplUp;
    @BindView(R.id.five_iv_rf_centre_left)
    ImageView fiveIvRfCentreLeft;
    @BindView(R.id.five_iv_ipl_centre_left)
    ImageView fiveIvIplCentreLeft;
    @BindView(R.id.five_iv_rf_centre_right)
    ImageView fiveIvRfCentreRight;
    @BindView(R.id.five_iv_hzm_centre_right)
    ImageView fiveIvHzmCentreRight;
    @BindView(R.id.five_iv_hzm_left_down)
    ImageView fiveIvHzmLeftDown;
    @BindView(R.id.five_iv_yag_left_down)
    ImageView fiveIvYagLeftDown;
    @BindView(R.id.five_iv_shr_right_down)
    ImageView fiveIvShrRightDown;
    @BindView(R.id.five_iv_opt_right_down)
    ImageView fiveIvOPTRightDown;
    @BindView(R.id.five_iv_yag_right_down)
    ImageView fiveIvYagRightDown;
    /**
     * Starts as "" and changes only when both expected keys are in the extras; jumpActivity sends
     * it as is.
     */
    private String equipment_id = "";
    private String equipment_code;
    /**
     * The incoming extras, kept so the same bundle can be forwarded to each module screen; null
     * when the activity was started without extras.
     */
    private Bundle bundle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_five_in_one_equipment;
    }

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        bundle = getIntent().getExtras();
        // Both keys are required. If only one is present, no icon changes and equipment_id stays
        // "".
        if (bundle != null && bundle.containsKey("equipment_id") && bundle.containsKey("code_type")) {
            equipment_id = bundle.getString("equipment_id");
            equipment_code = bundle.getString("code_type");
            //根据设备编号控制各个图标的显示
            if (equipment_code.equals("AC")) {
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvShrRightDown.setVisibility(View.VISIBLE);
            } else if (equipment_code.equals("AC1")) {
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvOPTRightDown.setVisibility(View.VISIBLE);
            } else if (equipment_code.equals("AD")) {
                // "AD" swaps three slots more than "AC": IPL to RF at centre-left, RF to HZM at
                // centre-right, and HZM to YAG at left-down.
                fiveIvIplCentreLeft.setVisibility(View.GONE);
                fiveIvRfCentreLeft.setVisibility(View.VISIBLE);
                fiveIvRfCentreRight.setVisibility(View.GONE);
                fiveIvHzmCentreRight.setVisibility(View.VISIBLE);
                fiveIvHzmLeftDown.setVisibility(View.GONE);
                fiveIvYagLeftDown.setVisibility(View.VISIBLE);
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvShrRightDown.setVisibility(View.VISIBLE);

            } else if (equipment_code.equals("AE")) {
                // "AE" matches "AD" except that centre-left keeps its layout icon.
                fiveIvRfCentreRight.setVisibility(View.GONE);
                fiveIvHzmCentreRight.setVisibility(View.VISIBLE);
                fiveIvHzmLeftDown.setVisibility(View.GONE);
                fiveIvYagLeftDown.setVisibility(View.VISIBLE);
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvShrRightDown.setVisibility(View.VISIBLE);

            } else if (equipment_code.equals("AE1")) {
                fiveIvRfCentreRight.setVisibility(View.GONE);
                fiveIvHzmCentreRight.setVisibility(View.VISIBLE);
                fiveIvHzmLeftDown.setVisibility(View.GONE);
                fiveIvYagLeftDown.setVisibility(View.VISIBLE);
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvOPTRightDown.setVisibility(View.VISIBLE);

            } else if (equipment_code.equals("AF")) {
                // "AF" changes only the two lower slots.
                fiveIvHzmLeftDown.setVisibility(View.GONE);
                fiveIvYagLeftDown.setVisibility(View.VISIBLE);
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvShrRightDown.setVisibility(View.VISIBLE);

            } else if (equipment_code.equals("AF1")) {
                fiveIvHzmLeftDown.setVisibility(View.GONE);
                fiveIvYagLeftDown.setVisibility(View.VISIBLE);
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvOPTRightDown.setVisibility(View.VISIBLE);

            } else if (equipment_code.equals("AG")) {
                // "AG" is the only code that also swaps the top slot, from elight to IPL; its
                // other swaps match "AD".
                fiveIvElghtUp.setVisibility(View.GONE);
                fiveIvIplUp.setVisibility(View.VISIBLE);
                fiveIvIplCentreLeft.setVisibility(View.GONE);

                fiveIvRfCentreLeft.setVisibility(View.VISIBLE);
                fiveIvRfCentreRight.setVisibility(View.GONE);
                fiveIvHzmCentreRight.setVisibility(View.VISIBLE);
                fiveIvHzmLeftDown.setVisibility(View.GONE);

                fiveIvYagLeftDown.setVisibility(View.VISIBLE);
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvShrRightDown.setVisibility(View.VISIBLE);

            } else if (equipment_code.equals("AG1")) {
                fiveIvElghtUp.setVisibility(View.GONE);
                fiveIvIplUp.setVisibility(View.VISIBLE);
                fiveIvIplCentreLeft.setVisibility(View.GONE);

                fiveIvRfCentreLeft.setVisibility(View.VISIBLE);
                fiveIvRfCentreRight.setVisibility(View.GONE);
                fiveIvHzmCentreRight.setVisibility(View.VISIBLE);
                fiveIvHzmLeftDown.setVisibility(View.GONE);

                fiveIvYagLeftDown.setVisibility(View.VISIBLE);
                fiveIvYagRightDown.setVisibility(View.GONE);
                fiveIvOPTRightDown.setVisibility(View.VISIBLE);

            }
        }
        super.init();
    }

    /**
     * Several icons lead to the same screen. Both centre RF slots open RFActivity, and both HZM
     * slots open HZMActivity. Both YAG slots open YAGActivity, SHR and OPT both open SHRActivity,
     * and both IPL slots call jumpActivity(2). Each visible variant of a slot therefore works
     * whichever code chose it.
     */
    @OnClick({R.id.iv_back, R.id.five_iv_elght_up, R.id.five_iv_ipl_up, R.id.five_iv_rf_centre_left, R.id.five_iv_ipl_centre_left, R.id.five_iv_rf_centre_right, R.id.five_iv_hzm_centre_right, R.id.five_iv_hzm_left_down, R.id.five_iv_yag_left_down, R.id.five_iv_shr_right_down, R.id.five_iv_yag_right_down,R.id.five_iv_opt_right_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.five_iv_elght_up:
                jumpActivity(1);//elight
                break;
            case R.id.five_iv_ipl_up:
                jumpActivity(2);//ipl
                break;
            case R.id.five_iv_rf_centre_left:
                // The bundle is forwarded unchanged, so the target gets "equipment_id" and
                // "code_type" exactly as received; with no extras it gets null.
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, RFActivity.class, bundle);
                break;
            case R.id.five_iv_ipl_centre_left:
                jumpActivity(2);//ipl
                break;
            case R.id.five_iv_rf_centre_right:
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, RFActivity.class, bundle);
                break;
            case R.id.five_iv_hzm_centre_right:
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, HZMActivity.class, bundle);
                break;
            case R.id.five_iv_hzm_left_down:
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, HZMActivity.class, bundle);
                break;
            case R.id.five_iv_yag_left_down:
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, YAGActivity.class, bundle);
                break;
            case R.id.five_iv_shr_right_down:
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, SHRActivity.class, bundle);
                break;
            case R.id.five_iv_opt_right_down:
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, SHRActivity.class, bundle);
                break;
            case R.id.five_iv_yag_right_down:
                ActivityUtil.startActivity(FiveInOneEquipmentActivity.this, YAGActivity.class, bundle);
                break;
        }
    }

    private void jumpActivity(int tag) {
        // Elight and IPL share ElightActivity and are told apart only by the "tag" extra set here.
        Intent intent = new Intent(FiveInOneEquipmentActivity.this, ElightActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("equipment_id", equipment_id);
        // putExtras runs after putExtra, so any key in the bundle replaces the same key set above.
        // equipment_id keeps the value read from that same bundle; without a bundle only "tag" and
        // an empty equipment_id are sent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
