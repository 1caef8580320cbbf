/*
 * Shows one customer's detail screen. It takes a customer record from the launching intent and,
 * each time the screen starts, posts two requests: one for the full customer info and one for the
 * first page of service logs of type 0. The info response is stored in mCustomerInfo, which fills
 * the header, tags, address, skin-info grid and membership card list. Most click handlers need
 * mCustomerInfo to be non-null before they navigate. Four tab headers each reload the log list
 * with a type from 0 to 3 and move the indicator; type 3 uses its own bean and row layout. The
 * type group read in init hides two buttons when it is 1 and blocks several actions behind a
 * dialog when it is 4.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.CardSetHasProjectAdapter;
import com.example.tykc.zhihuimei.adapter.ServiceLogItemAdapter;
import com.example.tykc.zhihuimei.adapter.SkinInfoTagAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.ServiceLogBean;
import com.example.tykc.zhihuimei.bean.ServiceLogValueCardBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;
import com.example.tykc.zhihuimei.ui.activity.nurse.StartNursingActivity;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.ElasticScrollView;
import com.example.tykc.zhihuimei.view.ListViewForScrollView;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des:顾客详情
 */
public class CustomerDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_right)
    TextView mRight;

    @BindView(R.id.civ_head_cus)
    CircleImageView mCivCustomer;
    @BindView(R.id.tv_cus_name)
    TextView mTvName;
    @BindView(R.id.tv_cus_sex)
    TextView mTvGender;
    @BindView(R.id.tv_cus_age)
    TextView mTvCusAge;


    @BindView(R.id.rl_name1)
    RelativeLayout mRlName1;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.view1)
    View mView1;

    @BindView(R.id.rl_name2)
    RelativeLayout mRlName2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.view2)
    View mView2;

    @BindView(R.id.rl_name3)
    RelativeLayout mRlName3;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.view3)
    View mView3;

    @BindView(R.id.rl_name4)
    RelativeLayout mRlName4;
    @BindView(R.id.tv_name4)
    TextView mTvName4;
    @BindView(R.id.view4)
    View mView4;

    @BindView(R.id.list_view)
    ListViewForScrollView mListView;

    @BindView(R.id.btn_start_nursing)
    Button mBtnStartNursing;

    @BindView(R.id.btn_select_product)
    Button mBtnSelectProduct;

    @BindView(R.id.scroll_view)
    ElasticScrollView mScrollView;

    /**
     * Holds the last parsed customer-info response. It stays null until the first response arrives
     * and is replaced on every later response, including failed ones, because parseJson assigns it
     * before it checks the code.
     */
    private CustomerInfoBean mCustomerInfo;

    @BindView(R.id.iv_load)
    ImageView mCardLoad;    //会员卡List加载GIF
    @BindView(R.id.rly_membership_card_list)
    RelativeLayout mRlyCard;

    @BindView(R.id.rcy_status_label_list)
    RecyclerView mRecyclerView;  //肤质列表
    @BindView(R.id.rcy_cus_card_list)
    ListViewForScrollView mListViewCard; //会员卡List
    @BindView(R.id.tv_cus_birthday)
    TextView mTvBirthday; //客户生日
    @BindView(R.id.tv_cus_tel)
    TextView mTvPhone; //客户电话
    @BindView(R.id.tv_cus_address)
    TextView mTvAddress; //客户地址
    @BindView(R.id.tv_cus_liabilities)
    TextView mTvLiabilities; //负债
    @BindView(R.id.tv_cus_arrears)
    TextView mArrears; //剩余欠款
    @BindView(R.id.tv_cus_visit)
    TextView mBtnReturnVisit; //回访
    @BindView(R.id.tv_cus_repayment)
    TextView mBtnRepayment; //客户还款

    @BindView(R.id.rly_nursing_log)
    RelativeLayout mRlyNursingLog; //护理/服务日志
    @BindView(R.id.rly_visit_log)
    RelativeLayout mRlyVisit; //回访记录

    @BindView(R.id.tv_cus_balance)
    TextView mTvBalance;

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
     * Cached type group from ConfigUtils. When it equals 4, the edit, log, visit-log and
     * return-visit actions show showBuyAppDialog instead of navigating.
     */
    private int mTypeGroup;
    /**
     * Customer passed in the intent extras. Its id is the customer_id for both requests, and its
     * store name is forwarded to the visit log screen.
     */
    private CustomerBean.DataEntity mCustomer;

    /**
     * Reused backing list for the membership card adapter. getCusCardList clears it and refills it
     * from each new response.
     */
    private List<CustomerInfoBean.DataBean.McardlistBean> mCusCardList; //会员卡集合

    @Override
    protected int setLayoutResID() {
        // Besides returning the layout resource for this screen, this call sets the status bar
        // colour as a side effect.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_customer_details_new;
    }

    /**
     * Needs intent extras that are non-null, otherwise getExtras() yields null and this line
     * throws. A missing "customer" entry leaves mCustomer null, and the later requests then fail
     * inside their own try blocks.
     */
    @Override
    protected void init() {
        mScrollView.smoothScrollBy(0, 0);
        mTitle.setText("顾客详情");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("编辑");
        mTypeGroup = ConfigUtils.getTypeGroup();
        mCustomer = (CustomerBean.DataEntity) getIntent().getExtras().getSerializable("customer");
        // Marks tab 0 as selected at start, which matches currentPage's initial 0 and the
        // getServerLog(0) call in onStart.
        mTvName1.setSelected(true);
        mView1.setVisibility(View.VISIBLE);

        mCusCardList = new ArrayList<>();

        // Reads the type group from ConfigUtils again instead of using mTypeGroup. Type group 1
        // hides both the start-nursing and select-product buttons.
        if (ConfigUtils.getTypeGroup() == 1) {
            mBtnStartNursing.setVisibility(View.GONE);
            mBtnSelectProduct.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mGoBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mRlyCard.setOnClickListener(this);
        mBtnReturnVisit.setOnClickListener(this);

        mRlName1.setOnClickListener(this);
        mRlName2.setOnClickListener(this);
        mRlName3.setOnClickListener(this);
        mRlName4.setOnClickListener(this);

        mBtnStartNursing.setOnClickListener(this);
        mBtnSelectProduct.setOnClickListener(this);
        mRlyNursingLog.setOnClickListener(this);
        mRlyVisit.setOnClickListener(this);
        mBtnRepayment.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        // Both requests run on every onStart, not only on create, so the screen reloads its data
        // when it returns from the edit or repayment screens. The log list always reloads type 0
        // here, whatever tab was selected.
        super.onStart();
        getCustomerInfo(mCustomer);
        getServerLog(0);
    }

    /*
     *
     * 获取顾客详细信息
     *
     * */
    private void getCustomerInfo(final CustomerBean.DataEntity customer) {
        // Builds the request from the uid, token and customer id. uid and customer id are parsed
        // to int, so a non-numeric value throws NumberFormatException, the empty catch swallows
        // it, and no request is sent.
        try {
            //封装所有的参数
            Map<String, Object> params = new HashMap<>();
            params.put("uid", Integer.parseInt(ConfigUtils.getUID()));
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", Integer.parseInt(customer.getId()));
            // Params go through EncryptionJson before posting. Only onSuccess acts; onStart and
            // onError are empty, so a failed request leaves the screen as it was.
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/customerinfo", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "顾客详情：" + result);
                    parseJson(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }

            });
        } catch (Exception ignore) {
        }
    }

    /*解析顾客详情*/
    private void parseJson(String result) {
        Logger.e(result);
        // Parses the body with the shared Gson instance. Nothing in this method catches a parse
        // failure.
        mCustomerInfo = ZHMApplication.getGson().fromJson(result, CustomerInfoBean.class);

        // The screen is filled only when the code is exactly "LIST_SUCCESS" and data is present.
        // Any other code leaves the views untouched, but mCustomerInfo already points to the new
        // object.
        if (mCustomerInfo != null && mCustomerInfo.getCode() != null && !mCustomerInfo.getCode().equals("")) {
            if (mCustomerInfo.getCode().equals("LIST_SUCCESS") && mCustomerInfo.getData() != null) {
                setCustomerData(mCustomerInfo);
            }
        }
    }

    /**
     * Copies the response data into the views. Empty portrait and name are skipped, so the
     * layout's defaults stay in place for them.
     */
    private void setCustomerData(CustomerInfoBean mCustomerInfo) {

        String full_name = mCustomerInfo.getData().getFull_name();
        String portrait_path = mCustomerInfo.getData().getPortrait_path();
        if (portrait_path != null && !portrait_path.equals("")) {
            ImageLoadUtils.loadImageForDefaultHead(this, mCustomerInfo.getData().getPortrait_path(), mCivCustomer);
        }

        if (full_name != null && !full_name.equals("")) {
            mTvName.setText(full_name);
        }

        // A non-empty sex must be a numeric string or parsing throws. Any value other than 1 is
        // shown as female.
        String sexValue = mCustomerInfo.getData().getSex();
        if (!TextUtils.isEmpty(sexValue)) {
            int sex = Integer.parseInt(sexValue);
            mTvGender.setText(sex == 1 ? "男" : "女");
        }

        // Age is shown with the years suffix and is not checked for empty.
        mTvCusAge.setText(mCustomerInfo.getData().getAge() + "岁");

        String buyer = mCustomerInfo.getData().getBuyer();
        if (buyer != null) {
            Integer.parseInt(buyer);
        }

        if (mCustomerInfo.getData().getLabel() != null) {
            // Appending "" turns the label into a String. A null label is skipped here, and
            // refreshTags also rejects the literal text "null".
            refreshTags(mCustomerInfo.getData().getLabel() + "");
        }

        String birthday = mCustomerInfo.getData().getBirthday_time();
        mTvBirthday.setText(birthday);

        String tel = mCustomerInfo.getData().getTel();
        mTvPhone.setText(tel);

        String provinceName = mCustomerInfo.getData().getProvince_name(); //省份名称
        String cityName = mCustomerInfo.getData().getCity_name(); //城市名
        String areaName = mCustomerInfo.getData().getArea_name(); //地区名称

        // Address parts a (province) and b (city) are joined with the area and street address.
        // Example: province "P", city "C", area "A", address "D" gives "PCAD". With an empty
        // province, cityName is used as it is, without an empty check.
        String a = "";
        String b = "";
        if (provinceName != null && !provinceName.equals("")) {
            a = provinceName;
            if (cityName != null && !cityName.equals("")) {
                b = cityName;
            }
        } else {
            b = cityName;
        }
        String address4 = mCustomerInfo.getData().getAddress();

        mTvAddress.setText(a + b + (areaName == null ? "" : areaName) + address4);

        // Expects getSkin_info() to be non-null. A non-empty list is shown as a 4-column grid; an
        // empty one hides the grid entirely.
        if (mCustomerInfo.getData().getSkin_info().size() > 0) {  //肤质信息大于零
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            SkinInfoTagAdapter adapter = new SkinInfoTagAdapter(mCustomerInfo.getData().getSkin_info());
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // Runs last because it reads mCustomerInfo's card list, which was set before this method
        // was called.
        getCusCardList();  //转换会员卡列表数据
    }

    /*
     *
     * 刷新标签，因为标签左右对称展示，所以需要将标签数分为偶数和奇数来进行权衡
     * */
    private void refreshTags(String tip) {
        // Labels arrive as one comma-separated string and are laid out over eight TextViews: four
        // rows, each with a left and a right slot. Views are only made VISIBLE here, never hidden,
        // so views shown by an earlier call stay shown.
        if (TextUtils.isEmpty(tip) || tip.equals("null")) {
            return;
        }

        // String.split drops trailing empty parts, so "a,b," yields 2 tags, while ",a" keeps a
        // leading empty tag.
        String[] keywords = tip.split(",");
        if (keywords.length > 1 && keywords.length % 2 == 0) {   //添加偶数个标签
            // The fill order is not strictly row by row. With 4 tags, k0 and k1 fill left rows 1
            // and 2, then k2 and k3 fill right rows 1 and 2. With 6 tags, rows 1–2 are filled that
            // way and k4, k5 go to row 3 left and right.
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

        // Odd counts use the same slot order and leave the last right slot empty. Example: 3 tags
        // fill left1=k0, left2=k1, right1=k2, and right2 stays hidden.
        if (keywords.length % 2 == 1) { //添加奇数个标签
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

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each tab case stores the index, reloads the log list for that
        // service type, and then updates the indicator.
        switch (v.getId()) {
            case R.id.rl_name1: {
                currentPage = 0;
                getServerLog(0);
                changeCurrentPage(currentPage);
            }
            break;
            case R.id.rl_name2: {
                currentPage = 1;
                getServerLog(1);
                changeCurrentPage(currentPage);
            }
            break;
            case R.id.rl_name3: {
                currentPage = 2;
                getServerLog(2);
                changeCurrentPage(currentPage);
            }
            break;
            case R.id.rl_name4: {
                currentPage = 3;
                getServerLog(3);
                changeCurrentPage(currentPage);
            }
            break;
            // Opens the nursing screen with the fetched customer data and isDeanNursing set to
            // true. Before starting it, this activity is added to AppManager's list.
            case R.id.btn_start_nursing: {
                /*
                * 开始护理, isDeanNursing：是否是店长护理
                * */
                Bundle bundle = new Bundle();

                // mCustomerInfo stays null until the detail request returns. A click before then
                // is ignored here and in the other branches that use it.
                if (mCustomerInfo == null) {
                    return;
                }
                if (mCustomerInfo.getData() != null) {
                    bundle.putSerializable("customer", mCustomerInfo.getData());
                }
                bundle.putBoolean("isDeanNursing", true);
                AppManager.getAppManager().addActivity(this);
                ActivityUtil.startActivity(this, StartNursingActivity.class, bundle);
            }
            break;
            // Unlike the log and edit branches, this one has no type-group-4 check. It passes
            // getData() under "customer" without a null check on the data.
            case R.id.btn_select_product: {  //选择项目
                if (mCustomerInfo == null) {
                    return;
                }
                Bundle bundleBeauty = new Bundle();
                bundleBeauty.putSerializable("customer", mCustomerInfo.getData());
                bundleBeauty.putBoolean("isCustomer", true);
                ActivityUtil.startActivity(this, SelectProductActivity.class, bundleBeauty);
            }
            break;

            case R.id.rly_nursing_log: {  //护理/服务日志
                // The type-group-4 check comes before the null check, so the dialog appears even
                // before the customer info has loaded.
                if (mTypeGroup == 4) {
                    showBuyAppDialog();
                    return;
                }
                if (mCustomerInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                if (mCustomerInfo.getData() != null) {
                    bundle.putString("customerID", mCustomerInfo.getData().getId());
                }
                ActivityUtil.startActivity(this, NursingLogActivity.class, bundle);
            }
            break;
            case R.id.rly_visit_log: { //回访记录
                if (mTypeGroup == 4) {
                    showBuyAppDialog();
                    return;
                }
                if (mCustomerInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                if (mCustomerInfo.getData() != null) {
                    bundle.putString("customerID", mCustomerInfo.getData().getId());
                }
                // The shop name comes from the intent-supplied mCustomer, not from the fetched
                // info.
                bundle.putString("shopName",mCustomer.getStore_name());
                ActivityUtil.startActivity(this, VisitLogActivity.class, bundle);
            }
            break;

            case R.id.tv_cus_visit: {  //回访

                if (mTypeGroup == 4) {
                    showBuyAppDialog();
                    return;
                }
                if (mCustomerInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, CustomersReturnVisitActivity.class);
                // Passes the whole response bean, not just its data, under "customer".
                intent.putExtra("customer", mCustomerInfo);
                startActivity(intent);
            }
            break;

            case R.id.tv_cus_repayment: { //还款
                if (mCustomerInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The repayment screen receives only the customer id, under the key "cid".
                bundle.putString("cid", mCustomerInfo.getData().getId());
                ActivityUtil.startActivity(this, RepaymentActivity.class, bundle);
            }
            break;

            case R.id.iv_title_top_go_back:
                finish();
                break;

            case R.id.tv_right: {
                if (mTypeGroup == 4) {
                    showBuyAppDialog();
                    return;
                }
                if (mCustomerInfo == null) {
                    return;
                }
                Intent intent = new Intent(CustomerDetailActivity.this, EditCustomerActivity.class);
                Bundle bundle = new Bundle();
                // The edit screen also receives the whole response bean. Because onStart
                // refetches, edits made there show up when this screen returns.
                bundle.putSerializable("customer", mCustomerInfo);
                intent.putExtras(bundle);
                startActivity(intent); //顾客编辑
            }
            break;
        }
    }

    /**
     * Both callbacks are empty, so neither button of this dialog triggers any action from here.
     */
    private void showBuyAppDialog() {
        DialogUtils.commonDialogTwoBtn(this, "需购买ID才能查看此功能", "确定", "取消", new DefindedDialog.OnDedindedClickedListener() {
            @Override
            public void onPositiveButtonClieked(DefindedDialog dialog) {

            }

            @Override
            public void onNegativeButtonClieked(DefindedDialog dialog) {

            }
        });
    }

    /**
     * Shows exactly one indicator and selects exactly one title for pages 0–3; any other value
     * leaves both unchanged. The others are set INVISIBLE rather than GONE, so they keep their
     * layout space and the header does not shift.
     */
    private void changeCurrentPage(int page) {
        switch (page) {
            case 0:
                mView1.setVisibility(View.VISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mView4.setVisibility(View.INVISIBLE);

                mTvName1.setSelected(true);
                mTvName2.setSelected(false);
                mTvName3.setSelected(false);
                mTvName4.setSelected(false);
                break;

            case 1:
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.VISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mView4.setVisibility(View.INVISIBLE);
                mTvName1.setSelected(false);
                mTvName2.setSelected(true);
                mTvName3.setSelected(false);
                mTvName4.setSelected(false);
                break;

            case 2:
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.VISIBLE);
                mView4.setVisibility(View.INVISIBLE);
                mTvName1.setSelected(false);
                mTvName2.setSelected(false);
                mTvName3.setSelected(true);
                mTvName4.setSelected(false);
                break;

            case 3:
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mView4.setVisibility(View.VISIBLE);
                mTvName1.setSelected(false);
                mTvName2.setSelected(false);
                mTvName3.setSelected(false);
                mTvName4.setSelected(true);
                break;
        }

    }

    /**
     * Index (0–3) of the selected log tab. It is set by the tab clicks and passed to
     * changeCurrentPage.
     */
    private int currentPage = 0;

    /*
     *
     *
     * 获取服务日志列表
     * */
    private void getServerLog(final int serviceTypeId) {
        // Requests only page 1 with pagesize 20, and no further pages are loaded. Unlike
        // getCustomerInfo, customer_id is sent as the raw string and is not parsed.
        try {
            //封装所有的参数
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", mCustomer.getId());
            params.put("service_type", serviceTypeId);
            params.put("page", 1);
            params.put("pagesize", 20);
            // Logs the payload after it has gone through EncryptionJson, before the request is
            // sent.
            Logger.e(EncryptionJson.getInstance().getEncryptionJson3(params).toString());
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/serverlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // Type 3 responses are parsed into ServiceLogValueCardBean and shown with the
                    // value-card row layout; every other type uses ServiceLogBean and
                    // ServiceLogItemAdapter. A non-success code sets an empty list, which clears
                    // the rows of the previous tab.
                    if (serviceTypeId == 3) {
                        ServiceLogValueCardBean serviceLogBean = ZHMApplication.getGson().fromJson(result, ServiceLogValueCardBean.class);
                        if (serviceLogBean.getCode().equals("LIST_SUCCESS")) {
                            List<ServiceLogValueCardBean.DataBean> data = serviceLogBean.getData();
                            setServiceValueCardAdapter(data);
                        } else {
                            List<ServiceLogValueCardBean.DataBean> data = new ArrayList<>();
                            setServiceValueCardAdapter(data);
                        }
                    } else {
                        ServiceLogBean serviceLogBean = ZHMApplication.getGson().fromJson(result, ServiceLogBean.class);
                        if (serviceLogBean.getCode().equals("LIST_SUCCESS")) {
                            List<ServiceLogBean.DataBean> data = serviceLogBean.getData();
                            setAdapter(data);
                        } else {
                            List<ServiceLogBean.DataBean> data = new ArrayList<>();
                            setAdapter(data);
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }

            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Rebuilds the membership card list from the current mCustomerInfo. When the new list is
     * empty, no adapter is set, so the ListView keeps whatever adapter it already had.
     */
    private void getCusCardList() {

        if (mCusCardList.size() > 0) {
            mCusCardList.clear();
        }
        if (mCustomerInfo.getData().getMcardlist() != null)
            mCusCardList.addAll(mCustomerInfo.getData().getMcardlist());

        if (mCusCardList.size() > 0) {
            CommonBaseAdapter<CustomerInfoBean.DataBean.McardlistBean> adapter = new CommonBaseAdapter<CustomerInfoBean.DataBean.McardlistBean>(this) {
                @Override
                protected int setListItemLayoutID() {
                    return R.layout.item_project_card_set;
                }

                @Override
                public void convert(CommonViewHolder holder, CustomerInfoBean.DataBean.McardlistBean bean, int position) {

                    // Validity text: a null time leaves the row's text untouched, "" shows blank,
                    // "0" shows 永久 (permanent), and any other value is formatted by
                    // TimeUtils.timesTwo.
                    if ((bean.getEmploy_time() != null)) {
                        if (bean.getEmploy_time().equals("")) {
                            holder.setText(R.id.tv_card_validity, "");
                        } else {
                            String time = bean.getEmploy_time();
                            if ("0".equals(time)) {
                                holder.setText(R.id.tv_card_validity, "永久");
                            } else {
                                holder.setText(R.id.tv_card_validity, TimeUtils.timesTwo(time));
                            }
                        }
                    }

                    holder.setText(R.id.tv_card_name, bean.getCard_name())
                            .setText(R.id.tv_card_price, bean.getAprice())
                            .setText(R.id.tv_card_num, bean.getNum());

                    // mContext comes from CommonBaseAdapter; the default-card image loader is used
                    // for the card picture.
                    ImageLoadUtils.loadImageForDefaultCard(mContext, bean.getCardimg(), (ImageView) holder.getView(R.id.iv_card_image));

                    // setRecyclerView runs each time a row is bound; the decoration is added only
                    // once per list.
                    RecyclerView rlvProjects = (RecyclerView) holder.getView(R.id.rlv_has_project);
                    setRecyclerView(rlvProjects);

                    // getHasProject pads the project names to an even count so that they fill the
                    // 2-column grid in pairs.
                    List<String> mChildDatas = getHasProject(bean.getServicedetails());
                    if (mChildDatas.size() >= 0) {
                        rlvProjects.setAdapter(
                                new CardSetHasProjectAdapter(R.layout.item_card_set_has_project, mChildDatas));
                    }
                }
            };
            adapter.setDatas(mCusCardList);
            mListViewCard.setAdapter(adapter);
        }

    }

    private void setAdapter(final List<ServiceLogBean.DataBean> data) {
        // A new adapter and a new click listener are created on each load. The listener captures
        // this call's data list, so positions index into the list that was current when it was
        // set.
        ServiceLogItemAdapter adapter = new ServiceLogItemAdapter(this, data);

        if (adapter != null && mListView != null) {
            mListView.setAdapter(adapter);
        }
        // One Bundle is shared by every click; service_id is overwritten each time before use.
        final Bundle bundle = new Bundle();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (data.size() > 0) {
                    bundle.putString("service_id", data.get(position).getId());
                    String service_type = data.get(position).getService_type();
                    // Only rows whose service_type equals "服务项目" open the detail screen; clicks on
                    // other rows do nothing.
                    if (service_type.equals("服务项目")) {
                        ActivityUtil.startActivity(CustomerDetailActivity.this, CustomerLookDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void setServiceValueCardAdapter(final List<ServiceLogValueCardBean.DataBean> data) {
        // Value-card log rows show the date, recharge amount, gift amount, discount and actual
        // amount. An empty or null discount is shown as 无.
        CommonBaseAdapter<ServiceLogValueCardBean.DataBean> adapter = new CommonBaseAdapter<ServiceLogValueCardBean.DataBean>(this, data) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_service_log_value_card;
            }

            @Override
            public void convert(CommonViewHolder holder, ServiceLogValueCardBean.DataBean bean, int position) {
                String discount = "无";
                if (bean.getDiscount() != null && !bean.getDiscount().equals("")) {
                    discount = bean.getDiscount();
                }
                holder.setText(R.id.tv_recharge_date, bean.getTime())
                        .setText(R.id.tv_recharge_money, bean.getRechargeAmount())
                        .setText(R.id.tv_give_money, bean.getDonationAmount())
                        .setText(R.id.tv_card_discount, discount)
                        .setText(R.id.tv_purchase_money, bean.getActual_amount());

            }
        };

        if (adapter != null && mListView != null) {
            mListView.setAdapter(adapter);
        }
    }

    /**
     * A null layout manager marks a RecyclerView that has not been set up yet, so the spacing
     * decoration is added only once even though this runs on every bind. A fresh 2-column manager
     * is still set each time.
     */
    private void setRecyclerView(RecyclerView project) {
        GridLayoutManager mManager = new GridLayoutManager(this, 2);
        if (project.getLayoutManager() == null) {
            project.addItemDecoration(new SpaceItemDecoration(1));
        }
        project.setLayoutManager(mManager);
    }

    /**
     * Splits a comma-separated project string and pads odd counts with "". Examples: "a,b" gives
     * [a,b], "a,b,c" gives [a,b,c,""], "a" gives [a,""] and "" gives ["",""]. Trailing commas are
     * dropped by split, so "a,b," gives [a,b].
     */
    private List<String> getHasProject(String projects) {
        List<String> projectList = new ArrayList<>();
        if (projects.contains(",")) {
            String[] project = projects.split(",");
            int size = project.length;
            if (size % 2 == 0) {
                for (int i = 0; i < project.length; i++) {
                    projectList.add(project[i]);
                }
            } else {
                for (int i = 0; i < project.length; i++) {
                    projectList.add(project[i]);
                }
                // Inserting at index project.length is the same as appending, because the list
                // already holds that many items.
                projectList.add(project.length, "");
            }
        } else {
            projectList.add(0, projects);
            projectList.add(1, "");
        }

        return projectList;
    }
}
