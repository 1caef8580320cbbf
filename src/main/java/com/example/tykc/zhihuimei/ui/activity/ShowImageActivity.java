/*
 * Shows the image at the "imgUrl" extra full screen through Picasso, with a default placeholder
 * while loading and an error image if loading fails; tapping the image closes the activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.squareup.picasso.Picasso;

public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.iv_iamge_big)
    ImageView mImageBig;

    @Override
    protected void init() {
        super.init();
        String imgUrl = getIntent().getStringExtra("imgUrl");
        // noFade shows the loaded bitmap at once instead of cross-fading it over the placeholder.
        Picasso.with(this).load(imgUrl).
                placeholder(R.mipmap.image_default).error(R.mipmap.image_error).
                noFade().into(mImageBig);
        mImageBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_image_big;
    }
}
