/*
 * Fills each row of a BaseQuickAdapter list with the bean's text and icon. The layout id comes
 * from the caller.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.MoreListBean;

import java.util.List;

public class MoreListAdapter extends BaseQuickAdapter<MoreListBean, BaseViewHolder> {
    private Context context;
    public MoreListAdapter(int layoutResId, @Nullable List<MoreListBean> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreListBean item) {
        helper.setText(R.id.tv_more_list,item.getText());
        ImageView iv=helper.getView(R.id.iv_item_more_icon);
        // getImgPath() is used as a drawable resource id, so it must name an existing resource.
        iv.setImageResource(item.getImgPath());

    }
}
