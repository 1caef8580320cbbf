/*
 * Shows a device hub whose module images depend on the "code_type" launch extra, and opens the
 * matching module screen when one is tapped. init reads equipment_id and code_type from the intent
 * extras. Each recognised code hides one image in one or more slots (left, right, down) and shows
 * another in its place; an unrecognised code leaves the layout as inflated. Every tap forwards the
 * same extras bundle. The eLight and IPL images go through jumpActivity to ElightActivity with a
 * numeric tag. The bundle and equipment_id fields carry the launch data from init to the click
 * handlers.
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

public class FourInOneEquipmentActivity extends BaseActivity {

    @BindView(R.id.four_iv_rf_left)
    ImageView fourIvRfLeft;
    @BindView(R.id.four_iv_hzm_left)
    ImageView fourIvHzmLeft;
    @BindView(R.id.four_iv_yag_left)
    ImageView fourIvYagLeft;
    @BindView(R.id.four_iv_ipl_left)
    ImageView fourIvIplLeft;
    @BindView(R.id.four_iv_rf_right)
    ImageView fourIvRfRight;
    @BindView(R.id.four_iv_yag_right)
    ImageView fourIvYagRight;
    @BindView(R.id.four_iv_hzm_right)
    ImageView fourIvHzmRight;
    @BindView(R.id.four_iv_ipl_right)
    ImageView fourIvIplRight;
    @BindView(R.id.four_iv_elght_up)
    ImageView fourIvElghtUp;
    @BindView(R.id.four_iv_hzm_down)
    ImageView fourIvHzmDown;
    @BindView(R.id.four_iv_yag_down)
    ImageView fourIvYagDown;
    @BindView(R.id.four_iv_opt_down)
    ImageView fourIvOptDown;
    @BindView(R.id.four_iv_shr_down)
    ImageView fourIvShrDown;
    /**
     * The launching intent's extras, kept so each click forwards the same data to the screen it
     * opens.
     */
    private Bundle bundle;
    /**
     * Starts empty and is replaced in init by the "equipment_id" extra.
     */
    private String equipment_id = "";

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_four_in_one_equipment;
    }

    @Override
    protected void init() {
        // Registers this activity with AppManager before the extras are read.
        AppManager.getAppManager().addActivity(this);
        bundle = getIntent().getExtras();
        equipment_id = bundle.getString("equipment_id");
        String equipment_code = bundle.getString("code_type");
        // Comparisons are exact and case-sensitive, and only the first matching branch runs. Every
        // branch hides fourIvHzmDown and shows one down-slot image: codes ending in 1 show the OPT
        // image, AI, AK and AM show the YAG image, and the rest show the SHR image.
        if (equipment_code.equals("AI")) {
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvYagDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AJ")) {
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvShrDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AJ1")) {
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvOptDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AK")) {
            // AK, AL, AL1 and AM replace the right-slot RF image with the HZM image.
            fourIvRfRight.setVisibility(View.GONE);
            fourIvHzmRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvYagDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AL")) {
            fourIvRfRight.setVisibility(View.GONE);
            fourIvHzmRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvShrDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AL1")) {
            fourIvRfRight.setVisibility(View.GONE);
            fourIvHzmRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvOptDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AM")) {
            // AM is the only code that also swaps the left slot, from IPL to RF.
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvRfLeft.setVisibility(View.VISIBLE);
            fourIvRfRight.setVisibility(View.GONE);
            fourIvHzmRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvYagDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AN")) {
            // AN, AN1, AO and AO1 replace the left-slot IPL image with the HZM image.
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvHzmLeft.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvShrDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AN1")) {
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvHzmLeft.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvOptDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AO")) {
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvHzmLeft.setVisibility(View.VISIBLE);
            // AO and AO1 additionally replace the right-slot RF image with the YAG image.
            fourIvRfRight.setVisibility(View.GONE);
            fourIvYagRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvShrDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AO1")) {
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvHzmLeft.setVisibility(View.VISIBLE);
            fourIvRfRight.setVisibility(View.GONE);
            fourIvYagRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvOptDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AP")) {
            // AP and AP1 move IPL from the left slot to the right: the left shows YAG, and the
            // right shows IPL instead of RF.
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvYagLeft.setVisibility(View.VISIBLE);
            fourIvRfRight.setVisibility(View.GONE);
            fourIvIplRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvShrDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AP1")) {
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvYagLeft.setVisibility(View.VISIBLE);
            fourIvRfRight.setVisibility(View.GONE);
            fourIvIplRight.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvOptDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AQ")) {
            // AQ and AQ1 change only the left slot, from IPL to YAG, leaving the right-slot RF
            // image in place.
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvYagLeft.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvShrDown.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AQ1")) {
            fourIvIplLeft.setVisibility(View.GONE);
            fourIvYagLeft.setVisibility(View.VISIBLE);
            fourIvHzmDown.setVisibility(View.GONE);
            fourIvOptDown.setVisibility(View.VISIBLE);
        }
        super.init();
    }

    /**
     * Binds the back button and all thirteen module images. Images in different slots that show
     * the same module open the same screen; for example, both four_iv_rf_left and four_iv_rf_right
     * start RFActivity with the launch bundle.
     */
    @OnClick({R.id.iv_back, R.id.four_iv_rf_left, R.id.four_iv_hzm_left, R.id.four_iv_yag_left, R.id.four_iv_ipl_left,
            R.id.four_iv_rf_right, R.id.four_iv_yag_right, R.id.four_iv_hzm_right, R.id.four_iv_ipl_right,
            R.id.four_iv_elght_up, R.id.four_iv_hzm_down, R.id.four_iv_yag_down, R.id.four_iv_shr_down,
            R.id.four_iv_opt_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.four_iv_elght_up:
                // eLight and IPL both open ElightActivity, told apart only by the tag value: 1 for
                // eLight, 2 for IPL.
                jumpActivity(1);//eLight
                break;
            case R.id.four_iv_rf_left:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, RFActivity.class, bundle);
                break;
            case R.id.four_iv_hzm_left:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, HZMActivity.class, bundle);
                break;
            case R.id.four_iv_yag_left:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, YAGActivity.class, bundle);
                break;
            case R.id.four_iv_ipl_left:
                jumpActivity(2);//ipl
                break;
            case R.id.four_iv_rf_right:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, RFActivity.class, bundle);
                break;
            case R.id.four_iv_yag_right:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, YAGActivity.class, bundle);
                break;
            case R.id.four_iv_hzm_right:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, HZMActivity.class, bundle);
                break;
            case R.id.four_iv_ipl_right:
                jumpActivity(2);//ipl
                break;
            case R.id.four_iv_hzm_down:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, HZMActivity.class, bundle);
                break;
            case R.id.four_iv_yag_down:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, YAGActivity.class, bundle);
                break;
            case R.id.four_iv_shr_down:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, SHRActivity.class, bundle);
                break;
            case R.id.four_iv_opt_down:
                ActivityUtil.startActivity(FourInOneEquipmentActivity.this, SHRActivity.class, bundle);
                break;
        }
    }

    /**
     * Adds tag and equipment_id first, then merges the launch bundle when present. Because
     * putExtras runs last, any same-named key in the bundle replaces the values just set;
     * equipment_id came from that bundle, so it normally stays the same.
     */
    private void jumpActivity(int tag) {
        Intent intent = new Intent(FourInOneEquipmentActivity.this, ElightActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("equipment_id", equipment_id);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
