/*
 * Pre-fills an edit form from a customer record passed in the launching intent, lets the user
 * change gender, birthday, class, region, skin types, tags, bound cards and portrait through
 * pickers and pop-ups, then submits the result. Saving runs as a chain: the save click shows the
 * loading dialog, check() validates the required fields in form order, the portrait drawable is
 * written to a file and uploaded, and only the returned image id leads to the encrypted form post.
 * Region ids, skitTagList, customerTagList and mSelectCards are shared state. The pre-fill, the
 * pickers and the card screen's result write them, and saveCustomerData reads them. Region data
 * arrives asynchronously as message 100 on mHandler, which builds the three-level picker.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.CustomerDetailBQAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerDetailSkitTAGAdapter;
import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.SkitTagBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.example.tykc.zhihuimei.view.MyGridView;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.example.tykc.zhihuimei.view.pickerview.TimePopupWindow;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改顾客
 */
public class EditCustomerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each BindView field is filled by ButterKnife from the given view id when binding runs, and
     * stays null until then.
     */
    @BindView(R.id.civ_head_portrait)
    CircleImageView mCircleImageView;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_customer_class)
    TextView mTvCustomerClass;
    @BindView(R.id.ll_customer_class)
    LinearLayout mLlCustomerClass;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.ll_province)
    LinearLayout mLlProvince;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.rly_skin_condition)
    RelativeLayout mSkin;
    @BindView(R.id.tv_skin_condition)
    TextView mTvSkinCondition;
    @BindView(R.id.rly_tag)
    RelativeLayout mRlyTag;
    @BindView(R.id.tv_tag)
    TextView mTvTAG;
    @BindView(R.id.grid_view_skit)
    MyGridView mGridViewSkit;
    @BindView(R.id.grid_view)
    MyGridView mGridView;
    @BindView(R.id.add_customer_esv)
    LinearLayout mAddCustomerEsv;
    @BindView(R.id.ll_skit_tag)
    LinearLayout mLlSkitTag;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.rly_cus_add_card)
    RelativeLayout mTvImmediateCard;
    /**
     * Switch for a permanent A-class customer: turning it on forces the class text to A类, and its
     * checked state becomes forever 1 or 0 in the save request.
     */
    @BindView(R.id.csb_permanentA)
    SwitchButton mCheckSwitchButton;
    private PickPhotoDialog mPickPhotoDialog;
    private TimePopupWindow pwTime;
    /**
     * Of these patterns, showBirTime uses FORMAT_YYYY_MM_DD, which turns a picked date into text
     * such as 2000-01-01, the birthday format sent to the server.
     */
    public static final String FORMAT_YYYYMMDD = "yyyyMMdd";
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String FORMAT_HH_MM = "HH:mm";
    public static final String FORMAT_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    private OptionsPickerView pvOptions;
    /**
     * Holds the last message shown to the user: a validation text from getLogs, or the server's
     * message after the post.
     */
    private String logs = "";
    private FenDianBean.DataEntity mStroe;
    /**
     * Region ids. setCustomerInfo seeds them from the record, a selection in the region picker
     * overwrites them, and they are sent unchanged as area, city and province, so an untouched
     * region is resent as loaded.
     */
    private int mArea;
    private int mCity;
    private int mProvince;
    private ACache mACache;
    private boolean mIsEdit;
    /**
     * The mode value handed to PopupWindowUtil.setTAG; both the skin pop-up and the customer-tag
     * pop-up are given this value.
     */
    private static final int TAG = 1;
    private static final int SKIT_TAG = 2;
    /**
     * Skin entries whose ids are sent comma-joined as skin. The pre-fill builds it from the
     * record, and the skin pop-up replaces the whole list with the user's selection.
     */
    public List<SkitTagBean.DataEntity> skitTagList = new ArrayList<>();
    /**
     * Record read from the intent extra "customer"; saveCustomerData takes the customer id and
     * store_id from it, so a save needs that extra to have been present.
     */
    private CustomerInfoBean mCustomerInfo;
    private String mStore_id;
    /**
     * Shown on the save click; each validation failure, the upload failure branch and the post's
     * success callback dismiss it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Colors the status bar before returning the layout; the screen shares the add-customer
     * layout, and init retitles it for editing.
     */
    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_add_customer;
    }

    /**
     * Sets up the screen in order: title and loading dialog, focus handling, handler registration,
     * pre-fill from extras, photo dialog, then click listeners. The handler must be registered
     * before any region request can answer.
     */
    @Override
    protected void init() {
        mTitle.setText("编辑顾客");
        loadingDialog = new LoadingDialog(EditCustomerActivity.this, true, false, "正在修改");
        // Making the container focusable in touch mode lets it hold focus, so no EditText takes
        // focus by default when the form opens.
        mAddCustomerEsv.setFocusable(true);
        mAddCustomerEsv.setFocusableInTouchMode(true);
        mACache = ACache.get(this);
        ((ZHMApplication) getApplication()).setHandler(mHandler);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCustomerInfo = (CustomerInfoBean) bundle.getSerializable("customer");
            // Without extras, nothing is pre-filled and mCustomerInfo stays null.
            setCustomerInfo(mCustomerInfo);
        }
        mPickPhotoDialog = new PickPhotoDialog(EditCustomerActivity.this, EditCustomerActivity.this);
        // Only the cropped result is used: it replaces the avatar image, and check() later reads
        // the view's drawable back as the portrait to upload, so the view itself holds the new
        // portrait. Picked URIs and camera paths are ignored here.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri selectedImgs) {

            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {//剪切后的图片
                mCircleImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onCameraResult(String path) {

            }
        });
        mCircleImageView.setOnClickListener(this);
        mTvBirthday.setOnClickListener(this);
        mLlGender.setOnClickListener(this);
        mLlCustomerClass.setOnClickListener(this);
        mLlProvince.setOnClickListener(this);
        mRlyTag.setOnClickListener(this);
        mSkin.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mGoBack.setOnClickListener(this);
        mTvImmediateCard.setOnClickListener(this);
        // Turning the switch on sets the class text to A类; turning it off leaves whatever class
        // text is shown.
        mCheckSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvCustomerClass.setText("A类");
                }
            }
        });
    }

    /**
     * Copies the record into the form. Numeric fields go through Integer.parseInt, so a null or
     * non-numeric buyer, forever, province, city or area value throws NumberFormatException and
     * stops the pre-fill, leaving the fields set before it in place.
     */
    private void setCustomerInfo(CustomerInfoBean customerInfo) {
        CustomerInfoBean.DataBean data = mCustomerInfo.getData();
        mEtName.setText(data.getFull_name());
        // Sex arrives as a numeric string: 1 shows 男 and any other number shows 女. An empty or
        // null value leaves the gender blank; a non-numeric one throws here and stops the pre-fill.
        if (!TextUtils.isEmpty(data.getSex())) {
            mTvGender.setText(Integer.parseInt(data.getSex()) == 1 ? "男" : "女");
        }//Sex	是否		int		性别1男，2女
        mTvBirthday.setText(data.getBirthday_time());//Birthday_time	是否		date		生日格式2000-01-01
        mEtPhone.setText(data.getTel());//手机号码
        // Buyer 1 to 4 maps to A类 to D类. Any other number leaves the class text blank, and check()
        // then stops the save at the class field.
        int buyer = Integer.parseInt(data.getBuyer());//Buyer	是否		int		买手会员等级1A级，2B级，3C级4D级
        if (buyer == 1) {
            mTvCustomerClass.setText("A类");
        } else if (buyer == 2) {
            mTvCustomerClass.setText("B类");
        } else if (buyer == 3) {
            mTvCustomerClass.setText("C类");
        } else if (buyer == 4) {
            mTvCustomerClass.setText("D类");
        }
        // An empty or null portrait path keeps the avatar the layout already shows.
        if (data.getPortrait_path() == null || data.getPortrait_path().equals("")) {

        } else {
            ImageLoadUtils.loadImageForDefault(this, data.getPortrait_path(),
                    mCircleImageView);
        }
        if (Integer.parseInt(data.getForever()) == 1) {
            mCheckSwitchButton.setChecked(true);
        } else {
            mCheckSwitchButton.setChecked(false);
        }
        // The label joins province, city and area names without separators; a null area name is
        // dropped, while province and city names are used as they come.
        mTvProvince.setText(data.getProvince_name() + data.getCity_name()
                + (data.getArea_name() == null ? "" : data.getArea_name()));
        mEtAddress.setText(data.getAddress());
        // Ids are kept as ints so that saving without opening the region picker resends the
        // record's own region.
        mProvince = Integer.parseInt(customerInfo.getData().getProvince());
        mCity = Integer.parseInt(data.getCity());
        mArea = Integer.parseInt(data.getArea());
        // The two loops below build equal but separate entry lists: skins feeds the grid adapter,
        // and skitTagList is what the save reads, so a later skin selection replaces skitTagList
        // without touching the adapter's list.
        List<CustomerInfoBean.DataBean.SkinInfoBean> skin_info = data.getSkin_info();//Skin_info	否		array
        List<SkitTagBean.DataEntity> skins = new ArrayList<>();
        //Skin_id	否		Int
        //Skin_name	否		u
        for (int i = 0; i < skin_info.size(); i++) {
            SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();
            // A null skin id becomes "0" and so id 0; an id of 7 is read as "7" and parsed to 7.
            // The name goes through string concatenation, so a null name becomes the text "null".
            dataEntity.setId(Integer.parseInt(skin_info.get(i).getSkin_id() == null ? "0" : skin_info.get(i).getSkin_id() + ""));
            dataEntity.setSkin_title(skin_info.get(i).getSkin_name() + "");
            skins.add(dataEntity);
        }
        for (int i = 0; i < skin_info.size(); i++) {
            SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();
            dataEntity.setId(Integer.parseInt(skin_info.get(i).getSkin_id() == null ? "0" : skin_info.get(i).getSkin_id() + ""));
            dataEntity.setSkin_title(skin_info.get(i).getSkin_name() + "");
            skitTagList.add(dataEntity);
        }
        // The skin section is shown only when the record has at least one skin entry.
        if (skitTagList.size() > 0) {
            mLlSkitTag.setVisibility(View.VISIBLE);
            CustomerDetailSkitTAGAdapter customerDetailBQAdapter = new CustomerDetailSkitTAGAdapter(this, skins);
            mGridViewSkit.setAdapter(customerDetailBQAdapter);
        }
        // Labels arrive as one comma-separated string: "VIP,new" gives two tags. Since "" + null
        // is "null" and splitting an empty string yields one empty element, split always has at
        // least one entry, so customerTagList is never empty after this loop.
        String remarks = "" + data.getLabel();
        String split[] = remarks.split(",");
        List<CustomerBQbean.DataEntity> tags = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            CustomerBQbean.DataEntity dataEntity = new CustomerBQbean.DataEntity();
            dataEntity.setLabel_title(split[i]);
            tags.add(dataEntity);
            // The same entry objects go to the grid list and to customerTagList; the tag pop-up's
            // selection later replaces customerTagList as a whole.
            customerTagList.add(dataEntity);
        }
        if (customerTagList.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            CustomerDetailBQAdapter bQAdapter = new CustomerDetailBQAdapter(this, tags);
            mGridView.setAdapter(bQAdapter);
        }
        //设置会员卡

        List<CustomerInfoBean.DataBean.McardlistBean> card_info = data.getMcardlist();//会员卡 Mcardlist	否		array
        // Only card ids are copied. They are sent as mcardtype unless the card screen returns a
        // new selection first.
        if (card_info != null) {
            for (int i = 0; i < card_info.size(); i++) {
                CardBean.DataEntity dataEntity = new CardBean.DataEntity();
                CustomerInfoBean.DataBean.McardlistBean cardInfoEntity = card_info.get(i);
                dataEntity.setId(cardInfoEntity.getId());
                mSelectCards.add(dataEntity);
            }
        }


    }

    /**
     * Handler created with the activity on the main thread. Message 100 pulls the three region
     * lists from the application and builds a picker that starts at the first entry on every level
     * each time it opens.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://城市选择
                    options1Items = ((ZHMApplication) getApplication()).getOptions1Items();
                    options2Items = ((ZHMApplication) getApplication()).getOptions2Items();
                    options3Items = ((ZHMApplication) getApplication()).getOptions3Items();
                    pvOptions = new OptionsPickerView.Builder(EditCustomerActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The three indexes walk the parallel lists: options1 picks the
                            // province, option2 a city within it and options3 a county within that
                            // city; the shown text joins the three names.
                            String tx = options1Items.get(options1).getName()
                                    + options2Items.get(options1).get(option2).getName()
                                    + options3Items.get(options1).get(option2).get(options3).getName();
                            mTvProvince.setText(tx);
                            // Province and city ids arrive as strings and are parsed; the county
                            // id is already an int and is stored as is.
                            mProvince = Integer.parseInt(options1Items.get(options1).getId());
                            mCity = Integer.parseInt(options2Items.get(options1).get(option2).getId());
                            mArea = options3Items.get(options1).get(option2).get(options3).getId();
                        }
                    })
                            .setSubmitText("确定")//确定按钮文字
                            .setCancelText("取消")//取消按钮文字
                            .setTitleText("城市选择")//标题
                            .setOutSideCancelable(false)//点击外部dismiss default true
                            .setSubCalSize(18)//确定和取消文字大小
                            .setTitleSize(20)
                            .setCyclic(false, false, false)
                            .setSelectOptions(0, 0, 0)
                            .build();

                    pvOptions.setPicker(options1Items, options2Items, options3Items);
                    pvOptions.show();
                    break;
            }

        }
    };

    /**
     * Parallel region lists: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the counties of city j in province i.
     */
    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<>();
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<>();
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<>();
    private AddressLinkBean mAddressLinkBean;
    /**
     * Customer tags sent comma-joined as label; filled by the pre-fill and replaced by the tag
     * pop-up's selection.
     */
    private List<CustomerBQbean.DataEntity> customerTagList = new ArrayList<>();


    /**
     * Every result goes to the photo dialog first, so cropping and camera results reach it.
     * Request 1 comes from the card screen; result 501 replaces mSelectCards with the
     * "selectCards" list from the returned bundle, and any other result leaves the cards as they
     * were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                case 501:
                    Bundle bundle = data.getBundleExtra("bundle");
                    // Clearing empties the old list object before the field is pointed at the
                    // returned list.
                    if (mSelectCards.size() > 0) {
                        mSelectCards.clear();
                    }
                    mSelectCards = (List<CardBean.DataEntity>) bundle.getSerializable("selectCards");
                    //如果成功
                    Log.e("选中的会员卡数量： ", mSelectCards.size() + "");
                    // The success snackbar shows only when at least one card was returned.
                    if (mSelectCards.size() > 0) {
                        ToastUtil.showSnackbarShort(coordinatorLayout, "办卡成功");
                    }
                    break;
            }
        }
    }


    /**
     * 城市三级联动
     */
    private void showCityData() {
        // Returns at once; the region data comes back later as message 100 on mHandler.
        ZHMApplication.getCityData(mHandler);
    }

    /**
     * Sets up a cyclic time pop-up starting at the current time; a selection toasts the formatted
     * date and writes it into the birthday field. This method configures pwTime but does not call
     * its show method.
     */
    private void initTimeView(TimePopupWindow.Type type, final String dateFormat) {

        hideKeyBoard(EditCustomerActivity.this, mTvBirthday);
        pwTime = new TimePopupWindow(this, type);
        pwTime.setDisplay(true);
        pwTime.setCyclic(true);
        pwTime.setTime(new Date());

        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Toast.makeText(EditCustomerActivity.this, getTime(date, dateFormat), Toast.LENGTH_SHORT).show();
                mTvBirthday.setText(getTime(date, dateFormat));
            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param mContext
     * @param view
     */
    public void hideKeyBoard(Context mContext, View view) {
        // The window token of the given view identifies the window whose keyboard is hidden, so
        // any view in this activity's window works.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds a new SimpleDateFormat with the default locale on each call; a date of 1 January 2000
     * with FORMAT_YYYY_MM_DD gives "2000-01-01".
     */
    public static String getTime(Date date, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    /**
     * Routes clicks by view id. The save case shows the loading dialog before validation, which is
     * why each failing branch in check() has to dismiss it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gender://性别选择
                showGenderPopwindow(view, mTvGender);
                break;
            case R.id.tv_birthday://选择生日
                showBirTime();
                break;
            case R.id.ll_customer_class://选择顾客类型
                showCustomerClass(view, mTvCustomerClass);
                break;
            case R.id.ll_province://选择城市
                showCityData();
                break;
            case R.id.rly_tag://顾客标签
                getCustomerBQ();
                break;
            case R.id.rly_skin_condition://肤质
                getSkitTAG();
                break;
            case R.id.rly_cus_add_card://立即办卡
                // Stores the card_state flag before opening the card screen with request code 1,
                // the code onActivityResult matches.
                SPUtil.putBoolean(EditCustomerActivity.this, "card_state", true);
                Intent intent = new Intent(EditCustomerActivity.this, CardManagementActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.civ_head_portrait://头像
                mPickPhotoDialog.show();
                break;
            case R.id.btn_save://保存
                loadingDialog.show();
                saveCustomer();
                break;
            case R.id.iv_title_top_go_back://返回
                finish();
                break;
        }
    }

    /**
     * 添加顾客 并提交
     */

    private void saveCustomer() {
        //check
        check();
    }

    /**
     * Checks required fields in form order and stops at the first empty one with a message such as
     * 顾客姓名不能为空. Gender, birthday, class and region are TextViews, so they count as empty until a
     * picker or the pre-fill fills them.
     */
    private void check() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            loadingDialog.dismiss();
            ToastUtil.showSnackbarShort(coordinatorLayout, getLogs("姓名"));
        } else if (TextUtils.isEmpty(mTvGender.getText().toString().trim())) {
            loadingDialog.dismiss();
            ToastUtil.showSnackbarShort(coordinatorLayout, getLogs("性别"));
        } else if (TextUtils.isEmpty(mTvBirthday.getText().toString().trim())) {
            loadingDialog.dismiss();
            ToastUtil.showSnackbarShort(coordinatorLayout, getLogs("生日"));
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            loadingDialog.dismiss();
            ToastUtil.showSnackbarShort(coordinatorLayout, getLogs("手机号"));
        } else if (TextUtils.isEmpty(mTvCustomerClass.getText().toString().trim())) {
            loadingDialog.dismiss();
            ToastUtil.showSnackbarShort(coordinatorLayout, getLogs("类型"));
        } else if (TextUtils.isEmpty(mTvProvince.getText().toString().trim())) {
            loadingDialog.dismiss();
            ToastUtil.showSnackbarShort(coordinatorLayout, getLogs("地址"));
        } else if (TextUtils.isEmpty(mEtAddress.getText().toString().trim())) {
            loadingDialog.dismiss();
            ToastUtil.showSnackbarShort(coordinatorLayout, getLogs("详细地址"));
        } else {
            // Each save that gets this far uploads whatever the avatar shows, whether it was
            // loaded from the record or cropped in this session.
            Drawable drawable = mCircleImageView.getDrawable();
            if (drawable != null) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                uploadPicture(bitmap);
            }
        }
    }

    /**
     * Builds the empty-field message and also stores it in logs: "姓名" gives "顾客姓名不能为空".
     */
    private String getLogs(String content) {
        logs = "顾客" + content + "不能为空";
        return logs;
    }

    /**
     * Writes the bitmap to a file named uploadhead.jpg and uploads it in the multipart field
     * "file". An exception while saving or starting the upload is only printed, so the save stops
     * with no message to the user.
     */
    private void uploadPicture(Bitmap bitmap) {
        try {
            File file = BitmapUtils.saveFile(EditCustomerActivity.this, bitmap, "uploadhead.jpg");
            NetHelpUtils.uploadFile(this, "https://api.salon.example/Zhmapi/File/uploadPicture", "file", file,
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                            // Only a code equal to Config.UPLOAD_SUCCESS passes the new image id
                            // on to the form post; any other code shows a failure toast and
                            // dismisses the dialog.
                            if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                                saveCustomerData(upLoadPictureBean.getId());

                            } else {
                                ToastUtil.show("店铺图片上传失败");
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存顾客数据
     *
     * @param imgID
     */
    private void saveCustomerData(int imgID) {
        // Collects the form into params, then encrypts the map with EncryptionJson and posts it.
        // Sex is added only when the text is exactly 男 (1) or 女 (2), and buyer only for A类 to D类
        // (1 to 4). Label is added only when there are tags, while skin and mcardtype are always
        // sent, even as empty strings.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("id", mCustomerInfo.getData().getId());//Id	否		int	顾客ID（用于公开客户库添加到个人库）
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("full_name", mEtName.getText().toString().trim());//Full_name	是否		u		姓名
            String gender = mTvGender.getText().toString().trim();
            if (gender.equals("男")) {
                params.put("sex", 1);
            } else if (gender.equals("女")) {
                params.put("sex", 2);
            } //Sex	是否		int		性别1男，2女
            params.put("birthday", mTvBirthday.getText().toString().trim());//Birthday	是否		date		生日格式2000-01-01
            params.put("tel", mEtPhone.getText().toString().trim());//Tel	是否		String		手机号码
            params.put("province", mProvince);//Province	是否		int		省id
            params.put("city", mCity);//City	是否		int		市id
            params.put("area", mArea);//Area	是否		int		县id
            params.put("address", mEtAddress.getText().toString().trim());//Address	是否		u		详细地址
            String customerClass = mTvCustomerClass.getText().toString().trim();
            // The class text must match these strings exactly; getCustomerClass and
            // setCustomerInfo produce the same four values, in the same A to D order.
            if (customerClass.equals("A类")) {
                params.put("buyer", 1);
            } else if (customerClass.equals("B类")) {
                params.put("buyer", 2);
            }
            if (customerClass.equals("C类")) {
                params.put("buyer", 3);
            }
            if (customerClass.equals("D类")) {
                params.put("buyer", 4);
            }//Buyer	是否		int		客户类型 1 A类 2 B类 3 C类 4 D
            if (mCheckSwitchButton.isChecked()) {
                params.put("forever", 1);
            } else {
                params.put("forever", 0);
            }
            //Forever	是否		int		是否永久A类客户
            //绑定的会员卡
            String str = "";
            // Joins card ids with commas and no trailing comma: ids "3" and "8" give "3,8", and no
            // cards gives "".
            for (int i = 0; i < mSelectCards.size(); i++) {
                String id = mSelectCards.get(i).getId();
                if (i == mSelectCards.size() - 1)
                    str += id;
                else
                    str += id + ",";
            }
            params.put("mcardtype", str);
            // Skin ids joined the same way: ids 5 and 12 give "5,12"; an empty list sends an empty
            // skin value.
            if(skitTagList!=null){
                String skin = "";
                for (int i = 0; i < skitTagList.size(); i++) {
                    String id = String.valueOf(skitTagList.get(i).getId());
                    if (i == skitTagList.size() - 1)
                        skin += id;
                    else
                        skin += id + ",";
                }
                params.put("skin", skin);//Skin	否		json
            }


            //Label	否		String	标签用逗号隔开多个标签
            if (customerTagList != null&&customerTagList.size() > 0) {
                String remarks = "";
                for (int i = 0; i < customerTagList.size(); i++) {
                    if (i == customerTagList.size() - 1)
                        remarks += customerTagList.get(i).getLabel_title();
                    else
                        remarks += customerTagList.get(i).getLabel_title() + ",";
                }
                params.put("label", remarks);
            }
            // The portrait is the id returned by the upload, so every successful save also sends a
            // new image id.
            params.put("portrait", imgID);//Portrait	否		int	头像图片ID
            params.put("saff_id", ConfigUtils.getUID());//Saff_id	是否		int	员工ID
            params.put("store_id", mCustomerInfo.getData().getStore_id());//Store_id	是否		int	员工所属店铺ID

            NetHelpUtils.okgoPostString(EditCustomerActivity.this, "https://api.salon.example/Zhmapi/Work/addcustomer",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            // The dialog is dismissed and the server's message shown for any code;
                            // only LIST_SUCCESS closes the screen.
                            loadingDialog.dismiss();
                            final BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                            Logger.e(result);
                            String code = baseEntry.getCode();
                            logs = baseEntry.getMessage();
                            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                            if (code.equals("LIST_SUCCESS")) {
                                finish();
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    }
            );

        } catch (Exception e) {
        }
    }

    /**
     * 肤质
     */
    private void getSkitTAG() {
        // Fetches the skin-type list. Only a LIST_SUCCESS code opens the selection pop-up; any
        // other code leaves the screen unchanged.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.salon.example/Zhmapi/Work/getskin",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            SkitTagBean skitTagBean = ZHMApplication.getGson().fromJson(result, SkitTagBean.class);
                            String code = skitTagBean.getCode();
                            if (code.equals("LIST_SUCCESS")) {
                                List<SkitTagBean.DataEntity> data = skitTagBean.getData();
                                showSkitTAG(TAG, mGridViewSkit, data);
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    }
            );

        } catch (Exception e) {
        }
    }

    //客户标签
    private void showTAG(int TAG, View view, List<CustomerBQbean.DataEntity> datas) {
        hideKeyBoard(this, view);
        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(EditCustomerActivity.this);
        popupWindowUtil.setTAG(TAG);
        popupWindowUtil.showPopTagWindow(view, mGridView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, datas);
        popupWindowUtil.setTagCheckedListener(new PopupWindowUtil.onTagCheckedListener() {
            @Override
            public void onChekedListener(List<SkitTagBean.DataEntity> list) {

            }

            @Override
            public void onCustomerTagChekedListener(List<CustomerBQbean.DataEntity> datas) {
                //获取勾选的标签
                customerTagList = datas;
            }
        });
    }

    /**
     * Opens the skin pop-up with mGridViewSkit passed along; a confirmed selection shows that grid
     * and replaces skitTagList by reference with the returned list.
     */
    private void showSkitTAG(int TAG, View view, List<SkitTagBean.DataEntity> datas) {
        hideKeyBoard(this, view);
        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(EditCustomerActivity.this);
        popupWindowUtil.setTAG(TAG);
        popupWindowUtil.showPopSkitTagWindow(view, mGridViewSkit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, datas);
        popupWindowUtil.setTagCheckedListener(new PopupWindowUtil.onTagCheckedListener() {
            @Override
            public void onChekedListener(List<SkitTagBean.DataEntity> list) {
                mGridViewSkit.setVisibility(View.VISIBLE);
                skitTagList = list;
            }

            @Override
            public void onCustomerTagChekedListener(List<CustomerBQbean.DataEntity> datas) {

            }
        });
    }

    /**
     * 顾客标签
     */
    private void getCustomerBQ() {
        // Fetches the customer tags and opens the tag pop-up with the response data; unlike
        // getSkitTAG, it does not check the response code first.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.salon.example/Zhmapi/Work/getbq",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            CustomerBQbean customerBQbean = ZHMApplication.getGson().fromJson(result, CustomerBQbean.class);
                            List<CustomerBQbean.DataEntity> data = customerBQbean.getData();
                            showTAG(TAG, mTvTAG, data);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    }
            );

        } catch (Exception e) {
        }
    }

    /**
     * Hides the keyboard, then lists the four classes in a pop-up attached to the class field.
     */
    private void showCustomerClass(View view, TextView tvCustomerClass) {
        hideKeyBoard(this, tvCustomerClass);
        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(EditCustomerActivity.this);
        popupWindowUtil.showPopWindow(view, tvCustomerClass, getCustomerClass());
    }

    /**
     * Index order A to D matches buyer values 1 to 4 used in setCustomerInfo and saveCustomerData.
     */
    private ArrayList<String> getCustomerClass() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("A类");
        strings.add("B类");
        strings.add("C类");
        strings.add("D类");
        return strings;
    }

    /**
     * 修改顾客性别
     *  @see PopupWindowUtil#showPopWindow(View, TextView, ArrayList)
     */
    private void showGenderPopwindow(View view, TextView textView) {
        hideKeyBoard(EditCustomerActivity.this, textView);
        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(EditCustomerActivity.this);
        popupWindowUtil.showPopWindow(view, textView, getGender());

    }

    /**
     * These two strings must equal the ones saveCustomerData compares, or sex is left out of the
     * request.
     */
    public ArrayList<String> getGender() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        return strings;
    }

    /**
     * 修改出生日期
     */
    private void showBirTime() {
        // The birthday picker opens on today's date, and the range ends at today, so a future date
        // cannot be chosen. The selected date is written to the birthday field as yyyy-MM-dd.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        selectedDate.setTimeInMillis(System.currentTimeMillis());
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(1970, 1, 1);
        endDate.set(year, month, day);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvBirthday.setText(getTime(date, FORMAT_YYYY_MM_DD));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(22)
                .setTitleSize(22)
                .setTitleText("请选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    private List<CardBean.DataEntity> mCardData;
    private CardBean.DataEntity currentCard;
    /**
     * Cards bound to the customer. The pre-fill seeds it with the record's card ids, the card
     * screen's result replaces it, and saveCustomerData joins it into mcardtype.
     */
    private List<CardBean.DataEntity> mSelectCards = new ArrayList<>();


    /**
     * Dropping pending messages keeps a late message 100 from building a picker for an activity
     * that has been destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
