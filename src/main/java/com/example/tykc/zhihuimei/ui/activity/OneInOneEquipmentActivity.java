/*
 * Equipment menu that shows one device entry chosen by the "code_type" extra and opens that
 * device's screen. init registers the activity with AppManager and keeps the extras bundle. Codes
 * BF, BG, BH, BI, BJ and BJ1 each hide the default E-light entry and show one other; any other
 * code leaves E-light visible. The E-light and IPL entries both open ElightActivity through
 * jumpActivity, with tag 1 or 2. The other entries pass the same bundle on to their screens
 * through ActivityUtil.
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

public class OneInOneEquipmentActivity extends BaseActivity {

    @BindView(R.id.one_iv_elght_left)
    ImageView oneIvElghtLeft;
    @BindView(R.id.one_iv_ipl_left)
    ImageView oneIvIplLeft;
    @BindView(R.id.one_iv_rf_left)
    ImageView oneIvRfLeft;
    @BindView(R.id.one_iv_yag_left)
    ImageView oneIvYagLeft;
    @BindView(R.id.one_iv_hzm_left)
    ImageView oneIvHzmLeft;
    @BindView(R.id.one_iv_shr_left)
    ImageView oneIvShrLeft;
    @BindView(R.id.one_iv_opt_left)
    ImageView oneIvOptLeft;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_one_in_one_equipment;
    }

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        // Extras are required: a null bundle throws on the next line, and a missing "code_type"
        // throws at the first equals.
        bundle = getIntent().getExtras();
        equipment_id = bundle.getString("equipment_id");
        String equipment_code = bundle.getString("code_type");
        // Example: "BG" hides E-light and shows the RF entry, and tapping it opens RFActivity with
        // the incoming bundle.
        if (equipment_code.equals("BF")) {
            oneIvElghtLeft.setVisibility(View.GONE);
            oneIvIplLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BG")) {
            oneIvElghtLeft.setVisibility(View.GONE);
            oneIvRfLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BH")) {
            oneIvElghtLeft.setVisibility(View.GONE);
            oneIvYagLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BI")) {
            oneIvElghtLeft.setVisibility(View.GONE);
            oneIvHzmLeft.setVisibility(View.VISIBLE);
        } else if (equipment_code.equals("BJ")) {
            oneIvElghtLeft.setVisibility(View.GONE);
            oneIvShrLeft.setVisibility(View.VISIBLE);
        }else if (equipment_code.equals("BJ1")) {
            oneIvElghtLeft.setVisibility(View.GONE);
            oneIvOptLeft.setVisibility(View.VISIBLE);
        }
        super.init();
    }

    private Bundle bundle;

    /**
     * One handler for the back button and every device entry; only entries made visible in init
     * can actually be tapped.
     */
    @OnClick({R.id.iv_back, R.id.one_iv_elght_left, R.id.one_iv_hzm_left, R.id.one_iv_yag_left,
            R.id.one_iv_ipl_left, R.id.one_iv_rf_left, R.id.one_iv_shr_left,R.id.one_iv_opt_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.one_iv_elght_left:
                // E-light and IPL share ElightActivity, and the tag tells it which one was chosen:
                // 1 for E-light, 2 for IPL.
                jumpActivity(1);
                break;
            case R.id.one_iv_hzm_left:
                ActivityUtil.startActivity(this, HZMActivity.class, bundle);
                break;
            case R.id.one_iv_yag_left:
                ActivityUtil.startActivity(this, YAGActivity.class, bundle);
                break;
            case R.id.one_iv_ipl_left:
                jumpActivity(2);
                break;

            case R.id.one_iv_rf_left:
                ActivityUtil.startActivity(this, RFActivity.class, bundle);
                break;
            case R.id.one_iv_shr_left:
                ActivityUtil.startActivity(this, SHRActivity.class, bundle);
                break;
            case R.id.one_iv_opt_left:
                ActivityUtil.startActivity(this, SHRActivity.class, bundle);
                break;
        }
    }

    /**
     * Replaced in init by the "equipment_id" extra, which can be null when that key is absent.
     */
    private String equipment_id = "";

    /**
     * The incoming extras are copied after tag and equipment_id are set, so a "tag" or
     * "equipment_id" key in the bundle overrides the values put just before.
     */
    private void jumpActivity(int tag) {
        Intent intent = new Intent(this, ElightActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("equipment_id", equipment_id);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
