package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;

/**
 * 我的积分（暂未开放，沿用“敬请期待”页面）
 */
public class MyIntegralActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.looking_tv)
    TextView lookingTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_looking;
    }

    @Override
    protected void init() {
        super.init();
        lookingTv.setText("我的积分");
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
