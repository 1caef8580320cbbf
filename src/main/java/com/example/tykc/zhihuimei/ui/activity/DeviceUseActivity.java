/*
 * Screen with a back icon and a link that opens CustomerManagementActivity. init() hooks both
 * views to one click handler, which tells them apart by view id.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

//设备使用情况
public class DeviceUseActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_switch_customer)
    TextView mTvSwitchCustomer;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_use;
    }

    @Override
    protected void init() {
        super.init();

        mIvBack.setOnClickListener(this);
        mTvSwitchCustomer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // Skips finish() when the activity is already finishing, for example after a quick
                // second tap.
                if(!isFinishing())
                finish();
                break;

            case R.id.tv_switch_customer://选择客户(切换客户)
                ActivityUtil.startActivity(this,CustomerManagementActivity.class,null);
                break;
        }
    }
}
