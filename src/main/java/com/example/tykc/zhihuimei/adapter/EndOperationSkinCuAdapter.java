/*
 * Shows each skin condition name as one row and marks at most one row as selected, by comparing
 * the row's position with a stored index.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * info 结束护理页 顾客肌肤情况的adapter, 点中的一项高亮
 */
public class EndOperationSkinCuAdapter extends CommonBaseAdapter<CustomerInfoBean.DataBean.SkinInfoBean> {

    /**
     * -1 matches no row position, so nothing is highlighted until a position is set.
     */
    private int selection = -1;

    public EndOperationSkinCuAdapter(Context context, List<CustomerInfoBean.DataBean.SkinInfoBean> datas) {
        super(context, datas);
    }

    /**
     * Only stores the index. Rows change only when the list rebinds, so callers refresh
     * afterwards, for example with notifyDataSetChanged.
     */
    public void setSeclection(int position) {
        selection = position;
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_end_operation_skin;
    }

    @Override
    public void convert(CommonViewHolder holder, CustomerInfoBean.DataBean.SkinInfoBean bean, int position) {
        // setSelected is written on every bind, true or false, so a recycled row never keeps an
        // old highlight.
        TextView name = (TextView) holder.getView(R.id.tv_skin_name);
        name.setText(bean.getSkin_name());
        //选中项由背景 selector 高亮
        name.setSelected(position == selection);
    }
}
