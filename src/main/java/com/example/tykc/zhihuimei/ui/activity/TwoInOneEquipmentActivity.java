/*
 * Shows a screen for a two-in-one device. It picks which treatment icons are visible from the
 * code_type extra, and opens the matching treatment screen when an icon is tapped. init reads the
 * launch extras once, keeps the bundle and equipment_id, and sets icon visibility. onViewClicked
 * later forwards that same bundle to the chosen screen, so both steps work from one set of extras.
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

/**
 * 二合一设备
 */
public class TwoInOneEquipmentActivity extends BaseActivity {

    @BindView(R.id.two_iv_elght_left)
    ImageView twoIvElghtLeft;
    @BindView(R.id.two_iv_yag_left)
    ImageView twoIvYagLeft;
    @BindView(R.id.two_iv_hzm_left)
    ImageView twoIvHzmLeft;
    @BindView(R.id.two_iv_yag_right)
    ImageView twoIvYagRight;
    @BindView(R.id.two_iv_hzm_right)
    ImageView twoIvHzmRight;
    @BindView(R.id.two_iv_shr_right)
    ImageView twoIvShrRight;
    @BindView(R.id.two_iv_rf_right)
    ImageView twoIvRfRight;
    @BindView(R.id.two_iv_opt_right)
    ImageView twoIvOPTRight;
    /**
     * Starts empty, but init replaces it with the extra's value, which is null if the extra is
     * absent.
     */
    private String equipment_id = "";

    /**
     * Launch extras, kept so that every icon click can pass them on to the next screen.
     */
    private Bundle bundle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_two_in_one_equipment;
    }

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        bundle = getIntent().getExtras();
        equipment_id = bundle.getString("equipment_id");
        // equals is called on this value below, so the caller must always supply code_type.
        String equipment_code = bundle.getString("code_type");//判断二合一的设备那两种设备的组合
        // Every branch hides the right-hand YAG icon, and the four h2o2/YAG branches also hide the
        // left E-light icon. For example, BD hides both and shows the left YAG and right SHR
        // icons. A code that matches no branch changes nothing, so the layout's own visibility
        // stays.
        if (equipment_code.equals("AZ")) {//E光 h2o2
            twoIvYagRight.setVisibility(View.GONE);
            twoIvHzmRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BA")) {//E光hifu
            twoIvYagRight.setVisibility(View.GONE);
            twoIvShrRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BB")) {//E光rf
            twoIvYagRight.setVisibility(View.GONE);
            twoIvRfRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BC")) {//h2o2 hifu
            twoIvElghtLeft.setVisibility(View.GONE);
            twoIvHzmLeft.setVisibility(View.VISIBLE);
            twoIvYagRight.setVisibility(View.GONE);
            twoIvShrRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BC1")) {//h2o2 opt
            twoIvElghtLeft.setVisibility(View.GONE);
            twoIvHzmLeft.setVisibility(View.VISIBLE);
            twoIvYagRight.setVisibility(View.GONE);
            twoIvOPTRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BD")) {//YAG hifu
            twoIvElghtLeft.setVisibility(View.GONE);
            twoIvYagLeft.setVisibility(View.VISIBLE);
            twoIvYagRight.setVisibility(View.GONE);
            twoIvShrRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BD1")) {//YAG opt
            twoIvElghtLeft.setVisibility(View.GONE);
            twoIvYagLeft.setVisibility(View.VISIBLE);
            twoIvYagRight.setVisibility(View.GONE);
            twoIvOPTRight.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BA1")) {//ELIGHT OPT
            twoIvYagRight.setVisibility(View.GONE);
            twoIvOPTRight.setVisibility(View.VISIBLE);
        }
        super.init();
    }

    /**
     * One handler serves the back icon and all eight device icons. The YAG and HZM icons open the
     * same screen whether they sit on the left or the right.
     */
    @OnClick({R.id.iv_back, R.id.two_iv_elght_left, R.id.two_iv_hzm_left, R.id.two_iv_yag_left, R.id.two_iv_yag_right, R.id.two_iv_hzm_right, R.id.two_iv_shr_right, R.id.two_iv_rf_right, R.id.two_iv_opt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.two_iv_elght_left:
                // Only the E-light icon builds its own Intent, adding tag 1 and the equipment id
                // before the whole bundle.
                Intent intent = new Intent(TwoInOneEquipmentActivity.this, ElightActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("equipment_id", equipment_id);
                // Added last, so any tag or equipment_id key in the bundle replaces the value put
                // just above.
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            //hzm
            case R.id.two_iv_hzm_left:
                // The other icons pass the launch bundle through ActivityUtil without adding any
                // keys.
                ActivityUtil.startActivity(TwoInOneEquipmentActivity.this, HZMActivity.class, bundle);
                break;
            //yag
            case R.id.two_iv_yag_left:
                ActivityUtil.startActivity(TwoInOneEquipmentActivity.this, YAGActivity.class, bundle);
                break;
            case R.id.two_iv_yag_right:
                ActivityUtil.startActivity(TwoInOneEquipmentActivity.this, YAGActivity.class, bundle);
                break;
            case R.id.two_iv_hzm_right:
                ActivityUtil.startActivity(TwoInOneEquipmentActivity.this, HZMActivity.class, bundle);
                break;
            case R.id.two_iv_shr_right:
                ActivityUtil.startActivity(TwoInOneEquipmentActivity.this, SHRActivity.class, bundle);
                break;
            case R.id.two_iv_rf_right:
                ActivityUtil.startActivity(TwoInOneEquipmentActivity.this, RFActivity.class, bundle);
                break;
            case R.id.two_iv_opt_right:
                ActivityUtil.startActivity(TwoInOneEquipmentActivity.this, SHRActivity.class, bundle);
                break;

        }
    }

}
