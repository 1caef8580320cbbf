/*
 * Collects a member's details and posts them to the add-customer endpoint, either as a new member
 * or, with isEdit, as an edit of a member whose serialized CustomerInfoBean prefills the form.
 * Chosen values are kept in fields, not read back from views: region ids, skin ids, label titles
 * and the cropped head bitmap. Birthday, region, type, skin and labels come from pickers, and skin
 * and label options are fetched from the server on each tap. Saving checks name and phone, uploads
 * a new head first if one was cropped, then sends the member.
 */
package com.example.tykc.zhihuimei.ui.activity.member;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.SkitTagBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.lzy.okgo.request.base.Request;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加会员 / 编辑会员（isEdit 为 true 时用会员详情带过来的资料预填，保存时带上会员id）
 */
public class AddMemberActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_black)
    ImageView mBlack;
    @BindView(R.id.lay_save)
    LinearLayout mSave;
    @BindView(R.id.riv_member_head)
    RoundedImageView mHead;
    @BindView(R.id.edt_member_name)
    TextInputEditText mName;
    @BindView(R.id.edt_member_tel)
    TextInputEditText mTel;
    @BindView(R.id.tv_member_birthday)
    TextView mBirthday;
    @BindView(R.id.tv_member_address)
    TextView mAddress;
    @BindView(R.id.tv_member_type)
    TextView mType;
    @BindView(R.id.tv_member_skin_state)
    TextView mSkinState;
    @BindView(R.id.tv_member_tag)
    TextView mTag;
    @BindView(R.id.rly_select_birthday)
    RelativeLayout mSelectBirthday;
    @BindView(R.id.rly_select_address)
    RelativeLayout mSelectAddress;
    @BindView(R.id.rly_select_type)
    RelativeLayout mSelectType;
    @BindView(R.id.rly_select_skin_state)
    RelativeLayout mSelectSkinState;
    @BindView(R.id.rly_select_tag)
    RelativeLayout mSelectTag;
    @BindView(R.id.rg_member_select_sex)
    RadioGroup mSelectSex;
    @BindView(R.id.rb_member_man)
    RadioButton mSexMan;
    @BindView(R.id.rb_member_woman)
    RadioButton mSexWoman;
    @BindView(R.id.tv_member_detailed_address)
    TextInputEditText mDetailAdress;

    /**
     * 顾客类型，下标+1 即 buyer 1~4
     */
    private static final List<String> TYPES = Arrays.asList("A类", "B类", "C类", "D类");
    /**
     * Read from the extras; saveMember sends it as store_id only for a new member when the user's
     * type group is 1.
     */
    private int storeId;
    /**
     * True only when started with isEdit true; it chooses prefill in init and whether saveMember
     * sends the existing member id.
     */
    private boolean isEdit;
    private CustomerInfoBean mCustomerInfo;
    /**
     * Created in init; onActivityResult forwards results to it, and its cropped result becomes
     * mHeadBitmap.
     */
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Non-null only after a crop; its presence makes check upload the image before saving.
     */
    private Bitmap mHeadBitmap;
    /**
     * Region ids stay 0 until a region is picked or prefilled, and are sent as they are, so a
     * member saved without a region goes out with 0 for province, city and area.
     */
    private int mProvince;
    private int mCity;
    private int mArea;
    /**
     * Selected skin ids; used both to pre-check the skin dialog and as the comma-joined skin value
     * on save.
     */
    private List<Integer> mSkinIds = new ArrayList<>();
    /**
     * Selected label titles, not ids; matched by title against the server list and saved
     * comma-joined.
     */
    private List<String> mLabels = new ArrayList<>();

    /**
     * Picker columns: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) the counties of city c in province p.
     */
    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<>();
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<>();
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<>();

    /**
     * 省市区数据准备好后（消息100）弹出三级选择器
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 100 is handled; each time it arrives the picker is rebuilt from the
            // application's lists and shown.
            if (msg.what == 100) {
                options1Items = ((ZHMApplication) getApplication()).getOptions1Items();
                options2Items = ((ZHMApplication) getApplication()).getOptions2Items();
                options3Items = ((ZHMApplication) getApplication()).getOptions3Items();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddMemberActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The three indices walk the nested lists, e.g. picks (2, 0, 3) read
                        // province 2, its first city and that city's fourth county; the label is
                        // the three names joined without separators.
                        mAddress.setText(options1Items.get(options1).getName()
                                + options2Items.get(options1).get(option2).getName()
                                + options3Items.get(options1).get(option2).get(options3).getName());
                        // Province and city ids are strings parsed to int, while the county id is
                        // already an int.
                        mProvince = Integer.parseInt(options1Items.get(options1).getId());
                        mCity = Integer.parseInt(options2Items.get(options1).get(option2).getId());
                        mArea = options3Items.get(options1).get(option2).get(options3).getId();
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("城市选择")
                        .setSelectOptions(0, 0, 0)
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
            }
        }
    };

    /**
     * 从会员详情进入编辑
     */
    public static void actionSelf(Context context, CustomerInfoBean customerInfo, int storeId, boolean isEdit) {
        // These extra keys must match the ones init reads: "customer", "storeId" and "isEdit".
        Intent intent = new Intent(context, AddMemberActivity.class);
        intent.putExtra("customer", customerInfo);
        intent.putExtra("storeId", storeId);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen acts as an add screen with storeId 0 and isEdit false.
        if (bundle != null) {
            storeId = bundle.getInt("storeId");
            isEdit = bundle.getBoolean("isEdit");
            mCustomerInfo = (CustomerInfoBean) bundle.getSerializable("customer");
        }
        // Prefill and the edit branch of saveMember use the same three checks, so an edit start
        // without customer data behaves like adding a member.
        if (isEdit && mCustomerInfo != null && mCustomerInfo.getData() != null) {
            setMemberInfo(mCustomerInfo.getData());
        }
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {

            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                // Only a cropped bitmap is kept; the photo and camera callbacks do nothing, so the
                // head changes only after a crop.
                mHeadBitmap = bitmap;
                mHead.setImageBitmap(bitmap);
            }

            @Override
            public void onCameraResult(String path) {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBlack.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mHead.setOnClickListener(this);
        mSelectBirthday.setOnClickListener(this);
        mSelectAddress.setOnClickListener(this);
        mSelectType.setOnClickListener(this);
        mSelectSkinState.setOnClickListener(this);
        mSelectTag.setOnClickListener(this);
    }

    private void setMemberInfo(CustomerInfoBean.DataBean data) {
        mName.setText(data.getFull_name());
        mTel.setText(data.getTel());
        // Sex "1" checks man; any other value, including null, checks woman.
        if ("1".equals(data.getSex())) {
            mSexMan.setChecked(true);
        } else {
            mSexWoman.setChecked(true);
        }
        mBirthday.setText(data.getBirthday_time());
        // Null region names become empty strings so the label never shows "null".
        mAddress.setText((data.getProvince_name() == null ? "" : data.getProvince_name())
                + (data.getCity_name() == null ? "" : data.getCity_name())
                + (data.getArea_name() == null ? "" : data.getArea_name()));
        mDetailAdress.setText(data.getAddress());
        // Empty region ids become 0, the same as an unpicked region; a non-numeric id throws
        // NumberFormatException.
        mProvince = TextUtils.isEmpty(data.getProvince()) ? 0 : Integer.parseInt(data.getProvince());
        mCity = TextUtils.isEmpty(data.getCity()) ? 0 : Integer.parseInt(data.getCity());
        mArea = TextUtils.isEmpty(data.getArea()) ? 0 : Integer.parseInt(data.getArea());
        if (!TextUtils.isEmpty(data.getBuyer())) {
            int buyer = Integer.parseInt(data.getBuyer());
            // Only 1 to 4 map to a type, e.g. 3 shows "C类", while 5 leaves the label unchanged.
            if (buyer >= 1 && buyer <= 4) {
                mType.setText(TYPES.get(buyer - 1));
            }
        }
        if (data.getSkin_info() != null) {
            List<String> names = new ArrayList<>();
            for (CustomerInfoBean.DataBean.SkinInfoBean skin : data.getSkin_info()) {
                // Entries missing an id or a name are skipped, so the ids and the shown names stay
                // aligned.
                if (skin.getSkin_id() != null && skin.getSkin_name() != null) {
                    // The id goes through its string form to an int, so it must be numeric.
                    mSkinIds.add(Integer.parseInt(skin.getSkin_id() + ""));
                    names.add(skin.getSkin_name());
                }
            }
            // Names are joined with "、", e.g. two skins show as "A、B".
            mSkinState.setText(TextUtils.join("、", names));
        }
        if (!TextUtils.isEmpty(data.getLabel())) {
            // The label string is split on commas, the same separator saveMember joins with; the
            // label itself shows the original string.
            for (String label : data.getLabel().split(",")) {
                mLabels.add(label);
            }
            mTag.setText(data.getLabel());
        }
        // The head image is loaded only for a non-empty path; otherwise the layout's image stays.
        if (data.getPortrait_path() != null && !data.getPortrait_path().equals("")) {
            ImageLoadUtils.loadImageForDefaultHead(this, data.getPortrait_path(), mHead);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.riv_member_head:
                mPickPhotoDialog.show();
                break;
            case R.id.rly_select_birthday:
                showBirthday();
                break;
            case R.id.rly_select_address:
                // No picker is shown here; it is built in mHandler when message 100 arrives, and
                // mHandler is what this call receives.
                ZHMApplication.getCityData(mHandler);
                break;
            case R.id.rly_select_type:
                // saveMember later maps the text left in mType back to a buyer number through
                // TYPES.
                new PopupWindowUtil(this).showPopWindow(v, mType, new ArrayList<>(TYPES));
                break;
            case R.id.rly_select_skin_state:
                getSkin();
                break;
            case R.id.rly_select_tag:
                getLabel();
                break;
            case R.id.lay_save:
                check();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are forwarded so the photo dialog can produce its crop
        // callback.
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
    }

    private void showBirthday() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from 1 January 1940 (month 0 is January) to the current day, and the
        // picker opens on the current day.
        startDate.set(1940, 0, 1);
        // Only year, month and day columns are shown.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy-MM-dd text, e.g. 1990-05-01, is what saveMember sends as birthday.
                mBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("请选择生日")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * 肤质：从服务器取可选肤质，多选
     */
    private void getSkin() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, Config.GET_SKIT_TAG, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    SkitTagBean skitTagBean = ZHMApplication.getGson().fromJson(result, SkitTagBean.class);
                    // The dialog opens only for a success code with data; other replies and errors
                    // show nothing.
                    if (Config.LIST_SUCCESS.equals(skitTagBean.getCode()) && skitTagBean.getData() != null) {
                        final List<SkitTagBean.DataEntity> data = skitTagBean.getData();
                        String[] items = new String[data.size()];
                        final boolean[] checked = new boolean[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            items[i] = data.get(i).getSkin_title();
                            // Options already chosen start checked, so reopening shows the current
                            // selection.
                            checked[i] = mSkinIds.contains(data.get(i).getId());
                        }
                        new AlertDialog.Builder(AddMemberActivity.this)
                                .setTitle("肤质")
                                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        // Ticks change only the local array; mSkinIds is rewritten
                                        // only on confirm, so cancelling keeps the old selection.
                                        checked[which] = isChecked;
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The selection is rebuilt from scratch in the server's
                                        // order, so unticked ids are dropped.
                                        mSkinIds.clear();
                                        List<String> names = new ArrayList<>();
                                        for (int i = 0; i < data.size(); i++) {
                                            if (checked[i]) {
                                                mSkinIds.add(data.get(i).getId());
                                                names.add(data.get(i).getSkin_title());
                                            }
                                        }
                                        mSkinState.setText(TextUtils.join("、", names));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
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
     * 标签：从服务器取可选标签，多选
     */
    private void getLabel() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, Config.CUSTOMER_TAGS, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    CustomerBQbean customerBQbean = ZHMApplication.getGson().fromJson(result, CustomerBQbean.class);
                    // The dialog opens whenever the reply has data, without checking its code.
                    if (customerBQbean.getData() != null) {
                        final List<CustomerBQbean.DataEntity> data = customerBQbean.getData();
                        String[] items = new String[data.size()];
                        final boolean[] checked = new boolean[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            items[i] = data.get(i).getLabel_title();
                            // Matching is by title, so two server labels with the same title are
                            // checked together.
                            checked[i] = mLabels.contains(data.get(i).getLabel_title());
                        }
                        new AlertDialog.Builder(AddMemberActivity.this)
                                .setTitle("标签")
                                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        // Only the local array changes until confirm, so
                                        // cancelling keeps mLabels as it was.
                                        checked[which] = isChecked;
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Rebuilt on confirm; the label shows the titles
                                        // comma-joined, e.g. "A,B".
                                        mLabels.clear();
                                        for (int i = 0; i < data.size(); i++) {
                                            if (checked[i]) {
                                                mLabels.add(data.get(i).getLabel_title());
                                            }
                                        }
                                        mTag.setText(TextUtils.join(",", mLabels));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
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
     * 姓名和手机号必填；选了新头像先上传头像再保存
     */
    private void check() {
        // Name is checked before phone, so only the first missing field is reported.
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            ToastUtil.show("请输入会员姓名");
        } else if (TextUtils.isEmpty(mTel.getText().toString().trim())) {
            ToastUtil.show("请输入手机号");
        } else if (mHeadBitmap != null) {
            uploadHead();
        } else {
            saveMember(0);
        }
    }

    private void uploadHead() {
        try {
            // The bitmap is written to a file named uploadhead.jpg, which is then sent as the
            // "file" part.
            File file = BitmapUtils.saveFile(this, mHeadBitmap, "uploadhead.jpg");
            NetHelpUtils.uploadFile(this, Config.UPLOAD_PICTURE, "file", file, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                    // Only an upload success code goes on to saving; any other code shows the
                    // server message and the member is not saved.
                    if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                        saveMember(upLoadPictureBean.getId());
                    } else {
                        ToastUtil.show(upLoadPictureBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存会员，imgID 为 0 表示没有新头像
     */
    private void saveMember(int imgID) {
        try {
            Map<String, Object> params = new HashMap<>();
            // An edit sends the member's own id and store; a new member carries store_id from the
            // extras only when the user's type group is 1.
            if (isEdit && mCustomerInfo != null && mCustomerInfo.getData() != null) {
                params.put("id", mCustomerInfo.getData().getId());
                params.put("store_id", mCustomerInfo.getData().getStore_id());
            } else if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", storeId);
            }
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("full_name", mName.getText().toString().trim());
            params.put("tel", mTel.getText().toString().trim());
            // Sex is 1 for man and 2 otherwise, including when neither button is checked.
            params.put("sex", mSexMan.isChecked() ? 1 : 2);
            params.put("birthday", mBirthday.getText().toString().trim());
            params.put("province", mProvince);
            params.put("city", mCity);
            params.put("area", mArea);
            params.put("address", mDetailAdress.getText().toString().trim());
            // indexOf gives -1 for text not in TYPES, so buyer becomes 0 and is left out until a
            // type is chosen; e.g. "B类" gives 2.
            int buyer = TYPES.indexOf(mType.getText().toString().trim()) + 1;
            if (buyer > 0) {
                params.put("buyer", buyer);
            }
            // Empty selections are sent as empty strings.
            params.put("skin", TextUtils.join(",", mSkinIds));
            params.put("label", TextUtils.join(",", mLabels));
            // portrait is sent only for a positive id, so a save without a new head leaves it out.
            if (imgID > 0) {
                params.put("portrait", imgID);
            }
            // saff_id carries the same uid as the uid field.
            params.put("saff_id", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, Config.ADD_CUSTOMER, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    ToastUtil.show(baseEntry.getMessage());
                    // The server message is shown on any reply; the screen closes only on the
                    // success code.
                    if (Config.LIST_SUCCESS.equals(baseEntry.getCode())) {
                        finish();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 100 so the picker is not built after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
