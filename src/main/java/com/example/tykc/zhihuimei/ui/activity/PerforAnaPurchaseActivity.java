/*
 * Shows a list of purchase cards received from the caller through an intent extra. The back button
 * closes the screen, and the right title button opens PurchaseRecordActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StorePerformancePurchaseListAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.bean.StorePerformanceListBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.List;

public class PerforAnaPurchaseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rcy_purchase_list)
    RecyclerView mList;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mRight;
    private LinearLayoutManager manager;
    private StorePerformancePurchaseListAdapter mAdapter;
    private StorePerformanceListBean bean;
    /**
     * Filled only from the "mCardData" extra in init and handed straight to the adapter.
     */
    private List<PerformanceTypeDataBean.DataBean.CardBean> mCardData;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_performance_purchase;
    }

    @Override
    protected void init() {
        super.init();
        setRecyclerView();
        mTitle.setText("购卡");
        // The starting intent must carry extras holding a serializable list under "mCardData"; the
        // cast to the card list type is unchecked.
        mCardData = (List<PerformanceTypeDataBean.DataBean.CardBean>)getIntent().getExtras().getSerializable("mCardData");
        getListData();

    }

    private void setRecyclerView() {
        manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
    }

    private void getListData(){

        // The adapter gets the list object itself, and setContext is called before it is attached
        // to the RecyclerView.
        mAdapter = new StorePerformancePurchaseListAdapter(R.layout.item_performance_cus_list, mCardData);
        mAdapter.setContext(this);
        mList.setAdapter(mAdapter);




    }

    @Override
    public void onClick(View view) {

        // A null view is ignored, so no button action runs.
        if (view != null){
            switch (view.getId()){
                case R.id.iv_title_top_go_back:
                    finish();
                    break;

                case R.id.tv_right:
                    ActivityUtil.startActivity(this,PurchaseRecordActivity.class,null);
                    break;

            }
        }
    }
}
