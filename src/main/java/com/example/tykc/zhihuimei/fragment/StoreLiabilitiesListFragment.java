/*
 * Parses a JSON string passed in the arguments and shows one of three card lists from it in a
 * vertical RecyclerView. newInstance packs a type code, a store id and the JSON into the
 * arguments. init gives the bound RecyclerView a LinearLayoutManager. initData reads the arguments
 * back and calls getListData, which parses the JSON with the application's Gson and attaches the
 * adapter that the type selects.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StoreFZOnceCardListAdapter;
import com.example.tykc.zhihuimei.adapter.StoreFZSetCardListAdapter;
import com.example.tykc.zhihuimei.adapter.StoreFZValueCardListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceCashListAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.bean.StorePerformanceListBean;

import java.util.ArrayList;
import java.util.List;

public class StoreLiabilitiesListFragment extends BaseFragment {

    @BindView(R.id.rcy_list)
    RecyclerView mList;
    private int type;
    private String data;
    private int storeId;
    private LinearLayoutManager manager;
    private StorePerformanceCashListAdapter mAdapter;
    private StorePerformanceListBean bean;
    private List<StorePerformanceListBean> mData;
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.CCardBeanX> mBalanceCData;
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX> mBalanceTData;

    private List<PerformanceTypeDataBean.DataBean.ValueCardBean> mValueCardData;

    /**
     * Type 0 shows the balance_card c_card entries, 1 the value cards and 2 the balance_card
     * t_card entries. Any other value attaches no adapter, so the list stays empty.
     */
    public static StoreLiabilitiesListFragment newInstance(int type, int storeId, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("storeId", storeId);
        bundle.putString("data", data);
        StoreLiabilitiesListFragment fragment = new StoreLiabilitiesListFragment();
        fragment.setArguments(bundle);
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
        Bundle bundle = getArguments();
        // Arguments are present here only if they were set before the fragment was attached, as
        // newInstance does.
        type = bundle.getInt("type");
        storeId = bundle.getInt("storeId");
        data = bundle.getString("data");
        getListData();

    }

    private void getListData() {

        // data must parse to a non-null bean whose data, value_card and balance_card, with its
        // t_card and c_card, are all present. Each is dereferenced or passed to addAll without a
        // null check.
        PerformanceTypeDataBean dataBean = ZHMApplication.getGson().fromJson(data, PerformanceTypeDataBean.class);
        // Building fresh lists on every call keeps a repeated call from appending the same entries
        // a second time.
        mValueCardData = new ArrayList<>();

        mBalanceCData = new ArrayList<>();
        mBalanceTData = new ArrayList<>();
        mValueCardData.addAll(dataBean.getData().getValue_card());
        mBalanceTData.addAll(dataBean.getData().getBalance_card().getT_card());
        mBalanceCData.addAll(dataBean.getData().getBalance_card().getC_card());

        if (type == 0) {
            // Each branch builds its adapter over the one list it needs and hands it the host
            // activity through setContext before attaching it.
            StoreFZOnceCardListAdapter mAdapter = new StoreFZOnceCardListAdapter(R.layout.item_performance_cus_list, mBalanceCData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
        else if (type == 1) {
            StoreFZValueCardListAdapter mAdapter = new StoreFZValueCardListAdapter(R.layout.item_performance_cus_list, mValueCardData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
        else if (type == 2) {
            StoreFZSetCardListAdapter mAdapter = new StoreFZSetCardListAdapter(R.layout.item_performance_cus_list, mBalanceTData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }

    }

    private void setRecyclerView() {
        manager= new LinearLayoutManager(getContext());
        // mList must already be bound, since it is dereferenced here. The manager stacks rows in
        // one vertical column.
        mList.setLayoutManager(manager);
    }
}
