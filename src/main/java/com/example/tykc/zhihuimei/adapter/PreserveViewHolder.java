/*
 * Holds one row with three device views, which the binding class fills in by id. Once they are
 * bound, setData makes this holder the click listener of all three. A tap on any of them opens
 * LookingActivity from the context given at construction.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.LookingActivity;

class PreserveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Context mContext;
    @BindView(R.id.iv_device1)
    ImageView mImageView1;
    @BindView(R.id.ll_device2)
    LinearLayout mLlDevice2;
    @BindView(R.id.ll_device3)
    LinearLayout mLlDevice3;

    public PreserveViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    /**
     * Must run after binding, because the three fields are null until then; calling it again only
     * sets the same listener again.
     */
    public void setData(){
        mImageView1.setOnClickListener(this);
        mLlDevice2.setOnClickListener(this);
        mLlDevice3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All three views lead to the same screen, because the clicked view is never checked.
        mContext.startActivity(new Intent(mContext, LookingActivity.class));
    }
}
