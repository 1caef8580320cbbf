/*
 * Screen that shows and edits a user's role and store data. It marks the current role from
 * ConfigUtils.getTypeGroup, loads certification status, store details and, for group 1, a list of
 * stores, and lets the user pick a region from a three-level picker and choose a store photo.
 * Network calls go through NetHelpUtils with token and uid, and their callbacks write straight
 * into the bound views and into shared fields such as storeId, province, city and area. Saving is
 * a chain: the title's right button calls getStaffShop, which sets storeId and calls save, which
 * uploads the photo and then posts the form through saveShopData. Tapping a role row or the commit
 * button instead opens MainActivityNewActivity with the chosen group and finishes activities
 * through AppManager.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.EditStoreBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.bean.StaffShopIdBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Role groups are compared as ints 1 to 4 throughout. Group 1 is treated as a boss with several
 * stores, picked from a popup under the title. The other groups work with the first store the
 * server returns for their uid.
 */
public class IdentityAuthActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_SELECT_PICTURE = 1;
    private final static String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage.jpeg";
    @BindView(R.id.iv_title_back)
    ImageView mIvBack;
    @BindView(R.id.tv_boss)
    TextView mTvBoss;
    @BindView(R.id.tv_dean)
    TextView mTvDean;
    @BindView(R.id.tv_staff)
    TextView mTvStaff;
    private Uri mDestinationUri;
    @BindView(R.id.riv_store_pic)
    ImageView mStorePic;
    @BindView(R.id.edt_store_name)
    TextInputEditText mStoreName;
    @BindView(R.id.edt_store_address)
    TextView mStoreAddress;
    @BindView(R.id.edt_store_tel)
    TextInputEditText mStoreTel;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Index handed to checkBG: 0 for the boss row, 1 for the dean row, 2 for the staff row.
     */
    private int currentPosition = 0;
    private PickPhotoDialog mPickPhotoDialog;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.edt_store_detail_address)
    TextInputEditText mStoreDetailAddress;
    @BindView(R.id.rly_store_address)
    RelativeLayout mRlyStoreAddress;
    @BindView(R.id.tv_authentication_state)
    TextView mAuthState;
    private AddressLinkBean mAddressLinkBean;
    @BindView(R.id.tv_current_boss)
    TextView mTvCurrentBoss;
    @BindView(R.id.tv_current_dean)
    TextView mTvCurrentDean;
    @BindView(R.id.tv_current_staff)
    TextView mTvCurrentStaff;
    @BindView(R.id.iv_title_right)
    TextView mRight;
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout mRefresh;
    @BindView(R.id.lay_auth_info)
    LinearLayout mAuthInfo;
    @BindView(R.id.lay_auth_infos)
    LinearLayout mAuthInfos;
    @BindView(R.id.lay_boss)
    LinearLayout mBoss;
    @BindView(R.id.lay_dean)
    LinearLayout mDean;
    @BindView(R.id.lay_staff)
    LinearLayout mStaff;
    @BindView(R.id.lay_gone)
    LinearLayout mGone;
    @BindView(R.id.text1)
    TextView mTextView1;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;

    @BindView(R.id.cv_store_info)
    CardView mStoreInfo;
    @BindView(R.id.xia_jiantou)
    ImageView mJiantou;
    @BindView(R.id.tv_state_name)
    TextView mstoreName;
    @BindView(R.id.rly_title)
    RelativeLayout mRlytitle;
    @BindView(R.id.tv_text_shangji_name)
    TextView mtvShangjiName;
    @BindView(R.id.tv_boss_name)
    TextView tvBossName;
    private ACache mACache;
    /**
     * Read from the isFirst intent extra, and false when the extra is absent. True means a
     * first-time user, for whom the store card is hidden and no role is preselected.
     */
    private boolean isFirst;
    private LoadingDailog dailog;
    /**
     * Set from the reAuth extra only when isFirst is false. When it is true, setInfoData marks the
     * current role and disables the other two rows.
     */
    private boolean mReAuth;
    private EditStoreBean.DataBean currentStore;
    private Effectstype effect;

    private PopupWindow mPopupWindow;
    private ListView mListShop;
    /**
     * Stores from getShopList, in server order. showShopListDialog reads element 0 and the popup
     * indexes it by the tapped row, so the list must be set before either runs.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    /**
     * Id of the store being edited. getShopList sets it to the first store, a popup tap in group 1
     * replaces it, and getStaffShop replaces it for other groups. getStoreInfo sends it for group
     * 1, and saveShopData always sends it.
     */
    private int storeId;
    /**
     * Row last tapped in the store popup by a group 1 user.
     */
    private int currentStoreIndex = 0;
    /**
     * Shows nothing itself. With a non-empty store list it puts the first store's name in
     * mstoreName and, for group 1, loads that store's details. It relies on getShopList having set
     * storeId to that same first store just before.
     */
    private void showShopListDialog() {
        if (mShopLists != null && mShopLists.size() > 0) {
            String storeName = mShopLists.get(0).getStore_name();
            mstoreName.setText(storeName);

            if (ConfigUtils.getTypeGroup() == 1){
                if (mShopLists != null && mShopLists.size() > 0) {
                    mstoreName.setText(mShopLists.get(0).getStore_name());
                    getStoreInfo();
                }
            }
        }
    }
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_identity_auth;
    }

    /**
     * Built anew each time showCityDialog runs.
     */
    private OptionsPickerView pvOptions;


    /**
     * Region ids of the store. getStoreInfo fills them from the server and the city picker
     * overwrites them; save then passes them on to saveShopData.
     */
    private int province;
    private int city;
    private int area;

    /**
     * Label prefix chosen in getAuthInfo by group and placed before the superior's name in
     * tvBossName.
     */
    String type = "";
    /**
     * Role info read from preferences under Config.TYPE_INFO, 0 when unset. The dean and staff
     * rows set it to 1 and 2, the same values setInfoData stores for groups 2 and 3.
     */
    private int typeInfo  = 0;

    /**
     * Needs mAddressLinkBean parsed with a success code, which parseAddress checks before it posts
     * message 1. The nested province, city and area lists feed a three-wheel picker, and its
     * selection fills the address text and the region ids.
     */
    private void showCityDialog() {

        //选项选择器
        pvOptions = new OptionsPickerView.Builder(IdentityAuthActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            // The three indexes select a province, a city in it and an area in that city. For
            // options (2, 0, 1), the text is the name of province 2 followed by its first city and
            // that city's second area. Province and city ids arrive as strings and are parsed, so
            // a non-numeric id throws here; the area id is used as it is.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getName()
                        + options2Items.get(options1).get(option2).getName()
                        + options3Items.get(options1).get(option2).get(options3).getName();


                mStoreAddress.setText(tx);
                province = Integer.parseInt(options1Items.get(options1).getId());
                city = Integer.parseInt(options2Items.get(options1).get(option2).getId());
                area = options3Items.get(options1).get(option2).get(options3).getId();

            }
        })


                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setOutSideCancelable(false)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .build();

        // options1Items refers to the server's province list itself, so the first wheel follows
        // the server order.
        List<AddressLinkBean.DataEntity> data = mAddressLinkBean.getData();
        options1Items = data;

        // The picker reads options2Items and options3Items at index i as the cities and areas of
        // province i, so they are built in the same loop order as the province list.
        for (int i = 0; i < data.size(); i++) {
            //遍历省份
            ArrayList<AddressLinkBean.DataEntity.CityEntity> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<AddressLinkBean.DataEntity.CityEntity.County>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < data.get(i).getCity().size(); c++) {
                AddressLinkBean.DataEntity.CityEntity cityEntity = data.get(i).getCity().get(c);
                //抽取对应城市下的所有区
                CityList.add(cityEntity);//添加城市

                ArrayList<AddressLinkBean.DataEntity.CityEntity.County> City_AreaList = new ArrayList<>();
                if (data.get(
                        i).getCity().get(c).getCounty() != null && data.get(
                        i).getCity().get(c).getCounty().size() != 0
                        ) {
                    for (int d = 0; d < data.get(i).getCity().get(c).getCounty().size(); d++) {
                        //遍历该城市对应的所有区
                        AddressLinkBean.DataEntity.CityEntity.County county = data.get(i).getCity().get(c).getCounty().get(d);
                        City_AreaList.add(county);//添加该城市所有地区数据
                    }
                } else {
                    // A city with no county list, whether null or empty, gets one county with an
                    // empty name, so the third wheel still has an entry to show and select.
                    AddressLinkBean.DataEntity.CityEntity.County county = new AddressLinkBean.DataEntity.CityEntity.County();
                    county.setName("");
                    City_AreaList.add(county);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }

        //三级选择器
        pvOptions.setPicker(options1Items, options2Items, options3Items);

        pvOptions.show();
    }

    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<>();
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<>();
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<>();//地区

    /**
     * Shows the store list in a popup half the screen width, under the title. A tap writes the
     * store's name into textView and, for group 1, switches storeId and reloads that store's
     * details before closing. mShopLists must be loaded first, since both the adapter and the tap
     * read it.
     */
    public void showFenDianPopWindow(final TextView textView) {

        View contentView = View.inflate(IdentityAuthActivity.this, R.layout.popupwindow_member_store_list, null);

        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mListShop.setLayoutParams(linearParams);

        FenDianAdapter adapter = new FenDianAdapter(IdentityAuthActivity.this, mShopLists);
        mListShop.setAdapter(adapter);

        // Display width in pixels; on a 1080 pixel wide screen, the popup below is 540 pixels
        // wide.
        int w = getWindowManager().getDefaultDisplay().getWidth();

        mPopupWindow = new PopupWindow(contentView, w / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置点击popupwindow外屏幕其它地方消失
        mPopupWindow.setFocusable(true);
        // A transparent drawable gives the popup a background without changing its look, which
        // PopupWindow uses to handle touches outside it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);

        // 在底部显示
        mPopupWindow.showAsDropDown(mTitle, 0, 0, Gravity.CENTER);
        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                textView.setText(mShopLists.get(i).getStore_name());

                if (ConfigUtils.getTypeGroup() == 1){
                    currentStoreIndex = i;
                    mstoreName.setText(mShopLists.get(i).getStore_name());
                    storeId = mShopLists.get(i).getStore_id();
                    getStoreInfo();
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Group chosen on this screen, sent to MainActivityNewActivity as FIRST_REG_NOT_AUTH. It stays
     * 3 when the commit button is used before any role row is tapped.
     */
    private int typeGroup = 3;
    @Override
    protected void init() {
        super.init();
        isFirst = getIntent().getBooleanExtra("isFirst",false);
        typeInfo = SPUtil.getInt(IdentityAuthActivity.this, Config.TYPE_INFO, 0);
        // Only a returning user sees the store card. A boss (group 1) also gets the store list,
        // and staff (group 3) has the card hidden again. getStoreInfo runs here for every group
        // except a boss, whose store info loads once the store list arrives.
        if (!isFirst){
            mStoreInfo.setVisibility(View.VISIBLE);
            if (ConfigUtils.getTypeGroup() == 1){
                mRight.setVisibility(View.VISIBLE);
                mJiantou.setVisibility(View.VISIBLE);
                mAuthInfos.setVisibility(View.GONE);
                getShopList();
            }else if (ConfigUtils.getTypeGroup() == 2){
                mRight.setVisibility(View.VISIBLE);
            }else if (ConfigUtils.getTypeGroup() == 3){
                mStoreInfo.setVisibility(View.GONE);
            }
            if (ConfigUtils.getTypeGroup() != 1){
                getStoreInfo();
            }
        }else {
            mStoreInfo.setVisibility(View.GONE);
            mAuthInfo.setVisibility(View.VISIBLE);
        }
        setInfoData();
    }

    /**
     * Results from the camera, gallery or crop screens are handed to PickPhotoDialog, which
     * reports them through the listener set in setListener. The null check covers results that
     * arrive before that dialog exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPickPhotoDialog != null) {
            mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts token and uid to get the store list. On LIST_SUCCESS it keeps the list, takes the
     * first store as storeId, shows its name in the title for groups 1 and 2, and then calls
     * showShopListDialog. storeId must be set first, because that call leads to getStoreInfo,
     * which sends it. Other codes and errors leave the screen unchanged, and exceptions while
     * building the request are dropped.
     */
    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(IdentityAuthActivity.this, "https://api.beauty-store.example/Zhmapi/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);

                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        storeId = fenDianBean.getData().get(0).getStore_id();
                        if (ConfigUtils.getTypeGroup() == 2 || ConfigUtils.getTypeGroup() == 1){
                            mTitle.setText(fenDianBean.getData().get(0).getStore_name());
                        }
                        showShopListDialog();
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
     * TextUtils.isEmpty covers both null and the empty string, so each gives 0, while "12" gives
     * 12. Used only for the three region fields in getStoreInfo.
     */
    private int parseRegionId(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * Loads one store's details into the form and the title. Group 1 sends storeId, so the store
     * picked from the list is the one loaded; other groups send only uid and token.
     */
    private void getStoreInfo() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id",storeId);
            }
            NetHelpUtils.okgoPostString(IdentityAuthActivity.this, "https://api.beauty-store.example/Zhmapi/Shopservice/mrynameedit", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // Every null in the reply text becomes an empty JSON string before parsing, so
                    // the getters below return empty strings rather than null for missing values.
                    if (result.contains("null")) {
                        result = result.replaceAll("null", "\"\"");
                    }
                    Logger.e(result);
                    // Replies without a code field are ignored. Only LIST_SUCCESS with at least
                    // one store fills the form, and only the first store is used.
                    if (result.contains("code")) {
                        EditStoreBean editStoreBean = ZHMApplication.getGson().fromJson(result, EditStoreBean.class);
                        if (editStoreBean.getCode() != null && editStoreBean.getCode().equals("LIST_SUCCESS")) {
                            List<EditStoreBean.DataBean> data = editStoreBean.getData();
                            if (data != null && data.size() > 0) {
                                mStoreName.setText(data.get(0).getStore_name());
                                // Puts the cursor after the loaded name.
                                mStoreName.setSelection(data.get(0).getStore_name().length());
                                mTitle.setText(data.get(0).getStore_name());
                                if (data.get(0).getThumb() != null && !data.get(0).getThumb().equals("")){
                                    ImageLoadUtils.loadImageForStoreDefault(IdentityAuthActivity.this,data.get(0).getThumb(),mStorePic);
                                }
                                mStoreTel.setText(data.get(0).getTel());
                                // Province, city and area arrive as strings and are kept as ints.
                                // They are sent back unchanged by saveShopData unless the city
                                // picker overwrites them. An empty value is kept as 0; a
                                // non-numeric value throws here, inside the callback.
                                province = parseRegionId(data.get(0).getProvince());
                                city = parseRegionId(data.get(0).getCity());
                                area = parseRegionId(data.get(0).getArea());
                                // The address line is the three region names joined with no
                                // separator; the detail address goes into its own field.
                                mStoreAddress.setText(data.get(0).getProvincename() + data.get(0).getCityname() + data.get(0).getAreaname());
                                mStoreDetailAddress.setText(data.get(0).getAddress());
                            }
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

    @Override
    protected void setListener() {
        super.setListener();
        mACache = ACache.get(this);
        mStorePic.setOnClickListener(this);
        mRight.setOnClickListener(this);

        // getAuthInfo and getUserData both finish the refresh in their callbacks, so the spinner
        // stops as soon as either one answers.
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getAuthInfo();
                getUserData();
            }
        });
        mPickPhotoDialog = new PickPhotoDialog(IdentityAuthActivity.this, IdentityAuthActivity.this);
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onCameraResult(String path) {

            }

            @Override
            public void onPhotoResult(Uri selectedImgs) {


            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                // The cropped bitmap is shown in the store picture view, which is where save takes
                // the image to upload.
                mStorePic.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * First step of saving, run by the title's right button. It asks the server for the user's
     * store, takes its id as storeId outside group 1, and then calls save, which goes on to
     * uploadPicture and saveShopData. Any reply other than LIST_SUCCESS stops the chain without a
     * message.
     */
    public void getStaffShop() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // This request encrypts a map of strings with getEncryptionJson and sends the returned
            // map, while the other requests here send the result of getEncryptionJson3.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(IdentityAuthActivity.this, "https://api.beauty-store.example/Zhmapi/Shopservice/shopowneredit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(result, StaffShopIdBean.class);
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS")) {
                        StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);
                        // The store id comes back as a string and overwrites storeId before save()
                        // runs, except for a boss, who keeps the store picked from the popup.
                        if (ConfigUtils.getTypeGroup() != 1) {
                            storeId = Integer.parseInt(dataBean.getId());
                        }
                        Logger.e(""+storeId);
                        save();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Preference isMineTO, 1 when unset. A returning user loads certification info only when it is
     * 1.
     */
    private int isMine;
    /**
     * Sets the role rows and the commit button. Group 4 hides the current role markers, and a
     * first-time user gets no role selected. A returning user with reAuth true has the current
     * group's label selected and the other two rows disabled, while reAuth false clears every
     * marker. Click listeners are attached in every case.
     */
    private void setInfoData() {
        isMine = SPUtil.getInt(IdentityAuthActivity.this, "isMineTO", 1);
        if (ConfigUtils.getTypeGroup() == 4){
            mTvCurrentBoss.setVisibility(View.GONE);
            mTvCurrentDean.setVisibility(View.GONE);
            mTvCurrentStaff.setVisibility(View.GONE);
        }

        if (isFirst) {
            mTextView1.setVisibility(View.GONE);
            mLlDetail.setVisibility(View.VISIBLE);
            mTvCurrentBoss.setVisibility(View.GONE);
            mTvCurrentDean.setVisibility(View.GONE);
            mTvCurrentStaff.setVisibility(View.GONE);
            mTvBoss.setSelected(false);
            mTvDean.setSelected(false);
            mTvStaff.setSelected(false);


        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mReAuth = extras.getBoolean("reAuth");
                if (mReAuth) {//再次认证 获取用户身份
                    mGone.setVisibility(View.GONE);
                    // This local reads the stored group and hides the field of the same name, so
                    // the field keeps the group picked by taps.
                    int typeGroup = ConfigUtils.getTypeGroup();
                    if (typeGroup == 1) {

                        mTvCurrentBoss.setVisibility(View.VISIBLE);
                        mTvCurrentDean.setVisibility(View.INVISIBLE);
                        mTvCurrentStaff.setVisibility(View.INVISIBLE);
                        mTvBoss.setSelected(true);
                        mTvDean.setSelected(false);
                        mTvStaff.setSelected(false);

                        mDean.setEnabled(false);
                        mStaff.setEnabled(false);

                    } else if (typeGroup == 2) {
						// Stores 1 under Config.TYPE_INFO for group 2 and 2 for group 3, matching
						// the typeInfo values set by the dean and staff rows.
						SPUtil.putInt(IdentityAuthActivity.this, Config.TYPE_INFO, 1);
                        mTvCurrentBoss.setVisibility(View.INVISIBLE);
                        mTvCurrentDean.setVisibility(View.VISIBLE);
                        mTvCurrentStaff.setVisibility(View.INVISIBLE);
                        mTvBoss.setSelected(false);
                        mTvDean.setSelected(true);
                        mTvStaff.setSelected(false);

                        mBoss.setEnabled(false);
                        mStaff.setEnabled(false);

                    } else if (typeGroup == 3) {
						SPUtil.putInt(IdentityAuthActivity.this, Config.TYPE_INFO, 2);
                        mTvCurrentBoss.setVisibility(View.INVISIBLE);
                        mTvCurrentDean.setVisibility(View.INVISIBLE);
                        mTvCurrentStaff.setVisibility(View.VISIBLE);
                        mTvBoss.setSelected(false);
                        mTvDean.setSelected(false);
                        mTvStaff.setSelected(true);

                        mBoss.setEnabled(false);
                        mDean.setEnabled(false);

                    } else {
                        mTvCurrentBoss.setVisibility(View.GONE);
                        mTvCurrentDean.setVisibility(View.GONE);
                        mTvCurrentStaff.setVisibility(View.GONE);
                        mTvBoss.setSelected(false);
                        mTvDean.setSelected(false);
                        mTvStaff.setSelected(false);
                    }
                } else {//再次认证 取消
                    //没有获取用户身份
                    mTvCurrentBoss.setVisibility(View.GONE);
                    mTvCurrentDean.setVisibility(View.GONE);
                    mTvCurrentStaff.setVisibility(View.GONE);
                    mTvBoss.setSelected(false);
                    mTvDean.setSelected(false);
                    mTvStaff.setSelected(false);
                }
            }
            if (isMine == 1){
                getAuthInfo();
            }

        }
        mIvBack.setOnClickListener(this);

        mBoss.setOnClickListener(this);
        mDean.setOnClickListener(this);
        mStaff.setOnClickListener(this);
        mCheckBox.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mRlyStoreAddress.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        // The box starts checked, so the first check enables the button, but the second check
        // decides. The button ends up enabled only when one of the three role labels is selected.
        // For a first-time user none is, so commit starts disabled.
        mCheckBox.setChecked(true);

        if (mCheckBox.isChecked()){
            mBtnCommit.setEnabled(true);
        }else {
            mBtnCommit.setEnabled(false);
        }

        if (!mTvBoss.isSelected() && !mTvDean.isSelected() && !mTvStaff.isSelected()){
            mBtnCommit.setEnabled(false);
        }else {
            mBtnCommit.setEnabled(true);
        }

    }

    //认证信息
    private void getAuthInfo() {
        if(ConfigUtils.getTypeGroup() == 2 ||ConfigUtils.getTypeGroup() == 4||ConfigUtils.getTypeGroup() == 3){
            if(ConfigUtils.getTypeGroup() == 2){
                //boss名字

                mtvShangjiName.setText("我的boss");
                type = "boss名字:";
            }else if(ConfigUtils.getTypeGroup() == 3){
                mtvShangjiName.setText("我的门店");
                type = "店长名字:";
            }else if(ConfigUtils.getTypeGroup() == 4){
                mtvShangjiName.setText("加入上级");
                type = "上级名字:";
            }
            try {
                Map<String, Object> params = new HashMap<>();
                Logger.e(ConfigUtils.getUID());
                params.put("uid", ConfigUtils.getUID());
                params.put("token", ConfigUtils.getToken());
                NetHelpUtils.okgoPostString(IdentityAuthActivity.this, "https://api.beauty-store.example/Zhmapi/user/my_certification", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request request) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The pull-to-refresh spinner is stopped on a reply and on an error.
                        mRefresh.finishRefresh();
                        Logger.e(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The data field holds a JSON object that is read as text and parsed
                            // again. A reply whose data is not an object throws JSONException,
                            // which is caught and only printed.
                            JSONObject json = new JSONObject(jsonObject.getString("data"));
                            if (jsonObject.getString("data").contains("status")) {
                                String status = json.getString("status");
                                Logger.e(status);
                                // Status "1" and "0" each show the auth info block with their own
                                // label. Any other status leaves the label unchanged but still
                                // fills the names.
                                if (status.equals("1")) {
                                    mAuthState.setText("已认证");
                                    mAuthInfo.setVisibility(View.VISIBLE);
                                } else if (status.equals("0")) {
                                    mAuthState.setText("认证中");
                                    mAuthInfo.setVisibility(View.VISIBLE);
                                }
                                mstoreName.setText(json.getString("company_name"));
                                tvBossName.setText(type + json.getString("name"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mRefresh.finishRefresh();
                    }
                });
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Logs in again with the stored username and password, and saves the returned token, access
     * token, uid and group through ConfigUtils. It then marks the current role much as setInfoData
     * does, but it disables the other two role labels rather than their rows.
     */
    private void getUserData() {
        try {
            InterfaceUtil.getLoginBean(ConfigUtils.getUsername(), ConfigUtils.getPassword(), "2").enqueue(new retrofit2.Callback<LoginBean>() {
                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    mRefresh.finishRefresh();
                    LoginBean loginBean = response.body();
                    // A missing body counts as failure, so loginBean is only dereferenced when a
                    // body was parsed.
                    boolean equals = loginBean != null && loginBean.getCode().equals("LOGIN_SUCCESS");
                    try {
                        if (equals) {
                            ConfigUtils.putToken(loginBean.getData().getToken());
                            ConfigUtils.putAccessToken(loginBean.getData().getAccess_token());
                            ConfigUtils.putUID(loginBean.getData().getUid());
                            // The group arrives as a string. A non-numeric one throws into the
                            // catch below after the token, access token and uid are already
                            // stored, and the role labels stay as they were.
                            ConfigUtils.putTypeGroup(Integer.parseInt(loginBean.getData().getUserinfo().getGroup()));

                            LoginBean.DataEntity.UserinfoEntity user = loginBean.getData().getUserinfo();
                            ZHMApplication.setUserBean(user);
                            int typeGroup = ConfigUtils.getTypeGroup();
                            if (typeGroup == 1) {

                                mTvCurrentBoss.setVisibility(View.VISIBLE);
                                mTvCurrentDean.setVisibility(View.INVISIBLE);
                                mTvCurrentStaff.setVisibility(View.INVISIBLE);
                                mTvBoss.setSelected(true);
                                mTvDean.setSelected(false);
                                mTvStaff.setSelected(false);

                                mTvDean.setEnabled(false);
                                mTvStaff.setEnabled(false);

                            } else if (typeGroup == 2) {
                                mTvCurrentBoss.setVisibility(View.INVISIBLE);
                                mTvCurrentDean.setVisibility(View.VISIBLE);
                                mTvCurrentStaff.setVisibility(View.INVISIBLE);
                                mTvBoss.setSelected(false);
                                mTvDean.setSelected(true);
                                mTvStaff.setSelected(false);

                                mTvBoss.setEnabled(false);
                                mTvStaff.setEnabled(false);

                            } else if (typeGroup == 3) {
                                mTvCurrentBoss.setVisibility(View.INVISIBLE);
                                mTvCurrentDean.setVisibility(View.INVISIBLE);
                                mTvCurrentStaff.setVisibility(View.VISIBLE);
                                mTvBoss.setSelected(false);
                                mTvDean.setSelected(false);
                                mTvStaff.setSelected(true);

                                mTvBoss.setEnabled(false);
                                mTvDean.setEnabled(false);
                            } else {
                                mTvCurrentBoss.setVisibility(View.GONE);
                                mTvCurrentDean.setVisibility(View.GONE);
                                mTvCurrentStaff.setVisibility(View.GONE);
                                mTvBoss.setSelected(false);
                                mTvDean.setSelected(false);
                                mTvStaff.setSelected(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {
                    mRefresh.finishRefresh();
                }
            });
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:

                // The CheckBox has already toggled itself when onClick runs, so isChecked gives
                // the new state, and the commit button follows it.
                if (mCheckBox.isChecked()) {
                    mCheckBox.setChecked(true);
                    mBtnCommit.setEnabled(true);
                } else {
                    mCheckBox.setChecked(false);
                    mBtnCommit.setEnabled(false);
                }
                break;
            case R.id.tv_title:
                if (ConfigUtils.getTypeGroup() == 1){
                    showFenDianPopWindow(mstoreName);
                }

                break;
            case R.id.btn_commit://注册
                // When preference isMain is 1, isVisiPreferential is set to true before the screen
                // is left.
                if (SPUtil.getInt(IdentityAuthActivity.this, "isMain", 0) == 1){
                    SPUtil.putBoolean(IdentityAuthActivity.this,"isVisiPreferential",true);
                }
                Bundle bundle = new Bundle();
                // The extra carries the typeGroup field, which is 3 unless a role row set it.
                bundle.putInt("FIRST_REG_NOT_AUTH", typeGroup);
                ActivityUtil.startActivity(this, MainActivityNewActivity.class, bundle);
                AppManager.getAppManager().addActivity(this);
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.riv_store_pic:
                mPickPhotoDialog.show();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            // Starts the save chain through getStaffShop.
            case R.id.iv_title_right:
                getStaffShop();
                break;
            // Opens the city picker, using the cache when the address data is stored there.
            case R.id.rly_store_address:
                showCityData();
                break;
            // Each role row sets its position and group: boss 0 and 1, dean 1 and 2 with typeInfo
            // 1, staff 2 and 3 with typeInfo 2. It then opens the main screen at once, so the
            // highlight from checkBG is only briefly visible.
            case R.id.lay_boss:
                currentPosition = 0;
                typeGroup = 1;
                checkBG(currentPosition);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("FIRST_REG_NOT_AUTH", typeGroup);
                ActivityUtil.startActivity(this, MainActivityNewActivity.class, bundle1);
                AppManager.getAppManager().addActivity(this);
                AppManager.getAppManager().finishAllActivity();

                break;
            case R.id.lay_dean:
                currentPosition = 1;
                typeGroup = 2;
                typeInfo = 1;
                checkBG(currentPosition);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("FIRST_REG_NOT_AUTH", typeGroup);
                ActivityUtil.startActivity(this, MainActivityNewActivity.class, bundle2);
                AppManager.getAppManager().addActivity(this);
                AppManager.getAppManager().finishAllActivity();

                break;
            case R.id.lay_staff:
                currentPosition = 2;
                typeGroup = 3;
                typeInfo = 2;
                checkBG(currentPosition);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("FIRST_REG_NOT_AUTH", typeGroup);
                ActivityUtil.startActivity(this, MainActivityNewActivity.class, bundle3);
                AppManager.getAppManager().addActivity(this);
                AppManager.getAppManager().finishAllActivity();

                break;
        }
    }

    /**
     * Selects one of the three role labels by position 0, 1 or 2. Any other value changes no
     * label, but the commit button is enabled in every case.
     */
    private void checkBG(int position) {
        switch (position) {
            case 0:
                mTvBoss.setSelected(true);
                mTvDean.setSelected(false);
                mTvStaff.setSelected(false);
                break;
            case 1:
                mTvDean.setSelected(true);
                mTvBoss.setSelected(false);
                mTvStaff.setSelected(false);
                break;
            case 2:
                mTvStaff.setSelected(true);
                mTvBoss.setSelected(false);
                mTvDean.setSelected(false);
                break;
        }
        mBtnCommit.setEnabled(true);
    }

    /**
     * Second step of saving. An empty trimmed store name stops here with a toast and closes the
     * loading dialog if one exists. Otherwise, the image drawn in the store picture, whether a
     * cropped photo or a loaded thumbnail, is captured from the drawing cache and uploaded with
     * the other fields.
     */
    private void save() {
        String name = mStoreName.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            if (dailog != null) {
                dailog.dismiss();
            }
            ToastUtil.show("请填写店铺名字");
        } else {
            mStorePic.buildDrawingCache(true);
            mStorePic.buildDrawingCache();
            Bitmap bitmap = mStorePic.getDrawingCache();
            String phone = mStoreTel.getText().toString().trim();
            String address = mStoreAddress.getText().toString().trim();
            String address_store = mStoreDetailAddress.getText().toString().trim();

            // The detail address is passed as the address. The region ids come from the fields,
            // not from the address text.
            uploadPicture(name, bitmap,province,city,area, phone, address_store);
        }
    }


    /**
     * Writes the bitmap to a file through BitmapUtils, uploads it as the file part, and on
     * UPLOAD_SUCCESS hands the returned picture id to saveShopData. Another code shows a toast and
     * stops, and an error only closes the loading dialog.
     */
    private void uploadPicture(final String name, final Bitmap bitmap,final int province,final int city,final int area,final String phone, final String address) {
        try {
            File file = BitmapUtils.saveFile(this, bitmap, "uploadhead.jpg");

            NetHelpUtils.uploadFile(IdentityAuthActivity.this, "https://api.beauty-store.example/Zhmapi/File/uploadPicture", "file", file, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "上传图片 ：" + result);
                    UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                    if (upLoadPictureBean.getCode().equals("UPLOAD_SUCCESS")) {
                        saveShopData(name, upLoadPictureBean.getId(), phone,province,city,area,address);
                    } else {
                        ToastUtil.show("店铺图片上传失败");
                    }

                }

                @Override
                public void onError(int code, String errorMsg) {
                    if (dailog != null) {
                        dailog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step of saving. The int parameter bitmap carries the uploaded picture id and is sent as
     * es_photo. storeId is always sent as id and, for group 1, also as store_id. On
     * OPERATION_SUCCESS a toast is shown and the screen closes; any other code shows the server's
     * message.
     */
    private void saveShopData(String name, int bitmap,String phone,int province,int city,int area, String address) {
        try {
            Map<String, Object> params = new HashMap<>();
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id",storeId);
            }
            params.put("id",storeId);
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("store_name",name);
            params.put("province",province);
            params.put("city",city);
            params.put("area",area);
            params.put("address",address);
            params.put("tel",phone);
            params.put("es_photo",bitmap);
            NetHelpUtils.okgoPostString(IdentityAuthActivity.this, "https://api.beauty-store.example/Zhmapi/Shopservice/savemrynameitem", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        ToastUtil.show("保存成功");
                        finish();
                    } else {
                        ToastUtil.show(baseEntry.getMessage());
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
     * Hides the soft keyboard attached to the given view's window.
     */
    public void hideKeyBoard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * When raw JSON is cached under the key address, it is parsed with no request. Otherwise the
     * keyboard is hidden and the region data is fetched, which parseAddress turns into the picker.
     */
    private void showCityData() {
        String address = mACache.getAsString("address");
        if (TextUtils.isEmpty(address)) {
            hideKeyBoard(this, mStoreAddress);
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("token", ConfigUtils.getToken());
                params.put("uid", ConfigUtils.getUID());
                NetHelpUtils.okgoPostString(IdentityAuthActivity.this, "https://api.beauty-store.example/Zhmapi/Shop/linkage", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request request) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response is cached only after its code is checked. A non-success
                        // reply is not stored, so a later tap requests it again.
                        parseAddress(result);
                        if (mAddressLinkBean.getCode().equals("LIST_SUCCESS")) {
                            mACache.put("address", result);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
            } catch (Exception ignore) {

            }
        } else {
            parseAddress(address);
        }
    }

    /**
     * Parses the region JSON into mAddressLinkBean. Only a LIST_SUCCESS reply posts message 1, so
     * the picker is never built from a failed reply.
     */
    private void parseAddress(String address) {
        mAddressLinkBean = ZHMApplication.getGson().fromJson(address, AddressLinkBean.class);
        if (mAddressLinkBean.getCode().equals("LIST_SUCCESS")) {
            // The picker is opened through the handler, so it runs from the handler's message
            // queue rather than inside the parse call.
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on the thread that built the activity. Message 1 opens the city picker and message 2 opens
     * the store popup for mstoreName.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showCityDialog();
                    break;
                case 2:
                    showFenDianPopWindow(mstoreName);
                    break;
            }

        }
    };

}
