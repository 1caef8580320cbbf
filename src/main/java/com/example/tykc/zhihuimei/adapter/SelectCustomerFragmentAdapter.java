/*
 * Lists customers for selection, with name and age, phone, shop, beautician, gender and photo. It
 * also answers section lookups for an alphabet index. Those lookups read each customer's sort
 * letters from the same list reference given to the base adapter, so changes to that list show in
 * both.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 *
 * info 新建回访与服务日志 选择顾客
 */

public class SelectCustomerFragmentAdapter extends BaseQuickAdapter<CustomerBean.DataEntity, BaseViewHolder>
        implements SectionIndexer {

    /**
     * Same reference passed to super; the section methods index into it.
     */
    private List<CustomerBean.DataEntity> mData;

    public SelectCustomerFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerBean.DataEntity> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerBean.DataEntity item) {
        holder.setText(R.id.tv_name, item.getFull_name() + "/" + item.getAge() + "岁")
                .setText(R.id.tv_phone, "电话: "+ item.getTel())
                .setText(R.id.tv_shop_name, item.getStore_name())
                .setText(R.id.tv_beautician_name, item.getSaff_name());

        // Only "1" shows male; any other value, including null-safe cases not handled, shows
        // female. The value must be non-null.
        if (item.getSex().equals("1")) {
            holder.setText(R.id.tv_gender, "男");
        } else {
            holder.setText(R.id.tv_gender, "女");
        }

        ImageLoadUtils.loadImageForDefault(mContext,item.getPortrait_path(),(ImageView) holder.getView(R.id.civ_costomers));
    }

    //根据position获取分类的首字母的char ascii值
    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the stored first sort letter, not upper-cased; "A…" gives
        // 65.
        return mData.get(position).getSortLetters().charAt(0);
    }

    //获取字母索引的position
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose upper-cased first letter matches. For
        // letters A, B, B and section 'B', the result is 1.
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // No row starts with that letter.
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
