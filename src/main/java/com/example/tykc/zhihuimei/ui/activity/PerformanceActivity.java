/*
 * Lists per-staff performance for one store and time, both given as intent extras, and loads the
 * list once during init. The filter action opens a popup whose choice comes back through getType,
 * which changes the figure the adapter shows. Tapping a row opens that staff member's detail
 * screen with the same time and the current type. mData is the list given to the adapter and is
 * refilled in place on each successful load.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.PerformanceAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.PerformancePopWindow;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工业绩: 门店员工的业绩列表, 右上角筛选业绩类型; 点员工看他的业绩明细
 */
public class PerformanceActivity extends BaseActivity implements View.OnClickListener, PerformancePopWindow.IType {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mRight;
    @BindView(R.id.rcy_performance_list)
    RecyclerView mList;

    /**
     * Both come from the intent extras and are sent unchanged as the time and store_id request
     * parameters; time is also forwarded to the detail screen.
     */
    private String time;
    private String storeId;
    /**
     * Starts at 0, so a row tapped before any filter choice opens the details on the first type.
     */
    private int type = 0;//筛选的业绩类型, 与员工业绩明细的标签页一致
    /**
     * Row clicks read entries from here by position, so it must stay in step with what the adapter
     * shows.
     */
    private List<PerformanceBean.DataBean> mData;
    private PerformanceAdapter mAdapter;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_performance;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("员工业绩");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("筛选");
        time = getIntent().getExtras().getString("time");
        storeId = getIntent().getExtras().getString("storeId");
        mData = new ArrayList<>();
        mList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PerformanceAdapter(R.layout.item_performance_cus_list, mData);
        mAdapter.setContext(this);
        mList.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the reply only has to refill mData and notify.
        getPerformanceList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The staff id and name come from the tapped row. time and type come from this
                // screen's current state.
                bundle.putString("name", mData.get(position).getName());
                bundle.putString("staffId", mData.get(position).getId());
                bundle.putString("time", time);
                // Passes the filter selection on, so the detail screen can open on the matching
                // tab.
                bundle.putInt("type", type);
                ActivityUtil.startActivity(PerformanceActivity.this, StaffCustomerTypeActivity.class, bundle);
            }
        });
    }

    private void getPerformanceList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("store_id", storeId);
            params.put("time", time);
            // Unlike other screens, the parameter map holds Object values and goes through
            // getEncryptionJson3 before posting.
            NetHelpUtils.okgoPostString(this, Config.ACHIEVEMENT_LIST, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    PerformanceBean bean = ZHMApplication.getGson().fromJson(result, PerformanceBean.class);
                    // A null code fails the equals test instead of throwing, so it leads to the
                    // failure toast. A failure keeps the rows already shown.
                    if ("LIST_SUCCESS".equals(bean.getCode()) && bean.getData() != null) {
                        // Cleared and refilled rather than replaced, so the adapter and the click
                        // handler keep seeing the same list object.
                        mData.clear();
                        mData.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("数据获取失败");
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    Logger.e(errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 筛选框选中的业绩类型: 0 现金消费 ... 6 储值卡充值
     */
    @Override
    public void getType(int pos) {
        // Stored for later row clicks and also passed to the adapter, which redraws every row for
        // the new type without a new request.
        type = pos;
        mAdapter.setType(pos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.tv_right:
                // A new popup is built on each tap and anchored under the filter text. It reports
                // back through this class as PerformancePopWindow.IType.
                new PerformancePopWindow(this).showPopupWindow(mRight);
                break;
        }
    }
}
