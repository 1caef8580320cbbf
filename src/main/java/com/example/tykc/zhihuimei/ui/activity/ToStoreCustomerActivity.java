/*
 * Lists the customers of one class for a store and a time. init reads customerType, store_id and
 * selectTime from the intent and sets the screen title. initData posts these values to the c_class
 * endpoint, and the reply fills customerBeanData, which setData turns into an adapter or the empty
 * view. The adapter is created the first time a reply brings rows; later replies only notify it.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ToStoreCustomerAdapter;
import com.example.tykc.zhihuimei.bean.ToStoreCustomerBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToStoreCustomerActivity extends BaseActivity {


    @BindView(R.id.to_store_title_tv)
    TextView toStoreTitleTv;
    @BindView(R.id.to_store_close_iv)
    ImageView toStoreCloseIv;
    @BindView(R.id.to_store_rv)
    RecyclerView toStoreRv;
    @BindView(R.id.empty)
    View mEmpty;
    /**
     * Also sent as the buyer field; the values 2, 3 and 4 set the B-class, C-class and
     * sleeping-customer titles.
     */
    private int customerType;
    private List<ToStoreCustomerBean.DataBean> customerBeanData;
    private ToStoreCustomerAdapter customerAdapter;
    private String store_id, selectTime;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_to_store_customer;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Defaults to 1 when the extra is missing, and 1 matches no title case in setView.
        customerType = intent.getIntExtra("customerType", 1);//B,C,睡眠
        store_id = intent.getStringExtra("store_id");
        selectTime = intent.getStringExtra("selectTime");
        setView(customerType);
    }

    @Override
    protected void initData() {
        // The list exists before the request is sent, so onSuccess can clear and fill it.
        customerBeanData = new ArrayList<>();
        getCustomerList();
    }

    @Override
    protected void setData() {
        // An empty list shows the empty view and leaves the adapter null.
        if (customerBeanData.size() > 0) {
            customerAdapter = new ToStoreCustomerAdapter(R.layout.item_customer, customerBeanData);
            toStoreRv.setLayoutManager(new LinearLayoutManager(this));
            toStoreRv.setAdapter(customerAdapter);
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void setView(int customerType) {
        switch (customerType) {
            case 2:
                toStoreTitleTv.setText("B类顾客");
                break;
            case 3:
                toStoreTitleTv.setText("C类顾客");
                break;
            case 4:
                toStoreTitleTv.setText("睡眠顾客");
                break;
        }
    }

    @OnClick(R.id.to_store_close_iv)
    public void onViewClicked() {
        finish();
    }

    public void getCustomerList() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // customerType is sent as its decimal string, so 3 becomes "3".
            map.put("buyer", customerType + "");
            map.put("store", store_id);
            map.put("time", selectTime);
            // The map returned here replaces the plain fields before the post.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(ToStoreCustomerActivity.this, "https://api.service.example/Zhmapi/CustomerAnalyze/c_class", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The list is cleared and refilled in place rather than replaced, so the
                    // reference handed to the adapter in setData stays the one being updated.
                    customerBeanData.clear();
                    // Only replies longer than 120 characters are parsed; a shorter reply leaves
                    // the list empty after the clear.
                    if (result.length() > 120) {
                        ToStoreCustomerBean toStoreCustomerBean = ZHMApplication.getGson().fromJson(result, ToStoreCustomerBean.class);
                        customerBeanData.addAll(toStoreCustomerBean.getData());
                    }
                    // With no rows, nothing further happens here, so the views keep their previous
                    // state.
                    if (customerBeanData.size() > 0) {
                        // the adapter is only created once data is present
                        if (customerAdapter == null) {
                            setData();
                        } else {
                            customerAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(int error, String result) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
