/*
 * Builds a drop-down list of member categories that dims the host Activity while it is open. The
 * constructor inflates the content, sizes the window to half the screen width, fills a fixed label
 * list and hands row clicks straight to the caller's listener. showPopupWindow opens or closes the
 * list on each call. Every dismissal, including taps outside, goes through the dismiss override,
 * which lifts the dim. The context kept in the field is the second constructor argument, and it is
 * cast to Activity whenever the dim is changed.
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
 * 会员筛选
 */
public class MemberSrceenPopWindow extends PopupWindow {

    private Context context;
    private View conentView;
    private List<String> mData;
    private TextView mName;
    private ImageView mIcon;
    private ListView mTypeList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public MemberSrceenPopWindow(final Activity context
            , Context mContext, AdapterView.OnItemClickListener onItemClickListener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.member_srceen_popup_window, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // The width is in pixels and sets the window width below to w / 2 - 40; a 1080 px screen
        // gives 500 px.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        // This second context, not the Activity used for inflating, is what later gets cast to
        // Activity for dimming, so it must be an Activity.
        this.context = mContext;

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w / 2 - 40);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // The background set just below is a ColorDrawable of 0 (the literal with leading zeros is
        // octal zero), which is fully transparent.
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // The list must exist before getData fills it and before the adapter reads it.
        mData = new ArrayList<>();
        mTypeList = (ListView) conentView.findViewById(R.id.rv_type_list);

        getData();
        // Kept in the field, but the ListView below is given the parameter directly.
        this.onItemClickListener = onItemClickListener;

        // Each getView call inflates a new item_member_type row and sets its text from mData; the
        // mName field holds whichever row was built last.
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
                // The row id is the position, so listeners can use either id or position as the
                // index into the labels.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_member_type, null);
                mName = (TextView) itemView.findViewById(R.id.iv_type_name);
                mName.setText(mData.get(position));

                return itemView;
            }
        });
        // Clicks go to the caller unchanged. The position matches the getData order, for example 0
        // for the first label. The window does not close on a click by itself.
        mTypeList.setOnItemClickListener(onItemClickListener);
    }

    /**
     * add(index, ...) with indices 0 to 4 in order is the same as appending, which gives five
     * labels at positions 0 to 4.
     */
    private void getData() {
        mData.add(0, "全部");
        mData.add(1, "A类");
        mData.add(2, "B类");
        mData.add(3, "C类");
        mData.add(4, "睡眠");
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {

        // Acts as a toggle. If hidden, it dims and then shows the list below parent, shifted right
        // by half of parent's layout width (a width of 200 gives 100 px) and down by 5 px. If
        // showing, it undims and closes.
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
        // Changes the whole Activity window. With 0.5f, alpha becomes 0.5 and FLAG_DIM_BEHIND is
        // added; with exactly 1, the flag is cleared. setAttributes applies the changed
        // attributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The dim is undone after every dismissal, including ones PopupWindow starts itself for
        // outside taps or back, so the screen never stays dimmed.
        super.dismiss();
        setBackgroundAlpha((Activity) context, 1.0f);
    }

}
