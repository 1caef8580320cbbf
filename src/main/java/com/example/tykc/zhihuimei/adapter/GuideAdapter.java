/*
 * Builds one ImageView per drawable id for the guide pager. The view is added to the container
 * when a page is created and removed when the page is destroyed.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 引导页图片适配器
 */
public class GuideAdapter extends PagerAdapter {

    private Context mContext;
    private int[] mImageIds;

    public GuideAdapter(Context context, int[] imageIds) {
        mContext = context;
        mImageIds = imageIds;
    }

    @Override
    public int getCount() {
        return mImageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // The image is set as the background rather than the source, so it stretches to fill the
        // whole page.
        imageView.setBackgroundResource(mImageIds[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
