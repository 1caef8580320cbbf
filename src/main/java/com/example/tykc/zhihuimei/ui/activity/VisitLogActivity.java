/*
 * Loads and shows the visit log of one customer. init reads the customer ID and shop name from the
 * launching intent's extras, and initData posts the user's uid and token with that ID to a
 * visit-details endpoint. The success callback parses the JSON reply with the shared Gson
 * instance. It then either fills the RecyclerView with a VisitLogAdapter or shows the empty-state
 * image, and the back button closes the screen.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.VisitLogAdapter;
import com.example.tykc.zhihuimei.bean.VisitLogBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class VisitLogActivity extends BaseActivity {
    @BindView(R.id.visit_log_rv)
    RecyclerView visitLogRv;
    @BindView(R.id.empty)
    ImageView mEmpty;
    private VisitLogAdapter visitLogAdapter;
    /**
     * Holds whatever Serializable the caller put under "customerID"; it is sent unchanged as the
     * "cid" request field.
     */
    private Serializable mCustomerID;
    /**
     * Handed to the adapter together with the log list each time one is built.
     */
    private String shopName;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_visit_log;
    }

    @Override
    protected void init() {
        super.init();
        // The intent must carry extras: getExtras returns null when there are none, and the next
        // line would then throw.
        Bundle mBundle = getIntent().getExtras();
        mCustomerID = mBundle.getSerializable("customerID");
        shopName = mBundle.getString("shopName");
    }

    @Override
    protected void initData() {
        super.initData();
        getCustomerVisit();
        visitLogRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getCustomerVisit() {
        try {
            // The uid and token identify the signed-in user and cid selects the customer. The
            // whole map goes through getEncryptionJson3 and is posted as a string body.
            Map<String, Object> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("cid", mCustomerID);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Visit/custvs_details", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
                    VisitLogBean mVisitLogBean = ZHMApplication.getGson().fromJson(response, VisitLogBean.class);
                    // Only the "LIST_SUCCESS" code changes the screen; any other code leaves the
                    // list and the empty image as they were.
                    if (mVisitLogBean.getCode().equals("LIST_SUCCESS")) {
                        // A null log list counts as no visits and shows the empty image. Otherwise
                        // a new adapter is built for this response, replacing any earlier one on
                        // the RecyclerView.
                        if (mVisitLogBean.getData().getLog() != null) {
                            mEmpty.setVisibility(View.GONE);
                            // see_visit_item is the layout used for each row.
                            visitLogAdapter = new VisitLogAdapter(R.layout.see_visit_item, mVisitLogBean.getData().getLog(), shopName);
                            visitLogRv.setAdapter(visitLogAdapter);
                        } else {
                            mEmpty.setVisibility(View.VISIBLE);
                        }


                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });

        } catch (Exception e) {

        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
