/*
 * Drives a checkout screen for one product passed in the launching intent, plus the user's default
 * address, delivery options and cart totals fetched from the server. init wires listeners on the
 * static views. initData reads the product, sends three independent POST requests and builds the
 * installment choices. Responses arrive in callbacks in any order and write straight into the
 * views. mTvTotal is written by the product setup, the quantity stepper, the installment choice
 * and the cart adapter callback, so whichever of them runs last sets the amount shown.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.CartListAdapter;
import com.example.tykc.zhihuimei.bean.CartListBean;
import com.example.tykc.zhihuimei.bean.DefaultAddressBean;
import com.example.tykc.zhihuimei.bean.DistributedList;
import com.example.tykc.zhihuimei.bean.ProductDetailBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.AddSubView;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;
import com.example.tykc.zhihuimei.view.RadioGroupEx;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyActivity extends BaseActivity implements View.OnClickListener {


    private int defaultSendMode = 10;    //配送方式
    private int defaultPayMode = 0;      //支付方式：默认 0为支付宝 ；
    @BindView(R.id.btn_change_address)
    Button mBtnChangeAddr;               //修改地址
    @BindView(R.id.tv_name)
    TextView mTvName;                    //姓名
    @BindView(R.id.tv_address)
    TextView mTvAddress;                 //地址
    @BindView(R.id.tv_phone)
    TextView mTvPhone;                   //电话
    @BindView(R.id.rg_pay_mode)
    RadioGroup mRgPayMode;               //支付方式
    @BindView(R.id.rb_pay_weixin)
    RadioButton mRgPayWeiXin;            //微信
    @BindView(R.id.rb_pay_zhifubao)
    RadioButton mRgPayZhiFuBao;          //支付宝
    @BindView(R.id.rb_pay_yinlian)
    RadioButton mRgPayYinLian;           //银联支付
    @BindView(R.id.tv_total)
    TextView mTvTotal;                   //总计
    @BindView(R.id.iv_gov)
    ImageView mIvGov;                    //政府的图片
    @BindView(R.id.tv_price)
    TextView mTvPrice;                   //政府图片旁边的价格
    @BindView(R.id.rg_installment_mode)
    RadioGroup mRgInstallmentMode;       //分期支付的方式
    @BindView(R.id.tv_pay_desc)
    TextView mTvPayDesc;                 //分期的描述
    @BindView(R.id.tv_desc_gov)
    TextView mTvDescGov;                 //政府的描述
    @BindView(R.id.add_sub_view)
    AddSubView mAddSubView;
    @BindView(R.id.btn_courier)
    Button mBtnCouriter;
    @BindView(R.id.btn_logistics)
    Button mBtnLogistics;
    @BindView(R.id.btn_invite)
    Button mBtnInvite;
    @BindView(R.id.rg_shipping_method)
    RadioGroupEx mRgShippingMethod;
    @BindView(R.id.csb_integral)
    CheckSwitchButton mCheckSwitchButton;
    @BindView(R.id.et_integral)
    EditText mEtIntegral;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_modify_invoice)
    Button mBtnModifyInvoice;
    /**
     * Built only when the cart list request succeeds; it stays null until then.
     */
    private CartListAdapter mAdapter;
    /**
     * Delivery groups from the server, null until that request succeeds. The click handlers show
     * index 1 for courier, index 0 for logistics and index 2 for self pickup.
     */
    private List<DistributedList.DataEntity> mSendModeList;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_buy;
    }


    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        // Alipay is checked before the pay group's listener is attached below, so no toast appears
        // at start and defaultPayMode keeps its initial 0.
        mRgPayZhiFuBao.setChecked(true);

        // The courier button starts pressed and selected because a successful delivery request
        // first shows entry 1, the courier group.
        mBtnCouriter.setPressed(true);
        mBtnCouriter.setOnClickListener(this);
        mBtnLogistics.setOnClickListener(this);
        mBtnInvite.setOnClickListener(this);
        mBtnCouriter.setSelected(true);
        mBtnModifyInvoice.setOnClickListener(this);

        //1 放监听:  支付方式
        mRgPayMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the checked button to the pay code kept in defaultPayMode: 0 Alipay, 1
                // WeChat, 2 UnionPay. An unknown id leaves the previous code, and pay is called
                // either way.
                switch (checkedId) {
                    case R.id.rb_pay_weixin:
                        defaultPayMode = 1; //支付微信
                        break;

                    case R.id.rb_pay_zhifubao: //支付方式:支付宝
                        defaultPayMode = 0;
                        break;

                    case R.id.rb_pay_yinlian:
                        defaultPayMode = 2;//银联支付
                        break;
                }
                pay(defaultPayMode);

            }
        });

        //2 放监听 ; 配送方式
        mRgShippingMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The checked id is read back from the group and looked up in the activity. These
                // ids are the server child ids set in setCouriterData, so the toast shows the
                // chosen option's title.
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rbMode = (RadioButton) findViewById(radioButtonId);
                String sMode = rbMode.getText().toString();
                ToastUtil.show(sMode);
            }
        });
        //3 放监听; 积分
        mCheckSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The points entry field accepts input only while the switch is on.
                mEtIntegral.setEnabled(isChecked);
            }
        });
    }

    /**
     * Only reports the chosen method as a toast for codes 0, 1 and 2; any other code shows
     * nothing.
     */
    private void pay(int mPayMode) {
        switch (mPayMode) {
            case 0:
                ToastUtil.show("支付宝");
                break;
            case 1:
                ToastUtil.show("微信");
                break;
            case 2:
                ToastUtil.show("银联");
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Requires the launching intent to carry extras. The "data" entry is cast to the product
        // bean, and a missing entry yields null, which skips the product section below.
        ProductDetailBean.Data data = (ProductDetailBean.Data) getIntent().getExtras().getSerializable("data");
        //客户地址
        mBtnChangeAddr.setOnClickListener(this);
        // The three requests are sent back to back without waiting on each other, so their
        // callbacks may fill the screen in any order.
        getDefaultAddress();
        getCardDataForNet();
        getdistributedlist();
        if (data != null) {
            setCartlist(data);
        }
    }

    private void getdistributedlist() {
                // Posts with no body parameters. Only a response code of LIST_SUCCESS is used; any
                // other code or an error leaves mSendModeList null and the delivery buttons inert.
                NetHelpUtils.okgoPostString(this, "https://shop.example/api/Shop/getdistributedlist", new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        DistributedList distributedList = ZHMApplication.getGson().fromJson(s, DistributedList.class);
                        if (distributedList.getCode().equals("LIST_SUCCESS")) {
                            mSendModeList = distributedList.getData();
                            // Indexes 0 to 2 are read here and in onClick, so the list needs at
                            // least three groups.
                            setCouriterData(mSendModeList.get(1));
                        }
                    }

                    @Override
                    public void onError(int code, String e) {

                    }
                });

    }

    /**
     * 设置商品信息
     */
    private void setCartlist(final ProductDetailBean.Data data) {

        //政务的数据 //图片
        ImageLoadUtils.loadImageViewHolder(this, data.getThumb(),R.mipmap.image_default, mIvGov);
        // Name, image and unit price fill the product area. mTvTotal starts as the unit price and
        // is replaced below when the first option is an installment plan.
        mTvDescGov.setText(data.getShop_name());
        mTvTotal.setText(data.getPrice());
        mTvPrice.setText(data.getPrice());

        //分期支付的数据
        final String[] split = data.getStage_num().split(",");
        // stage_num is a comma list such as "1,3,6", where 1 means full payment. Each entry
        // becomes one radio button whose id is its index, so ids run 0 to n-1. Any entry that is
        // not an integer makes parseInt throw.
        mRgInstallmentMode.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(R.drawable.rediobutton_selector);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);

            //判断是不是 全款  1,是全款
            if (Integer.parseInt(split[i]) == 1) {
                radioButton.setText("全款");//全款
                radioButton.setId(i);
                // The full-payment button always gets a 20dp right margin.
                layoutParams.rightMargin = DensityUtil.dip2px(this, 20);
                radioButton.setLayoutParams(layoutParams);

            } else {
                // Installment buttons get the 20dp margin and explicit layout params only when
                // they are not the last in the list.
                if (i != (split.length - 1)) {
                    layoutParams.rightMargin = DensityUtil.dip2px(this, 20);
                    radioButton.setLayoutParams(layoutParams);
                }
                radioButton.setText(split[i] + "期");//期数
                radioButton.setId(i);
            }

            mRgInstallmentMode.addView(radioButton);
            ((RadioButton) mRgInstallmentMode.getChildAt(0)).setChecked(true);
            // Runs after every add but depends only on split[0], so the first button stays checked
            // and the text matches it. The group listener is attached after this loop, so nothing
            // fires here. Example: price "100", down payment "20", quantity 2 and split[0] "3"
            // give (200 - 40) / 3 = 53.33... per period and a total of 40.0.
            if (Integer.parseInt(split[0]) == 1) {
                mTvPayDesc.setText("您选择的是全额付款");
            } else {
                mTvPayDesc.setText("您选择为" + split[0] + ",每期应还款:" +
                        (Double.parseDouble(data.getPrice()) * mAddSubView.getValue() -
                                Double.parseDouble(data.getDown_payments()) * mAddSubView.getValue()) / Integer.parseInt(split[0]));
                mTvTotal.setText("" + Double.parseDouble(data.getDown_payments()) * mAddSubView.getValue());
            }
        }

        mAddSubView.setOnNumberChangeListener(new AddSubView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int value) {
                // Each quantity change first sets price and total to value times the unit price,
                // e.g. 3 × 100 = 300.0.
                double total = value * Double.parseDouble(data.getPrice());
                mTvPrice.setText("" + total);
                mTvTotal.setText("" + total);
                if (mRgInstallmentMode.getChildCount() > 0) {
                    // Finds the checked installment button. Its index j is also its position in
                    // split, because the buttons were added in split order.
                    for (int j = 0; j < mRgInstallmentMode.getChildCount(); j++) {
                        if (((RadioButton) mRgInstallmentMode.getChildAt(j)).isChecked()) {
                            final RadioButton checkedRadioButton = (RadioButton) mRgInstallmentMode.getChildAt(j);
                            checkedRadioButton.getText();
                            // A stage count of 1 is full payment; any other count pays the down
                            // payment now.
                            switch (Integer.parseInt(split[j]) == 1 ? 0 : 1) {
                                case 0://判断是全款还是分期
                                    total = value * Double.parseDouble(data.getPrice());
                                    mTvTotal.setText("" + total);
                                    break;
                                default:
                                    // For an installment plan the total becomes down payment times
                                    // quantity. The per-period amount is the remaining balance
                                    // divided by the stage count.
                                    mTvPayDesc.setText("您选择为" + split[j] + ",每期应还款:" +
                                            (Double.parseDouble(data.getPrice()) * mAddSubView.getValue() -
                                                    Double.parseDouble(data.getDown_payments()) * mAddSubView.getValue()) / Integer.parseInt(split[j]));
                                    double total1 = Double.parseDouble(data.getDown_payments()) * mAddSubView.getValue();
                                    mTvTotal.setText("" + total1);
                                    break;
                            }

                        }

                    }
                }
            }
        });


        // Every option updates the text. Ids come from the index set above, so split[checkedId]
        // is the chosen stage count.
        mRgInstallmentMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Full payment shows unit price times quantity. Installments show down payment
                // times quantity, with the rest spread over split[checkedId] periods. Example:
                // stages "6", price "120", down payment "30" and quantity 1 give (120 - 30) / 6 =
                // 15.0 per period and a total of 30.0.
                switch (Integer.parseInt(split[checkedId]) == 1 ? 0 : 1) {
                    case 0://全款支付
                        mTvPayDesc.setText("您选择的是全额付款");
                        mTvTotal.setText("" +Double.parseDouble(data.getPrice())*mAddSubView.getValue());
                        break;
                    default://分期选项
                        mTvPayDesc.setText("您选择为" + split[checkedId] + ",每期应还款:" +
                                (Double.parseDouble(data.getPrice()) * mAddSubView.getValue() -
                                        Double.parseDouble(data.getDown_payments()) * mAddSubView.getValue()) / Integer.parseInt(split[checkedId]));
                        mTvTotal.setText("" + Double.parseDouble(data.getDown_payments()) * mAddSubView.getValue());
                        break;

                }

            }
        });
    }


    /**
     * 获取默认的客户地址
     */
    private void getDefaultAddress() {
        try {
            String url = "https://shop.example/api/shop/getdefaultaddress";
            // The uid and token from ConfigUtils go through EncryptionJson before posting.
            // Exceptions thrown while building or sending the request are caught and dropped,
            // which leaves the old address text on screen.
            Map<String, Object> paramsMap = new HashMap();
            paramsMap.put("uid", ConfigUtils.getUID());
            paramsMap.put("token", ConfigUtils.getToken());
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(paramsMap), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {

                    DefaultAddressBean defaultAddressBean = new Gson().fromJson(s, DefaultAddressBean.class);
                    if (defaultAddressBean.getCode().equals("LIST_SUCCESS")) {
                        // The name gets a trailing colon. The address joins province, city, area
                        // and street with no separator, and a null area becomes an empty string so
                        // it does not print as "null".
                        mTvName.setText(defaultAddressBean.getData().getName() + ":");
                        String areaName = defaultAddressBean.getData().getArea_name();
                        if (areaName == null) {
                            areaName = "";
                        }
                        mTvAddress.setText(defaultAddressBean.getData().getProvince_name() +
                                defaultAddressBean.getData().getCity_name() + areaName + defaultAddressBean.getData().getAddress());
                        mTvPhone.setText(defaultAddressBean.getData().getTel());
                    }

                }

                @Override
                public void onError(int code, String e) {

                }
            });


        } catch (Exception e) {
        }
    }


    /**
     * 请求服务器，获取购物车数据
     */
    private void getCardDataForNet() {
        try {
            String url = "https://shop.example/api/Shop/scardlist";
            // Asks for only the first page of at most 20 cart items, with the same uid and token
            // as the address request.
            Map<String, Object> paramsMap = new HashMap();
            paramsMap.put("uid", ConfigUtils.getUID());
            paramsMap.put("token", ConfigUtils.getToken());
            paramsMap.put("page", 1);
            paramsMap.put("pagesize", 20);
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(paramsMap), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                }

                @Override
                public void onSuccess(String s) {
                    CartListBean cartListBean = new Gson().fromJson(s, CartListBean.class);
                    if (cartListBean.getCode().equals("LIST_SUCCESS")) {
                        // Every item is marked checked, so the list reaches the adapter with all
                        // items selected.
                        for (int i = 0; i < cartListBean.getData().size(); i++) {
                            cartListBean.getData().get(i).setCheck(true);
                            final CartListBean.DataEntity dataEntity = cartListBean.getData().get(i);
                        }

                        mAdapter = new CartListAdapter(BuyActivity.this, cartListBean.getData());
                        mAdapter.getDatas();
                        mAdapter.setPayNumResultInterface(new CartListAdapter.PayNumResultInterface() {
                            @Override
                            public void payNumResult(List<CartListBean.DataEntity> mDatas) {
                                // Each time the adapter reports, the total is rebuilt from
                                // scratch. Items with stage count 1 add price × num; all others
                                // add down payment × num. Example: one item at "50" × "2" in full
                                // plus one at down payment "30" × "1" gives 130.0.
                                double result = 0.0;
                                for (int i = 0; i < mDatas.size(); i++) {
                                    if (mDatas.get(i).getPayStagesNum() == 1) {//全额支付
                                        result += Double.parseDouble(mDatas.get(i).getPrice()) * Integer.parseInt(mDatas.get(i).getNum());
                                    } else {//其他支付 使用首付价格
                                        result += Double.parseDouble(mDatas.get(i).getDown_payments()) * Integer.parseInt(mDatas.get(i).getNum());
                                    }
                                }
                                mTvTotal.setText(result + "");
                            }

                        });
                    }
                }

                @Override
                public void onError(int code, String e) {
                }
            });

        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:            //返回
                finish();
                break;
            case R.id.btn_change_address://修改地址栏
                // The request code 10 is not checked in onActivityResult. The address is reloaded
                // instead in onResume on return.
                ActivityUtil.startActivityForResult(this, ChangeAddressActivity.class, 10);
                break;
            case R.id.btn_courier://快递
                // Each delivery button selects itself, clears the other two and shows its group
                // from mSendModeList. Before the list arrives, a click changes nothing.
                if (mSendModeList != null) {
                    mBtnCouriter.setSelected(true);
                    mBtnLogistics.setSelected(false);
                    mBtnInvite.setSelected(false);
                    setCouriterData(mSendModeList.get(1));
                }
                break;
            case R.id.btn_logistics://物流
                if (mSendModeList != null) {
                    mBtnCouriter.setSelected(false);
                    mBtnLogistics.setSelected(true);
                    mBtnInvite.setSelected(false);
                    setCouriterData(mSendModeList.get(0));
                }
                break;
            case R.id.btn_invite://自提
                if (mSendModeList != null) {
                    mBtnCouriter.setSelected(false);
                    mBtnLogistics.setSelected(false);
                    mBtnInvite.setSelected(true);
                    setCouriterData(mSendModeList.get(2));
                }
                break;
            case R.id.btn_modify_invoice:
                modifyInvoice();
                break;
        }
    }

    private void modifyInvoice() {
        ActivityUtil.startActivityForResult(this, ModifyInvoiceActivity.class, 100);
    }

    /**
     * 设置配送方式的数据
     */
    private void setCouriterData(DistributedList.DataEntity dataEntity) {
        // Old buttons are removed first. Each child then becomes a radio button whose view id is
        // the child's id parsed as an integer, and that id is what the shipping listener sees. A
        // non-numeric id makes parseInt throw.
        mRgShippingMethod.removeAllViews();
        List<DistributedList.DataEntity.ChildEntity> childList = dataEntity.getChild();
        for (int j = 0; j < childList.size(); j++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(R.drawable.rediobutton_selector);
            radioButton.setText(childList.get(j).getTitle());
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtil.dip2px(this, 30);
            radioButton.setLayoutParams(lp);
            radioButton.setId(Integer.parseInt(childList.get(j).getId()));
            mRgShippingMethod.addView(radioButton);
        }
        // The first option is preselected when the group has any children; an empty child list
        // leaves the group empty.
        if (mRgShippingMethod.getChildCount() > 0) {
            ((RadioButton) mRgShippingMethod.getChildAt(0)).setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so an OK result from either the address screen or the
        // invoice screen shows its "content" extra as a toast. Other results are ignored.
        switch (resultCode) {
            case RESULT_OK:
                String content = data.getExtras().getString("content");
                ToastUtil.show(content);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well as on return from another screen, so the address line is
        // refreshed after the address screen closes.
        getDefaultAddress();
    }
}
