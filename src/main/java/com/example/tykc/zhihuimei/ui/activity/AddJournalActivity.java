/*
 * Builds a nurse's journal entry for one customer and posts it to the salon service. The user
 * picks a customer through SelectCustomerActivity, which fills the customer card and loads that
 * customer's labels; up to three photo slots are filled through PickPhotoDialog, and a shop can be
 * chosen from a popup list. On confirm, the filled slots are written to image files and uploaded
 * one by one. Each upload success adds its id to photoList and decrements pendingUploads, and the
 * last success calls addJournal. addJournal joins those ids and the chosen tags into the encrypted
 * request. dataBean must be set before labels can be shown or the entry submitted.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.example.tykc.zhihuimei.adapter.CustomerDetailBQAdapter;
import com.example.tykc.zhihuimei.adapter.NuJuPopShopRVAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.NuJuShopListBean;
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
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.MyGridView;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the ButterKnife click handler, the activity itself listens for clicks on the "all shops"
 * text view inside the shop popup; see onClick.
 */
public class AddJournalActivity extends BaseActivity implements View.OnClickListener {
    private static final int TAG = 1;
    @BindView(R.id.add_ju_iv_photo_1)
    ImageView addJuIvPhoto1;
    @BindView(R.id.add_ju_iv_photo_2)
    ImageView addJuIvPhoto2;
    @BindView(R.id.add_ju_iv_photo_3)
    ImageView addJuIvPhoto3;
    @BindView(R.id.add_journal_close_iv)
    ImageView addJournalCloseIv;
    @BindView(R.id.add_ju_grid_view)
    MyGridView addJuGridView;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.add_ju_select_ll)
    LinearLayout addJuSelectLl;
    @BindView(R.id.add_ju_label_ll)
    LinearLayout addJuLabelLl;
    @BindView(R.id.add_ju_content_et)
    EditText addJuContentEt;
    @BindView(R.id.add_ju_confirm_btn)
    Button addJuConfirmBtn;
    @BindView(R.id.add_ju_civ_costomer)
    CircleImageView addJuCivCostomer;
    @BindView(R.id.add_ju_tv_name)
    TextView addJuTvName;
    @BindView(R.id.add_ju_tv_gender)
    TextView addJuTvGender;
    @BindView(R.id.add_ju_tv_age)
    TextView addJuTvAge;
    @BindView(R.id.add_ju_tv_phone)
    TextView addJuTvPhone;
    @BindView(R.id.add_ju_tv_shop_name)
    TextView addJuTvShopName;
    @BindView(R.id.add_ju_tv_beautician_name)
    TextView addJuTvBeauticianName;
    @BindView(R.id.add_ju_ll_select_customer)
    LinearLayout addJuLlSelectCustomer;
    @BindView(R.id.add_ju_scope_tv)
    TextView addJuScopeTv;
    @BindView(R.id.add_ju_sharing_ll)
    LinearLayout addJuSharingLl;

    /**
     * The photo slot tapped most recently; the cropped bitmap from PickPhotoDialog is drawn into
     * whichever ImageView this points at.
     */
    private ImageView addPhoto;
    private PopupWindowUtil popupWindowUtil;
    private RxPermissions mRxPermissions;
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Null until a customer comes back from SelectCustomerActivity; submit refuses to run while it
     * is null, and the label requests read its id.
     */
    private CustomerBean.DataEntity dataBean;
    /**
     * Stays null until the first successful label fetch, which the label click handler uses to
     * tell that no customer was picked yet.
     */
    private List<CustomerBQbean.DataEntity> labelList;
    private RecyclerView mPopRV;
    private View popupWindowView;
    private NuJuPopShopRVAdapter popWindowRVAdapter;
    private List<NuJuShopListBean.DataBean.AllBean> shopList;
    /**
     * Passed to SelectCustomerActivity and sent with the journal; init replaces the default with
     * the launching intent's extra, and a shop pick in the popup replaces it again.
     */
    private String store_id = "32";
    private PopupWindow popupWindow;
    /**
     * Upload ids in the order their success callbacks arrive, which need not match slot order;
     * addJournal joins them into the n_img parameter.
     */
    private List<Integer> photoList;
    /**
     * True right after a customer is picked: the next label fetch fills the grid, and the first
     * label click opens the tag popup from the cached list without a new request.
     */
    private boolean isFirstLabel = true;
    /**
     * Number of uploads still waiting for a success callback; the callback that brings it to zero
     * posts the journal.
     */
    private int pendingUploads;
    /**
     * Tags checked in the tag popup; replaced, not merged, each time the popup reports a
     * selection, and reset when a new customer is picked.
     */
    private List<CustomerBQbean.DataEntity> customerTagList = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_journal;
    }

    @Override
    protected void init() {
        // Overrides the field's default with the value the caller put in the intent.
        store_id = getIntent().getStringExtra("store_id");
        popupWindowUtil = new PopupWindowUtil(this);
        mRxPermissions = new RxPermissions(this);
        mPickPhotoDialog = new PickPhotoDialog(this, this);
    }

    @Override
    protected void initData() {
        photoList = new ArrayList<>();
        // The shop popup's view is inflated once here and reused every time the popup is shown, so
        // its RecyclerView keeps the adapter set by getShopList.
        popupWindowView = View.inflate(this, R.layout.pop_window_rv, null);
        mPopRV = popupWindowView.findViewById(R.id.pop_window_rv);
        // Only users whose type group is 1 get the shop list; for the others the popup's
        // RecyclerView never gets an adapter.
        if (ConfigUtils.getTypeGroup() == 1) {
            getShopList();
        }

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setListener() {
        // The popup's header text view is routed to this activity's onClick, which resets the
        // scope label.
        popupWindowView.findViewById(R.id.pop_window_rv_tv).setOnClickListener(this);
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                // A crop result with no slot chosen is dropped.
                if (addPhoto != null) {
                    addPhoto.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onPhotoResult(Uri selectedImgs) {

            }

            @Override
            public void onCameraResult(String path) {

            }
        });
    }

    @OnClick({R.id.add_journal_close_iv, R.id.add_ju_select_ll, R.id.add_ju_photo_1, R.id.add_ju_photo_2, R.id.add_ju_photo_3, R.id.add_ju_sharing_ll, R.id.add_ju_label_ll, R.id.add_ju_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_journal_close_iv:
                finish();
                break;
            case R.id.add_ju_select_ll:
                // Request code 1 is matched in onActivityResult, which also expects result code 2
                // for a customer pick.
                Intent intent = new Intent(this, SelectCustomerActivity.class);
                intent.putExtra("store_id", store_id);
                startActivityForResult(intent, 1);
                break;
            case R.id.add_ju_photo_1:
                // Each slot case first records its ImageView so the later crop callback knows
                // where to draw, then asks for storage permission before showing the picker.
                addPhoto = addJuIvPhoto1;
                mRxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    mPickPhotoDialog.show();
                                } else {
                                    TipDialogUtil.showTip(AddJournalActivity.this, "需要用到外部存储权限，请到设置中开启相关权限");
                                }
                            }
                        });

                break;
            case R.id.add_ju_photo_2:
                addPhoto = addJuIvPhoto2;
                mRxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    mPickPhotoDialog.show();
                                } else {
                                    TipDialogUtil.showTip(AddJournalActivity.this, "需要用到外部存储权限，请到设置中开启相关权限");
                                }
                            }
                        });
                break;
            case R.id.add_ju_photo_3:
                addPhoto = addJuIvPhoto3;
                mRxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    mPickPhotoDialog.show();
                                } else {
                                    TipDialogUtil.showTip(AddJournalActivity.this, "需要用到外部存储权限，请到设置中开启相关权限");
                                }
                            }
                        });
                break;
            case R.id.add_ju_sharing_ll:
                // The returned window is kept so the shop item click and onClick can dismiss it.
                popupWindow = popupWindowUtil.showBoomPopWindow(getWindow(), popupWindowView);
                break;
            case R.id.add_ju_label_ll:
                // labelList is only filled after a customer is picked, so null here means no
                // customer yet.
                if (labelList == null) {
                    ToastUtil.show("请先选择顾客。。。");
                } else {
                    // The first tap after picking a customer reuses the labels already fetched;
                    // later taps fetch the labels again and getLabelData opens the popup itself
                    // once they arrive.
                    if (isFirstLabel) {
                        showTAG(1, addJuLabelLl, labelList);
                        isFirstLabel = false;
                    } else {
                        getLabelData();
                    }

                }
                break;
            case R.id.add_ju_confirm_btn:
                String content = addJuContentEt.getText().toString().trim();
                // The content is trimmed first, so text made only of spaces counts as empty;
                // content is checked before the customer.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请填写详细内容！！！");
                } else if (dataBean == null) {
                    ToastUtil.show("请选择顾客！！！");
                } else {
                    upLoadPicture(content);
                }
                break;
        }
    }

    /**
     * Slots are read in order 1, 2, 3 and a slot with no drawable is skipped, so one filled slot
     * gives one file and one upload.
     */
    public void upLoadPicture(final String content) {
        try {
            List<File> files = new ArrayList<>();
            Drawable drawable1 = addJuIvPhoto1.getDrawable();
            Drawable drawable2 = addJuIvPhoto2.getDrawable();
            Drawable drawable3 = addJuIvPhoto3.getDrawable();
            if (drawable1 != null) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable1);
                // The name comes from the clock in nanoseconds, so each slot's file has its own name.
                files.add(saveFile(bitmap, System.nanoTime() + ".png"));
            }
            if (drawable2 != null) {
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable2), System.nanoTime() + ".png"));
            }
            if (drawable3 != null) {
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable3), System.nanoTime() + ".png"));
            }
            // For example, slots 1 and 3 filled gives two files, pendingUploads becomes 2, and
            // addJournal runs on the second success callback.
            if (files.size() > 0) {
                // The counter is set before the first upload starts so that no callback sees a
                // partial count.
                pendingUploads = files.size();
                for (int i = 0; i < files.size(); i++) {
                    // The uploads are asynchronous, so the journal is posted from whichever
                    // upload callback completes last, once every file's id has arrived.
                    if (files.size() - 1 == i) {
                        upLoadPicture(files.get(i), true, content);
                    } else {
                        upLoadPicture(files.get(i), false, content);
                    }
                }
            } else {
                // With no photos the journal is posted straight away and n_img is sent empty.
                addJournal(content);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends one file as the multipart field "file". isLast is passed in, but the journal is
     * triggered by the pendingUploads counter instead.
     */
    public void upLoadPicture(File file, final boolean isLast, final String content) {
        NetHelpUtils.uploadFile(this, "https://api.salon-service.example/Zhmapi/File/uploadPicture", "file", file, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result,
                        UpLoadPictureBean.class);
                // When an upload fails, its message is shown and the journal is never posted.
                if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                    // The server id is parsed as an int; Integer.valueOf throws on an id that is
                    // not numeric.
                    photoList.add(Integer.valueOf(upLoadPictureBean.getId()));
                    // the journal is submitted once every picture's upload has succeeded
                    if (--pendingUploads == 0) {
                        addJournal(content);
                    }
                } else {
                    ToastUtil.show(upLoadPictureBean.getMessage());

                }
            }

            // Network errors do nothing, so pendingUploads stays above zero and no journal is
            // posted for this submission.
            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    /**
     * Callers ensure dataBean is not null; the request carries the user's uid, name and token, the
     * customer's id and name, the content, store_id and a time from ConfigUtils.
     */
    public void addJournal(final String content) {
        try {
            String photoId = "";
            String label = "";
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("uname", ConfigUtils.getUsername());
            map.put("cid", dataBean.getId());
            map.put("c_name", dataBean.getFull_name());
            map.put("content", content);
            map.put("store_id", store_id);
            map.put("token", ConfigUtils.getToken());
            map.put("create_time", ConfigUtils.getTime());
            // Tag titles are joined with commas, for example titles A, B and C become "A,B,C";
            // with no tags the empty string is sent.
            if (customerTagList != null && customerTagList.size() > 0) {
                for (int i = 0; i < customerTagList.size(); i++) {
                    if (i == 0) {
                        label = customerTagList.get(0).getLabel_title();
                    } else label = label + "," + customerTagList.get(i).getLabel_title();
                }
            }
            map.put("lable", label);
            if (photoList.size() > 0) {
                if (photoList.size() > 0) {
                    // Ids are joined the same way: ids 12 and 7 become "12,7".
                    for (int i = 0; i < photoList.size(); i++) {
                        if (i == 0) {
                            photoId = photoId + String.valueOf(photoList.get(0));
                        } else {
                            photoId = photoId + "," + String.valueOf(photoList.get(i));
                        }
                    }
                }
            }

            map.put("n_img", photoId);
            // The plain map is swapped for the encrypted one returned by EncryptionJson, so every
            // parameter has to be put before this call.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.salon-service.example/Zhmapi/nurse/ins_log", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean =
                            ZHMApplication.getGson().fromJson(result,
                                    DataAcquisitionResultBean.class);
                    // Only the code "LIST_SUCCESS" closes the screen; any other code shows the
                    // server message and keeps the form for another try.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                        finish();
                    } else {
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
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
     * Reads dataBean's id, so it is only called once a customer has been picked.
     */
    public void getLabelData() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", dataBean.getId());
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.salon-service.example/Zhmapi/Work/getbq", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    CustomerBQbean customerBQbean = ZHMApplication.getGson().fromJson(result, CustomerBQbean.class);
                    if (customerBQbean.getCode().equals("LIST_SUCCESS")) {
                        // The cached list is replaced on every successful fetch, so the tag popup
                        // always shows the latest labels.
                        labelList = customerBQbean.getData();
                        // After the first label click, fresh labels go straight to the tag popup;
                        // right after a customer pick they are shown in the grid instead.
                        if (!isFirstLabel) {
                            showTAG(1, addJuLabelLl, labelList);
                        }else {
                            CustomerDetailBQAdapter bqAdapter = new CustomerDetailBQAdapter(AddJournalActivity.this, labelList);
                            addJuGridView.setAdapter(bqAdapter);
                        }
                    } else {
                        ToastUtil.show(customerBQbean.getMessage());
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
     * The TAG parameter hides the constant of the same name; callers pass 1.
     */
    private void showTAG(int TAG, View view, List<CustomerBQbean.DataEntity> datas) {
        // Closes the soft keyboard opened for the content field before the popup is shown.
        hideKeyBoard(this, view);
        popupWindowUtil.setTAG(TAG);
        popupWindowUtil.showPopTagWindow(view,
                addJuGridView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0,
                0, datas);
        // The listener is set again on every show; only customer tag selections are used, and the
        // other callback does nothing.
        popupWindowUtil.setTagCheckedListener(new PopupWindowUtil.onTagCheckedListener() {
            @Override
            public void onChekedListener(List<SkitTagBean.DataEntity> list) {
            }

            @Override
            public void onCustomerTagChekedListener(List<CustomerBQbean.DataEntity> datas) {
                customerTagList = datas;
            }
        });
    }

    public void hideKeyBoard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is looked up by the given view's window token, so any view attached to this
        // window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds the shop popup's list once; the popup can be opened before this request returns, in
     * which case the list is empty.
     */
    public void getShopList() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.salon-service.example/Zhmapi/visit/sel_shop", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    NuJuShopListBean nuJuShopListBean = ZHMApplication.getGson().fromJson(result, NuJuShopListBean.class);
                    if (nuJuShopListBean.getCode().equals("LIST_SUCCESS")) {
                        shopList = nuJuShopListBean.getData().getAll();
                        popWindowRVAdapter = new NuJuPopShopRVAdapter(R.layout.pop_select_stores, shopList);
                        mPopRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        mPopRV.setAdapter(popWindowRVAdapter);
                        // Picking a shop shows its name in the scope label and makes its id the
                        // store_id for customer selection and the journal.
                        popWindowRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                addJuScopeTv.setText(shopList.get(position).getStore_name());
                                store_id = shopList.get(position).getId();
                                // An item can only be tapped while the popup is showing, and
                                // showing it is what assigns popupWindow.
                                popupWindow.dismiss();
                            }
                        });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is only handled for request 1, the customer pick; any other result code
        // goes to the photo dialog, and result code 2 with another request is dropped.
        if (resultCode == 2) {
            if (requestCode == 1) {
                dataBean = (CustomerBean.DataEntity) data.getSerializableExtra("dataBean");
                if (dataBean != null) {
                    // Tag state is reset for the new customer so the fetch fills the grid and the
                    // next label click opens the popup from the cached list.
                    isFirstLabel = true;
                    customerTagList = new ArrayList<>();
                    getLabelData();
                    ImageLoadUtils.loadImageForDefault(this, dataBean.getPortrait_path(), addJuCivCostomer);
                    addJuTvName.setText(dataBean.getFull_name());
                    // Sex code "1" picks the first label and any other value the second.
                    addJuTvGender.setText(dataBean.getSex().equals("1") ? "男" : "女");
                    addJuTvAge.setText(dataBean.getAge() + " 岁");
                    addJuTvPhone.setText("电话: " + dataBean.getTel());
                    addJuTvShopName.setText(dataBean.getStore_name());
                    addJuTvBeauticianName.setText("美容师: " + dataBean.getSaff_name());
                    // The customer card is shown only after all of its fields are filled.
                    addJuLlSelectCustomer.setVisibility(View.VISIBLE);
                }
            }
        } else if (mPickPhotoDialog != null) {
            mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes the bitmap into a "revoeye" folder under the path from BitmapUtils and returns that
     * file for upload; an IOException from opening or writing the stream goes to the caller.
     */
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        String sdPath = BitmapUtils.getSDPath(this);

        String path = sdPath + "/revoeye/";

        File dirFile = new File(path);
        if (!dirFile.exists()) {
            // mkdir creates only the last folder, so the SD path itself has to exist.
            dirFile.mkdir();
        }

        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        // Quality 100 keeps the full image detail; the format used is JPEG whatever extension the
        // name carries.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // The stream is flushed and closed before the file is returned so the upload reads the
        // complete image.
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    @Override
    public void onClick(View v) {
        // The "all" row only resets the scope label; store_id keeps its last value.
        addJuScopeTv.setText("全部");
        popupWindow.dismiss();

    }
}
