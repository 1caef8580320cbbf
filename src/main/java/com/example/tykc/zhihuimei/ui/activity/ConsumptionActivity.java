/*
 * Shows one revenue breakdown list, chosen by the integer "type" extra, with a fixed title for
 * each type. Each handled type reads its own serializable list from the intent extras under its
 * own key and wraps it in the matching adapter. The back arrow finishes the activity, and the
 * right-hand title action is hidden because this screen has no filter.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StorePerformanceCashListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceHKListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceRepaymentListAdapter;
import com.example.tykc.zhihuimei.adapter.StorePerformanceValueCXListAdapter;
import com.example.tykc.zhihuimei.bean.ConusCardBean;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.List;

/**
 * 盈收分析明细: type 0 现金消费, 1 耗卡, 3 储值卡消费, 5 补款; 列表由业绩分析页传入
 */
public class ConsumptionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rcy_purchase_list)
    RecyclerView mList;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mRight;

    /**
     * Value of the "type" extra. Only 0, 1, 3 and 5 are handled in init; any other value matches
     * no case, so the title keeps its layout text and the list gets no adapter.
     */
    private int type;

    @Override
    protected int setLayoutResID() {
        // The status bar colour is set here, each time the base class asks for the layout id, so
        // it takes effect alongside the title bar colour.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_performance_purchase;
    }

    @Override
    protected void init() {
        super.init();
        // The shared title layout has a right-hand action; this screen has no use for it, so it is
        // removed from layout rather than just made invisible.
        mRight.setVisibility(View.GONE);
        mList.setLayoutManager(new LinearLayoutManager(this));
        // The int is read before any list, because it decides which extra key is read next. For
        // example, type 3 reads "mSpendData" and builds a stored-value card adapter.
        type = getIntent().getExtras().getInt("type");
        switch (type) {
            case 0:
                mTitle.setText("现金消费");
                // Every case uses the same item layout and passes this activity as the adapter's
                // context. Only the list type and the extra key differ.
                StorePerformanceCashListAdapter cashAdapter = new StorePerformanceCashListAdapter(R.layout.item_performance_cus_list,
                        (List<PerformanceTypeDataBean.DataBean.CashBean>) getIntent().getExtras().getSerializable("mCashData"));
                cashAdapter.setContext(this);
                mList.setAdapter(cashAdapter);
                break;
            case 1:
                mTitle.setText("耗卡");
                // Card usage reads its list as ConusCardBean under "mConsuCardData", not as a
                // nested PerformanceTypeDataBean type like the other cases.
                StorePerformanceHKListAdapter cardAdapter = new StorePerformanceHKListAdapter(R.layout.item_performance_cus_list,
                        (List<ConusCardBean>) getIntent().getExtras().getSerializable("mConsuCardData"));
                cardAdapter.setContext(this);
                mList.setAdapter(cardAdapter);
                break;
            case 3:
                mTitle.setText("储值卡消费");
                StorePerformanceValueCXListAdapter spendAdapter = new StorePerformanceValueCXListAdapter(R.layout.item_performance_cus_list,
                        (List<PerformanceTypeDataBean.DataBean.SpendingValueCardBean>) getIntent().getExtras().getSerializable("mSpendData"));
                spendAdapter.setContext(this);
                mList.setAdapter(spendAdapter);
                break;
            // Type 5 lists top-up payments from "mRepaymentData". There is no case for 2 or 4.
            case 5:
                mTitle.setText("补款");
                StorePerformanceRepaymentListAdapter repaymentAdapter = new StorePerformanceRepaymentListAdapter(R.layout.item_performance_cus_list,
                        (List<PerformanceTypeDataBean.DataBean.RepaymentBean>) getIntent().getExtras().getSerializable("mRepaymentData"));
                repaymentAdapter.setContext(this);
                mList.setAdapter(repaymentAdapter);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener in setListener, so any other id is
        // ignored.
        if (v.getId() == R.id.iv_title_top_go_back) {
            finish();
        }
    }
}
