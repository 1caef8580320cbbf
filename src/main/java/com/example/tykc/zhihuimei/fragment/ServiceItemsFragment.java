/*
 * Shows a customer's service records in a vertical list that cannot scroll, and passes the adapter
 * a display count that grows with each tap. init prepares the list and reads the customer id from
 * the arguments set by newInstance. initData then fills mDatas with five locally built sample
 * records, attaches the adapter and wires the see-more text. initData needs mDatas and mList
 * already prepared by init. count_positoin is the count shared between the click handler and the
 * adapter, starting at 1.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.ServiceRecordItemsAdapter;
import com.example.tykc.zhihuimei.bean.ServiceItemsBean;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemsFragment extends BaseFragment {

    @BindView(R.id.tv_see_more_service)
    TextView mMoreService;
    @BindView(R.id.rv_service_list)
    RecyclerView mList;

    private  ServiceRecordItemsAdapter mAdapter;
    /**
     * Display count handed to the adapter; it starts at 1 and grows by one per see-more tap, with
     * no upper bound.
     */
    private int count_positoin = 1;
    private List<ServiceItemsBean> mDatas;
    private ServiceItemsBean bean;
    private String cusId;

    public static ServiceItemsFragment newInstance(String cusId) {
        Bundle args = new Bundle();
        // The key "cusId" must match the key read back in init.
        args.putString("cusId", cusId);
        ServiceItemsFragment fragment = new ServiceItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_service_item;
    }

    @Override
    protected void init() {
        super.init();
        mDatas = new ArrayList<>();
        setRecyclerView();

        cusId = getArguments().getString("cusId");


    }

    @Override
    protected void initData() {
        getServiceData(cusId);
        mMoreService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is given the new count and fully redrawn on each tap.
                count_positoin = count_positoin + 1;
                mAdapter.setShowView(count_positoin);
                mAdapter.notifyDataSetChanged();

                // This is an equality check only. With five records, four taps take the count from
                // 1 to 5 and change the label; later taps push it to 6 and beyond without changing
                // the label again.
                if(count_positoin == mDatas.size()) {
                    mMoreService.setText("已经到底啦！");
                }
            }
        });
    }

    /**
     * 设置rveyclerview
     */
    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {     //禁止滑动
                return false;
            }
        };
        mList.setLayoutManager(manager);
        mList.addItemDecoration(new SpaceItemDecoration(30));
    }


    private void getServiceData(String cusId) {


        // Builds five records on each call and appends them to mDatas rather than replacing its
        // contents.
        for (int i = 0; i < 5; i++) {
            bean = new ServiceItemsBean();
            bean.setBeautician_name("测试顾客" + i);
            bean.setConsumption_amount(i + ".00");
            bean.setMatch_product("樱花洗面奶150ml");
            bean.setService_items("祛痘");
            bean.setService_notes("服务备注尽快发货时看见大家看难得看到卡了");
            bean.setStart_time("14:00");
            bean.setStarting_time("13:00-14:00");
            bean.setUse_device("皮秒");
            bean.setUse_time("60分钟");

            mDatas.add(bean);
        }

        // A new adapter is created on each call and given the current count before it is attached.
        mAdapter = new ServiceRecordItemsAdapter(mDatas);
        mAdapter.setShowView(count_positoin);
        mList.setAdapter(mAdapter);
    }
}
