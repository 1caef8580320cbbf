/*
 * Lists the orders for one order status from the shop order-list endpoint, with an optional
 * checkbox mode tied to the hosting MyApplyActivity. getChildUrl and getChildParams describe the
 * request, and setContent parses a response into mData. initData builds the adapter and copies
 * mData into it, so only data parsed before initData runs appears in the list at first.
 * checkAll_none then toggles the checked flag across that same data.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.ApplyAdapter;
import com.example.tykc.zhihuimei.bean.MyApplyBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.L;
import com.example.tykc.zhihuimei.ui.activity.MyApplyActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyFragment extends ProgressFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set only by setContent on a "LIST_SUCCESS" response; it stays null until then.
     */
    private List<MyApplyBean.DataEntity> mData;
    private int mOrder_status;
    private ApplyAdapter mAdapter;
    /**
     * Read once when initData builds the adapter, so changing it later does not alter that
     * adapter's checkbox mode.
     */
    private boolean isEditState;
    @BindView(R.id.tv_shop)
    TextView mTvShop;

    /**
     * The index becomes order_status: 0 sends no status filter, and 1 also shows the shop label in
     * init.
     */
    public static ApplyFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", index);
        ApplyFragment fragment = new ApplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        mOrder_status = getArguments().getInt("order_status");
        if (mOrder_status == 1) {
            mTvShop.setVisibility(View.VISIBLE);
        } else {
            mTvShop.setVisibility(View.GONE);
        }
    }

    public ApplyAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ApplyAdapter adapter) {
        mAdapter = adapter;
    }

    public boolean isEditState() {
        return isEditState;
    }

    public void setEditState(boolean editState) {
        isEditState = editState;
    }

    @Override
    protected Context getChildContext() {
        return null;
    }

    @Override
    protected String getChildCache() {
        return null;
    }

    @Override
    protected Map<String, String> getChildParams() {
        // If building or encrypting the parameters throws, the method returns null.
        Map<String, String> map = null;
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            L.e("TAG", "uid:" + ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // With status 0, only uid and token are sent.
            if (mOrder_status != 0) {
                params.put("order_status", mOrder_status);
            }
            map = EncryptionJson.getInstance().getEncryptionJson3(params);
        } catch (Exception e) {
        }
        return map;
    }

    @Override
    public String getChildUrl() {
        return "https://api.example/shop/orderlist";
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The cast requires a MyApplyActivity host, whose select-all checkbox is given to the
        // adapter.
        mAdapter = ApplyAdapter.builder()
                .showCheckbox(isEditState())
                .build(((MyApplyActivity) getActivity()).getCbAll());
        if (mData != null) {
            mAdapter.addData(mData);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    public void setContent(String json) {
        MyApplyBean myApplyBean = ConfigUtils.getGson().fromJson(json, MyApplyBean.class);
        // Any other code leaves mData as it was.
        if (myApplyBean.getCode().equals("LIST_SUCCESS")) {
            mData = myApplyBean.getData();
        }
    }

    /**
     * With no data the activity's select-all box is unchecked instead, so it cannot stay checked
     * over an empty list; otherwise every shop entry of every order takes the new flag.
     */
    public void checkAll_none(boolean isCheckedAll) {
        if (mData != null && mData.size() > 0) {
            for (int j = 0; j < mData.size(); j++) {
                List<MyApplyBean.DataEntity.ShopEntity> mShop = mData.get(j).get_shop();
                for (int k = 0; k < mShop.size(); k++) {
                    mShop.get(k).setChecked(isCheckedAll);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ((MyApplyActivity) getActivity()).getCbAll().setChecked(false);
        }
    }
}
