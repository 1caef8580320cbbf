/*
 * Displays the repayment entries passed in by the launching screen as a read-only list. It shares
 * the recharge layout with the arrears screen and differs only in title, bean type, extra key and
 * adapter class. The back arrow finishes the activity, and nothing else on the screen reacts to
 * clicks.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StorePerformanceRepaymentListAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.List;

/**
 * 业绩分析-补款: 补款(还款)顾客列表, 由业绩分析页传入
 */
public class PerformanceRepaymentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rcy_recharge_list)
    RecyclerView mList;

    private List<PerformanceTypeDataBean.DataBean.RepaymentBean> mRepaymentData;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_value_card_recharge;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("补款");
        mList.setLayoutManager(new LinearLayoutManager(this));
        // The list is read from the "mRepaymentData" extra. With no extras at all, getExtras()
        // returns null and this line throws. The unchecked cast does not check the element type,
        // so the adapter receives whatever list was stored.
        mRepaymentData = (List<PerformanceTypeDataBean.DataBean.RepaymentBean>) getIntent().getExtras().getSerializable("mRepaymentData");
        StorePerformanceRepaymentListAdapter mAdapter = new StorePerformanceRepaymentListAdapter(R.layout.item_performance_cus_list, mRepaymentData);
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
