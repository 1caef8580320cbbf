package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.NursingBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

public class NursingLogAdapter extends CommonBaseAdapter<NursingBean> {

    private Context mContext;

    public NursingLogAdapter(Context context, List<NursingBean> datas) {
        super(context, datas);
        this.mContext = context;
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_nursing_log;
    }

    @Override
    public void convert(CommonViewHolder holder, NursingBean nursingBean, int position) {
        // The row is emptied first, as a recycled row still holds the images of its earlier bean;
        // a bean without images shows an empty row.
        LinearLayout row = (LinearLayout) holder.getConvertView();
        row.removeAllViews();
        int[] images = nursingBean.getImages();
        for (int i = 0; images != null && i < images.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundResource(images[i]);
            row.addView(imageView);
        }
    }
}
