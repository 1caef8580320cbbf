/*
 * Shows service-log entries in a vertical RecyclerView filled with 100 newly constructed
 * ServiceLogBean objects. The adapter starts with its optional view turned off. Tapping tv_more
 * hides that link and turns the view on for every row, and service_log_see opens
 * SeeServiceLogActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.ServiceLogDetailAdapter;
import com.example.tykc.zhihuimei.bean.ServiceLogBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceLogDetailActivity extends BaseActivity {


    private ServiceLogDetailAdapter mAdapter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.service_log_see)
    TextView serviceLogSee;

    @Override
    protected int setLayoutResID() {
        // The status bar colour is set when the base class asks for the layout id.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_service_log_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        List<ServiceLogBean> data = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            ServiceLogBean serviceLogBean = new ServiceLogBean();
            data.add(serviceLogBean);
        }

        mAdapter = new ServiceLogDetailAdapter(data);
        // The adapter starts with setShowView(false); only the tv_more click switches it to true.
        mAdapter.setShowView(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({2131690684, 2131689655, 2131689654, 2131689658, 2131690683})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                mTvMore.setVisibility(View.GONE);
                mAdapter.setShowView(true);
                // A full refresh makes rows already on screen bind again with the new show-view
                // setting.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.service_log_see:
                // SeeServiceLogActivity is opened with null extras.
                ActivityUtil.startActivity(this, SeeServiceLogActivity.class, null);
                break;
        }
    }

}
