package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;

import java.util.List;

/**
 * 已选的顾客标签，点右上角的删除图标移出已选列表
 */
public class CustomerBQForDeleteAdapter extends BaseAdapter {

    private Context mContext;
    private List<CustomerBQbean.DataEntity> mDatas;

    public CustomerBQForDeleteAdapter(Context context, List<CustomerBQbean.DataEntity> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setDatas(List<CustomerBQbean.DataEntity> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public CustomerBQbean.DataEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tag_for_delete, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tag_name)).setText(mDatas.get(position).getLabel_title());
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_tag_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerBQbean.DataEntity removed = mDatas.remove(position);
                removed.setIs_choosed(false);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
