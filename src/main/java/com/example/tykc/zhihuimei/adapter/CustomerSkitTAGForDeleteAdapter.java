package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.SkitTagBean;

import java.util.List;

/**
 * 已选的肤质标签，点右上角的删除图标移出已选列表
 */
public class CustomerSkitTAGForDeleteAdapter extends BaseAdapter {

    private Context mContext;
    private List<SkitTagBean.DataEntity> mDatas;

    public CustomerSkitTAGForDeleteAdapter(Context context, List<SkitTagBean.DataEntity> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setDatas(List<SkitTagBean.DataEntity> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public SkitTagBean.DataEntity getItem(int position) {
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
        ((TextView) convertView.findViewById(R.id.tv_tag_name)).setText(mDatas.get(position).getSkin_title());
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_tag_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkitTagBean.DataEntity removed = mDatas.remove(position);
                removed.setChioos(false);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
