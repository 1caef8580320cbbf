/*
 * Lists staff entries with portrait, a "name/sex age" line and phone, using fixed fallbacks for
 * empty fields. Taps on the set button are registered as child clicks, so they reach the listener
 * set through BaseQuickAdapter.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.MySetRequestBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class MySetRequestAdapter extends BaseQuickAdapter<MySetRequestBean.DataBean, BaseViewHolder> {


    public MySetRequestAdapter(@LayoutRes int layoutResId, @Nullable List<MySetRequestBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySetRequestBean.DataBean item) {
        // The portrait goes through the default-image loader whatever the path.
        ImageLoadUtils.loadImageForDefault(mContext, item.getSaff_portraitpath(),
                (ImageView) helper.getView(R.id.set_request_item_iv));
        //性别、年龄为空时默认显示 男 18岁
        String sex = TextUtils.isEmpty(item.getSex()) ? "男" : item.getSex();
        String age = TextUtils.isEmpty(item.getAge()) ? "18岁" : item.getAge();
        // An empty phone turns into an empty string, so the row still shows the "电话:" label.
        String tel = TextUtils.isEmpty(item.getTel()) ? "" : item.getTel();
        // Example: name "李", empty sex and age "25岁" gives "李/男 25岁"; an empty name shows as "小熊".
        helper.setText(R.id.set_request_item_tv_name, (TextUtils.isEmpty(item.getSaff_name()) ? "小熊" :
                item.getSaff_name()) + "/" + sex + " " + age)
                .setText(R.id.set_request_item_tv_tel, "电话:" + tel)
                .addOnClickListener(R.id.set_request_item_tv_set);
    }
}
