/*
 * Lets the user pick a staff member from a list fetched from the server, then assigns the
 * customers whose ids came in the launching intent to that person. init reads the "ids" extra and
 * wires the back button and row clicks. initData requests the staff list, parseJson turns the
 * reply into a StaffListBean, and setAdapter builds a fresh adapter over its entries. Tapping a
 * row asks for confirmation, then allotCustomer posts the chosen staff id with mIds and closes the
 * screen when the server answers OPERATION_SUCCESS. mIds and mCommonBaseAdapter carry the state
 * between these steps.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.CommomDialog;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.example.tykc.zhihuimei.view.RoundImageView;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorStaffActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private ArrayList<CustomerBean.DataEntity> mList;
    //dialog
    private NiftyDialogBuilder mDialogBuilder;
    private LoadingDialog loadingDialog;
    private CommonBaseAdapter<StaffListBean.DataEntity> mCommonBaseAdapter;
    /**
     * Customer ids exactly as received in the "ids" extra, sent unchanged as customer_id; stays
     * null when the intent carries no extras.
     */
    private String mIds;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_selector_staff;
    }

    @Override
    protected void init() {
        loadingDialog = new LoadingDialog(this, false, false, "分配中");
        mDialogBuilder = NiftyDialogBuilder.getInstance(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {            //可能是intent传递的Bundle数据为空的情况
            mIds = bundle.getString("ids");
        }
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the current adapter's data list, so a tap only works once
                // setAdapter has run; the tapped entry's id becomes staff_id.
                showAllotCustomer(mCommonBaseAdapter.getDatas().get(i).getId());
            }
        });
    }

    private void showAllotCustomer(String staffID) {
        // The allocation request is sent from inside the dialog's close listener, and the dialog
        // is dismissed right after the request is handed off.
        TipDialogUtil.showTip(this, "您确定要分配至该员工？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                allotCustomer(staffID, mList);
                dialog.dismiss();
            }
        });
    }

    /**
     * 客户分配
     */
    private void allotCustomer(String staffID, ArrayList<CustomerBean.DataEntity> customerList) {
        try {
            // uid and token from ConfigUtils identify the session, customer_id is mIds, and
            // staff_id is the tapped row's id; the Object-valued map is encrypted with
            // getEncryptionJson3 before posting.
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", mIds);
            params.put("staff_id", staffID);
            // The activity itself is the request context here, whereas the staff-list request uses
            // the application context.
            NetHelpUtils.okgoPostString(this,
                    "https://api.salon-service.example/Zhmapi/Work/customerfenpei",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson()
                                    .fromJson(result, DataAcquisitionResultBean.class);
                            // Only the code OPERATION_SUCCESS finishes the screen; with any other
                            // code it stays open. In both cases the server's message is shown as a
                            // toast.
                            if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                                finish();
                            }
                            loadingDialog.dismiss();
                            ToastUtil.show(dataAcquisitionResultBean.getMessage());
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {

        // The list stays empty until the staff-list reply arrives and parseJson installs an
        // adapter.
        getStaffList();
    }

    /**
     * 员工列表
     */
    private void getStaffList() {
        try {
            // Asks for page 0 with a page size of 20 and is_sq set to 0. No further pages are
            // requested, so only those entries can be chosen. This String-valued map goes through
            // getEncryptionJson, not getEncryptionJson3.
            Map<String, String> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("page", "0");
            params.put("pagesize", "20");
            params.put("is_sq", "0");
            NetHelpUtils.okgoPostString(ZHMApplication.mContext,
                    "https://api.salon-service.example/Zhmapi/Work/stafflist",
                    EncryptionJson.getInstance().getEncryptionJson(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            // The raw reply is handed straight to parseJson on the callback.
                            parseJson(result);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * 解析json
     */
    private void parseJson(String json) {
        Logger.e(json);
        // A new Gson instance is used here, while allotCustomer uses ZHMApplication.getGson().
        Gson gson = new Gson();
        StaffListBean staffList = gson.fromJson(json, StaffListBean.class);
        // With LIST_SUCCESS the data list is shown; with any other code, setAdapter still installs
        // an adapter, but with null data.
        if (staffList.getCode().equals("LIST_SUCCESS")) {
            setAdapter(staffList.getData());
        } else {
            setAdapter(null);
        }
    }

    private void setAdapter(List<StaffListBean.DataEntity> staffList) {
        // Each call creates a new adapter that replaces the previous one. The row-click listener
        // from init reads mCommonBaseAdapter at tap time, so it always sees the current one.
        mCommonBaseAdapter = new CommonBaseAdapter<StaffListBean.DataEntity>(this) {

            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_selector_staff;
            }

            @Override
            public void convert(CommonViewHolder holder, StaffListBean.DataEntity bean, int position) {
                // The avatar is loaded only when the path is non-null and not empty; otherwise
                // nothing is loaded into iv_head for this row.
                if (bean.getSaff_portraitpath() != null && !bean.getSaff_portraitpath().equals("")) {
                    ImageLoadUtils.loadImageForDefaultHead(SelectorStaffActivity.this, bean.getSaff_portraitpath(), (RoundImageView) holder.getView(R.id.iv_head));
                }
                String sex;
                // Sex "1" is shown as 男; any other value, such as "0" or "2", is shown as 女.
                if (bean.getSex().equals("1")) {
                    sex = "男";
                } else {
                    sex = "女";
                }
                // setText returns the holder, so name, phone (prefixed "电话:"), gender and age are
                // set in one chain.
                holder.setText(R.id.tv_name, bean.getSaff_name())
                        .setText(R.id.tv_id, "电话:" + bean.getTel())
                        .setText(R.id.tv_gender, sex)
                        .setText(R.id.tv_age, bean.getAge());
            }
        };
        mCommonBaseAdapter.setDatas(staffList);
        mListView.setAdapter(mCommonBaseAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
