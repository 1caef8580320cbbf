/*
 * Shows service log detail rows with three before and three after image slots. How many rows
 * appear depends on a flag that callers set.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ServiceLogBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * Info:    服务日志详情adapter
 */

public class ServiceLogDetailAdapter extends BaseQuickAdapter<ServiceLogBean,BaseViewHolder> {

    /**
     * False by default, so only one row is reported until setShowView(true).
     */
    private boolean isShowView;

    public ServiceLogDetailAdapter(@Nullable List<ServiceLogBean> data) {
        super(R.layout.item_service_log_detail, data);
    }

    public boolean isShowView() {
        return isShowView;
    }

    public void setShowView(boolean showView) {
        isShowView = showView;
    }

    @Override
    public int getItemCount() {
        // With 5 items, false gives 1 and true gives 5. A caller changing the flag must refresh
        // the list itself.
        return isShowView() ? super.getItemCount():1;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceLogBean item) {
        // All six image views load the same hard-coded remote address, with image_default as the
        // placeholder.
        ImageLoadUtils.loadImageViewHolder(mContext,"http://img5.imgtn.bdimg.com/it/u=3958048636,3647327477&fm=26&gp=0.jpg",
                R.mipmap.image_default,(ImageView) helper.getView(R.id.iv_nursing_before1));
        ImageLoadUtils.loadImageViewHolder(mContext,"http://img5.imgtn.bdimg.com/it/u=3958048636,3647327477&fm=26&gp=0.jpg",
                R.mipmap.image_default,(ImageView) helper.getView(R.id.iv_nursing_before2));
        ImageLoadUtils.loadImageViewHolder(mContext,"http://img5.imgtn.bdimg.com/it/u=3958048636,3647327477&fm=26&gp=0.jpg",
                R.mipmap.image_default,(ImageView) helper.getView(R.id.iv_nursing_before3));

        ImageLoadUtils.loadImageViewHolder(mContext,"http://img5.imgtn.bdimg.com/it/u=3958048636,3647327477&fm=26&gp=0.jpg",
                R.mipmap.image_default,(ImageView) helper.getView(R.id.iv_nursing_after1));
        ImageLoadUtils.loadImageViewHolder(mContext,"http://img5.imgtn.bdimg.com/it/u=3958048636,3647327477&fm=26&gp=0.jpg",
                R.mipmap.image_default,(ImageView) helper.getView(R.id.iv_nursing_after2));
        ImageLoadUtils.loadImageViewHolder(mContext,"http://img5.imgtn.bdimg.com/it/u=3958048636,3647327477&fm=26&gp=0.jpg",
                R.mipmap.image_default,(ImageView) helper.getView(R.id.iv_nursing_after3));
    }



}
