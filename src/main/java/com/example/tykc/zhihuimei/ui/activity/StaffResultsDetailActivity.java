/*
 * Shows one staff member's performance figures passed in by the caller, then requests that
 * member's detail from the server. init reads the DataEntity from the intent. initView writes the
 * name and three today figures into text views. initData sends the detail request keyed by the
 * entity's uid, and the response is only logged.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ResultsBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class StaffResultsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_xianjinshouyi)
    TextView mTvXianjinshouyi;
    @BindView(R.id.tv_haokashouyi)
    TextView mTvHaokashouyi;
    @BindView(R.id.tv_balance_shouyi)
    TextView mTvBalanceShouyi;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set once in init from the "data" extra; initView and the request both read it, so they rely
     * on init having run first.
     */
    private ResultsBean.DataEntity mDataEntity;


    @Override
    protected int setLayoutResID() {
        // Colours the status bar as a side effect before the layout id is returned.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_results_detail;
    }

    @Override
    protected void init() {
        // The caller must put a ResultsBean.DataEntity under "data"; with no extras, bundle is
        // null and getSerializable throws.
        Bundle bundle = getIntent().getExtras();
        mDataEntity = (ResultsBean.DataEntity) bundle.getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        mTvName.setText(mDataEntity.getSaff_name() + "的业绩");
        mTvXianjinshouyi.setText(mDataEntity.getToday_cust_add());
        mTvHaokashouyi.setText(mDataEntity.getToday_cust_card());
        mTvBalanceShouyi.setText(mDataEntity.getToday_cust_cust());
    }

    @Override
    protected void initData() {
        super.initData();
        getServiceCustomerInfo();
    }

    //请求接口获取顾客信息
    private void getServiceCustomerInfo(){
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", mDataEntity.getUid());
            map.put("token", ConfigUtils.getToken());
            NetHelpUtils.okgoPostString(
                    this,
                    "https://api.salon-app.example/Zhmapi/Shopservice/getoneement",
                    EncryptionJson.getInstance().getEncryptionJson3(map),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String uids) {
                            Log.e("TAG", "业绩详情：" + uids);
                        }

                        @Override
                        public void onError(int type, String errorMsg) {
                        }
                    });
        } catch (Exception e) {
        }
    }
}
