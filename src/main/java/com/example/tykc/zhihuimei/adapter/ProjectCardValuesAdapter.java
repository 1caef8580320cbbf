/*
 * Shows stored-value cards with an image, name and info text, plus an add button whose look and
 * action follow the flag set by setAddIsOpen. When the flag is open, a tap reads the user's type
 * group. Group 1 gets a refusal toast. Group 2 opens DeanCustomerActivity and any other group
 * opens CustomerManagementActivity, each given the card id, and then a preference flag is stored.
 * The context must be an Activity and must be set before binding, because the click handler casts
 * it.
 */
package com.example.tykc.zhihuimei.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ValueCardBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.CustomerManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.DeanCustomerActivity;

import java.util.List;

public class ProjectCardValuesAdapter extends BaseQuickAdapter<ValueCardBean.DataBean, BaseViewHolder> {


    private RecyclerView.LayoutManager mManager;
    private Context mContext;
    private boolean isOpen; //是否开启了添加的卡权限

    public ProjectCardValuesAdapter(@LayoutRes int layoutResId, @Nullable List<ValueCardBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Only rows bound afterwards take the new look; rows already on screen change only when they
     * are bound again.
     */
    public void setAddIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ValueCardBean.DataBean item) {

        ImageLoadUtils.loadImageForDefault(mContext, item.getCard_img(), (ImageView) helper.getView(R.id.iv_prepaid_card_icon));
        helper.setText(R.id.tv_prepaid_card_name, item.getCard_name())
                .setText(R.id.btn_prepaid_card_detail, item.getCard_info());

        // The listener is set in the open branch and cleared in the other, so a recycled row does
        // not keep a click action from an earlier bind while showing the disabled text.
        if (isOpen) {
            // The layout's colour and text come back, as a recycled row may show the closed ones.
            helper.getView(R.id.btn_prepaid_card_add).setBackgroundResource(R.color.cards_accent);
            ((Button) helper.getView(R.id.btn_prepaid_card_add)).setText("办卡");
            helper.getView(R.id.btn_prepaid_card_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The group is read at tap time, not at bind time, so a change after binding
                    // still counts.
                    if (ConfigUtils.getTypeGroup() != 1) {
                        //跳转客户管理，传储值卡id
                        if (ConfigUtils.getTypeGroup() == 2) {
                            Bundle bundle = new Bundle();
                            // Both branches pass the same bundle, isValuse 2 and the card id under
                            // value_card_id, and differ only in the screen they open.
                            bundle.putInt("isValuse", 2);
                            bundle.putString("value_card_id", item.getId());
                            ActivityUtil.startActivity((Activity) mContext, DeanCustomerActivity.class, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("isValuse", 2);
                            bundle.putString("value_card_id", item.getId());
                            ActivityUtil.startActivity((Activity) mContext, CustomerManagementActivity.class, bundle);
                        }
                        // Stored for groups other than 1, after their screen has been started.
                        SPUtil.putBoolean(mContext, "is_card_state", true);
                    } else {
                        // Group 1 only gets the toast; nothing is started or stored.
                        ToastUtil.show("您不能为顾客办理该卡");
                    }
                }
            });
        } else {
            helper.getView(R.id.btn_prepaid_card_add).setOnClickListener(null);
            // The closed look uses a fixed colour value instead of the resource used when open,
            // together with the text 未开启权限.
            helper.getView(R.id.btn_prepaid_card_add).setBackgroundColor(0xb0000000);
            ((Button) helper.getView(R.id.btn_prepaid_card_add)).setText("未开启权限");
        }


    }


}
