/*
 * Records a customer return visit. The user picks a customer, writes or picks template content,
 * optionally chooses a store scope, then sends by SMS or WeChat and posts a visit record. init
 * reads store_id from the launching intent, and initData starts two independent requests: the
 * store list and the template list. Results from SelectCustomerActivity and HolidayContentActivity
 * share request code 1 and are told apart by result code in onActivityResult. store_id is shared
 * state: it may be replaced by the store response or by a popup choice, and whatever value it has
 * at send time goes into the record. A successful post finishes the activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.PopWindowRVAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.CustomersReturnVisitBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.NuJuStaffShopBean;
import com.example.tykc.zhihuimei.bean.ReturnVisitShopBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.example.tykc.zhihuimei.view.WrapContentListView;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顾客回访
 */
public class AddReviewActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * These views are injected by ButterKnife from activity_add_review using the listed ids.
     */
    @BindView(R.id.add_review_close_iv)
    ImageView addReviewCloseIv;
    @BindView(R.id.add_review_civ_costomer)
    CircleImageView addReviewCivCostomer;
    @BindView(R.id.add_review_tv_name)
    TextView addReviewTvName;
    @BindView(R.id.add_review_tv_gender)
    TextView addReviewTvGender;
    @BindView(R.id.add_review_tv_phone)
    TextView addReviewTvPhone;
    @BindView(R.id.add_review_tv_shop_name)
    TextView addReviewTvShopName;
    @BindView(R.id.add_review_tv_beautician_name)
    TextView addReviewTvBeauticianName;
    @BindView(R.id.add_review_et_describe)
    EditText addReviewEtDescribe;
    /**
     * Shows the character counter that afterTextChanged rewrites on every edit.
     */
    @BindView(R.id.add_review_words_tv)
    TextView addReviewWordsTv;
    @BindView(R.id.add_review_tv_age)
    TextView addReviewTvAge;
    @BindView(R.id.add_review_select_ll)
    LinearLayout addReviewSelectLl;
    @BindView(R.id.add_review_ll_select_customer)
    LinearLayout addReviewLlSelectCustomer;
    @BindView(R.id.add_review_share_ll)
    LinearLayout addReviewShareLl;
    @BindView(R.id.add_review_release_bt)
    Button addReviewReleaseBt;
    /**
     * Shows the chosen store name, or "全部" after the popup's text view is clicked.
     */
    @BindView(R.id.add_review_share_scope)
    TextView addReviewShareScope;
    /**
     * The customer returned by SelectCustomerActivity. It stays null until that result arrives,
     * and release is refused while it is null.
     */
    private CustomerBean.DataEntity dataBean;
    /**
     * Assigned only when the share row is clicked. Store item clicks and the popup's text view
     * both dismiss it.
     */
    private PopupWindow popupWindow;
    private View popupWindowView;
    /**
     * Built once and reused for every template click, so each click overwrites its "type" and "id"
     * extras.
     */
    private Intent holidayIntent;

    private PopupWindowUtil popupWindowUtil;
    @BindView(R.id.lv_add_review_visit)
    WrapContentListView mListView;
    private RecyclerView mPopRV;
    /**
     * Filled only for group accounts, when the store list response succeeds.
     */
    private List<ReturnVisitShopBean.DataBean.AllBean> shopList;
    private PopWindowRVAdapter popWindowRVAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Starts as the intent's "store_id" extra. Non-group accounts replace it with their first
     * store; group accounts replace it by choosing in the popup. It is sent to
     * SelectCustomerActivity and with the visit record.
     */
    private String store_id;
    /**
     * "1" for SMS and "2" for WeChat; the send dialog sets it just before addReturnRecord reads
     * it.
     */
    private String send_model = "1";

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_review;
    }

    @Override
    protected void init() {
        holidayIntent = new Intent(AddReviewActivity.this, HolidayContentActivity.class);
        store_id = getIntent().getStringExtra("store_id");
        popupWindowUtil = new PopupWindowUtil(this);
        // Shown after a send choice is made, and dismissed by the create request's success or
        // error callback.
        loadingDialog = new LoadingDialog(this, true, false, "正在上传日志!!!");
    }

    @Override
    protected void initData() {
        // setListener dereferences popupWindowView, so this inflation must run before it.
        popupWindowView = View.inflate(this, R.layout.pop_window_rv, null);
        mPopRV = (RecyclerView) popupWindowView.findViewById(R.id.pop_window_rv);
        // Both requests are asynchronous and independent, so their callbacks may arrive in either
        // order.
        getShopList();
        getModleList();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setListener() {
        // The activity itself is the TextWatcher; only afterTextChanged does work.
        addReviewEtDescribe.addTextChangedListener(this);
        // Routes the popup text view's click to onClick(View), separate from the ButterKnife
        // handler below.
        popupWindowView.findViewById(R.id.pop_window_rv_tv).setOnClickListener(this);
    }

    /**
     * ButterKnife calls this for the listed ids, and the switch acts only on the ids named in its
     * case labels.
     */
    @OnClick({2131689773, 2131689776, 2131689785, 2131689787, 2131689790})
    public void onViewClicked(View view) {
        Intent intent1 = new Intent(AddReviewActivity.this, HolidayContentActivity.class);
        switch (view.getId()) {
            case R.id.add_review_close_iv:
                finish();
                break;
            case R.id.add_review_select_ll:
                Intent intent = new Intent(AddReviewActivity.this, SelectCustomerActivity.class);
                Logger.e("顾客回访选择顾客store_id：：："+store_id);
                intent.putExtra("store_id",store_id);
                // Request code 1 is also used for the template screen. onActivityResult separates
                // the two by result code 2 or 3.
                startActivityForResult(intent, 1);
                break;
            case R.id.add_review_share_ll:
                // The returned popup is kept so that store item clicks and the text view click can
                // dismiss it.
                popupWindow = popupWindowUtil.showBoomPopWindow(getWindow(), popupWindowView);
                break;
            case R.id.add_review_release_bt:
                final String smsBody = addReviewEtDescribe.getText().toString();
                // Both a selected customer and non-empty text are required. TextUtils.isEmpty does
                // not trim, so text made only of spaces passes.
                if (dataBean != null && !TextUtils.isEmpty(smsBody)) {
                    final Dialog dialog = DialogUtils.commonDialogTwoBtn(AddReviewActivity.this,
                            "选择回访方式 :", "短信", "微信", new DefindedDialog.OnDedindedClickedListener() {
                                @Override
                                public void onPositiveButtonClieked(DefindedDialog dialog) {
                                    // Opens the SMS composer addressed via a smsto: URI, with the
                                    // body in the "sms_body" extra. The record is posted straight
                                    // away, without waiting for the message to be sent.
                                    Uri uri = Uri.parse("smsto:" + dataBean.getTel());
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                    intent.putExtra("sms_body", smsBody);
                                    startActivity(intent);
                                    send_model = "1";
                                    addReturnRecord(smsBody);
                                    loadingDialog.show();
                                }

                                @Override
                                public void onNegativeButtonClieked(DefindedDialog dialog) {
                                    // The WeChat choice sends no message from here; it only shows
                                    // a toast and posts the record with send_model "2".
                                    ToastUtil.show("微信");
                                    send_model = "2";
                                    addReturnRecord(smsBody);
                                    loadingDialog.show();
                                }
                            });
                    // Tapping outside closes the dialog without posting anything.
                    dialog.setCanceledOnTouchOutside(true);

                } else {
                    ToastUtil.show("请填写完整回访内容！！！");
                }
                break;
        }
    }

    /**
     * Fetches the visit template list. If reading the token fails, the error is logged and the
     * request is still sent without a token. Params pass through EncryptionJson before posting.
     */
    private void getModleList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", ConfigUtils.getUID());
        try {
            params.put("token", ConfigUtils.getToken());

        } catch (Exception e) {
            e.printStackTrace();
        }
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(AddReviewActivity.this, "https://api.beauty-app.example/Zhmapi/visit/respects", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("TAG", "result  mubanliebiao 数据========= " + result);
                // Reset before parsing, so a response whose code is not "LIST_SUCCESS" leaves
                // mData empty and the list view as it was.
                mData = new ArrayList<>();
                CustomersReturnVisitBean visitBean = ZHMApplication.getGson().fromJson(result, CustomersReturnVisitBean.class);
                if (visitBean.getCode().equals("LIST_SUCCESS")) {
                    mData = visitBean.getData();
                    setVisiListData();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The template list, replaced on each successful template response and read by
     * setVisiListData.
     */
    private List<CustomersReturnVisitBean.DataBean> mData;

    /**
     * Builds a new adapter over mData on every call and attaches it to the list view.
     */
    private void setVisiListData() {
        Log.e("TAG", "  数据条数========= " + mData.size());
        CommonBaseAdapter<CustomersReturnVisitBean.DataBean> adapter = new CommonBaseAdapter<CustomersReturnVisitBean.DataBean>(AddReviewActivity.this) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_modal_visit;
            }

            @Override
            public void convert(CommonViewHolder holder, CustomersReturnVisitBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_model_type_name, bean.getTitle());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取模块的 id 然后传到下一页
                        Log.e("TAG", "模板 点击的位置：" + position);
                        Log.e("TAG", "模板 点击的标题：" + bean.getTitle());
                        Log.e("TAG", "模板 点击的id：" + bean.getId());
                        holidayIntent.putExtra("type", 0);
                        holidayIntent.putExtra("id", bean.getId());
                        startActivityForResult(holidayIntent, 1);
                    }
                });

            }
        };
        adapter.setDatas(mData);
        mListView.setAdapter(adapter);
    }

    /**
     * Posts the visit record using the selected customer, the current store_id, send_model and the
     * given content. The uid is sent as both "uid" and "user_id". Any exception while building the
     * params is caught with no action, and in that case no request is made.
     */
    private void addReturnRecord(String content) {
        try{
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("full_name", dataBean.getFull_name());
            params.put("content", content);
            params.put("store_id", store_id);
            params.put("create_time", ConfigUtils.getTime());
            params.put("user_id", ConfigUtils.getUID());
            params.put("send_model", send_model);
            params.put("cus_id", dataBean.getId());
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(AddReviewActivity.this, "https://api.beauty-app.example/Zhmapi/visit/create_visit", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                // Any non-null parsed response counts as success: its data is shown as a toast and
                // the activity finishes, whatever the response code.
                if (dataAcquisitionResultBean !=null){
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                    loadingDialog.dismiss();
                    finish();
                }
                }
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the activity stays open, so the user can press release again.
                loadingDialog.dismiss();
                ToastUtil.show("提交失败，请重试");
            }
        });
        } catch (Exception e){
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 12 characters shows "12 / 150 字". The counter only reports the length and
        // does not cut the text.
        addReviewWordsTv.setText(s.length() + " / 150 字");
    }

    @Override
    public void onClick(View v) {
        // Selecting "全部" changes only the label; store_id keeps its previous value.
        addReviewShareScope.setText("全部");
        popupWindow.dismiss();
    }

    /**
     * Loads the stores available for the visit.
     */
    public void getShopList() {
        // 分组账号可选择门店，其他账号取第一个门店
        try{
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(AddReviewActivity.this, "https://api.beauty-app.example/Zhmapi/visit/sel_shop", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    // Account type decides how the same response is parsed: ReturnVisitShopBean
                    // for type group 1, and NuJuStaffShopBean otherwise.
                    if (1 == ConfigUtils.getTypeGroup()) {
                        ReturnVisitShopBean returnVisitShopBean = ZHMApplication.getGson().fromJson(result, ReturnVisitShopBean.class);
                        if (returnVisitShopBean.getCode().equals("LIST_SUCCESS")) {
                            ReturnVisitShopBean.DataBean data = returnVisitShopBean.getData();
                            if (data != null) {
                                shopList = data.getAll();

                                // The adapter is attached to the RecyclerView inside the popup
                                // view, which is shown later from the share row.
                                popWindowRVAdapter = new PopWindowRVAdapter(R.layout.pop_select_stores, shopList);
                                mPopRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                mPopRV.setAdapter(popWindowRVAdapter);
                                popWindowRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The selection updates both the label and the store_id
                                        // sent with the record.
                                        addReviewShareScope.setText(shopList.get(position).getStore_name());
                                        store_id = shopList.get(position).getId();
                                        popupWindow.dismiss();
                                    }
                                });

                            }
                        }
                    } else {
                        NuJuStaffShopBean nuJuStaffShopBean = ZHMApplication.getGson().fromJson(result, NuJuStaffShopBean.class);
                        if (nuJuStaffShopBean.getCode().equals("LIST_SUCCESS")) {
                            List<NuJuStaffShopBean.DataBean> data = nuJuStaffShopBean.getData();
                            // An empty or null list leaves store_id as it came from the intent.
                            if (data != null && !data.isEmpty()) {
                                store_id = data.get(0).getId();
                            }
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 comes from the customer picker and 3 from the template screen; both use
        // request code 1.
        if (resultCode == 2) {
            //选择用户固定：1
            if (requestCode == 1) {
                // If the extra is missing, the cast yields null and the customer card stays
                // unchanged.
                dataBean = (CustomerBean.DataEntity) data.getSerializableExtra("dataBean");
                if (dataBean != null) {
                    ImageLoadUtils.loadImageForDefault(AddReviewActivity.this, dataBean.getPortrait_path(), addReviewCivCostomer);
                    addReviewTvName.setText(dataBean.getFull_name());
                    // Sex "1" shows 男; any other value shows 女.
                    addReviewTvGender.setText(dataBean.getSex().equals("1") ? "男" : "女");
                  addReviewTvAge.setText(dataBean.getAge() + " 岁");
                   addReviewTvPhone.setText("电话: " + dataBean.getTel());
                   addReviewTvShopName.setText(dataBean.getStore_name());
                   addReviewTvBeauticianName.setText("美容师: " + dataBean.getSaff_name());
                    // The customer card becomes visible only after a customer has been chosen.
                    addReviewLlSelectCustomer.setVisibility(View.VISIBLE);
                }
            }
        } else if (resultCode == 3) {
            if (requestCode == 1) {
                String dataContent = data.getStringExtra("dataContent");
                // Replaces any text already typed. setText also fires afterTextChanged, so the
                // counter updates.
                addReviewEtDescribe.setText(dataContent);
            }
        }
    }
}
