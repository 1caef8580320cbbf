/*
 * Invoice screen built on ProgressActivity. The getChild* overrides supply this activity as
 * context, a null cache value, the invoicelist URL and the encrypted uid and token parameters.
 * Responses passed to setContent go to parseJson, which logs them. initData fills the RecyclerView
 * with 30 locally built AddressBean rows, and the add button opens AddInvoiceActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.InvoiceAdapter;
import com.example.tykc.zhihuimei.bean.AddressBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发票
 */

public class MyInvoiceActivity extends ProgressActivity implements View.OnClickListener {


    @BindView(R.id.btn_add)
    Button mBtnAdd;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    @Override
    public void initListener() {
        super.initListener();
        mBtnAdd.setOnClickListener(this);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // Each entry has only its name set, "张" followed by its index, so the rows run from 张0 to
        // 张29.
        List<AddressBean> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            AddressBean addressBean = new AddressBean();
            addressBean.setName("张" + i);
            list.add(addressBean);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        InvoiceAdapter invoiceAdapter = new InvoiceAdapter(list);
        mRecyclerView.setAdapter(invoiceAdapter);
    }

    @Override
    public int getLayoutId() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_my_invoice;
    }

    @Override
    protected Context getChildContext() {
        return this;
    }

    @Override
    protected String getChildCache() {
        return null;
    }

    @Override
    protected Map<String, String> getChildParams() {
        // Starts as null, so if getEncryptionJson3 throws, the exception is caught and null is
        // returned as the parameter map.
        Map<String, String> encryptionJson3 = null;
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            encryptionJson3 = EncryptionJson.getInstance().getEncryptionJson3(params);
        } catch (Exception e) {

        }

        return encryptionJson3;
    }

    @Override
    public String getChildUrl() {
        return "https://api.example/Zhmapi/User/invoicelist";
    }

    @Override
    public void setContent(String json) {
        parseJson(json);
    }

    private void parseJson(String json) {
        Log.e("TAG", "增值税：" + json);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                ActivityUtil.startActivity(this, AddInvoiceActivity.class, null);
                break;
        }
    }
}
