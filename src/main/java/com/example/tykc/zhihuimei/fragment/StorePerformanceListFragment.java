/*
 * Shows one category of store records, chosen by a type code, from a JSON payload in a vertical
 * RecyclerView. newInstance stores the type, a store id and the JSON in the arguments. init
 * attaches a LinearLayoutManager. initData reads the arguments and calls getListData. That method
 * parses the JSON with the application's Gson, fills one list per category, merges the two
 * consumption card kinds into a single list of ConusCardBean, and attaches the adapter for the
 * requested type.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StorePerformanceArrearsListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceCashListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceHKListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformancePurchaseListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceRepaymentListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceValueCCListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceValueCXListAdapter;
import com.example.tykc.zhihuimei.bean.ConusCardBean;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;

import java.util.ArrayList;
import java.util.List;

public class StorePerformanceListFragment extends BaseFragment {

    @BindView(R.id.rcy_list)
    RecyclerView mList;
    private int type;
    private String data;
    private int storeId;
    private LinearLayoutManager manager;
    /**
     * Scratch reference shared by both copy loops. Each iteration assigns a new object, so every
     * list entry is a distinct instance.
     */
    private ConusCardBean cardBean;

    private List<PerformanceTypeDataBean.DataBean.ArrearsBean> mArrearsData;
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean> mBalanceData;
    private List<PerformanceTypeDataBean.DataBean.CardBean> mCardData;
    private List<PerformanceTypeDataBean.DataBean.CashBean> mCashData;
    /**
     * Holds once cards followed by set cards in one shared type; this is the list the type 1
     * adapter displays.
     */
    private List<ConusCardBean> mConsuCardData;
    private List<PerformanceTypeDataBean.DataBean.RepaymentBean> mRepaymentData;
    private List<PerformanceTypeDataBean.DataBean.SpendingValueCardBean> mSpendData;
    private List<PerformanceTypeDataBean.DataBean.ValueCardBean> mValueCardData;
    /**
     * Raw c_card and t_card entries of consumption_card, read only by the copy loops in
     * getListData.
     */
    private List<PerformanceTypeDataBean.DataBean.ConsumptionCardBean.CCardBean> mOnceCard;
    private List<PerformanceTypeDataBean.DataBean.ConsumptionCardBean.TCardBean> mSetCard;

    /**
     * type: 0 现金消费, 1 划卡, 2 欠款, 3 储值卡消费, 4 购卡, 5 还款, 6 储值卡充值; any other type leaves the
     * list empty with no adapter.
     */
    public static StorePerformanceListFragment newInstance(int type, int storeId, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("storeId", storeId);
        bundle.putString("data", data);
        StorePerformanceListFragment fragment = new StorePerformanceListFragment();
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
        // getArguments is non-null only when arguments were set before attachment, as newInstance
        // does.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        storeId = bundle.getInt("storeId");
        data = bundle.getString("data");
        getListData();

    }

    private void getListData() {
        // Gson returns null for a null data string, and the check below then leaves every list
        // empty. Types 0 to 6 still get an adapter, which shows no rows.
        PerformanceTypeDataBean dataBean = ZHMApplication.getGson().fromJson(data, PerformanceTypeDataBean.class);
        // All ten lists are recreated on each call, so calling this again rebuilds the rows
        // instead of duplicating them.
        mArrearsData = new ArrayList<>();
        mBalanceData = new ArrayList<>();
        mCardData = new ArrayList<>();
        mCashData = new ArrayList<>();
        mConsuCardData = new ArrayList<>();
        mRepaymentData = new ArrayList<>();
        mSpendData = new ArrayList<>();
        mValueCardData = new ArrayList<>();
        mOnceCard = new ArrayList<>();
        mSetCard = new ArrayList<>();
        if (dataBean != null) {
            // With a non-null bean, data, arrears, card, cash and consumption_card with both
            // sub-lists must exist. getData and getConsumption_card are dereferenced, and
            // ArrayList.addAll throws on a null collection.
            mArrearsData.addAll(dataBean.getData().getArrears());
            // balance_card is added as one element rather than spread, so this list holds exactly
            // one entry, which may be null.
            mBalanceData.add(dataBean.getData().getBalance_card());
            mCardData.addAll(dataBean.getData().getCard());
            mCashData.addAll(dataBean.getData().getCash());
            mOnceCard.addAll(dataBean.getData().getConsumption_card().getC_card());
            mSetCard.addAll(dataBean.getData().getConsumption_card().getT_card());
            // Copies each once card field by field into a ConusCardBean so both card kinds can
            // share one adapter. For example, 2 c_card and 3 t_card entries give 5 rows: the once
            // cards at indices 0 and 1, then the set cards at 2 to 4.
            for (int i = 0; i < mOnceCard.size(); i++) {
                cardBean = new ConusCardBean();
                cardBean.setCard_name(mOnceCard.get(i).getCard_name());
                cardBean.setCard_price(mOnceCard.get(i).getCard_price());
                cardBean.setCard_type(mOnceCard.get(i).getCard_type());
                cardBean.setCardId(mOnceCard.get(i).getCardId());
                cardBean.setCustomer_id(mOnceCard.get(i).getCustomer_id());
                cardBean.setDetailed_type(mOnceCard.get(i).getDetailed_type());
                cardBean.setId(mOnceCard.get(i).getId());
                cardBean.setMoney(mOnceCard.get(i).getMoney());
                cardBean.setStore_id(mOnceCard.get(i).getStore_id());
                cardBean.setTime(mOnceCard.get(i).getTime());
                cardBean.setUid(mOnceCard.get(i).getUid());
                cardBean.setCard_type(mOnceCard.get(i).getCard_type());
                cardBean.setCustomer_name(mOnceCard.get(i).getCustomer_name());
                cardBean.setStaff_name(mOnceCard.get(i).getStaff_name());
                cardBean.setImage(mOnceCard.get(i).getImage());
                mConsuCardData.add(cardBean);
            }
            // Same field copy for set cards, appended only after every once card has been added.
            for (int i = 0; i < mSetCard.size(); i++) {
                cardBean = new ConusCardBean();
                cardBean.setCard_name(mSetCard.get(i).getCard_name());
                cardBean.setCard_price(mSetCard.get(i).getCard_price());
                cardBean.setCard_type(mSetCard.get(i).getCard_type());
                cardBean.setCardId(mSetCard.get(i).getCardId());
                cardBean.setCustomer_id(mSetCard.get(i).getCustomer_id());
                cardBean.setDetailed_type(mSetCard.get(i).getDetailed_type());
                cardBean.setId(mSetCard.get(i).getId());
                cardBean.setMoney(mSetCard.get(i).getMoney());
                cardBean.setStore_id(mSetCard.get(i).getStore_id());
                cardBean.setTime(mSetCard.get(i).getTime());
                cardBean.setUid(mSetCard.get(i).getUid());
                cardBean.setCard_type(mSetCard.get(i).getCard_type());
                cardBean.setCustomer_name(mSetCard.get(i).getCustomer_name());
                cardBean.setStaff_name(mSetCard.get(i).getStaff_name());
                cardBean.setImage(mSetCard.get(i).getImage());
                mConsuCardData.add(cardBean);
            }
            // These lists are filled for every type, so their keys must still be present in the
            // payload.
            mRepaymentData.addAll(dataBean.getData().getRepayment());
            mSpendData.addAll(dataBean.getData().getSpending_value_card());
            mValueCardData.addAll(dataBean.getData().getValue_card());

        }
        // The branches test 0, 2, 5, 1, 3, 4 and 6 in that order. Since the values are distinct,
        // the order never changes which adapter is chosen, and any other type attaches none.
        if (type == 0) {
            StorePerformanceCashListAdapter mAdapter = new StorePerformanceCashListAdapter(R.layout.item_performance_cus_list,
                    mCashData);
            // Every branch gives its adapter the host activity through setContext before attaching
            // it to mList.
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);

        }
        else if (type == 2) {
            StorePerformanceArrearsListAdapter mAdapter = new StorePerformanceArrearsListAdapter(R.layout.item_performance_cus_list,
                    mArrearsData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
        else if (type == 5) {
            // Type 5 shows repayments.
            StorePerformanceRepaymentListAdapter mAdapter = new StorePerformanceRepaymentListAdapter(R.layout.item_performance_cus_list,
                    mRepaymentData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
        else if (type == 1) {
            // Type 1 reads the merged list built above rather than mOnceCard or mSetCard directly.
            StorePerformanceHKListAdapter mAdapter = new StorePerformanceHKListAdapter(R.layout.item_performance_cus_list,
                    mConsuCardData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
        else if (type == 3) {
            StorePerformanceValueCXListAdapter mAdapter = new StorePerformanceValueCXListAdapter(R.layout.item_performance_cus_list,
                    mSpendData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
        else if (type == 4) {
            StorePerformancePurchaseListAdapter mAdapter = new StorePerformancePurchaseListAdapter(R.layout.item_performance_cus_list,
                    mCardData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
        else if (type == 6) {
            StorePerformanceValueCCListAdapter mAdapter = new StorePerformanceValueCCListAdapter(R.layout.item_performance_cus_list,
                    mValueCardData);
            mAdapter.setContext(getActivity());
            mList.setAdapter(mAdapter);
        }
    }

    private void setRecyclerView() {
        manager= new LinearLayoutManager(getContext());
        // mList must be bound before init runs, since it is dereferenced here. LinearLayoutManager
        // lays the rows out in one vertical column.
        mList.setLayoutManager(manager);
    }
}
