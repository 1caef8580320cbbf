/*
 * Lists product categories by name, each row with a delete button. A tap posts the category id,
 * together with the stored uid and token, encrypted as a string. Only when the reply parses to the
 * success code is the category removed from the adapter's data and the whole list redrawn. An
 * error reply, another code or a thrown exception leaves the list as it was.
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
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品项目类目
 */

public class ProductItemAdapter extends CommonBaseAdapter<ProductItemBean.DataEntity> {
    private final Context mContext;

    public ProductItemAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_product_name;
    }

    @Override
    public void convert(CommonViewHolder holder, ProductItemBean.DataEntity bean, final int position) {

        holder.setText(R.id.tv_name, bean.getItemname());
        // The listener is replaced on each bind and reads the item from getDatas() at the position
        // captured when the row was bound.
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProductItemBean.DataEntity item = getDatas().get(position);
              deleteItem(item);
            }
        });

    }

    /**
     * 删除产品类目
     */
    private void deleteItem(final ProductItemBean.DataEntity item) {
        try {
            // uid, token and the category id go into the map, and getEncryptionJson3 turns it into
            // the posted string.
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("id", item.getId());
            NetHelpUtils.okgoPostString(mContext, "https://shop.example/api/Shopservice/itemdel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The reply is parsed with the app's shared Gson, and any code other than
                    // "OPERATION_SUCCESS" leaves the row in place.
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        // The item is removed by object, not index, so the entry captured at the
                        // tap is the one removed even if positions moved while the request ran.
                        getDatas().remove(item);
                        notifyDataSetChanged();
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
