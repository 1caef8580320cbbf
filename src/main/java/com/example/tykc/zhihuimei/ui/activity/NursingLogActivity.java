/*
 * Lists the nursing log entries of one customer, whose id arrives as the "customerID" extra. init
 * reads that id and gives the RecyclerView a linear layout. initData then posts the id with uid
 * and token. On LIST_SUCCESS with data it hides the empty view and attaches a new CusNurLogAdapter
 * over the returned log; any other code shows the empty view.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.CusNurLogAdapter;
import com.example.tykc.zhihuimei.bean.MemberNurseLogBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class NursingLogActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.empty)
    View mEmpty;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_nursing_log;
    }

    private String mCustomerID;

    @Override
    protected void init() {
        // The launching Intent has to carry extras; getExtras() returns null otherwise and this
        // line throws.
        mCustomerID = getIntent().getExtras().getString("customerID");
        mIvBack.setOnClickListener(this);
        rvView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The fetch runs after the base setup, once mCustomerID has been read in init.
        super.initData();
        getCustomerNorsingData();
    }

    private void getCustomerNorsingData() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("cid", mCustomerID);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Nurse/custshop_details",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
                    MemberNurseLogBean nursingLogCusBean = ZHMApplication.getGson().fromJson(response, MemberNurseLogBean.class);
                    if (nursingLogCusBean.getCode().equals("LIST_SUCCESS")) {
                        // The view fields are checked as well, so nothing is touched if either of
                        // them is null.
                        if (nursingLogCusBean.getData() != null && mEmpty != null && rvView != null) {
                            mEmpty.setVisibility(View.GONE);
                            // A new adapter is built and attached on each successful response
                            // rather than refilling an existing one.
                            cusNurLogAdapter = new CusNurLogAdapter(R.layout.see_ju_item, nursingLogCusBean.getData().getLog(), NursingLogActivity.this);
                            rvView.setAdapter(cusNurLogAdapter);
                        }
                    }else {
                        if (mEmpty != null){
                            mEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                }

                @Override
                public void onError(int code, String error) {

                }
            });
        } catch (Exception e) {

        }
    }

    private CusNurLogAdapter cusNurLogAdapter;
    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
