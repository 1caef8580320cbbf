/*
 * Lists the stored-value card entries passed in through the mValueCardData extra, with a title and
 * a back button that closes the screen. init sets up the layout manager, reads the list and hands
 * it to the adapter. Nothing is fetched here, so the list shows exactly what the caller sent.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StorePerformanceValueCCListAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.bean.StorePerformanceListBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.List;

/**
 * 储值卡充值
 */

public class ValueCardRechargeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rcy_recharge_list)//列表
            RecyclerView mList;
    private LinearLayoutManager mManager;
    private StorePerformanceValueCCListAdapter mAdapter;

    private List<PerformanceTypeDataBean.DataBean.ValueCardBean> mValueCardData;

    private StorePerformanceListBean bean;

    @Override
    protected int setLayoutResID() {
        // Colours the status bar as a side step each time the layout id is requested.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_value_card_recharge;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("储值卡充值");
        // Sets the layout manager before getListData attaches the adapter.
        setRecyclerView();

        // The caller must put a serializable list of ValueCardBean under this key. The cast is
        // unchecked, so a wrong element type surfaces only when items are read.
        mValueCardData = (List<PerformanceTypeDataBean.DataBean.ValueCardBean>) getIntent().getExtras().getSerializable("mValueCardData");

        getListData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
    }

    private void setRecyclerView() {
        mManager = new LinearLayoutManager(this);
        mList.setLayoutManager(mManager);
    }

    private void getListData() {
        // Each row uses the item_performance_cus_list layout, and the adapter gets this activity
        // as its context.
        mAdapter = new StorePerformanceValueCCListAdapter(R.layout.item_performance_cus_list, mValueCardData);
        mAdapter.setContext(this);
        mList.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {

                case R.id.iv_title_top_go_back:
                    finish();
                    break;
            }
        }
    }
}
