/*
 * Lets the user edit a beauty store's profile (name, photo, service phone, region and street
 * address) and save it to the server. Store info is loaded in initData. When
 * ConfigUtils.getTypeGroup() is 1, init also fetches the branch list, and message 2 on mHandler
 * selects the first branch and reloads its info. The region picker is built from linkage data read
 * from ACache or fetched from the server, then opened through message 1. Saving checks the fields,
 * uploads the image now shown in mIvShop, and only after that upload succeeds posts the store
 * fields with the returned picture id. province, city, area, currentStoreIndex and currentStore
 * carry state between loading, picking and saving.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.EditStoreBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditShopActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.ll_province)
    LinearLayout mLlProvince;
    /**
     * Shown only for type group 1, where it lists the branches and opens the branch popup when
     * clicked.
     */
    @BindView(R.id.tv_shop)
    TextView mTvShop;

    //省市区选择器
    private OptionsPickerView pvOptions;
    //省的集合
    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<>();
    //市的集合
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<>();
    //区的集合
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<>();

    //各级数据的实体类
    private AddressLinkBean mAddressLinkBean;
    //门店相关
    private PopupWindow mPopupWindow;
    /**
     * Branch list from getShopList. For type group 1, store_id values are read from it by
     * currentStoreIndex.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private ListView mListShop;

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity. Posting
     * through it makes the picker and branch selection run on that thread. Message 1 comes from
     * parseAddress and message 2 from getShopList.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showCityDialog();
                    break;

                case 2:
                    showShopListDialog();
                    break;
            }
        }
    };

    /**
     * Runs after the branch list arrives: it shows the first branch's name and, for type group 1,
     * resets the index to 0 and reloads the store info for that branch. An empty or null list
     * leaves the label unchanged.
     */
    private void showShopListDialog() {
        if (mShopLists != null && mShopLists.size() > 0) {
            mTvShop.setText(mShopLists.get(0).getStore_name());
            if (ConfigUtils.getTypeGroup() == 1) {
                if (mShopLists != null) {
                    if (mShopLists.size() > 0) {
                        mTvShop.setText(mShopLists.get(0).getStore_name());
                    }
                }
                currentStoreIndex = 0;
                getStoreInfo();
            }
        }
    }


    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Builds a three-level province/city/county picker from mAddressLinkBean and shows it. The
     * picker reports three indexes, and the listener maps them back into the parallel lists. So
     * every city must have at least one county entry, or the third index would not line up.
     */
    private void showCityDialog() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(EditShopActivity.this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //	修改实体类，显示数据
                String tx = options1Items.get(options1).getName() + options2Items.get(options1).get
                        (option2).getName() + options3Items.get(options1).get(option2).get(options3)
                        .getName();
                mTvProvince.setText(tx);
                // Province and city ids arrive as strings and are parsed to int here. A
                // non-numeric id throws NumberFormatException inside the listener.
                province = Integer.parseInt(options1Items.get(options1).getId());
                city = Integer.parseInt(options2Items.get(options1).get(option2).getId());
                area = options3Items.get(options1).get(option2).get(options3).getId();
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("城市选择").setOutSideCancelable
                (false).setSubCalSize(18).setTitleSize(20).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0).build();

        List<AddressLinkBean.DataEntity> data = mAddressLinkBean.getData();
        // The server's province list is used directly as the first level, so province index p in
        // the picker equals index p in data.
        options1Items = data;
        for (int i = 0; i < data.size(); i++) {
            //遍历省份
            ArrayList<AddressLinkBean.DataEntity.CityEntity> CityList = new ArrayList<>();
            //该省的城市列表（第二级）
            List<List<AddressLinkBean.DataEntity.CityEntity.County>> Province_AreaList = new
                    ArrayList<List<AddressLinkBean.DataEntity.CityEntity.County>>();
            //该省的所有地区 列表（第三级）
            for (int c = 0; c < data.get(i).getCity().size(); c++) {
                //遍历该省份的所有城市
                AddressLinkBean.DataEntity.CityEntity cityEntity = data.get(i).getCity().get(c);
                CityList.add(cityEntity);
                //添加城市
                ArrayList<AddressLinkBean.DataEntity.CityEntity.County> City_AreaList = new
                        ArrayList<AddressLinkBean.DataEntity.CityEntity.County>();
                //该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (data.get(i).getCity().get(c).getCounty() == null || data.get(i).getCity().get
                        (c).getCounty().size() == 0) {
                    // Placeholder county with an empty name. For example, a province with two
                    // cities, where the first has three counties and the second none, gives
                    // [[c1,c2,c3],[placeholder]] in its options3Items entry.
                    AddressLinkBean.DataEntity.CityEntity.County county = new AddressLinkBean
                            .DataEntity.CityEntity.County();
                    county.setName("");
                    City_AreaList.add(county);
                } else {
                    for (int d = 0; d < data.get(i).getCity().get(c).getCounty().size(); d++) {
                        //该城市对应地区所有数据
                        AddressLinkBean.DataEntity.CityEntity.County county = data.get(i).getCity()
                                .get(c).getCounty().get(d);

                        City_AreaList.add(county);
                    }
                }
                Province_AreaList.add(City_AreaList);

            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }


        // Picker data must be set after all three levels are filled, because the picker reads them
        // as parallel lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    @Override
    protected int setLayoutResID() {

        // The status bar is tinted here, before the layout id is returned to BaseActivity.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);

        return R.layout.activity_shop_edit;
    }


    // 店铺照片
    private static final int REQUEST_SELECT_PICTURE = 0x01;
    //裁剪图片保存的文件名
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage.jpeg";

    /**
     * File Uri for SAMPLE_CROPPED_IMAGE_NAME inside the app cache directory.
     */
    private Uri mDestinationUri;
    private NiftyDialogBuilder mDialogBuilder;
    private Effectstype effect;
    private ACache mACache;
    private LoadingDailog dailog;

    @Override
    protected void init() {
        // For type group 1 the branch selector is shown and the branch list is requested;
        // otherwise the selector is hidden and no store_id is ever sent.
        super.init();

        //设置店铺相关
        if (ConfigUtils.getTypeGroup() == 1) {
            mTvShop.setVisibility(View.VISIBLE);
            getShopList();
        } else {
            mTvShop.setVisibility(View.GONE);
        }


        // Loading dialog shown by a click on save and dismissed by each failed check or by the
        // upload callbacks.
        dailog = ActivityUtil.showDailog(this, null);

        mDialogBuilder = NiftyDialogBuilder.getInstance(this);

        mDestinationUri = Uri.fromFile(new File(this.getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME));

        mACache = ACache.get(this);


        mIvBack.setOnClickListener(this);
        mLlProvince.setOnClickListener(this);
        mIvShop.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvShop.setOnClickListener(this);

        // Only the crop result is used: the cropped bitmap goes into mIvShop, and save later reads
        // the image back from that view's drawable to upload it.
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {

            @Override
            public void onPhotoResult(Uri uri) {
            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                mIvShop.setImageBitmap(bitmap);
            }

            @Override
            public void onCameraResult(String imgPath) {
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // getStoreInfo is called here regardless of group type. For type group 1 it reads
        // mShopLists, so it needs the branch list to be present already.
        getStoreInfo();
    }

    /**
     * Posts uid and token (plus the selected branch's store_id for type group 1) and fills the
     * form from the first returned record. Any exception while building or sending the request is
     * caught and nothing is shown.
     */
    private void getStoreInfo() {

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token",ConfigUtils.getToken());
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mShopLists.get(currentStoreIndex).getStore_id());
            }

            NetHelpUtils.okgoPostString(this, "https://api.beauty-shop.example/api/Shopservice/mrynameedit",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG", "美容院：" + result);
                            // Every JSON null value in the raw response text is replaced with an
                            // empty string literal before Gson parses it, so fields that were JSON
                            // null come back as ""; a "null" inside a text value stays.
                            if (result.contains("null")) {
                                // For example {"thumb":null,"tel":"1"} becomes
                                // {"thumb":"","tel":"1"}. The lookahead requires a comma or
                                // closing brace after null, and the key pattern skips keys
                                // containing quotes or backslashes.
                                result = result.replaceAll("(\"[^\"\\\\]*\"\\s*:\\s*)null(?=\\s*[,}])", "$1\"\"");
                            }
                            Logger.e(result);
                            // A response without the text "code" is not parsed, and the form keeps
                            // its previous values.
                            if (result.contains("code")) {
                                EditStoreBean editStoreBean = ZHMApplication.getGson()
                                        .fromJson(result, EditStoreBean.class);
                                if (editStoreBean.getCode() != null && editStoreBean.getCode().equals
                                        ("LIST_SUCCESS")) {
                                    List<EditStoreBean.DataBean> data = editStoreBean.getData();
                                    if (data != null) {
                                        if (data.size() > 0) {
                                            setStoreData(data.get(0));
                                            // Kept so saveShopData can send this record's id,
                                            // which marks the save as an edit of the loaded
                                            // record.
                                            currentStore = data.get(0);
                                        }
                                    }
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
     * Copies one store record into the form. The region label is the three names concatenated
     * without separators, e.g. "A" + "B" + "C" gives "ABC".
     */
    private void setStoreData(EditStoreBean.DataBean dataEntity) {
        mEtName.setText(dataEntity.getStore_name());
        // The image is loaded only for a non-null, non-empty thumb. Otherwise mIvShop keeps
        // whatever it was already showing.
        if (dataEntity.getThumb() != null) {
            if (!dataEntity.getThumb().equals("")) {
                ImageLoadUtils.loadImageForStoreDefault(EditShopActivity.this, dataEntity.getThumb()
                        , mIvShop);
            }
        }
        mEtPhone.setText(dataEntity.getTel());
        mTvProvince.setText(dataEntity.getProvincename() + dataEntity.getCityname() + dataEntity
                .getAreaname());
        // The loaded region stays the one saved until the picker changes it; an empty id stays 0.
        province = TextUtils.isEmpty(dataEntity.getProvince()) ? 0 : Integer.parseInt(dataEntity.getProvince());
        city = TextUtils.isEmpty(dataEntity.getCity()) ? 0 : Integer.parseInt(dataEntity.getCity());
        area = TextUtils.isEmpty(dataEntity.getArea()) ? 0 : Integer.parseInt(dataEntity.getArea());
        mEtAddress.setText(dataEntity.getAddress());
        // Moves the cursor to the end of the loaded name.
        mEtName.setSelection(mEtName.getText().toString().length());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_province:
                showCityData();
                break;
            case R.id.tv_shop:
                showFenDianPopWindow(mTvShop);
                break;
            case R.id.tv_save:
                // The loading dialog is shown before validation, so every failing check in save
                // has to dismiss it again.
                dailog.show();
                save();
                break;
            case R.id.iv_shop:
                mPickPhotoDialog.show();
                break;
        }
    }

    /**
     * Shows the branch list in a popup as wide as the given TextView. On API 19 and above it drops
     * down under the view with centered gravity; below that it is positioned with screen
     * arithmetic.
     */
    public void showFenDianPopWindow(final TextView textView) {
        View contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        mListShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(adapter);
        // The last constructor argument makes the popup focusable, so it takes key and touch focus
        // while open.
        mPopupWindow = new PopupWindow(contentView, textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height
            // before it is shown.
            mPopupWindow.getContentView().measure(0, 0);
            int popHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int screenH = DensityUtil.getScreenH(this);
            // Example: screenH 1920, navigation bar 144 and popHeight 300 give 960 - 144 - 300 =
            // 516, and the popup is placed at right gravity with y offset -516.
            int xPos = screenH / 2 - DensityUtil.getNavigationBarrH(this) - popHeight;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }

        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                textView.setText(mShopLists.get(i).getStore_name());
                if (ConfigUtils.getTypeGroup() == 1) {
                    // Picking a row changes the branch used for store_id and reloads that branch's
                    // store info, replacing the form contents.
                    currentStoreIndex = i;
                    mTvShop.setText(mShopLists.get(i).getStore_name());
                    getStoreInfo();
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Requests the branch list. On LIST_SUCCESS it stores the list and posts message 2, which
     * selects the first branch.
     */
    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.beauty-shop.example/api/Work/fendianlist",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                            if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                                mShopLists = fenDianBean.getData();
                                mHandler.sendEmptyMessage(2);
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
     * Filled from the loaded store and by the city picker. If neither gives a region they stay at
     * the int default 0 and are sent as 0.
     */
    private int province, city, area;
    /**
     * Index into mShopLists. It starts at 0 and changes only through showShopListDialog and popup
     * clicks.
     */
    private int currentStoreIndex;
    /**
     * Last store record loaded by getStoreInfo; null until a load succeeds.
     */
    private EditStoreBean.DataBean currentStore;

    /**
     * 保存店铺信息
     */
    private void save() {

        // Checks run in order (name, image, phone, region label, street address), and the first
        // failure stops the save with a shaking warning dialog. The region label and the street
        // address share the same warning text.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            dailog.dismiss();
            effect = Effectstype.Shake;
            showWarnDialog(effect, "警告", "店铺名字不能为空");
            return;
        }

        // Every save uploads the image currently in mIvShop, whether it was just cropped or loaded
        // from the server.
        Drawable drawable = mIvShop.getDrawable();
        if (drawable == null) {
            dailog.dismiss();
            effect = Effectstype.Shake;
            showWarnDialog(effect, "警告", "店铺图片不能为空");
            return;
        }
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);

        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            dailog.dismiss();
            effect = Effectstype.Shake;
            showWarnDialog(effect, "警告", "客服电话不能为空");
            return;
        }

        String provinceStr = mTvProvince.getText().toString().trim();
        if (TextUtils.isEmpty(provinceStr)) {
            dailog.dismiss();
            effect = Effectstype.Shake;
            showWarnDialog(effect, "警告", "地址不能为空");
            return;
        }
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            dailog.dismiss();
            effect = Effectstype.Shake;
            showWarnDialog(effect, "警告", "地址不能为空");
            return;
        }
        //	调用上传图片
        uploadPicture(name, bitmap, province, city, area, phone, address);
    }

    /**
     * Shows a warning on the shared NiftyDialogBuilder. Its single OK button dismisses the dialog,
     * and it can also be cancelled by touching outside.
     */
    private void showWarnDialog(Effectstype effect, String title, String content) {
        mDialogBuilder.withTitle(title)
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage(content)
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#FFE74C3C")
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(effect)
                .withButton1Text("OK")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * 上传店铺图片，成功后保存店铺信息
     */
    private void uploadPicture(final String name, Bitmap bitmap, final int province, final int
            city, final int area, final String phone, final String address) {
        try {
            // The bitmap is written to a file named uploadhead.jpg and sent as the multipart field
            // "file".
            final File file = BitmapUtils.saveFile(this, bitmap, "uploadhead.jpg");
            NetHelpUtils.uploadFile(this, "https://api.beauty-shop.example/api/File/uploadPicture", "file", file,
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG", "上传图片 ：" + result);
                            // The loading dialog is dismissed as soon as the upload answers,
                            // before the store fields are sent.
                            dailog.dismiss();
                            UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson()
                                    .fromJson(result, UpLoadPictureBean.class);
                            if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                                // The picture id returned by the upload is what the store save
                                // sends as es_photo.
                                int bitmap = upLoadPictureBean.getId();
                                //	图片上传成功，开始上传店铺信息
                                saveShopData(name, bitmap, phone, province, city, area, address);
                            } else {
                                ToastUtil.show("店铺图片上传失败");
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            dailog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the store fields with the uploaded picture id. The id is the loaded record's id, or an
     * empty string when no record was loaded. On OPERATION_SUCCESS it closes the activity;
     * otherwise it toasts the server's message.
     */
    private void saveShopData(final String name, int bitmap, String phone, int province,
                              int city, int area, String address) {
        try {
            Map<String, Object> params = new HashMap<>();
            // store_id
            if (ConfigUtils.getTypeGroup() == 1) {
                // For type group 1, store_id is read again from mShopLists, so switching branches
                // before saving changes which branch is saved.
                params.put("store_id", mShopLists.get(currentStoreIndex).getStore_id());
            }
            if(currentStore != null){
                params.put("id", currentStore.getId());
            }else {
                params.put("id", "");
            }
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("store_name", name);
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);
            params.put("address", address);
            params.put("tel", phone);
            params.put("es_photo", bitmap);

            NetHelpUtils.okgoPostString(this, "https://api.beauty-shop.example/api/Shopservice/savemrynameitem",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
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
        } catch (Exception e) {
        }
    }


    private PickPhotoDialog mPickPhotoDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to PickPhotoDialog so its camera, gallery and crop flow can finish. The
        // check covers results that arrive before init has created it.
        if (mPickPhotoDialog != null) {
            mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard(Context ctx, View view) {
        //获取InputMethodManager系统服务
        InputMethodManager imManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取城市列表，优先使用缓存
     */
    private void showCityData() {
        // The raw linkage JSON is cached under the key "address". A cache hit skips the network
        // and the keyboard hiding, and goes straight to parsing.
        final String address = mACache.getAsString("address");
        if (TextUtils.isEmpty(address)) {
            // Hides the soft keyboard tied to mTvProvince's window before the request goes out.
            hideKeyBoard(this, mTvProvince);

            try {
                Map<String, Object> params = new HashMap<>();
                params.put("token", ConfigUtils.getToken());
                params.put("uid", ConfigUtils.getUID());

                NetHelpUtils.okgoPostString(EditShopActivity.this, "https://api.beauty-shop.example/api/Shop/linkage",
                        EncryptionJson.getInstance().getEncryptionJson3(params),
                        new HttpUtilsInterface() {
                            @Override
                            public void onStart(Request request) {
                            }

                            @Override
                            public void onSuccess(String result) {
                                // The response is parsed first and cached only when its code is
                                // LIST_SUCCESS, so a failure response is not reused.
                                parseAddress(result);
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

    /**
     * Parses linkage JSON into mAddressLinkBean and opens the picker through message 1 only when
     * the code is LIST_SUCCESS, so cached and fresh data follow the same path.
     */
    private void parseAddress(String address) {
        mAddressLinkBean = ZHMApplication.getGson().fromJson(address, AddressLinkBean.class);
        if (mAddressLinkBean.getCode().equals("LIST_SUCCESS")) {
            mHandler.sendEmptyMessage(1);
        }
    }

}
