/*
 * Binds a customer's nursing-log entries: the author's portrait, name with group, shop, the
 * customer's name, the text and up to three photos. The three photo slots are fixed views, so any
 * path after the third is not shown.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.MemberNurseLogBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * info 顾客护理日志列表的adapter (条目布局与日志列表相同)
 */
public class CusNurLogAdapter extends BaseQuickAdapter<MemberNurseLogBean.DataBean.LogBean, BaseViewHolder> {

    /**
     * The slot order follows the order of getN_path, so the first path goes to the first view.
     */
    private static final int[] IMAGE_IDS = {R.id.see_ju_item_iv_1, R.id.see_ju_item_iv_2, R.id.see_ju_item_iv_3};
    private Context context;

    public CusNurLogAdapter(@LayoutRes int layoutResId, @Nullable List<MemberNurseLogBean.DataBean.LogBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberNurseLogBean.DataBean.LogBean item) {
        ImageLoadUtils.loadImageForDefaultHead(context, item.getPortrait_path(), (ImageView) helper.getView(R.id.see_ju_item_iv));
        helper.setText(R.id.see_ju_item_tv_1, item.getName() + "  " + item.getGroup_name())
                .setText(R.id.see_ju_item_tv_2, item.getShopname())
                .setText(R.id.see_ju_item_tv_c_name, "顾客: " + item.getC_name())
                .setText(R.id.see_ju_item_content_tv, item.getContent());
        //最多三张护理图片
        List<String> paths = item.getN_path();
        // Every slot is set on every bind, either visible with an image or hidden, so recycled
        // rows never keep a previous entry's photos. For example, two paths show slots 1 and 2 and
        // hide slot 3.
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            ImageView imageView = helper.getView(IMAGE_IDS[i]);
            if (paths != null && i < paths.size()) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageForDefault(context, paths.get(i), imageView);
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the row layout does not
                // shift with the number of photos.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
