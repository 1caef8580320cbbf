/*
 * Appointment care plan detail screen with two actions: the back button closes it, and the start
 * button opens StartNursingActivity. Both views share one click handler that dispatches on the
 * view id.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.ui.activity.nurse.StartNursingActivity;

/**
 *预约护理 方案详情界面
 */

public class ShopPlanDetailActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.btn_start_nursing)
    Button mBtnStartNursing;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_shop_plan_detail;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mBtnStartNursing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_start_nursing:
                // ActivityUtil.startActivity is given null as its third argument, and this screen
                // stays on the back stack.
                ActivityUtil.startActivity(ShopPlanDetailActivity.this, StartNursingActivity.class,null);
                break;
        }
    }
}
