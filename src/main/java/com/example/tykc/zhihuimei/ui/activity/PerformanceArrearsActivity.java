/*
 * Shows a read-only list of arrears entries handed over by the launching screen. It reuses the
 * stored-value recharge layout and sets the title to arrears. The passed list goes straight into
 * an adapter on a vertical RecyclerView; the back arrow is the only click handled and it finishes
 * the activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StorePerformanceArrearsListAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.List;

/**
 * 业绩分析-欠款: 欠款顾客列表, 由业绩分析页传入
 */
public class PerformanceArrearsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rcy_recharge_list)
    RecyclerView mList;

    private List<PerformanceTypeDataBean.DataBean.ArrearsBean> mArrearsData;

    @Override
    protected int setLayoutResID() {
        // The status bar colour is applied here, before the layout id is returned.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_value_card_recharge;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("欠款");
        mList.setLayoutManager(new LinearLayoutManager(this));
        // The extras must hold a serializable list under "mArrearsData". getExtras() is null when
        // the intent carries no extras, and then this line throws. The cast is unchecked, so the
        // element type is not verified at this point.
        mArrearsData = (List<PerformanceTypeDataBean.DataBean.ArrearsBean>) getIntent().getExtras().getSerializable("mArrearsData");
        StorePerformanceArrearsListAdapter mAdapter = new StorePerformanceArrearsListAdapter(R.layout.item_performance_cus_list, mArrearsData);
        mAdapter.setContext(this);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_top_go_back) {
            finish();
        }
    }
}
