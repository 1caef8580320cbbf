/*
 * Shows a drop-down of seven performance categories, each with a matching icon, and reports the
 * chosen index to a callback. The constructor casts the given Activity to IType as the initial
 * callback, so that Activity must implement IType; setType can swap it later. A row tap calls
 * getType with the row position and then dismisses, and the dismiss override restores the Activity
 * window's alpha that showPopupWindow lowered. The row order in getData is the contract: a
 * position means nothing without it.
 */
package com.example.tykc.zhihuimei.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩数据顶部筛选栏显示框
 */
public class PerformancePopWindow extends PopupWindow {

    private List<String> mData;
    private Context context;
    private View conentView;
    private TextView mName;
    private ImageView mIcon;
    private ListView mTypeList;
    private IType type;

    public PerformancePopWindow(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.performance_popup_window, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // Screen width in pixels; the window width below is w / 2 + 40, so a 1080 px screen gives
        // 580 px.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        this.context = context;

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w / 2 + 40);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        // Throws ClassCastException if the Activity does not implement IType; the constructor
        // depends on this before any setType call.
        this.type = (IType) context;

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        mData = new ArrayList<>();
        mTypeList = (ListView) conentView.findViewById(R.id.rv_type_list);

        getData();

        // Adapter over mData; each getView inflates a new item_performance_type row.
        mTypeList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public Object getItem(int position) {
                return mData.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_performance_type, null);
                mName = (TextView) itemView.findViewById(R.id.iv_type_name);
                mIcon = (ImageView) itemView.findViewById(R.id.iv_type_icon);

                mName.setText(mData.get(position));

                // The icon is chosen by exact text match against the same strings added in
                // getData, so a label changed in one place and not the other keeps the layout's
                // default icon.
                if (mData.get(position).equals("现金消费")) {
                    mIcon.setImageResource(R.mipmap.icon_cash_consumption);
                } else if (mData.get(position).equals("划卡")) {
                    mIcon.setImageResource(R.mipmap.icon_consumption_card);
                } else if (mData.get(position).equals("欠款")) {
                    mIcon.setImageResource(R.mipmap.icon_arrears);
                } else if (mData.get(position).equals("储值卡消费")) {
                    mIcon.setImageResource(R.mipmap.icon_storage_card_consumption);
                } else if (mData.get(position).equals("购卡")) {
                    mIcon.setImageResource(R.mipmap.icon_purchase);
                } else if (mData.get(position).equals("还款")) {
                    mIcon.setImageResource(R.mipmap.icon_repayment);
                } else if (mData.get(position).equals("储值卡充值")) {
                    mIcon.setImageResource(R.mipmap.icon_recharge);
                }
                return itemView;
            }
        });

        mTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the position (0 to 6, in getData order) before dismissing. dismiss also
                // restores the window alpha.
                type.getType(position);
                dismiss();
            }
        });
    }

    /**
     * Indices 0 to 6 in order append the seven labels; these positions are what IType.getType
     * receives.
     */
    private void getData() {
        mData.add(0, "现金消费");
        mData.add(1, "划卡");
        mData.add(2, "欠款");
        mData.add(3, "储值卡消费");
        mData.add(4, "购卡");
        mData.add(5, "还款");
        mData.add(6, "储值卡充值");
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle. If hidden, it dims to 0.5 and shows below parent, offset right by half
        // of parent's layout width and down by 5 px. If showing, it restores full alpha and
        // dismisses.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            setBackgroundAlpha((Activity) context, 0.5f);
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 5);
        } else {
            setBackgroundAlpha((Activity) context, 1.0f);
            this.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // A value of exactly 1 clears FLAG_DIM_BEHIND; any other value sets that alpha and adds
        // the flag, then setAttributes applies it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Replaces the callback set from the constructor's Activity; later row taps report to this
     * one.
     */
    public void setType(IType test){
        type = test;
    }

    /**
     * Callback for row taps; pos is the index into the getData list.
     */
    public interface IType{
        void getType(int pos);
    }

    @Override
    public void dismiss() {
        // Restores the window alpha after any dismissal, including row taps, outside taps and
        // back.
        super.dismiss();
        setBackgroundAlpha((Activity) context, 1.0f);
    }

}
