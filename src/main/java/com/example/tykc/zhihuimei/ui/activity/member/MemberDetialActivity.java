/*
 * Shows one customer's profile and service history, and opens the follow-up screens that act on
 * that customer. Callers start it through actionSelf, which packs the member id, a customer list
 * entry and a store id into a nested bundle. Each onStart unpacks them and, for a positive id,
 * sends two POST requests whose callbacks fill the profile views and the service list. The parsed
 * detail response is kept in mCustomerInfo, which the click listeners from setListener read at
 * click time to build the bundles for the nursing, product, log, visit, repayment and edit
 * screens.
 */
package com.example.tykc.zhihuimei.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ServiceLogItemAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.ServiceLogBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.StatusBarUtil;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerLookDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomersReturnVisitActivity;
import com.example.tykc.zhihuimei.ui.activity.NursingLogActivity;
import com.example.tykc.zhihuimei.ui.activity.RepaymentActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectProductActivity;
import com.example.tykc.zhihuimei.ui.activity.VisitLogActivity;
import com.example.tykc.zhihuimei.ui.activity.nurse.StartNursingActivity;
import com.lzy.okgo.request.base.Request;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberDetialActivity extends BaseActivity {
    @BindView(R.id.iv_member_detail_black)
    ImageView mBlack;
    @BindView(R.id.iv_member_head)
    RoundedImageView mHead;
    @BindView(R.id.tv_member_name)
    TextView mName;
    @BindView(R.id.tv_member_detail_visit)
    TextView mVisit;
    @BindView(R.id.tv_member_detail_edit)
    TextView mEdit;
    @BindView(R.id.tv_member_detail_repayment)
    TextView mRepayment;

    @BindView(R.id.btn_start_nurse)
    Button mBtnStartNurse;//开始护理按钮
    @BindView(R.id.btn_start_select_items)
    Button mBtnSelect;//选择项目按钮
    @BindView(R.id.tv_member_detail_name)
    TextView mInfos;
    @BindView(R.id.tv_member_detail_birthday)
    TextView mMemberBirthday;
    @BindView(R.id.tv_member_detail_tel)
    TextView mMemberTel;
    @BindView(R.id.tv_member_detail_address)
    TextView mMemberAddress;
    @BindView(R.id.tv_member_detail_skin_state)
    TextView mSkinState;
    @BindView(R.id.rly_btn)
    RelativeLayout mRlybtn;
    @BindView(R.id.rly_member_detail_nurse_log)
    RelativeLayout mOpenNurseLog;
    @BindView(R.id.rly_member_detail_visit_log)
    RelativeLayout mOpenVisitLog;
    @BindView(R.id.rcy_member_detail_service_record)
    ListView mListView;
    private Context mContext;
    /**
     * Read from the memberId bundle key; a value of zero or less sends no request, and the views
     * keep their layout defaults.
     */
    private int memberId;
    /**
     * Null until the first detail response parses; it is assigned before the result code is
     * checked, so it can also hold a response whose code is not LIST_SUCCESS.
     */
    private CustomerInfoBean mCustomerInfo;
    /**
     * The list entry passed in through actionSelf; only its store name is read, for the visit log
     * screen.
     */
    private CustomerBean.DataEntity mCustomer;
    /**
     * Used on this screen only to pass on to the edit screen.
     */
    private int storeId;

    @Override
    protected int setLayoutResID() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar; the layout flag lets the content draw under the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(this, R.color.bg_more_top);
        }
        return R.layout.activity_member_detial;
    }

    @Override
    protected void init() {
        super.init();

        mContext = this;
        // A type group of 1 hides the rly_btn container; any other value leaves it as the layout
        // sets it.
        if (ConfigUtils.getTypeGroup() == 1) {
            mRlybtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reads the nested bundle that actionSelf stores under the key bundle; any other launcher
        // must use the same outer and inner keys.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle.containsKey("memberId")) {
            memberId = bundle.getInt("memberId");
            if (memberId > 0) {
                getCustomerInfo();
                getServerLog(0);
            }
        }
        if (bundle.containsKey("customer")) {
            mCustomer = (CustomerBean.DataEntity) bundle.getSerializable("customer");
        }
        if (bundle.containsKey("storeId")) {
            storeId = bundle.getInt("storeId");
        }
    }

    /**
     * Each key written here is read back by onStart, so renaming it on one side alone leaves the
     * matching field at its default.
     */
    public static void actionSelf(Context context, int id, CustomerBean.DataEntity mCustomer, int storeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", id);
        bundle.putSerializable("customer", mCustomer);
        bundle.putInt("storeId", storeId);
        Intent intent = new Intent(context, MemberDetialActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * 顾客详情
     */
    private void getCustomerInfo() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", Integer.parseInt(ConfigUtils.getUID()));
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", memberId);
            NetHelpUtils.okgoPostString(MemberDetialActivity.this, "https://api.service.example/Zhmapi/Work/customerinfo", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String response) {
                    Log.e("TAG", "顾客详情：" + response);
                    String full_name = null;
                    mCustomerInfo = ZHMApplication.getGson().fromJson(response, CustomerInfoBean.class);
                    //判断是否请求成功
                    if (mCustomerInfo == null || mCustomerInfo.getCode() == null || mCustomerInfo.getCode().equals("") || !mCustomerInfo.getCode().equals("LIST_SUCCESS")) {
                        return;
                    }
                    if (mCustomerInfo.getData() == null) {
                        return;
                    }
                    full_name = mCustomerInfo.getData().getFull_name();
                    // A null or empty portrait path leaves the current image in place instead of
                    // loading a new one.
                    if (mCustomerInfo.getData().getPortrait_path() != null && !mCustomerInfo.getData().getPortrait_path().equals("")) {
                        ImageLoadUtils.loadImageForDefaultHead(mContext, mCustomerInfo.getData().getPortrait_path(), mHead);//顾客头像
                    }
                    if (full_name != null && !full_name.equals("")) {
                        mName.setText(full_name);//客户名称
                    }
                    // 1 shows as "男"; any other number, an empty or a null sex shows as "女". A null
                    // name is printed as the text "null".
                    mInfos.setText(full_name + "/" + ((mCustomerInfo.getData().getSex() != null && !mCustomerInfo.getData().getSex().equals("") && Integer.parseInt(mCustomerInfo.getData().getSex()) == 1) ? "男" : "女") + "/" + mCustomerInfo.getData().getAge() + "岁");//顾客信息
                    if (mCustomerInfo.getData().getLabel() != null) {
                        mMemberBirthday.setText("生日：" + mCustomerInfo.getData().getBirthday_time());
                    }
                    mMemberTel.setText("电话：" + mCustomerInfo.getData().getTel());
                    String mPro = mCustomerInfo.getData().getProvince_name();
                    String mCity = mCustomerInfo.getData().getCity_name();
                    if (mPro == null || mPro.equals("")) {
                        mPro = "";
                    }
                    if (mCity == null || mCity.equals("")) {
                        mCity = "";
                    }
                    // Null or empty province, city and area collapse to nothing: for example
                    // province A, city null, area B and address 5 Road give AB5 Road. A null
                    // detailed address is appended as the text null.
                    mMemberAddress.setText(mPro + mCity + (mCustomerInfo.getData().getArea_name() == null ? "" : mCustomerInfo.getData().getArea_name()) + mCustomerInfo.getData().getAddress());
                    if (mCustomerInfo.getData().getSkin_info() != null && mCustomerInfo.getData().getSkin_info().size() > 0) {
                        String skinInfo = "";

                        // Adds the separator 、 after every non-null name except the one at the
                        // last index, and skips null names. For example, [dry, oily] gives
                        // dry、oily, and [dry, oily, null] gives dry、oily、 because the skipped last
                        // entry was the one meant to end without a separator.
                        for (int i = 0; i < mCustomerInfo.getData().getSkin_info().size(); i++) {
                            if (mCustomerInfo.getData().getSkin_info().size() - i == 1) {
                                if (mCustomerInfo.getData().getSkin_info().get(i).getSkin_name() != null) {
                                    skinInfo = skinInfo + mCustomerInfo.getData().getSkin_info().get(i).getSkin_name();
                                }
                            } else {
                                if (mCustomerInfo.getData().getSkin_info().get(i).getSkin_name() != null) {
                                    skinInfo = skinInfo + mCustomerInfo.getData().getSkin_info().get(i).getSkin_name() + "、";
                                }
                            }
                        }
                        // With a null or empty skin list this line is not reached, so the skin
                        // state text keeps its earlier value.
                        mSkinState.setText(skinInfo);
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 服务记录
     */
    private void getServerLog(final int serviceTypeId) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", memberId);
            params.put("service_type", serviceTypeId);
            params.put("page", 1);
            params.put("pagesize", 20);

            // The log line builds its own EncryptionJson map, separate from the one sent in the
            // request below.
            Logger.e(EncryptionJson.getInstance().getEncryptionJson3(params).toString());
            NetHelpUtils.okgoPostString(MemberDetialActivity.this, "https://api.service.example/Zhmapi/Work/serverlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
                    ServiceLogBean serviceLogBean = ZHMApplication.getGson().fromJson(response, ServiceLogBean.class);
                    // A null response or any other code installs an empty adapter, which clears
                    // records shown by an earlier call; onError leaves the list as it was.
                    if (serviceLogBean != null && "LIST_SUCCESS".equals(serviceLogBean.getCode())) {
                        List<ServiceLogBean.DataBean> data = serviceLogBean.getData();
                        setAdapter(data);
                    } else {
                        List<ServiceLogBean.DataBean> data = new ArrayList<>();
                        setAdapter(data);
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        mBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnStartNurse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These listeners use mCustomerInfo, which stays null until the detail request has
                // succeeded, so they check it before use.
                if (mCustomerInfo != null && mCustomerInfo.getData() != null) {
                    bundle.putSerializable("customer", mCustomerInfo.getData());
                }
                bundle.putBoolean("isDeanNursing", true);
                AppManager.getAppManager().addActivity(MemberDetialActivity.this);
                ActivityUtil.startActivity(MemberDetialActivity.this, StartNursingActivity.class, bundle);
            }
        });
        mBtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting products needs the customer data, so until a successful detail
                // response arrives the tap does nothing.
                if (mCustomerInfo == null || mCustomerInfo.getData() == null) {
                    return;
                }
                Bundle bundleBeauty = new Bundle();
                bundleBeauty.putSerializable("customer", mCustomerInfo.getData());
                bundleBeauty.putBoolean("isCustomer", true);
                ActivityUtil.startActivity(MemberDetialActivity.this, SelectProductActivity.class, bundleBeauty);
            }
        });
        mOpenNurseLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (mCustomerInfo != null && mCustomerInfo.getData() != null) {
                    bundle.putString("customerID", mCustomerInfo.getData().getId());
                }
                ActivityUtil.startActivity(MemberDetialActivity.this, NursingLogActivity.class, bundle);
            }
        });
        mOpenVisitLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (mCustomerInfo != null && mCustomerInfo.getData() != null) {
                    bundle.putString("customerID", mCustomerInfo.getData().getId());
                }
                bundle.putString("shopName", mCustomer.getStore_name());
                ActivityUtil.startActivity(MemberDetialActivity.this, VisitLogActivity.class, bundle);
            }
        });
        mVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomerInfo == null) {
                    return;
                }
                // Unlike the other buttons, this passes the whole parsed response as an intent
                // extra rather than fields of its data, and it checks only that the response
                // exists.
                Intent intent = new Intent(mContext, CustomersReturnVisitActivity.class);
                intent.putExtra("customer", mCustomerInfo);
                startActivity(intent);
            }
        });
        mRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomerInfo == null || mCustomerInfo.getData() == null) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("cid", mCustomerInfo.getData().getId());
                ActivityUtil.startActivity(MemberDetialActivity.this, RepaymentActivity.class, bundle1);
            }
        });
        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mCustomerInfo and storeId on to the edit screen; because onStart reruns
                // when that screen closes, changes show up here through the normal refresh.
                AddMemberActivity.actionSelf(MemberDetialActivity.this, mCustomerInfo, storeId, true);
            }
        });
    }

    private void setAdapter(final List<ServiceLogBean.DataBean> data) {
        // A fresh adapter and a fresh item listener are made on each call, so the data list
        // captured by the listener always matches the adapter being shown.
        ServiceLogItemAdapter adapter = new ServiceLogItemAdapter(this, data);
        if (adapter != null && mListView != null) {
            mListView.setAdapter(adapter);
        }
        // One bundle is shared by all clicks on this list, and each click overwrites service_id
        // before the bundle is used.
        final Bundle bundle = new Bundle();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (data.size() > 0) {
                    bundle.putString("service_id", data.get(i).getId());
                    // Only records whose type is the text 服务项目 open the detail screen; a click on
                    // any other record still sets service_id but opens nothing.
                    if (data.get(i).getService_type().equals("服务项目")) {
                        ActivityUtil.startActivity(MemberDetialActivity.this, CustomerLookDetailActivity.class, bundle);
                    }
                }
            }
        });
    }
}
