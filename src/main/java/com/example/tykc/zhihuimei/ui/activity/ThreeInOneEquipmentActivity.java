/*
 * Device screen for three-in-one equipment. It reads the extras bundle, swaps which handpiece
 * icons are shown according to the code_type value, and opens a treatment screen for whichever
 * icon is tapped. The bundle received at start is passed on to every screen launched from here,
 * and equipment_id is also kept separately for the Elight launch. init settles the icon layout
 * first and calls the base init last.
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

public class ThreeInOneEquipmentActivity extends BaseActivity {
    @BindView(R.id.three_iv_elght_up)
    ImageView threeIvElghtUp;
    @BindView(R.id.three_iv_rf_up)
    ImageView threeIvRfUp;
    @BindView(R.id.three_iv_yag_left)
    ImageView threeIvYagLeft;
    @BindView(R.id.three_iv_hzm_left)
    ImageView threeIvHzmLeft;
    @BindView(R.id.three_iv_ipl_left)
    ImageView threeIvIplLeft;
    @BindView(R.id.three_iv_hzm_right)
    ImageView threeIvHzmRight;
    @BindView(R.id.three_iv_yag_right)
    ImageView threeIvYagRight;
    @BindView(R.id.three_iv_shr_right)
    ImageView threeIvShrRight;
    @BindView(R.id.three_iv_opt_right)
    ImageView threeIvOptRight;
    @BindView(R.id.three_iv_rf_left)
    ImageView threeIvRfLeft;
    /**
     * Extras received at start, reused as the extras of every screen opened from here.
     */
    private Bundle bundle;
    /**
     * Starts as an empty string and is replaced in init by the bundle's equipment_id.
     */
    private String equipment_id="";

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_three_in_one_equipment;
    }

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        bundle = getIntent().getExtras();
        equipment_id=bundle.getString("equipment_id");
        String equipment_code = bundle.getString("code_type");
        // Each branch hides one or more icons and shows another in the same place. Codes with a 1
        // suffix also swap shr_right for opt_right. For example, "AU1" hides rf_up, yag_left and
        // shr_right and shows elght_up, hzm_left and opt_right. A code that matches no branch
        // leaves the layout as inflated.
        if (equipment_code.equals("AS")) {
            //shr hzm
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvHzmLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AS1")) {
            //OPT hzm
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvShrRight.setVisibility(View.GONE);
            threeIvOptRight.setVisibility(View.VISIBLE);
            threeIvHzmLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AT")) {
            //el shr
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AT1")) {
            //el opt
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
            threeIvShrRight.setVisibility(View.GONE);
            threeIvOptRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AU")) {
            //el shr hzm
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvHzmLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AU1")) {
            //el opt hzm
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvHzmLeft.setVisibility(View.VISIBLE);
            threeIvShrRight.setVisibility(View.GONE);
            threeIvOptRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AV")) {
            //el shr rf
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvRfLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AV1")) {
            //el opt rf
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvRfLeft.setVisibility(View.VISIBLE);
            threeIvOptRight.setVisibility(View.VISIBLE);
            threeIvShrRight.setVisibility(View.GONE);
        } else if (equipment_code.equals("AW")) {
            //el yag rf
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvRfLeft.setVisibility(View.VISIBLE);
            // AW and AX give the right slot to yag and hzm respectively instead of shr.
            threeIvShrRight.setVisibility(View.GONE);
            threeIvYagRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("AX")) {
            //el ipl hzm
            threeIvRfUp.setVisibility(View.GONE);
            threeIvElghtUp.setVisibility(View.VISIBLE);
            threeIvYagLeft.setVisibility(View.GONE);
            threeIvIplLeft.setVisibility(View.VISIBLE);
            threeIvShrRight.setVisibility(View.GONE);
            threeIvHzmRight.setVisibility(View.VISIBLE);
        }
        // The base init runs only after the icon visibility has been set.
        super.init();
    }

    /**
     * Both RF icons open RFActivity, both HZM icons open HZMActivity, and both YAG icons open
     * YAGActivity. shr_right and opt_right both open SHRActivity. Each launch uses the same
     * bundle, and only the Elight and IPL icons go through jumpActivity.
     */
    @OnClick({R.id.iv_back,R.id.three_iv_elght_up, R.id.three_iv_rf_up,R.id.three_iv_rf_left, R.id.three_iv_hzm_left,R.id.three_iv_yag_left,  R.id.three_iv_ipl_left,R.id.three_iv_yag_right, R.id.three_iv_hzm_right,R.id.three_iv_shr_right,R.id.three_iv_opt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.three_iv_elght_up:
                // The Elight icon launches ElightActivity with tag 1.
                jumpActivity(1);
                break;
            case R.id.three_iv_rf_up:
                ActivityUtil.startActivity(this, RFActivity.class, bundle);
                break;
            case R.id.three_iv_rf_left:
                ActivityUtil.startActivity(this, RFActivity.class, bundle);
                break;
            case R.id.three_iv_hzm_left:
                ActivityUtil.startActivity(this, HZMActivity.class, bundle);
                break;
            case R.id.three_iv_yag_left:
                ActivityUtil.startActivity(this, YAGActivity.class, bundle);
                break;
            case R.id.three_iv_ipl_left:
                // The IPL icon also opens ElightActivity and differs from the Elight icon only by
                // tag 2.
                jumpActivity(2);
                break;
            case R.id.three_iv_yag_right:
                ActivityUtil.startActivity(this, YAGActivity.class, bundle);
                break;
            case R.id.three_iv_hzm_right:
                ActivityUtil.startActivity(this, HZMActivity.class, bundle);
                break;
            case R.id.three_iv_shr_right:
                ActivityUtil.startActivity(this, SHRActivity.class, bundle);
                break;
            case R.id.three_iv_opt_right:
                ActivityUtil.startActivity(this, SHRActivity.class, bundle);
                break;
        }
    }

    /**
     * Starts ElightActivity with the given tag and equipment_id, then merges in the received
     * bundle. putExtras runs last, so any same-named key in the bundle, such as equipment_id,
     * replaces the value set just above.
     */
    private void jumpActivity(int tag) {
        Intent intent = new Intent(this, ElightActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("equipment_id", equipment_id);
        // Without a received bundle, only tag and equipment_id are sent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
