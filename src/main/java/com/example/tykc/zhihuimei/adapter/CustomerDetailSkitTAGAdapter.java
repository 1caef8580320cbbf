package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.SkitTagBean;

import java.util.List;

/**
 * 顾客资料里展示的肤质标签
 */
public class CustomerDetailSkitTAGAdapter extends BaseAdapter {

    private Context mContext;
    private List<SkitTagBean.DataEntity> mDatas;

    public CustomerDetailSkitTAGAdapter(Context context, List<SkitTagBean.DataEntity> datas) {
        mContext = context;
        mDatas = datas;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_bq, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_bq_name)).setText(mDatas.get(position).getSkin_title());
        return convertView;
    }
}
