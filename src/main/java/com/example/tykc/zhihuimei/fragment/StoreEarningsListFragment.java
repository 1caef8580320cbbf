/*
 * Store earnings list page configured by a type and a store id. newInstance stores both as
 * arguments, and initData reads them back. initData then fills mData with six entries built from
 * fixed sample values. init gives the recycler a vertical layout manager.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StorePerformanceCashListAdapter;
import com.example.tykc.zhihuimei.bean.StorePerformanceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述：门店业绩列表
 */

public class StoreEarningsListFragment extends BaseFragment {

    @BindView(R.id.rcy_list)
    RecyclerView mList;
    /**
     * Filled only from the fragment arguments in initData.
     */
    private int type;
    private int storeId;

    private List<StorePerformanceListBean> mData;
    private StorePerformanceListBean bean;
    private StorePerformanceCashListAdapter mAdapter;

    private LinearLayoutManager manager;

    /**
     * The factory stores type and store id as arguments.
     */
    public static StoreEarningsListFragment newInstance(int type,int storeId){
        Bundle args = new Bundle();
        // These keys must match the ones initData reads back: "type" and "storeId".
        args.putInt("type",type);
        args.putInt("storeId",storeId);
        StoreEarningsListFragment fragment = new StoreEarningsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_performance;
    }

    @Override
    protected void init() {
        super.init();
        setRecyclerView();
    }

    @Override
    protected void initData() {
        // The fragment must be created through newInstance. With the plain constructor
        // getArguments returns null and the getInt calls throw a NullPointerException.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        storeId = bundle.getInt("storeId");
        getListData();
    }

    private void getListData(){
        // Each call starts a new list of six entries with identical values; afterwards the bean
        // field refers to the last one added.
        mData = new ArrayList<>();
        for (int i = 0; i <6 ; i++) {
            bean = new StorePerformanceListBean();
            bean.setName("智汇美");
            bean.setPerformanceNum("消费:23445.00");
            bean.setTag("顾客");
            mData.add(bean);
        }
    }

    private void setRecyclerView(){
        // A vertical LinearLayoutManager lays out the recycler's rows in a single column.
        manager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(manager);
    }
}
