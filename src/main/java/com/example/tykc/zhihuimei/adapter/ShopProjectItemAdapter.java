/*
 * Lists shop service item names, each with a delete button that removes the item on the server and
 * then from the list. convert binds the name and attaches a click listener. The click looks up the
 * entry at the row's position and passes it to deleteItem. deleteItem posts an encrypted request
 * and drops the entry from the adapter's data and refreshes the list only when the reply carries
 * the success code.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.ProductItemBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * for 项目条目名称列表
 */

public class ShopProjectItemAdapter extends CommonBaseAdapter<ProductItemBean.DataEntity> {
    /**
     * Holds the same context the constructor gives the base; deleteItem passes it to the network
     * helper.
     */
    private final Context mContext;

    public ShopProjectItemAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_product_name;
    }

    @Override
    public void convert(CommonViewHolder holder, ProductItemBean.DataEntity bean, final int position) {
        holder.setText(R.id.tv_name, bean.getShopitemname());

        // A new listener is set on every bind, replacing the one from the row's previous use.
        // Because of this, the position it captures matches the row's current content, and the
        // entry is read from the data at click time.
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductItemBean.DataEntity item = getDatas().get(position);
                deleteItem(item);
            }
        });
    }

    private void deleteItem(final ProductItemBean.DataEntity item) {
        try {
            // The request carries the user id, the token and the item's id. The map is encrypted
            // into one JSON string before posting.
            Map<String, Object> mapPost = new HashMap<>();
            mapPost.put("uid", ConfigUtils.getUID());
            mapPost.put("token", ConfigUtils.getToken());
            mapPost.put("id", item.getId());

            NetHelpUtils.okgoPostString(mContext,
                    "https://api.example/shopservice/shopitemdel",
                    EncryptionJson.getInstance().getEncryptionJson3(mapPost),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                            // Removal is by object rather than by index, so it still finds the
                            // entry if earlier deletions shifted it. Any other code leaves the
                            // list unchanged and shows a deletion-failed toast (删除失败).
                            if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                                getDatas().remove(item);
                                notifyDataSetChanged();
                            } else {
                                ToastUtil.show("删除失败");
                            }

                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {

        }

    }
}
