/*
 * Takes an identity choice and an organization code, then joins the user to a higher-level
 * organization through a chain of server calls. Picking the first identity shows a store form.
 * Commit then uploads the store photo, passes its id to deanAuth, and on success takes storeId
 * from the response and posts the join through setDeanJoinSuperior. The second identity skips the
 * form and opens StaffJoinSuperiorActivity with the code. When the stored organization code is 1
 * or the type group is 2, the identity row is hidden and getStaffShop prefetches storeId instead.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.StaffShopIdBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.bean.equipment.BaseJoinSuperiorEntry;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.inter.MyLocationListener;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.example.tykc.zhihuimei.view.pickerview.TimePopupWindow;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简述:选择身份并加入上级组织的页面
 */

public class JoinSuperiorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_identity1)
    ImageView mTvIdentity1;
    @BindView(R.id.tv_identity2)
    ImageView mTvIdentity2;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_text)
    TextView mText;
    @BindView(R.id.ll_province)
    RelativeLayout mLlProvince;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.et_store_name)
    TextInputEditText mEtStoreName;
    @BindView(R.id.et_address)
    TextInputEditText mEtAddress;
    @BindView(R.id.riv_store_pic)
    ImageView mIvStorePhoto;
    @BindView(R.id.et_phone)
    TextInputEditText mEtPhont;
    @BindView(R.id.lay_info)
    CardView sllview;
    @BindView(R.id.lay_shenfen)
    LinearLayout layShenFen;

    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Province, city and area ids picked in onOptionsSelect and sent by deanAuth; they stay 0
     * until a picker choice is made.
     */
    private int mProvince;
    private int mCity;
    private int mArea;
    /**
     * Position set by the identity buttons: 0 takes the dean path and 1 the staff path in
     * startStaffAuthActivity. Its default of 0 means no tap at all still follows the dean path.
     */
    private int currentPosition;
    private TimePopupWindow pwTime;
    private int mTypeGroupAuth;
    private ACache mACache;
    private int typeGroup;
    private AddressLinkBean mAddressLinkBean;
    private Effectstype effect;
    private OptionsPickerView pvOptions;
    /**
     * Parallel picker data: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the counties of city c in that province, so one index
     * triple from the picker addresses all three lists.
     */
    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<>();
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<>();
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<>();
    /**
     * Identity flag set in onClick: 0 before any choice, 1 after the first identity, 2 after the
     * second. Only 1 leads to the photo upload and authentication before the join.
     */
    private int isDean;
    /**
     * Sent as store_id by setDeanJoinSuperior. It is filled either by the getStaffShop response or
     * by a successful deanAuth, and stays null until one of them returns.
     */
    private String storeId;
    /**
     * Organization code read from shared preferences in init, where 1 hides the identity choice.
     * startStaffAuthActivity and setDeanJoinSuperior use a local or parameter of the same name
     * that holds the typed code instead.
     */
    private int code;
    private boolean isShowCity;

    public BDLocationListener myListener = new MyLocationListener();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_join_superior;
    }


    @Override
    protected void init() {
        super.init();

        // A missing key reads as 0, which keeps the identity row visible unless the type group is
        // 2.
        code = SPUtil.getInt(this, "organization_code", 0);
        Logger.e("" + code);
        // getStaffShop answers asynchronously, so storeId is still null if commit is pressed
        // before its response arrives.
        if (code == 1 || ConfigUtils.getTypeGroup() == 2) {
            layShenFen.setVisibility(View.GONE);
            SPUtil.putInt(this, Config.TYPE_INFO, 1);
            mText.setText("请输入上级组织代码");
            getStaffShop();
        }
        mACache = ACache.get(this);
        // Defaults to 4 when the launching intent has no typeGroupAuth extra.
        mTypeGroupAuth = getIntent().getIntExtra("typeGroupAuth", 4);

        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri cropImgUrl) {
            }

            @Override
            public void onCameraResult(String cameraPath) {
            }

            // Only the cropped bitmap is used. It becomes the store photo that commit later reads
            // back from the ImageView and uploads; the URI and camera callbacks do nothing.
            @Override
            public void onCutPhotoResult(Bitmap cropBitmap) {
                mIvStorePhoto.setImageBitmap(cropBitmap);
            }
        });


    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvBack.setOnClickListener(this);
        mIvStorePhoto.setOnClickListener(this);
        mTvIdentity1.setOnClickListener(this);
        mTvIdentity2.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mLlProvince.setOnClickListener(this);
    }

    //根据点击事件 改变选中状态
    private void checkBG(int position) {
        // Keeps the two identity images mutually exclusive through their selected state, which
        // onClick tests to see whether an identity was chosen. Positions other than 0 or 1 change
        // nothing.
        switch (position) {

            case 0:
                mTvIdentity1.setSelected(true);
                mTvIdentity2.setSelected(false);
                break;
            case 1:
                mTvIdentity1.setSelected(false);
                mTvIdentity2.setSelected(true);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    //上传店铺图片
    private void uploadPicture(Bitmap bitmap) {
        // Writes the bitmap to upload.jpg, uploads it as the multipart field "file" and goes on to
        // deanAuth for any parsed response. On Config.UPLOAD_SUCCESS the returned id is passed;
        // otherwise a toast shows and 0 is passed. A network error or an exception while saving
        // ends the flow with no toast and no authentication.
        try {
            File file = BitmapUtils.saveFile(this, bitmap, "upload.jpg");
            NetHelpUtils.uploadFile(this, "https://api.example/Zhmapi/File/uploadPicture", "file", file, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "上传图片 ：" + result);
                    UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                    if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                        deanAuth(upLoadPictureBean.getId());
                    } else {
                        ToastUtil.show("店铺图片上传失败");
                        deanAuth(0);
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

    //获取当前员工已有门店的门店id 加入上级组织时使用
    public void getStaffShop() {
        // Posts the encrypted token and uid, and on LIST_SUCCESS keeps only the id of the first
        // shop in the returned list as storeId. Other codes and network errors leave storeId
        // unchanged.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Shopservice/shopowneredit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("dean+门店id==" + result);
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(result, StaffShopIdBean.class);
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS")) {
                        StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);
                        storeId = dataBean.getId();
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

    //院长认证 --- 第一步
    private void deanAuth(int imgID) {
        // Store name, phone, province text and address must all be non-blank after trimming, and
        // the province text is set only by the picker. Otherwise only a toast shows and nothing is
        // sent, even right after a successful photo upload.
        if (!mEtStoreName.getText().toString().trim().equals("") && !mEtPhont.getText().toString().trim().equals("") && !mTvProvince.getText().toString().trim().equals("")
                && !mEtAddress.getText().toString().trim().equals("")) {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            try {
                // If reading the token fails, the error is only logged and the request is still
                // sent without a token entry.
                params.put("token", ConfigUtils.getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("type", 2); //2：院长认证
            params.put("store_name", mEtStoreName.getText().toString().trim());//门店名称
            params.put("shop_date", "");//成立时间
            params.put("province", mProvince); //省
            params.put("city", mCity);  //市
            params.put("area", mArea);  //区
            // imgID is 0 when the upload response was not a success.
            params.put("es_photo", imgID); //图片id
            params.put("address", mEtAddress.getText().toString().trim());  //地址
            params.put("tel", mEtPhont.getText().toString().trim());  //电话
            params.put("code", 1);
            Log.e("AuthActivity", "deanAuthjson=====" + EncryptionJson.getInstance().getEncryptionJson3(params).toString());
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/User/authentication", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("dean认证:" + result);
                    BaseJoinSuperiorEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseJoinSuperiorEntry.class);
                    if (baseEntry.getCode().equals("AUTHENTICATION_SUCCESS")) {
                        // The id of the store created by authentication replaces any storeId from
                        // getStaffShop and is sent by the join that follows.
                        storeId = baseEntry.getData().getId();
                        //加入上级组织
                        startStaffAuthActivity(currentPosition);
                        // Set as soon as authentication succeeds, regardless of how the join
                        // request that was just started turns out.
                        ConfigUtils.putTypeGroup(2);

                    } else {
                        // Shows the server's own message for any code other than
                        // AUTHENTICATION_SUCCESS.
                        ToastUtil.show(baseEntry.getMessage());

                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.show("提交失败");
                }
            });

        } else {
            ToastUtil.show("请填写完整信息");
        }


    }


    /**
     * Identity taps only record state in currentPosition and isDean, and commit acts on that
     * state; the province row and photo open their pickers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.ll_province:
                showCityData();
                break;
            case R.id.riv_store_pic:
                mPickPhotoDialog.show();
                break;
            case R.id.btn_commit:
                // When the identity layout is hidden, this check is skipped. isDean
                // then stays 0, the else branch runs with position 0, and the dean join is sent
                // using the storeId from getStaffShop.
                if (layShenFen.getVisibility() == View.VISIBLE && !mTvIdentity1.isSelected() && !mTvIdentity2.isSelected()) {
                    ToastUtil.show("请选择身份");
                    break;
                }
                // Checking the code before uploading avoids the upload and authentication requests
                // when the later join would be refused for an empty code.
                if (isDean == 1) {
                    if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                        ToastUtil.show("组织代码不能为空！");
                        break;
                    }
                    // getDrawable is null when no crop result was set; the default_head resource
                    // is then uploaded instead, so deanAuth still receives an image id attempt.
                    Drawable drawable = mIvStorePhoto.getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                        uploadPicture(bitmap);
                    } else {
                        //没有图片选择默认头像
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_head);
                        uploadPicture(bitmap);
                    }
                }

                //否则直接加入上级组织
                else {
                    // Runs for isDean 0 or 2: position 1 opens the staff screen and position 0
                    // posts the dean join directly. The activity is registered with AppManager
                    // whether or not the code check in startStaffAuthActivity passed.
                    startStaffAuthActivity(currentPosition);
                    AppManager.getAppManager().addActivity(this);
                }
                break;
            case R.id.tv_identity1:
                currentPosition = 0;
                typeGroup = 2;
                checkBG(currentPosition);
                // Showing the card exposes the store fields that deanAuth requires.
                sllview.setVisibility(View.VISIBLE);
                isDean = 1;
                break;

            case R.id.tv_identity2:
                currentPosition = 1;
                typeGroup = 3;
                checkBG(currentPosition);
                // Hides the store form, whose fields are not checked on the staff path.
                sllview.setVisibility(View.GONE);
                isDean = 2;
                break;
            default:
                break;
        }
    }

    //选择城市
    private void showCityData() {
        // Uses the cached linkage JSON when present and otherwise fetches it. Both routes go
        // through parseAddress, which builds and shows the picker.
        final String address = mACache.getAsString("address");
        if (TextUtils.isEmpty(address)) {
            hideKeyBoard(this, mTvProvince);
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("token", ZHMApplication.getLoginBean().getToken());
                params.put("uid", ZHMApplication.getLoginBean().getUid());
                NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Shop/linkage", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request request) {
                    }

                    @Override
                    public void onSuccess(String result) {
                        Logger.e(result);
                        parseAddress(result);
                        // Only a LIST_SUCCESS response is cached, so a failed fetch is tried again
                        // on the next tap. parseAddress has already set mAddressLinkBean before
                        // this check reads it.
                        if ("LIST_SUCCESS".equals(mAddressLinkBean.getCode())) {
                            mACache.put("address", result);
                        }

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
            } catch (Exception e) {

            }
        } else {
            parseAddress(address);
        }

    }

    //解析城市json
    private void parseAddress(String address) {
        // Parses the JSON and, only on LIST_SUCCESS, builds a three-level picker and shows it. Any
        // other code shows nothing.
        mAddressLinkBean = ZHMApplication.getGson().fromJson(address, AddressLinkBean.class);
        if (mAddressLinkBean.getCode().equals("LIST_SUCCESS")) {
            //条件选择器
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getName()
                            + options2Items.get(options1).get(option2).getName()
                            + options3Items.get(options1).get(option2).get(options3).getName();
                    mTvProvince.setText(tx);
                    // Province and city ids arrive as strings and go through Integer.parseInt,
                    // which throws NumberFormatException on non-numeric text; the area id is
                    // already an int.
                    mProvince = Integer.parseInt(options1Items.get(options1).getId());
                    mCity = Integer.parseInt(options2Items.get(options1).get(option2).getId());
                    mArea = options3Items.get(options1).get(option2).get(options3).getId();

                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("城市选择")//标题
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0, 0)  //设置默认选中项
                    .build();

            List<AddressLinkBean.DataEntity> data = mAddressLinkBean.getData();
            // options1Items becomes the response list itself, while the city and county lists are
            // built by appending to the existing fields below.
            options1Items = data;

            // Example: a province with two cities, the first with three counties and the second
            // with none, appends a city list of size 2 and the county lists [[three counties],
            // [one empty-named placeholder]].
            for (int i = 0; i < data.size(); i++) {//遍历省份
                ArrayList<AddressLinkBean.DataEntity.CityEntity> CityList = new ArrayList<>();//该省的城市列表（第二级）
                List<List<AddressLinkBean.DataEntity.CityEntity.County>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                List<AddressLinkBean.DataEntity.CityEntity> city = data.get(i).getCity();
                // A province whose city list is null still appends an empty city list and an empty
                // county list, which keeps its index aligned across the three lists.
                if (city != null) {
                    for (int c = 0; c < city.size(); c++) {//遍历该省份的所有城市
                        AddressLinkBean.DataEntity.CityEntity cityEntity = data.get(i).getCity().get(c);
                        CityList.add(cityEntity);//添加城市
                        ArrayList<AddressLinkBean.DataEntity.CityEntity.County> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                        //如果无地区数据，添加空名称的地区，防止三个选项长度不匹配
                        if (data.get(i).getCity().get(c).getCounty() == null
                                || data.get(i).getCity().get(c).getCounty().size() == 0) {
                            AddressLinkBean.DataEntity.CityEntity.County county = new AddressLinkBean.DataEntity.CityEntity.County();
                            // The placeholder has only its name set, so its name adds nothing to
                            // the text built in onOptionsSelect.
                            county.setName("");
                            City_AreaList.add(county);

                        } else {

                            for (int d = 0; d < data.get(i).getCity().get(c).getCounty().size(); d++) {//该城市对应地区所有数据
                                AddressLinkBean.DataEntity.CityEntity.County county = data.get(i).getCity().get(c).getCounty().get(d);
                                City_AreaList.add(county);//添加该城市所有地区数据

                            }
                        }
                        Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                    }
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
            // Hands the three parallel lists to the picker; the indices later passed to
            // onOptionsSelect index into these same lists.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();

        }
    }


    //隐藏键盘
    public void hideKeyBoard(Context ctx, View view) {
        // Hides the soft keyboard for the window that holds view; the flag 0 adds no conditions.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * @return 按 dateFormat 格式化后的时间
     */
    public static String getTime(Date date, String dateFormat) {
        // Builds a new SimpleDateFormat with the default locale on each call, so no formatter
        // instance is shared. An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    //根据选择的身份跳入下一个界面
    private void startStaffAuthActivity(int currentPosition) {
        // Both branches refuse an empty code with the same toast. Position 1 hands the code to
        // StaffJoinSuperiorActivity, and position 0 posts the dean join here; any other position
        // does nothing.
        String code = mEtCode.getText().toString().trim();
        switch (currentPosition) {
            case 1://员工

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("组织代码不能为空！");
                } else {
                    Intent intent = new Intent(JoinSuperiorActivity.this, StaffJoinSuperiorActivity.class);
                    intent.putExtra("code", code);
                    // The type extra is sent as the string "1", not as an int.
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    AppManager.getAppManager().addActivity(this);
                }
                break;
            case 0://院长
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("组织代码不能为空！");
                } else {
                    setDeanJoinSuperior(code);
                }
                break;
        }
    }

    //院长加入上级组织 --- 第二步
    private void setDeanJoinSuperior(String code) {
        // Posts uid, token, the typed code and storeId. storeId is null if neither getStaffShop
        // nor deanAuth has returned yet.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ConfigUtils.getUID());
        try {
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("organization_code", code);
        params.put("store_id", storeId);

        NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/User/joins", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(String result) {
                Logger.e("院长加入上级组织   result：" + result);
                BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                // Shows the server's message and closes the screen for any parsed response,
                // success or not. Only a network error keeps the screen open, with a failure
                // toast.
                ToastUtil.show(baseEntry.getMessage());
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtil.show("提交失败");
            }
        });

    }


}
