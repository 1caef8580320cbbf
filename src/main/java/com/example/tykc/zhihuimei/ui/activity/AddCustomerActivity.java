/*
 * Collects a new customer's details on one screen and submits them to the backend. Pickers and
 * popups fill the text views for gender, class, birthday and region, and they fill three field
 * lists: chosen skin tags, chosen customer tags, and member cards returned by the card management
 * screen. Saving first checks the required fields in a fixed order, then turns the avatar into a
 * bitmap and uploads it, and only after a successful upload posts the customer record with the
 * returned image id. The region picker is built inside the handler registered with the application
 * object when message 100 arrives. The region ids, the tag lists and mSelectCards are the state
 * shared between the pickers and saveCustomerData.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.CustomerBQAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerBQForDeleteAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerDetailBQAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerDetailSkitTAGAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerSkitTAGForDeleteAdapter;
import com.example.tykc.zhihuimei.adapter.ProjectCardSetAdapter;
import com.example.tykc.zhihuimei.adapter.SkitBQAdapter;
import com.example.tykc.zhihuimei.bean.AddSkinBean;
import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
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
import com.example.tykc.zhihuimei.common.util.DensityUtil;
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
 * The click listener for every tappable view bound in init; onClick dispatches on the view id to
 * the pickers, the popups, the card screen or the save flow.
 */
public class AddCustomerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Date pattern for the birthday text, giving a four-digit year and two-digit month and day
     * joined by hyphens; saveCustomerData sends the text exactly as shown.
     */
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * Popup kind markers; showTAG takes one as its first argument.
     */
    private static final int TAG = 1;
    private static final int SKIT_TAG = 2;
    /**
     * Skin tags chosen for this customer across every opening of the skin popup; saveCustomerData
     * joins their ids into the "skin" parameter.
     */
    public List<SkitTagBean.DataEntity> skitTagList = new ArrayList<>();
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_immediate_card)
    TextView mTvImmediateCard;
    @BindView(R.id.csb_permanentA)
    SwitchButton mCheckSwitchButton;
    @BindView(R.id.rcy_cus_card_list)
    RecyclerView mCardList;
    @BindView(R.id.civ_head_portrait)
    CircleImageView mCircleImageView;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_customer_class)
    TextView mTvCustomerClass;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_tag)
    TextView mTvTAG;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_skin_condition)
    TextView mTvSkinCondition;
    @BindView(R.id.rly_skin_condition)
    RelativeLayout mRlySkinConition;
    @BindView(R.id.rly_cus_add_card)
    RelativeLayout mAddCard;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.ll_customer_class)
    LinearLayout mLlCustomerClass;
    @BindView(R.id.ll_province)
    LinearLayout mLlProvince;
    @BindView(R.id.rly_tag)
    RelativeLayout mTag;
    @BindView(R.id.add_customer_esv)
    LinearLayout addCustomerEsv;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.ll_skit_tag)
    LinearLayout mLlSkitTag;

    @BindView(R.id.grid_view)
    MyGridView mGridView;
    @BindView(R.id.grid_view_skit)
    MyGridView mGridViewSkit;

    private LinearLayoutManager manager;
    private PickPhotoDialog mPickPhotoDialog;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    private TimePopupWindow pwTime;
    /**
     * Province, city and county levels for the three-column region picker, indexed in parallel:
     * options2Items.get(p) holds the cities of province p, and options3Items.get(p).get(c) holds
     * the counties of that city. Message 100 replaces all three with the lists held by the
     * application object.
     */
    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<AddressLinkBean.DataEntity>();
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<List<AddressLinkBean.DataEntity.CityEntity>>();
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<List<List<AddressLinkBean.DataEntity.CityEntity.County>>>();

    /**
     * Region ids from the last picker selection, sent as province, city and area. They stay 0
     * until the picker is confirmed, and check() only passes once mTvProvince, which the picker
     * sets, has text.
     */
    private int mProvince;
    private int mCity;
    private int mArea;
    /**
     * Customer tags chosen in the tag popup; saveCustomerData sends their titles, not ids, so tags
     * typed in by hand need no server id.
     */
    private List<CustomerBQbean.DataEntity> customerTagList = new ArrayList<>();
    /**
     * Holds the last message text shown in a snackbar.
     */
    private String logs = "";
    private ACache mACache;
    private List<CardBean.DataEntity> mCardData;
    /**
     * Receives the signal that region data is ready; the handler is registered with the
     * application in init and passed to ZHMApplication.getCityData by showCityData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 100:
                    // Takes the three region levels from the application object before building
                    // the picker, so the listener below indexes the same lists the picker
                    // displays.
                    options1Items = ((ZHMApplication) getApplication()).getOptions1Items();
                    options2Items = ((ZHMApplication) getApplication()).getOptions2Items();
                    options3Items = ((ZHMApplication) getApplication()).getOptions3Items();

                    pvOptions = new OptionsPickerView.Builder(AddCustomerActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        // The three positions index the parallel lists. For example, positions 2,
                        // 0, 5 build the label from province 2, then city 0 of that province, then
                        // county 5 of that city, with the three names joined without separators.
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            //获得省市区的名称单独显示
                            String tx = options1Items.get(options1).getName()
                                    + options2Items.get(options1).get(option2).getName()
                                    + options3Items.get(options1).get(option2).get(options3).getName();
                            mTvProvince.setText(tx);//选择的城市
                            // Province and city ids come back as strings and are parsed to int,
                            // while the county id is already an int; a non-numeric id string makes
                            // parseInt throw inside this callback.
                            mProvince = Integer.parseInt(options1Items.get(options1).getId());
                            mCity = Integer.parseInt(options2Items.get(options1).get(option2).getId());
                            mArea = options3Items.get(options1).get(option2).get(options3).getId();
                        }
                    }).setSubmitText("确定")//确定按钮文字
                            .setCancelText("取消")//取消按钮文字
                            .setTitleText("城市选择")//标题
                            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                            .setSubCalSize(18)//确定和取消文字大小
                            .setTitleSize(20)//标题文字大小
                            .setCyclic(false, false, false)//循环与否
                            .setSelectOptions(0, 0, 0)  //设置默认选中项
                            .build();

                    // The lists have to be attached before show(), so that the default selection
                    // 0, 0, 0 points at existing entries.
                    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    pvOptions.show();

                    break;
                default:
                    break;
            }
        }
    };
    private LoadingDialog loadingDialog;
    /**
     * Cards selected on the card management screen; onActivityResult replaces the list, and
     * saveCustomerData joins their ids into "mcardtype".
     */
    private List<CardBean.DataEntity> mSelectCards = new ArrayList<>();
    /**
     * Store id of the branch passed in the "store" extra; it is read and sent as store_id only
     * when ConfigUtils.getTypeGroup() is 1, and it stays 0 otherwise.
     */
    private int mStore_id;
    private FenDianBean.DataEntity mStroe;

    /**
     * Colours the status bar here because this hook runs while the base class sets up the layout,
     * ahead of init.
     */
    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_add_customer;
    }

    /**
     * Binds listeners and reads the launch extras. The avatar, gender, class, region, tag, skin,
     * save, back and card views all route to onClick.
     */
    @Override
    protected void init() {

        mTitle.setText("新增顾客");
        loadingDialog = new LoadingDialog(this, true, false, "正在新增顾客");
        addCustomerEsv.setFocusable(true);
        addCustomerEsv.setFocusableInTouchMode(true);
        // The next call registers mHandler with the application object, so that region data
        // loading can post message 100 back to this screen.
        mACache = ACache.get(this);
        ((ZHMApplication) getApplication()).setHandler(mHandler);

        // Only accounts in type group 1 read a branch from the intent, and a missing bundle or
        // missing "store" extra leaves mStore_id at 0.
        if (ConfigUtils.getTypeGroup() == 1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mStroe = (FenDianBean.DataEntity) bundle.getSerializable("store");
                if (mStroe != null) {
                    mStore_id = mStroe.getStore_id();
                }
            }
        }
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {

            }

            // The cropped image becomes the avatar drawable that check() later converts and
            // uploads; only this crop callback changes the avatar here.
            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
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
        mTvTAG.setOnClickListener(this);
        mRlySkinConition.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mGoBack.setOnClickListener(this);
        mTvImmediateCard.setOnClickListener(this);
        mAddCard.setOnClickListener(this);
        mTag.setOnClickListener(this);

        // Switching the toggle on forces the class text to A类; switching it off leaves the class
        // text unchanged. showCustomerClass disables and clears the toggle for any other class.
        mCheckSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvCustomerClass.setText("A类");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Forwards every result to the photo dialog first, so camera and crop results reach it, then
     * handles request 1 from the card management screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: //办卡回调
                switch (resultCode) {

                    // Result code 501 carries the chosen cards as a serializable list under
                    // "selectCards" inside the "bundle" extra.
                    case 501:
                        Bundle bundle = data.getBundleExtra("bundle");

                        // Clearing empties the list object that is about to be replaced, and the
                        // next line then points mSelectCards at the list deserialized from the
                        // result.
                        if (mSelectCards.size() > 0) {
                            mSelectCards.clear();
                        }
                        mSelectCards = (List<CardBean.DataEntity>) bundle.getSerializable("selectCards");
                        Log.e("选中的会员卡数量： ", mSelectCards.size() + "");
                        if (mSelectCards.size() > 0) {
                            ToastUtil.show("办卡成功");
                        }
                        break;
                }

                break;

            default:
                break;
        }
    }

    private void getCard() {

        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mStore_id);
            }
            //网络请求
            NetHelpUtils.okgoPostString(AddCustomerActivity.this, "https://api.beauty-crm.example/api/Shopservice/getmcard", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    parseCard(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }

    }

    private void parseCard(String result) {
        CardBean cardBean = ZHMApplication.getGson().fromJson(result, CardBean.class);
        if (cardBean.getCode().equals("LIST_SUCCESS")) {
            mCardData = cardBean.getData();
        }
    }

    /**
     * 获取省市区布局界面
     */
    private void showCityData() {
        // Hands mHandler to the application's loader; the picker itself is only built and shown
        // when message 100 reaches mHandler.
        ZHMApplication.getCityData(mHandler);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimeView(TimePopupWindow.Type type, final String dateFormat) {
        hideKeyBoard(this, mTvBirthday);//隐藏键盘
        pwTime = new TimePopupWindow(this, type);//初始化时间控件
        pwTime.setDisplay(true);
        pwTime.setCyclic(false);
        pwTime.setTime(new Date());

        //获取当前年份
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);

        pwTime.setRange(1970, year);

        //选中事件回调
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mTvBirthday.setText(getTime(date, dateFormat));
            }
        });

    }

    //隐藏键盘
    public void hideKeyBoard(Context ctx, View view) {
        // Closes the soft keyboard attached to the window of the given view, before a popup or
        // picker covers the input fields.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取时间
     *
     * @param date       时间
     * @param dateFormat 时间格式
     * @return 格式化后的时间
     */
    public static String getTime(Date date, String dateFormat) {
        // Builds a new SimpleDateFormat on each call, using the default locale, because the
        // pattern is supplied by the caller.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    /**
     * Routes each bound click by view id; ids that are not listed fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gender://性别选择
                showGenderPopwindow(view, mTvGender);
                break;
            case R.id.tv_birthday://生日选择
                showBirTime();
                break;
            case R.id.ll_customer_class: //用户类型选择
                showCustomerClass(view, mTvCustomerClass);
                break;
            case R.id.ll_province: //省市区
                showCityData();
                break;
            case R.id.rly_tag: //顾客标签
                getCustomerBQ();
                break;

            //肤质标签
            case R.id.rly_skin_condition:
                getSkitTAG();
                break;
            case R.id.rly_cus_add_card://办卡
                // Stores "card_state" as true before opening the card screen. Request code 1 is
                // what onActivityResult matches to read the chosen cards.
                SPUtil.putBoolean(this, "card_state", true);
                startActivityForResult(new Intent(this, CardManagementActivity.class), 1);
                break;
            case R.id.civ_head_portrait: //选择头像
                mPickPhotoDialog.show();
                break;
            case R.id.btn_save:  //保存
                // The loading dialog opens before validation; each failing check in check() and
                // each error path of the upload and save calls dismisses it again.
                loadingDialog.show();
                check();
                break;
            case R.id.iv_title_top_go_back: //返回
                finish();
                break;
        }
    }

    /**
     * Checks the fields in order name, gender, birthday, phone, class, region, address, and stops
     * at the first empty one after trimming. An empty gender, for example, dismisses the dialog
     * and shows 顾客性别不能为空.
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
            // Once every field is filled, the avatar drawable is drawn into a bitmap and uploaded;
            // the customer record is only saved from the upload success callback.
            Drawable drawable = mCircleImageView.getDrawable();
            if (drawable != null) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                uploadPicture(bitmap);
            }

        }
    }

    /**
     * Builds the empty-field message by wrapping the field name, for example 姓名 gives 顾客姓名不能为空,
     * and also stores it in logs.
     */
    private String getLogs(String content) {
        logs = "顾客" + content + "不能为空";
        return logs;
    }

    private void setRecy() {
        manager = new LinearLayoutManager(this);
        mCardList.setLayoutManager(manager);

        if (mSelectCards.size() > 0) {
            mCardList.setVisibility(View.VISIBLE);
            ProjectCardSetAdapter adapter = new ProjectCardSetAdapter(R.layout.item_project_card_set, mSelectCards);
            mCardList.setAdapter(adapter);
        }
    }

    /**
     * 上传图片
     */
    private void uploadPicture(Bitmap bitmap) {

        // Writes the bitmap to uploadhead.jpg and uploads it as the "file" form part. On
        // Config.UPLOAD_SUCCESS the returned id is passed to saveCustomerData, and any other code
        // shows the server message and dismisses the loading dialog.
        File file;

        try {
            //获取文件
            file = BitmapUtils.saveFile(this, bitmap, "uploadhead.jpg");

            //上传
            NetHelpUtils.uploadFile(AddCustomerActivity.this, "https://api.beauty-crm.example/api/File/uploadPicture", "file", file, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                    // The image id from this response becomes the "portrait" parameter of the
                    // customer record.
                    if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                        saveCustomerData(upLoadPictureBean.getId());
                    } else {
                        loadingDialog.dismiss();
                        logs = upLoadPictureBean.getMessage();
                        ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    loadingDialog.dismiss();
                    ToastUtil.showSnackbarShort(coordinatorLayout, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存顾客信息
     */
    private void saveCustomerData(int imgID) {

        // Builds the parameter map for the new customer from the current views and lists, encrypts
        // it with getEncryptionJson3 and posts it. The server response decides whether the screen
        // closes.
        try {
            Map<String, Object> params = new HashMap<String, Object>();

            // store_id goes in only for type group 1, matching how init reads the branch.
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mStore_id);
            }

            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());

            params.put("full_name", mEtName.getText().toString().trim());

            // Gender text maps 男 to 1 and 女 to 2; any other text leaves "sex" out of the map.
            String gender = mTvGender.getText().toString().trim();
            if (gender.equals("男")) {
                params.put("sex", 1);
            } else if (gender.equals("女")) {
                params.put("sex", 2);
            }
            params.put("birthday", mTvBirthday.getText().toString().trim());
            params.put("tel", mEtPhone.getText().toString().trim());
            params.put("province", mProvince);
            params.put("city", mCity);
            params.put("area", mArea);
            params.put("address", mEtAddress.getText().toString().trim());

            // Class text maps A类 to 1, B类 to 2, C类 to 3 and D类 to 4, the same order that
            // getCustomerClass lists. Text outside these four leaves "buyer" unset.
            String customerClass = mTvCustomerClass.getText().toString().trim();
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
            }

            // The toggle maps to "forever" as 1 when checked and 0 when not.
            if (mCheckSwitchButton.isChecked()) {
                params.put("forever", 1);  //开关打开时为1,否则为0
            } else {
                params.put("forever", 0);
            }

            // Joins card ids with commas and no trailing comma. For example, ids 5 and 9 give
            // "5,9", and an empty list gives "", which is still sent.
            String str = "";
            for (int i = 0; i < mSelectCards.size(); i++) {
                String id = mSelectCards.get(i).getId();
                if (i == (mSelectCards.size() - 1)) {
                    str = str + id;
                } else {
                    str = str + id + ",";
                }
            }
            params.put("mcardtype", str);

            //肤质
            if (skitTagList != null) {
                // Skin ids are joined the same way, so two tags with ids 3 and 7 give "3,7", and
                // with no tags "skin" is sent as an empty string.
                String skin = "";
                for (int i = 0; i < skitTagList.size(); i++) {
                    String id = String.valueOf(skitTagList.get(i).getId());
                    if (i == (skitTagList.size() - 1)) {
                        skin = skin + id;
                    } else {
                        skin = skin + id + ",";
                    }
                }
                params.put("skin", skin);
            }

            //标签
            if (customerTagList != null) {
                // "label" is sent only when at least one tag was chosen, and it joins titles
                // rather than ids, for example two tags give "title1,title2".
                if (customerTagList.size() > 0) {
                    String remarks = "";
                    for (int i = 0; i < customerTagList.size(); i++) {
                        if (i == (customerTagList.size() - 1)) {
                            remarks = remarks + customerTagList.get(i).getLabel_title();
                        } else {
                            remarks = remarks + customerTagList.get(i).getLabel_title() + ",";
                        }
                    }

                    params.put("label", remarks);
                }
            }

            // saff_id reuses the logged-in uid, so the same value is sent as uid and saff_id.
            params.put("portrait", imgID);
            params.put("saff_id", ConfigUtils.getUID());
            //网络请求
            NetHelpUtils.okgoPostString(AddCustomerActivity.this, "https://api.beauty-crm.example/api/Work/addcustomer", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    loadingDialog.dismiss();
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    String code = baseEntry.getCode();
                    logs = baseEntry.getMessage();
                    ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                    // The server message is shown for every response, but only the code
                    // LIST_SUCCESS closes the screen; other codes keep the form so it can be sent
                    // again.
                    if (code.equals("LIST_SUCCESS")) {
                        finish();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    loadingDialog.dismiss();
                    ToastUtil.showSnackbarShort(coordinatorLayout, errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    //获取肤质标签
    private void getSkitTAG() {
        // Fetches the skin tag catalogue each time the skin row is tapped, and opens the popup
        // only for a LIST_SUCCESS response.
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            //网络请求
            NetHelpUtils.okgoPostString(AddCustomerActivity.this, "https://api.beauty-crm.example/api/Work/getskin", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {

                    SkitTagBean skitTagBean = ZHMApplication.getGson().fromJson(result, SkitTagBean.class);
                    if (skitTagBean.getCode().equals("LIST_SUCCESS")) {
                        List<SkitTagBean.DataEntity> data = skitTagBean.getData();

                        // An empty catalogue opens no popup, and the tap then shows nothing.
                        if (data.size() > 0) {
                            showSkitTAG(mGridViewSkit, data);
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Closes the keyboard, then opens the customer tag popup anchored at the bottom centre; the
     * selection is shown later in mGridView.
     */
    private void showTAG(int TAG, View view, List<CustomerBQbean.DataEntity> datas) {
        hideKeyBoard(this, view);
        showCustomerBQPopTagWindow(view, mGridView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, datas);
    }

    /**
     * Opens the skin tag popup without closing the keyboard first; the selection is shown later in
     * mGridViewSkit.
     */
    private void showSkitTAG(View view, List<SkitTagBean.DataEntity> datas) {
        showPopSkitTagWindow(view, mGridViewSkit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, datas);
    }

    private void showAddCard(View view) {
        hideKeyBoard(this, view);
        if (mCardData != null && mCardData.size() > 0) {
            for (int i = 0; i < mCardData.size(); i++) {
                mCardData.get(i).setCheck(false);
            }
            showPopCardWindow(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, mCardData);
        }
    }

    /**
     * 获取顾客标签
     */
    private void getCustomerBQ() {

        // Fetches the customer tag catalogue each time the tag row is tapped and passes it to the
        // tag popup.
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            //网络请求
            NetHelpUtils.okgoPostString(AddCustomerActivity.this, "https://api.beauty-crm.example/api/Work/getbq", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "顾客标签：" + result);
                    CustomerBQbean customerBQbean = ZHMApplication.getGson().fromJson(result, CustomerBQbean.class);
                    List<CustomerBQbean.DataEntity> data = customerBQbean.getData();
                    // getCode is not checked here. Only non-null, non-empty data opens the
                    // popup.
                    if (data != null && data.size() > 0) {
                        showTAG(TAG, mTvTAG, data);
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 显示生日时间
     */
    private void showBirTime() {
        //设置显示格式
        Calendar selectedDate = Calendar.getInstance();
        // Builds a date-only picker that opens on today and is capped at today, and writes the
        // choice to the birthday view in FORMAT_YYYY_MM_DD.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());

        int year = selectedDate.get(Calendar.YEAR); //获取当前年份
        int month = selectedDate.get(Calendar.MONTH); //获取当前月份
        int day = selectedDate.get(Calendar.DAY_OF_MONTH); //获取天数

        startDate.set(1970, 1, 1); //设置起始时间
        // The end month comes from the same zero-based Calendar field, so the upper bound matches
        // the current day exactly.
        endDate.set(year, month, day);//截止时间是系统当前时间

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvBirthday.setText(getTime(date, FORMAT_YYYY_MM_DD));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setContentSize(22)//滚轮文字大小
                .setTitleSize(22)//标题文字大小
                .setTitleText("请选择时间")//标题内容
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(true)//设置是否只显示中间选中项的label文字，false则每项item全部都带有
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Clears messages still queued on mHandler at destroy time, so a pending message 100 does not
     * build a picker for a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 显示顾客标签PopWindow
     */
    public void showCustomerBQPopTagWindow(View parent, final MyGridView gridView, int gravity, int x, int y, List<CustomerBQbean.DataEntity> datas) {
        // Shows the catalogue in a horizontal grid and the current choice in a separate grid.
        // Tapping an item appends it to customerTagList, the add button appends a typed title, and
        // commit binds the result to the screen's tag grid.
        View contentView;

        List<String> tagList = new ArrayList<>();
        contentView = View.inflate(this, R.layout.layout_popwindow_tag, null);
        Button mBtnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button mBtnAdd = (Button) contentView.findViewById(R.id.btn_add);
        MyGridView myGridView = (MyGridView) contentView.findViewById(R.id.my_grid_view);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_tag);
        RelativeLayout layout1 = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        // The delete grid is built over customerTagList, so earlier choices from this screen
        // appear again when the popup reopens.
        final CustomerBQForDeleteAdapter customerBQForDeleteAdapter = new CustomerBQForDeleteAdapter(this, customerTagList);
        myGridView.setAdapter(customerBQForDeleteAdapter);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // Two rows that scroll sideways, with items filling column by column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));

        CustomerBQAdapter adapter = new CustomerBQAdapter(datas);
        recyclerView.setAdapter(adapter);

        // The popup spans the full width and 0.6 of the real screen height; a 1920-pixel screen,
        // for example, gives 1152 pixels.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(ZHMApplication.mContext) * 0.6F), true);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(parent, gravity, x, y);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CustomerBQbean.DataEntity bean = (CustomerBQbean.DataEntity) adapter.getData().get(position);
                // Tags are treated as duplicates by equal title, so a catalogue item whose title
                // is already chosen, including a typed tag with that title, is ignored.
                for (int i = 0; i < customerTagList.size(); i++) {
                    if (bean.getLabel_title().equals(customerTagList.get(i).getLabel_title())) {
                        return;
                    }
                }

                // The delete adapter is handed customerTagList before the new tag is appended, and
                // the tapped item is then flagged as chosen.
                customerBQForDeleteAdapter.setDatas(customerTagList);
                customerTagList.add(bean);
                bean.setIs_choosed(true);
            }
        });

        /**
         * 确定
         */
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit builds a fresh adapter over customerTagList for the screen grid and
                // reveals the tag row; the list itself stays unchanged.
                CustomerDetailBQAdapter customerDetailBQAdapter = new CustomerDetailBQAdapter(AddCustomerActivity.this, customerTagList);
                gridView.setAdapter(customerDetailBQAdapter);
                mPopupWindow.dismiss();
                mLlTag.setVisibility(View.VISIBLE);
            }
        });

        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = getLayoutInflater();
                View dialog = inflater.inflate(R.layout.dialog_normal_layout, (ViewGroup) findViewById(R.id.dialog));
                final EditText editText = (EditText) dialog.findViewById(R.id.et);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddCustomerActivity.this);
                //设置信息
                builder.setTitle("自定义标签");
                //设置“确定”按钮
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A typed title becomes a local tag with no id and is added without a
                        // duplicate check; this works because saveCustomerData sends only titles.
                        String content = editText.getText().toString().trim();
                        CustomerBQbean.DataEntity dataEntity = new CustomerBQbean.DataEntity();
                        dataEntity.setLabel_title(content);

                        editText.setText("");
                        customerTagList.add(dataEntity);
                        customerBQForDeleteAdapter.notifyDataSetChanged();
                    }
                });
                //设置“取消”按钮
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });


                //给AlertDialog设置布局  也就是我们自定义的弹出布局
                builder.setView(dialog);
                builder.show();
            }
        }); // 点击的监听

    }

    /**
     * 显示肤质标签PopWindow
     */
    public void showPopSkitTagWindow(View parent, final MyGridView gridView, int gravity, int x, int y, List<SkitTagBean.DataEntity> datas) {
        // Mirrors the customer tag popup for skin tags, with three differences: duplicates are
        // matched by id, a typed tag is first registered on the server to get an id, and tapping
        // the parent layout adds a tag from an inline input row.
        View contentView;
        final PopupWindow mPopupWindow;
        List<SkitTagBean.DataEntity> list = new ArrayList<>();
        contentView = View.inflate(ZHMApplication.mContext, R.layout.layout_popwindow_tag, null);
        Button mBtnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button mBtnAdd = (Button) contentView.findViewById(R.id.btn_add);
        final MyGridView myGridView = (MyGridView) contentView.findViewById(R.id.my_grid_view);
        final LinearLayout llTag = (LinearLayout) contentView.findViewById(R.id.ll_tag);
        RelativeLayout rlParent = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        // The adapter starts on an empty list and is then handed skitTagList, the field that also
        // feeds the commit adapter and saveCustomerData.
        final CustomerSkitTAGForDeleteAdapter customerBQForDeleteAdapter = new CustomerSkitTAGForDeleteAdapter(this, list);

        myGridView.setAdapter(customerBQForDeleteAdapter);
        customerBQForDeleteAdapter.setDatas(skitTagList);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));

        SkitBQAdapter adapter = new SkitBQAdapter(datas);
        recyclerView.setAdapter(adapter);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(ZHMApplication.mContext) * 0.6F), true);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(parent, gravity, x, y);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final SkitTagBean.DataEntity bean = (SkitTagBean.DataEntity) adapter.getData().get(position);

                // Skin tags are treated as duplicates by equal id, so two entries with different
                // titles but the same id count as one.
                for (int i = 0; i < skitTagList.size(); i++) {
                    if (skitTagList.get(i).getId() == (bean.getId())) {
                        return;
                    }
                }

                customerBQForDeleteAdapter.setDatas(skitTagList);
                skitTagList.add(bean);
                bean.setChioos(true);

            }
        });

        // Tapping the popup body takes text from the et_name field in the first child of ll_tag.
        // If that text is non-empty, it appends a tag with only a title set and clears the row.
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();

                if (llTag.getChildCount() > 0) {
                    EditText etName = (EditText) llTag.getChildAt(0).findViewById(R.id.et_name);
                    if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                        String tag = etName.getText().toString().trim();
                        dataEntity.setSkin_title(tag);

                        skitTagList.add(dataEntity);
                        customerBQForDeleteAdapter.notifyDataSetChanged();

                        llTag.removeAllViews();
                    }
                }
            }
        });

        /**
         * 确定
         */
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit binds skitTagList to the screen's skin grid and reveals the skin row.
                CustomerDetailSkitTAGAdapter customerDetailBQAdapter = new CustomerDetailSkitTAGAdapter(ZHMApplication.mContext, skitTagList);
                gridView.setAdapter(customerDetailBQAdapter);
                mPopupWindow.dismiss();
                mLlSkitTag.setVisibility(View.VISIBLE);
            }
        });

        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = getLayoutInflater();
                View dialog = inflater.inflate(R.layout.dialog_normal_layout, (ViewGroup) findViewById(R.id.dialog));
                final EditText editText = (EditText) dialog.findViewById(R.id.et);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddCustomerActivity.this);
                //设置信息
                builder.setTitle("自定义标签");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The typed title is only added once the server accepts it, because the
                        // save request joins skin ids and a local entry would have none.
                        final String content = editText.getText().toString().trim();

                        final SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();
                        try {
                            Map<String, Object> params = new HashMap<String, Object>();
                            params.put("uid", ConfigUtils.getUID());
                            params.put("token", ConfigUtils.getToken());
                            // The title is sent under the key skin_title_.
                            params.put("skin_title_", content);
                            //网络请求
                            NetHelpUtils.okgoPostString(AddCustomerActivity.this, "https://api.beauty-crm.example/api/Work/server_lable", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {

                                }

                                @Override
                                public void onSuccess(String result) {
                                    Logger.e(result);
                                    AddSkinBean addSkinBean = ZHMApplication.getGson().fromJson(result, AddSkinBean.class);
                                    if (addSkinBean.getCode().equals("LIST_SUCCESS")) {
                                        dataEntity.setSkin_title(content);
                                        editText.setText("");
                                        // The server returns the new tag's id as a string; it is
                                        // parsed to int so that id-based duplicate checks and the
                                        // "skin" join work.
                                        dataEntity.setId(Integer.parseInt(addSkinBean.getSu().getId()));
                                        skitTagList.add(dataEntity);
                                        customerBQForDeleteAdapter.notifyDataSetChanged();

                                    }

                                    // The server message is shown whether or not the tag was
                                    // added.
                                    ToastUtil.show(addSkinBean.getMessage());
                                }

                                @Override
                                public void onError(int code, String errorMsg) {

                                }
                            });
                        } catch (Exception e) {

                        }
                    }
                });
                //设置“取消”按钮
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                //给AlertDialog设置布局  也就是我们自定义的弹出布局
                builder.setView(dialog);
                builder.show();
            }
        }); // 点击的监听

    }

    /**
     * 选择客户类型PopupWindow
     */
    private void showCustomerClass(View view, TextView tvCustomerClass) {
        // Shows the four classes for the class view. The chosen index also controls the permanent
        // toggle: index 0, A类, enables it, and any other index disables and unchecks it.
        hideKeyBoard(this, tvCustomerClass);//隐藏键盘
        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(this);
        popupWindowUtil.showPopWindow(view, tvCustomerClass, getCustomerClass());
        popupWindowUtil.setPopwindowListener(new PopupWindowUtil.PopwindowListener() {
            @Override
            public void onSelecterIndexListener(int position) {
                // Positions follow getCustomerClass, so moving A类 from the first place would
                // change which class enables the toggle.
                if (position != 0) {
                    mCheckSwitchButton.setEnabled(false);
                    mCheckSwitchButton.setChecked(false);
                } else {
                    mCheckSwitchButton.setEnabled(true);
                }
            }
        });

    }

    /**
     * The order here is the position order that the class listener and the buyer mapping in
     * saveCustomerData rely on.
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
     * 选择性别PopupWindow
     */
    private void showGenderPopwindow(View view, TextView textView) {
        hideKeyBoard(this, textView);//隐藏键盘
        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(this);
        popupWindowUtil.showPopWindow(view, textView, getGender());
    }

    /**
     * 获取性别
     */
    public ArrayList<String> getGender() {
        // The two entries are exactly the strings that saveCustomerData maps to sex 1 and 2.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        return strings;
    }

    public void showPopCardWindow(View parent, int gravity, int x, int y, final List<CardBean.DataEntity> cardData) {
        List<CardBean> cardBeanList = new ArrayList<>();
    }
}
