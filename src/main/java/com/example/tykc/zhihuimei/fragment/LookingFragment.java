/*
 * Reuses the activity_looking layout as a fragment and hides its looking_tv text and iv_back image
 * once bound; nothing is loaded or handled beyond that.
 */
package com.example.tykc.zhihuimei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;

public class LookingFragment extends BaseFragment {
    @BindView(R.id.looking_tv)
    TextView lookingTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_looking;
    }

    @Override
    protected void initData() {
        lookingTv.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
    }
}
