/*
 * Shows one debt category from the caller's bundle. The "type" extra (0 to 3) picks the title, the
 * int amount key shown after "负债:", the serialized list key and the adapter that draws the list.
 * All data comes through the intent, and nothing is fetched here. Each of the four adapters gets
 * this activity as its context before it is attached.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StaffDebtStatisticsOnceAdapter;
import com.example.tykc.zhihuimei.adapter.StaffDebtStatisticsSetAdapter;
import com.example.tykc.zhihuimei.adapter.StaffDebtStatisticsValueAdapter;
import com.example.tykc.zhihuimei.adapter.StaffDebtStatisticsZongAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.List;

/**
 * 我的业绩-负债统计: type 0 总负债, 1 次卡负债, 2 套卡负债, 3 储值卡负债; 合计和顾客列表由我的业绩页传入
 */
public class StaffDebtStatisticsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_debt_money)
    TextView mMoney;
    @BindView(R.id.rcy_debt_list)
    RecyclerView mList;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_staff_debt_statistics;
    }

    @Override
    protected void init() {
        super.init();
        mList.setLayoutManager(new LinearLayoutManager(this));
        // A bundle must be supplied, since init reads from it without a check.
        Bundle bundle = getIntent().getExtras();
        // A missing type reads as 0, the total view; a type outside 0-3 leaves the title, amount
        // and list unset.
        switch (bundle.getInt("type")) {
            case 0:
                mTitle.setText("总负债");
                // Amounts are read as ints, so a z_fuzhai of 1500 shows "负债:1500", and a missing
                // key shows 0.
                mMoney.setText("负债:" + bundle.getInt("z_fuzhai"));
                StaffDebtStatisticsZongAdapter zongAdapter = new StaffDebtStatisticsZongAdapter(R.layout.item_staff_debt_statistics,
                        (List<PerformanceTypeDataBean.DataBean.BalanceListBean>) bundle.getSerializable("mBZongCard"));
                zongAdapter.setContext(this);
                mList.setAdapter(zongAdapter);
                break;
            case 1:
                mTitle.setText("次卡负债");
                mMoney.setText("负债:" + bundle.getInt("onceMoney"));
                StaffDebtStatisticsOnceAdapter onceAdapter = new StaffDebtStatisticsOnceAdapter(R.layout.item_staff_debt_statistics,
                        (List<PerformanceTypeDataBean.DataBean.BalanceCardBean.CCardBeanX>) bundle.getSerializable("mBOnceCard"));
                onceAdapter.setContext(this);
                mList.setAdapter(onceAdapter);
                break;
            case 2:
                mTitle.setText("套卡负债");
                mMoney.setText("负债:" + bundle.getInt("setMoney"));
                StaffDebtStatisticsSetAdapter setAdapter = new StaffDebtStatisticsSetAdapter(R.layout.item_staff_debt_statistics,
                        (List<PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX>) bundle.getSerializable("mBSetCard"));
                setAdapter.setContext(this);
                mList.setAdapter(setAdapter);
                break;
            case 3:
                mTitle.setText("储值卡负债");
                mMoney.setText("负债:" + bundle.getInt("valueMoney"));
                StaffDebtStatisticsValueAdapter valueAdapter = new StaffDebtStatisticsValueAdapter(R.layout.item_staff_debt_statistics,
                        (List<PerformanceTypeDataBean.DataBean.ValueCardBean>) bundle.getSerializable("mBValueCard"));
                valueAdapter.setContext(this);
                mList.setAdapter(valueAdapter);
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
        // Only the back arrow is registered in setListener, so only it can arrive here.
        if (v.getId() == R.id.iv_title_top_go_back) {
            finish();
        }
    }
}
