/*
 * Shows one customer's profile and tags, loads a list of return-visit templates and posts a
 * return-visit record for that customer. The customer arrives as the serializable extra
 * "customer". It is read in init and then used by initData, refreshTags and the upload. init also
 * fetches the template list. Tapping a template opens HolidayContentActivity for a result, and the
 * text it returns lands in the description box. Pressing release asks for SMS or WeChat and stores
 * that choice in send_model, then addReturnRecord posts the record and the activity closes on
 * success.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.CustomersReturnVisitBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.example.tykc.zhihuimei.view.WrapContentListView;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户回访
 * Describe :  每个客户添加每个人的回访信息
 */

public class CustomersReturnVisitActivity extends BaseActivity {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_modal_visit)
    WrapContentListView mModalList;
    @BindView(R.id.tv_cus_visit)
    TextView mBtnReturnVisit;
    @BindView(R.id.cus_pay_visit_ll)
    LinearLayout cusPayVisitLl;
    @BindView(R.id.tv_cus_name)
    TextView tvName;
    @BindView(R.id.tv_cus_tel)
    TextView tvPhone;
    @BindView(R.id.tv_cus_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_cus_liabilities)
    TextView tvLiabilities;
    @BindView(R.id.tv_cus_balance)
    TextView tvBalance;
    @BindView(R.id.tv_cus_sex)
    TextView tvGender;
    @BindView(R.id.tv_cus_arrears)
    TextView arrears;
    @BindView(R.id.tv_cus_address)
    TextView mTvAddress;
    @BindView(R.id.civ_head_cus)
    CircleImageView civCustomer;
    /**
     * Content of the visit: it is sent as the SMS body and as the uploaded record's content, and a
     * template's text returned in onActivityResult overwrites it.
     */
    @BindView(R.id.visit_review_et_describe)
    EditText visitReviewEtDescribe;
    @BindView(R.id.visit_review_release_bt)
    Button visitReviewReleaseBt;
    //标签存放的位置
    @BindView(R.id.tv_cus_left_tag_one)
    TextView tvCusTagLeftOne;
    @BindView(R.id.tv_cus_right_tag_one)
    TextView tvCusTagRightOne;
    @BindView(R.id.tv_cus_left_tag_two)
    TextView tvCusTagLeftTwo;
    @BindView(R.id.tv_cus_right_tag_two)
    TextView tvCusTagRightTwo;
    @BindView(R.id.tv_cus_left_tag_three)
    TextView tvCusTagLeftThree;
    @BindView(R.id.tv_cus_right_tag_three)
    TextView tvCusTagRightThree;
    @BindView(R.id.tv_cus_left_tag_four)
    TextView tvCusTagLeftFour;
    @BindView(R.id.tv_cus_right_tag_four)
    TextView tvCusTagRightFour;

    /**
     * Customer passed in by the caller; it must be present, since init and initData call getData()
     * on it directly.
     */
    private CustomerInfoBean mCustomerInfo;
    /**
     * Template list from the template request; reset on each successful response and handed to a
     * new adapter.
     */
    private List<CustomersReturnVisitBean.DataBean> mData;
    private String send_model = "1";  //短信类型 1:短信  2:微信
    /**
     * Action string of the broadcast intent built when the SMS option is chosen.
     */
    private final String BACK_SMS_ACTION = "4";

    /**
     * Built once in init and reused for every template tap, so each tap overwrites the previous
     * "type" and "id" extras.
     */
    private Intent holidayIntent;
    /**
     * Shown right after an upload is started; dismissed in either callback of addReturnRecord.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_customer_pay_return_visit;
    }

    /**
     * Reads the customer, prepares the reusable intent and loading dialog, shows the tags and
     * starts the template request; mCustomerInfo must be set before refreshTags, which reads its
     * label.
     */
    @Override
    protected void init() {

        tvTitle.setText("顾客回访");

        holidayIntent = new Intent(this, HolidayContentActivity.class);

        mCustomerInfo = (CustomerInfoBean) getIntent().getSerializableExtra("customer");

        // The address row and the visit button stay hidden on this screen, although initData still
        // fills the address text.
        mTvAddress.setVisibility(View.GONE);
        mBtnReturnVisit.setVisibility(View.GONE);

        // Lets the container itself take focus in touch mode, not only its child views.
        cusPayVisitLl.setFocusable(true);
        cusPayVisitLl.setFocusableInTouchMode(true);

        //上传回访时的加载框
        loadingDialog = new LoadingDialog(this, true, false, "正在上传回访!!!");
        /*
        标签的显示
         */
        refreshTags("" + mCustomerInfo.getData().getLabel());

        // Only starts the request; the template list appears when the response arrives.
        getModleList();

    }

    /**
     * Fills the header from mCustomerInfo, which init reads from the intent.
     */
    @Override
    protected void initData() {

        // 头像
        if (mCustomerInfo.getData().getPortrait_path() != null && !mCustomerInfo.getData().getPortrait_path().equals("")) {
            // Loaded only when the path is non-null and non-empty; otherwise civCustomer keeps
            // what the layout shows.
            ImageLoadUtils.loadImageForDefaultHead(this, mCustomerInfo.getData().getPortrait_path(), civCustomer);
        }
        //生日
        tvBirthday.setText(TimeUtils.timesTwo(mCustomerInfo.getData().getBirthday()));
        //微信 手机
        tvPhone.setText(mCustomerInfo.getData().getTel());
        //姓名
        tvName.setText(mCustomerInfo.getData().getFull_name());
        //地址
        mTvAddress.setText(mCustomerInfo.getData().getProvince_name() + mCustomerInfo.getData().getCity_name() + (mCustomerInfo.getData().getArea_name() == null ? "" : mCustomerInfo.getData().getArea_name()) + mCustomerInfo.getData().getAddress());

        super.initData();

    }

    /*
    标签的刷新
    */
    private void refreshTags(String remarks) {
        // The caller builds the argument as "" + label, so a null label arrives as the text
        // "null"; that value and an empty string both leave every tag view as the layout set it.
        if (!TextUtils.isEmpty(remarks) && !remarks.equals("null")) {
            // Splits on commas: "a,b,c" gives three keywords, and a label with no comma gives one.
            final String[] keywords = remarks.split(",");
            //keywords[0] 标签
            if ((keywords.length > 1) && (keywords.length % 2 == 0)) {

                // Even counts: two keywords fill one row (LeftOne, RightOne). With four, the left
                // column takes the first two and the right column the next two, so "a,b,c,d" shows
                // a,b on the left and c,d on the right. Six and eight or more continue with
                // LeftThree, RightThree, LeftFour, RightFour.
                if (keywords.length == 2) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagRightOne.setText(keywords[1]);

                } else if (keywords.length == 4) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftTwo.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagRightTwo.setVisibility(View.VISIBLE);

                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagLeftTwo.setText(keywords[1]);
                    tvCusTagRightOne.setText(keywords[2]);
                    tvCusTagRightTwo.setText(keywords[3]);

                } else if (keywords.length == 6) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftTwo.setVisibility(View.VISIBLE);
                    tvCusTagLeftThree.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagRightTwo.setVisibility(View.VISIBLE);
                    tvCusTagRightThree.setVisibility(View.VISIBLE);

                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagLeftTwo.setText(keywords[1]);
                    tvCusTagRightOne.setText(keywords[2]);
                    tvCusTagRightTwo.setText(keywords[3]);
                    tvCusTagLeftThree.setText(keywords[4]);
                    tvCusTagRightThree.setText(keywords[5]);

                } else if (keywords.length >= 8) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftTwo.setVisibility(View.VISIBLE);
                    tvCusTagLeftThree.setVisibility(View.VISIBLE);
                    tvCusTagLeftFour.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagRightTwo.setVisibility(View.VISIBLE);
                    tvCusTagRightThree.setVisibility(View.VISIBLE);
                    tvCusTagRightFour.setVisibility(View.VISIBLE);

                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagLeftTwo.setText(keywords[1]);
                    tvCusTagRightOne.setText(keywords[2]);
                    tvCusTagRightTwo.setText(keywords[3]);
                    tvCusTagLeftThree.setText(keywords[4]);
                    tvCusTagRightThree.setText(keywords[5]);
                    tvCusTagLeftFour.setText(keywords[6]);
                    tvCusTagRightFour.setText(keywords[7]);

                }

            }

            //奇数个标签时左边多一个

            if (keywords.length % 2 == 1) {

                // Odd counts: one keyword shows only LeftOne, and three fill LeftOne, LeftTwo and
                // RightOne. Five and seven add further rows, so the left column always ends one
                // longer than the right (3 and 2 for five, 4 and 3 for seven).
                if (keywords.length == 1) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftOne.setText(keywords[0]);

                } else if (keywords.length == 3) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftTwo.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagLeftTwo.setText(keywords[1]);
                    tvCusTagRightOne.setText(keywords[2]);

                } else if (keywords.length == 5) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftTwo.setVisibility(View.VISIBLE);
                    tvCusTagLeftThree.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagRightTwo.setVisibility(View.VISIBLE);

                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagLeftTwo.setText(keywords[1]);
                    tvCusTagRightOne.setText(keywords[2]);
                    tvCusTagRightTwo.setText(keywords[3]);
                    tvCusTagLeftThree.setText(keywords[4]);

                } else if (keywords.length == 7) {
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftTwo.setVisibility(View.VISIBLE);
                    tvCusTagLeftThree.setVisibility(View.VISIBLE);
                    tvCusTagLeftFour.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagRightTwo.setVisibility(View.VISIBLE);
                    tvCusTagRightThree.setVisibility(View.VISIBLE);

                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagLeftTwo.setText(keywords[1]);
                    tvCusTagRightOne.setText(keywords[2]);
                    tvCusTagRightTwo.setText(keywords[3]);
                    tvCusTagLeftThree.setText(keywords[4]);
                    tvCusTagRightThree.setText(keywords[5]);
                    tvCusTagLeftFour.setText(keywords[6]);

                } else if (keywords.length >= 8) {
                    // Reached for odd counts of nine or more; as in the even case, keywords past
                    // the eighth are not shown.
                    tvCusTagLeftOne.setVisibility(View.VISIBLE);
                    tvCusTagLeftTwo.setVisibility(View.VISIBLE);
                    tvCusTagLeftThree.setVisibility(View.VISIBLE);
                    tvCusTagLeftFour.setVisibility(View.VISIBLE);
                    tvCusTagRightOne.setVisibility(View.VISIBLE);
                    tvCusTagRightTwo.setVisibility(View.VISIBLE);
                    tvCusTagRightThree.setVisibility(View.VISIBLE);
                    tvCusTagRightFour.setVisibility(View.VISIBLE);

                    tvCusTagLeftOne.setText(keywords[0]);
                    tvCusTagLeftTwo.setText(keywords[1]);
                    tvCusTagRightOne.setText(keywords[2]);
                    tvCusTagRightTwo.setText(keywords[3]);
                    tvCusTagLeftThree.setText(keywords[4]);
                    tvCusTagRightThree.setText(keywords[5]);
                    tvCusTagLeftFour.setText(keywords[6]);
                    tvCusTagRightFour.setText(keywords[7]);

                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Handles the back arrow and the release button; any other id falls to the default case and
     * does nothing.
     */
    @OnClick({2131691442, 2131690015, 2131690018})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.visit_review_release_bt:  //发布

                // Only an empty string is rejected; a body of spaces passes and is sent as is.
                final String smsBody = visitReviewEtDescribe.getText().toString();
                if (!TextUtils.isEmpty(smsBody)) {

                    // The positive button is SMS and the negative is WeChat; closing the dialog by
                    // touching outside it uploads nothing.
                    DialogUtils.commonDialogTwoBtn(this, "选择回访方式 :", "短信", "微信", new DefindedDialog.OnDedindedClickedListener() {
                        @Override
                        public void onPositiveButtonClieked(DefindedDialog dialog) {

                            // Opens a messaging app with the customer's number and the body
                            // prefilled. The record below is uploaded right away, whether or not
                            // the message is then sent.
                            Uri smsToUri = Uri.parse("smsto:" + mCustomerInfo.getData().getTel());
                            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                            intent.putExtra("sms_body", smsBody);
                            startActivity(intent);

                            // Builds a broadcast PendingIntent for the BACK_SMS_ACTION action with
                            // request code 0 and no flags.
                            final Intent sentIntent = new Intent(BACK_SMS_ACTION);
                            PendingIntent.getBroadcast(CustomersReturnVisitActivity.this, 0, sentIntent, 0);
                            // send_model must be set before addReturnRecord is called, since that
                            // method reads the field while building its params.
                            send_model = "1";
                            addReturnRecord(smsBody);
                            loadingDialog.show();

                        }

                        @Override
                        public void onNegativeButtonClieked(DefindedDialog dialog) {
                            // The WeChat path opens no other app; it only shows a toast and
                            // records the visit with send_model "2".
                            ToastUtil.show("微信");
                            send_model = "2";
                            addReturnRecord(smsBody);
                            loadingDialog.show();
                        }
                    }).setCanceledOnTouchOutside(true);
                } else {
                    ToastUtil.show("请填写完整回访内容！！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts uid and token to the template endpoint after passing them through EncryptionJson; the
     * parsed result fills mData and the list view.
     */
    private void getModleList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", ConfigUtils.getUID());
        // If reading the token throws, the stack trace is printed and the request still goes out
        // without a token.
        try {
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map actually posted is the one EncryptionJson returns.
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(CustomersReturnVisitActivity.this, "https://api.salon.example/Zhmapi/visit/respects", params,
                new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request request) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("TAG", "result  mubanliebiao 数据========= " + result);
                        // mData is reset first; when the code is not LIST_SUCCESS it stays empty
                        // and the list view is not touched.
                        mData = new ArrayList<>();
                        CustomersReturnVisitBean visitBean = ZHMApplication.getGson().fromJson(result, CustomersReturnVisitBean.class);
                        if (visitBean.getCode().equals("LIST_SUCCESS")) {
                            mData = visitBean.getData();
                            setVisiListData();
                        }
                    }

                    // Errors are ignored, leaving the list view as it was.
                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
    }

    /**
     * Builds a fresh adapter over mData on each call, with one row per template that shows its
     * title.
     */
    private void setVisiListData() {
        Log.e("TAG", "  数据条数========= " + mData.size());
        CommonBaseAdapter<CustomersReturnVisitBean.DataBean> adapter = new CommonBaseAdapter<CustomersReturnVisitBean.DataBean>(this) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_modal_visit;
            }

            @Override
            public void convert(CommonViewHolder holder, final CustomersReturnVisitBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_model_type_name, bean.getTitle()); //回访类型

                // A row click sends type 0 and the template id to HolidayContentActivity with
                // request code 1, which onActivityResult checks; position and bean are captured
                // per row.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        mModalList.setAdapter(adapter);
    }

    //上传回访记录

    private void addReturnRecord(String smsBody) {
        // Posts the record. It takes full_name, store_id and cus_id from the customer and sends
        // the uid as both uid and user_id. It also sends the current send_model and
        // ConfigUtils.getTime() as create_time.
        try {
            Map<String, String> params = new HashMap<>();

            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("full_name", mCustomerInfo.getData().getFull_name());
            params.put("content", smsBody);
            params.put("store_id", mCustomerInfo.getData().getStore_id());
            params.put("create_time", ConfigUtils.getTime());
            params.put("user_id", ConfigUtils.getUID());
            params.put("send_model", send_model);
            params.put("cus_id", mCustomerInfo.getData().getId());

            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.salon.example/Zhmapi/visit/create_visit", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // On any response that parses to a bean, the toast shows its data text, the
                    // loading dialog closes and the activity finishes, returning to the caller.
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean != null) {
                        ToastUtil.show(dataAcquisitionResultBean.getData());
                        loadingDialog.dismiss();
                        finish();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // On failure the screen stays open with the typed content, so the user can
                    // press release again.
                    loadingDialog.dismiss();
                    ToastUtil.show("提交失败，请重试");
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 3 for request 1 (a template tap) copies the returned "dataContent" text
        // into the description box, replacing what was typed; any other result leaves the box
        // unchanged.
        if (resultCode == 3) {
            if (requestCode == 1) {
                String dataContent = data.getStringExtra("dataContent");
                visitReviewEtDescribe.setText(dataContent);
            }
        }
    }

}
