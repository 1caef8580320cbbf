/*
 * Backs the customer list with a BaseAdapter that also implements SectionIndexer, so the list can
 * jump by letter. Data arrives through setData or updateListView, but only updateListView redraws
 * the list. Each row shows the name with age, phone, gender, store, beautician and portrait. In
 * assignment mode the selection state is stored on each DataEntity. A click updates the model,
 * recounts the whole list, and pushes the count and the select-all state to views the host owns.
 * Section lookups compare the first character of each customer's sort letters.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * 顾客管理列表。院长（typeGroup 2）在非门店、非选卡模式下每行带勾选框，用于顾客分配：
 * 勾选数量写到“已选N人”，全部勾选时全选框同步勾上。
 */
public class CustomerManageAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private CheckBox mCheckBoxAll;
    private TextView mTvSelectNum;
    /**
     * Compared against 2 in getView; when it equals 2, the checkboxes are hidden.
     */
    private int mIsStore;
    private boolean isSelectCus;
    private List<CustomerBean.DataEntity> mList;

    public CustomerManageAdapter(Context context, CheckBox checkBoxAll, TextView tvSelectNum, int isStore, boolean isSelectCus) {
        this.mContext = context;
        this.mCheckBoxAll = checkBoxAll;
        this.mTvSelectNum = tvSelectNum;
        this.mIsStore = isStore;
        this.isSelectCus = isSelectCus;
    }

    /**
     * Replaces the list without notifying, so the list view shows it only after
     * notifyDataSetChanged is called; updateListView does both.
     */
    public void setData(List<CustomerBean.DataEntity> list) {
        this.mList = list;
    }

    /**
     * Returns the current list itself, which may be a filtered list passed to updateListView.
     */
    public List<CustomerBean.DataEntity> getList() {
        return mList;
    }

    /**
     * 搜索过滤后刷新列表
     */
    public void updateListView(List<CustomerBean.DataEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is null before setData runs and counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CustomerBean.DataEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer, parent, false);
        }
        // Every text field is set on each call, so a recycled row never keeps another customer's
        // values. Sex "1" shows 男, and any other value, including null, shows 女.
        final CustomerBean.DataEntity item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getFull_name() + "/" + item.getAge() + "岁");
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText("电话: " + item.getTel());
        ((TextView) convertView.findViewById(R.id.tv_gender)).setText("1".equals(item.getSex()) ? "男" : "女");
        ((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(item.getStore_name());
        ((TextView) convertView.findViewById(R.id.tv_beautician_name)).setText(item.getSaff_name());
        ImageLoadUtils.loadImageForDefault(mContext, item.getPortrait_path(), (ImageView) convertView.findViewById(R.id.civ_costomers));

        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_customer);
        // Checkboxes appear only when the type group is 2, mIsStore is not 2 and the list is not
        // in customer-select mode; otherwise they are hidden with GONE.
        if (ConfigUtils.getTypeGroup() == 2 && mIsStore != 2 && !isSelectCus) {
            checkBox.setVisibility(View.VISIBLE);
            // The state is restored from the model because the view may have been recycled from
            // another row.
            checkBox.setChecked(item.isChecked());
            // A click listener rather than a change listener is used, so the setChecked call above
            // does not trigger a recount.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(((CheckBox) v).isChecked());
                    // Recounts over the current list. For example, 3 of 5 checked shows 已选3人 and
                    // leaves select-all off, while 5 of 5 turns it on.
                    int num = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            num++;
                        }
                    }
                    mTvSelectNum.setText("已选" + num + "人");
                    mCheckBoxAll.setChecked(num == mList.size());
                }
            });
        } else {
            checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; only the two position lookups below are implemented.
        return null;
    }

    /**
     * 某个字母第一次出现的位置，没有返回-1
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan in which section is a character code compared with the upper-cased first
        // sort letter. For example, section 'B' matches the first customer whose letters begin
        // with b or B, and null sort letters are skipped.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            if (sortStr != null && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String sortStr = mList.get(position).getSortLetters();
        // Returns the code of the first character, or -1 when the sort letters are null.
        return sortStr == null ? -1 : sortStr.charAt(0);
    }
}
