/*
 * Closes out one customer's beauty-care service and saves it as a record. On start it shows the
 * service project from the "datas" extra and loads the customer. The nurse then adds purchased
 * products, three after-care photos, skin-concern tags and the cash and arrears split. Pressing
 * save uploads the three photos one at a time through upLoadPicture, which calls itself. After the
 * third photo succeeds, saveServiceRecord posts the record and finishes the screen. Several fields
 * carry state between these steps: photoCount, photoList, productId, allSkinId, solveSkin,
 * allLabelName and the displayed totals.
 */
package com.example.tykc.zhihuimei.ui.activity.nurse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.CustomerBQAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerBQForDeleteAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerDetailBQAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerDetailSkitTAGAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerSkitTAGForDeleteAdapter;
import com.example.tykc.zhihuimei.adapter.EndOperationSkinCuAdapter;
import com.example.tykc.zhihuimei.adapter.SkitBQAdapter;
import com.example.tykc.zhihuimei.bean.AddSkinBean;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.EndOperationItemAmountBean;
import com.example.tykc.zhihuimei.bean.FindServer;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.bean.SkitTagBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectProductActivity;
import com.example.tykc.zhihuimei.ui.activity.ShowImageActivity;
import com.example.tykc.zhihuimei.view.ElasticScrollView;
import com.example.tykc.zhihuimei.view.MyGridView;
import com.example.tykc.zhihuimei.view.ZQImageViewRoundOval;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EndOperationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_stop_nurse_black)
    ImageView mIvBack;
    /**
     * Product subtotal. onActivityResult writes the summed price of the selected products here.
     */
    @BindView(R.id.tv_prince)
    TextView mTvPrince;
    @BindView(R.id.tv_project)
    TextView mProject; //服务项目名称
    @BindView(R.id.tv_project_price)
    TextView mProjectPrice; //服务项目价格
    @BindView(R.id.end_operation_tv_amount)
    TextView mTvAmount; //项目加产品的总价格
    @BindView(R.id.ll_select_product)
    LinearLayout mLlSelectProduct;
    @BindView(R.id.iv_nursing_after1)
    ZQImageViewRoundOval mIvNursingAfter1;
    @BindView(R.id.iv_nursing_after2)
    ZQImageViewRoundOval mIvNursingAfter2;
    @BindView(R.id.iv_nursing_after3)
    ZQImageViewRoundOval mIvNursingAfter3;
    @BindView(R.id.tv_current_customer)
    TextView mTvCurrentCustomer;
    @BindView(R.id.skin_grid_view)
    MyGridView mSkinGridView;  //肌肤的grid
    @BindView(R.id.scrollview)
    ElasticScrollView mScrollView;
    @BindView(R.id.recycler_view_buy_product)
    RecyclerView mRecyclerViewBuyProduct; //购买的产品列表
    @BindView(R.id.end_operation_et_arrears)
    EditText endOperationEtArrears;
    @BindView(R.id.end_operation_et_cash)
    EditText endOperationEtCash;
    @BindView(R.id.end_operation_bt_save)
    TextView btnSave;
    @BindView(R.id.tv_skin_concerns)
    TextView mTvSkinTag; //肌肤关注

    /**
     * Assigned nowhere in this class.
     */
    private int yuEAmount;
    //客户标签列表
    private List<CustomerBQbean.DataEntity> customerTagList = new ArrayList<>();
    //客户信息bean类
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Slot numbers for the three after-care photos. currentImg holds one of these values, and the
     * crop callback switches on it.
     */
    private static final int mNursingAfterImg1 = 1;
    private static final int mNursingAfterImg2 = 2;
    private static final int mNursingAfterImg3 = 3;

    /**
     * Which photo slot the next cropped image goes into. onClick sets it before the pick dialog
     * opens, and the crop result reads it back later.
     */
    private int currentImg = 1;
    private Intent intent1;
    /**
     * Handles camera, gallery and crop for the photo slots. onActivityResult must forward results
     * to it, or the crop callback never fires.
     */
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Filled from the application only on the isNormal/isDW path. Nothing else in this class reads
     * it.
     */
    private Map<String, Bitmap> imageBitmap;
    private File imageAfter1;
    private File imageAfter2;
    private File imageAfter3;
    /**
     * Name, id and price of the first entry in "datas". The id is posted as service_project.
     */
    private String serviceProject;
    private String serviceProjectId;
    // 用户购买的产品列表的productId
    private String productId = "";
    private String quankuan;
    private String yue;
    /**
     * Filled by a request-code-300 result. cusCardId is posted as member_card and stays null if no
     * such result arrives.
     */
    private String cusCardName;
    private String cusCardId;
    /**
     * Parsed from the input fields when save is pressed. saveServiceRecord parses the fields again
     * on its own.
     */
    private float xianJin;
    private float qianKuan;
    /**
     * Whole-number item price from customerItemAmount. numAmount is a copy of it.
     */
    private int itemAmount;

    // 拿到当前用户所有肌肤的id
    private String allSkinId;
    // 肌肤待解决
    private String solveSkin;
    private int buyer;
    // 拿到用户所有的标签
    private String allLabelName;

    private boolean isUserDevice;

    /**
     * Server ids of the uploaded after-care photos, in upload order. saveServiceRecord reads
     * indexes 0 to 2, so it must hold three ids when that method runs.
     */
    private List<Integer> photoList;
    /**
     * Index of the file currently being uploaded, from 0 to 2. It goes back to 0 after success or
     * any failure.
     */
    private int photoCount = 0;
    private float price;
    /**
     * Parsed from the total-amount text in saveServiceRecord and posted as "sum".
     */
    private float sumPrice;
    /**
     * Read only on the isNormal/isDW path. itemId feeds the item-price lookup, and dataId is
     * posted as the record "id" (0 when the extra is absent).
     */
    private String itemId;
    private int dataId;
    private List<ShopProjectClassBean.DataEntity.ChildproductEntity> datas;
    /**
     * Kept as text so it can go straight into the views. onActivityResult parses it to add the
     * product subtotal.
     */
    private String serviceProjectPrice = "0";
    private int numAmount;
    /**
     * Launch mode from the extras. Values 1 and 2 only change the save button's label.
     */
    private int code;
    private SwitchButton cardSwitchButton;
    /**
     * Skin tags chosen in the current skin popup. On commit it is swapped for a new empty list.
     */
    public List<SkitTagBean.DataEntity> skitTagList = new ArrayList<>();
    private boolean isDW;
    private List<CustomerInfoBean.DataBean.McardlistBean> mcardlist;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_end_operation;
    }

    /**
     * Reads the launch extras, fills the project header and picks a customer source. Plain
     * launches use the "keepServer" FindServer bean. isNormal or isDW launches use the "customer"
     * bean plus itemId and dataId. Either way getCustomerInfo later replaces mCustomerInfo with
     * the server copy. Only the second path runs setView, so only that path builds allSkinId and
     * starts the item-price lookup.
     */
    @Override
    protected void init() {
        super.init();
        mScrollView.smoothScrollTo(0, 0);
        mScrollView.smoothScrollBy(0, 0);
        intent1 = new Intent(this, ShowImageActivity.class);
        photoList = new ArrayList();
        mIvBack.setOnClickListener(this);
        mLlSelectProduct.setOnClickListener(this);
        mIvNursingAfter1.setOnClickListener(this);
        mIvNursingAfter2.setOnClickListener(this);
        mIvNursingAfter3.setOnClickListener(this);
        mTvSkinTag.setOnClickListener(this);
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        Bundle bundle = getIntent().getExtras();
        boolean isNormal = false;
        // "isNormal" is read only when present, so a missing key keeps the default false.
        if (bundle.containsKey("isNormal")) {
            isNormal = bundle.getBoolean("isNormal");
        }
        if (bundle.containsKey("code")) {
            code = bundle.getInt("code");
            if (code == 1) {
                btnSave.setText("保存服务记录");
            } else if (code == 2) {
                btnSave.setText("保存服务记录并继续服务下一位顾客");
            }
        }
        if (bundle.containsKey("isDW")) {
            isDW = bundle.getBoolean("isDW");
        }
        // Only the first entry of "datas" is used, so the list must hold at least one element.
        datas = (List<ShopProjectClassBean.DataEntity.ChildproductEntity>) bundle.get("datas");
        serviceProject = datas.get(0).getName();
        serviceProjectId = datas.get(0).getId();
        serviceProjectPrice = datas.get(0).getAprice();
        mProject.setText(serviceProject); //服务项目名称
        mProjectPrice.setText(serviceProjectPrice); //服务项目价格
        mTvAmount.setText(serviceProjectPrice); //项目加产品的总价格
        // On the keepServer path mCustomerInfo stays null until the customerinfo response arrives.
        // saveServiceRecord posts nothing while it is null.
        if (!isNormal && !isDW) {
            FindServer.DataBean findServer = (FindServer.DataBean) bundle.getSerializable("keepServer");
            setCustomerData(findServer);
            getCustomerInfo(findServer.getCustomer_id());
        } else {
            imageBitmap = ZHMApplication.getImageBitmap();
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            itemId = bundle.getString("itemId");
            dataId = bundle.getInt("dataId");
            setCustomerData(mCustomerInfo);
            getCustomerInfo(mCustomerInfo.getId());
            setView();
        }
        // Only the crop result is handled; camera and gallery results are ignored here. The
        // cropped bitmap goes into the view picked by currentImg.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onCameraResult(String image_path) {
            }

            @Override
            public void onPhotoResult(final Uri uri) {
            }

            @Override
            public void onCutPhotoResult(final Bitmap bitmap) {

                switch (currentImg) {
                    case mNursingAfterImg1:
                        // If writing the file throws, the rest of this block is skipped and the
                        // slot keeps its previous look.
                        try {
                            imageAfter1 = BitmapUtils.saveFile(EndOperationActivity.this, bitmap, "nursing_before" + System.currentTimeMillis() + ".jpg");
                            mIvNursingAfter1.setVisibility(View.VISIBLE);
                            mIvNursingAfter1.setType(1);
                            mIvNursingAfter1.setRoundRadius(DensityUtil.dip2px(EndOperationActivity.this, 5));
                            mIvNursingAfter1.setImageBitmap(bitmap);
                            // Once the slot has a photo, tapping it opens the pick dialog again
                            // for this slot and also launches ShowImageActivity with the bitmap
                            // under "imgUrl".
                            mIvNursingAfter1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPickPhotoDialog.show();
                                    currentImg = mNursingAfterImg1;
                                    intent1.putExtra("imgUrl", bitmap);
                                    startActivity(intent1);
                                }
                            });
                        } catch (Exception e) {
                        }
                        break;
                    case mNursingAfterImg2:
                        try {
                            imageAfter2 = BitmapUtils.saveFile(EndOperationActivity.this, bitmap, "nursing_before" + System.currentTimeMillis() + ".jpg");
                            mIvNursingAfter2.setVisibility(View.VISIBLE);
                            mIvNursingAfter2.setType(1);
                            mIvNursingAfter2.setRoundRadius(DensityUtil.dip2px(EndOperationActivity.this, 5));
                            mIvNursingAfter2.setImageBitmap(bitmap);
                            mIvNursingAfter2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPickPhotoDialog.show();
                                    currentImg = mNursingAfterImg2;
                                    intent1.putExtra("imgUrl", bitmap);
                                    startActivity(intent1);
                                }
                            });
                        } catch (Exception e) {
                        }
                        break;
                    case mNursingAfterImg3:
                        try {
                            imageAfter3 = BitmapUtils.saveFile(EndOperationActivity.this, bitmap, "nursing_before" + System.currentTimeMillis() + ".jpg");
                            mIvNursingAfter3.setVisibility(View.VISIBLE);
                            mIvNursingAfter3.setType(1);
                            mIvNursingAfter3.setRoundRadius(DensityUtil.dip2px(EndOperationActivity.this, 5));
                            mIvNursingAfter3.setImageBitmap(bitmap);
                            mIvNursingAfter3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPickPhotoDialog.show();
                                    currentImg = mNursingAfterImg3;
                                    intent1.putExtra("imgUrl", bitmap);
                                    startActivity(intent1);
                                }
                            });
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
    }

    /**
     * Empty input fields count as "0" before parsing. Saving starts only when all three after-care
     * views have a drawable. A failure in saveFile lands in the IOException catch and no upload
     * starts.
     */
    @OnClick({2131690181, 2131690182})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //保存服务记录
            case R.id.end_operation_bt_save:
                String arrears = endOperationEtArrears.getText().toString().trim();
                if (arrears.equals("")) {
                    arrears = "0";
                }
                qianKuan = Float.parseFloat(arrears);
                String cash = endOperationEtCash.getText().toString().trim();
                if (cash.equals("")) {
                    cash = "0";
                }
                xianJin = Float.parseFloat(cash);
                try {
                    List<File> files = new ArrayList<>();
                    //保存图片到服务器
                    Drawable drawable1 = mIvNursingAfter1.getDrawable();
                    // The photos are taken back out of the image views and written to new files by
                    // saveFile. The upload therefore sends whatever each view currently shows.
                    Drawable drawable2 = mIvNursingAfter2.getDrawable();
                    Drawable drawable3 = mIvNursingAfter3.getDrawable();
                    if (drawable1 != null && drawable2 != null && drawable3 != null) {
                        Bitmap bitmap1 = BitmapUtils.drawableToBitmap(drawable1);
                        Bitmap bitmap2 = BitmapUtils.drawableToBitmap(drawable2);
                        Bitmap bitmap3 = BitmapUtils.drawableToBitmap(drawable3);
                        // The order of the files list fixes the order of the server ids in
                        // photoList, and so the order in nursing_back.
                        files.add(saveFile(bitmap1));
                        files.add(saveFile(bitmap2));
                        files.add(saveFile(bitmap3));
                        //上传图片
                        upLoadPicture(files);
                    } else {
                        ToastUtil.show("请添加护理后照片！！！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存服务记录
     */
    public void saveServiceRecord() {
        // Reached only after all three photos upload. It re-reads cash and arrears from the
        // fields, treating empty as 0. The total comes from mTvAmount, which holds the project
        // price or the project price plus the product subtotal. Nothing is posted if the amounts
        // don't match or mCustomerInfo is still null. Without a failure toast, the silent case
        // leaves the photos uploaded but no record saved.
        float cash = 0;
        float qiankuan = 0;
        float useYuE = 0;
        if (!endOperationEtCash.getText().toString().trim().equals("")) {
            cash = Float.parseFloat(endOperationEtCash.getText().toString().trim());
        }
        if (!endOperationEtArrears.getText().toString().trim().equals("")) {
            qiankuan = Float.parseFloat(endOperationEtArrears.getText().toString().trim());
        }
        if (!mTvAmount.getText().toString().trim().equals("")) {
            sumPrice = Float.parseFloat(mTvAmount.getText().toString().trim());
        }
        if (!mTvPrince.getText().toString().equals("")) {
            Float.parseFloat(mTvPrince.getText().toString().trim());
        }
        //现金+欠款=总金额
        if (Math.round(cash * 100) + Math.round(qiankuan * 100) != Math.round(sumPrice * 100)) {
            ToastUtil.show("请输入准确的金额");
        } else {
            // The "isUseDevice" preference becomes usedevice: 1 when true, 2 when false or
            // missing.
            isUserDevice = SPUtil.getBoolean(this, "isUseDevice", false);
            int useDevice;
            if (isUserDevice == true) {
                useDevice = 1;
            } else {
                useDevice = 2;
            }
            // The map is filled and encrypted right here, before okgoPostString returns. That is
            // why upLoadPicture can clear photoList straight after this call.
            if (mCustomerInfo != null) {
                try {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("token", ConfigUtils.getToken());
                    map.put("uid", ConfigUtils.getUID());
                    // A null or empty username is posted as an empty service_uname.
                    if (ConfigUtils.getUsername() != null && !ConfigUtils.getUsername().equals("")) {
                        map.put("service_uname", ConfigUtils.getUsername());
                    } else {
                        map.put("service_uname", "");
                    }
                    map.put("create_time", System.currentTimeMillis());
                    map.put("id", dataId);
                    //产品
                    if (!productId.equals("")) {
                        map.put("buy_product", productId);
                    } else {
                        map.put("buy_product", "");
                    }
                    map.put("customer_id", mCustomerInfo.getId());
                    map.put("customer_name", mCustomerInfo.getFull_name());
                    map.put("store_id", mCustomerInfo.getStore_id());
                    //客户所有的肌肤id
                    map.put("skin", allSkinId);
                    //客户皮肤待解决的问题
                    map.put("solve_skin", solveSkin);
                    // allLabelName stays null on the isNormal/isDW path, because only the
                    // FindServer overload of setCustomerData sets it.
                    map.put("label", allLabelName);
                    map.put("service_project", serviceProjectId);
                    map.put("cash", cash);
                    map.put("qiankuan", qiankuan);
                    // useYuE is never changed from 0, so balance is always posted as 0.
                    map.put("balance", useYuE);
                    map.put("member_card", cusCardId);
                    // The later nursing_back entry replaces this "0" in the map.
                    map.put("nursing_back", "0");
                    map.put("use_time", "");
                    map.put("remark", "");
                    map.put("sum", sumPrice);
                    map.put("usedevice", useDevice);
                    map.put("service_type", 1);
                    // Joins the three uploaded photo ids. For example, ids 11, 12 and 13 give
                    // "11,12,13".
                    map.put("nursing_back", String.valueOf(photoList.get(0)) + "," + String.valueOf(photoList.get(1)) + "," + String.valueOf(photoList.get(2)));
                    NetHelpUtils.okgoPostString(EndOperationActivity.this, "https://service.example/Zhmapi/Work/serverend", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                            // On OPERATION_SUCCESS, StartNursingActivity is closed too, but only
                            // when ActivityUtil reports it as foreground. Any other code, or a
                            // transport error, leaves this screen open with a retry toast.
                            if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                                //finish掉开始护理的页面
                                if (ActivityUtil.isForeground(EndOperationActivity.this, "StartNursingActivity")) {
                                    AppManager.getAppManager().finishActivity(StartNursingActivity.class);
                                }
                                finish();
                                ToastUtil.show("保存成功!!!");
                            } else {
                                ToastUtil.show("保存失败,请重新保存");
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            ToastUtil.show("保存失败,请重新保存");
                        }
                    });
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传图片
     */
    public void upLoadPicture(final List<File> files) {
        //图片
        NetHelpUtils.uploadFile(this, "https://service.example/Zhmapi/File/uploadPicture", "file", files.get(photoCount), new HttpUtilsInterface() {

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                // Uploads files.get(photoCount) and, after each success, calls itself for the next
                // index. The three uploads therefore run one after another, never at the same
                // time. A non-success code or a transport error resets the counter and ids, so the
                // next save starts again from the first file.
                UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                    photoList.add(Integer.valueOf(upLoadPictureBean.getId()));
                    Logger.e("" + upLoadPictureBean.getId());
                    // photoCount 2 means the third file just succeeded. The record is saved before
                    // photoCount and photoList are reset, because saveServiceRecord reads
                    // photoList.get(0) to get(2).
                    if (photoCount == 2) {
                        saveServiceRecord();
                        photoCount = 0;
                        photoList.clear();
                    }else {
                        photoCount++;
                        Logger.e("" + photoCount);
                        upLoadPicture(files);
                    }
                } else {
                    ToastUtil.show(upLoadPictureBean.getMessage());
                    photoCount = 0;
                    photoList.clear();
                    ToastUtil.show("上传失败请重新上传");
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtil.show(errorMsg);
                photoCount = 0;
                photoList.clear();
                ToastUtil.show("上传失败请重新上传");
            }
        });
    }

    /**
     * 顾客详情
     */
    private void getCustomerInfo(String id) {
        // The uid and customer id are sent as ints, so a non-numeric id ends in the empty catch
        // and nothing is requested. Transport errors are ignored as well.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", Integer.parseInt(ConfigUtils.getUID()));
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", Integer.parseInt(id));
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/customerinfo", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "顾客详情：" + result);
                    parseJson(result); //解析数据
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 数据解析
     */
    private void parseJson(String result) {
        // Replaces mCustomerInfo with the response's data object, including the bean given in the
        // extras. A response without data sets it to null.
        CustomerInfoBean customerInfoBean = ZHMApplication.getGson().fromJson(result, CustomerInfoBean.class);
        mCustomerInfo = customerInfoBean.getData();
    }

    /**
     * 数据显示
     */
    public void setView() {
        // Starts the item-price lookup with the current mCustomerInfo, then lists the customer's
        // skin entries in mSkinGridView. Tapping a grid item marks it as the adapter's selection
        // and redraws. It also rebuilds allSkinId as skin ids each followed by a comma, for
        // example "4,9,", or an empty string when there are none.
        customerItemAmount(itemId);
        if (mCustomerInfo.getSkin_info().size() > 0) {
            mSkinGridView.setVisibility(View.VISIBLE);
            final EndOperationSkinCuAdapter customerDetailBQAdapter = new EndOperationSkinCuAdapter(ZHMApplication.mContext, mCustomerInfo.getSkin_info());
            mSkinGridView.setAdapter(customerDetailBQAdapter);
            mSkinGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    customerDetailBQAdapter.setSeclection(i);
                    customerDetailBQAdapter.notifyDataSetChanged();
                }
            });
        }

        // 获取所有的客户肌肤id
        if (mCustomerInfo.getSkin_info().size() > 0) {
            allSkinId = "";
            for (int i = 0; i < mCustomerInfo.getSkin_info().size(); i++) {
                allSkinId += mCustomerInfo.getSkin_info().get(i).getSkin_id() + ",";
            }
        } else {
            allSkinId = "";
        }
    }

    /**
     * 显示数据
     */
    private void setCustomerData(FindServer.DataBean findServer) {
        // Shows the customer name, blank when it is null. It splits the comma-separated label text
        // into label beans. It also sets buyer, which throws on a non-numeric value. allLabelName
        // becomes each label followed by a comma, for example "VIP,new" gives "VIP,new,".
        buyer = Integer.parseInt(findServer.getBuyer());
        mTvCurrentCustomer.setText(findServer.getCustomer_name() == null ? "" : findServer.getCustomer_name());
        String remarks = findServer.getLable() + "";
        List<CustomerBQbean.DataEntity> bqLists = new ArrayList<>();
        if (!TextUtils.isEmpty(remarks)) {
            String[] split = remarks.split(",");
            for (int i = 0; i < split.length; i++) {
                CustomerBQbean.DataEntity dataEntity = new CustomerBQbean.DataEntity();
                dataEntity.setLabel_title(split[i]);
                bqLists.add(dataEntity);
            }
            CustomerDetailBQAdapter customerDetailBQAdapter = new CustomerDetailBQAdapter(ZHMApplication.mContext, bqLists);
        }

        // 获取顾客的所有标签
        if (bqLists.size() > 0) {
            allLabelName = "";
            for (int i = 0; i < bqLists.size(); i++) {
                allLabelName += bqLists.get(i).getLabel_title() + ",";
            }
        } else {
            allLabelName = "";
        }
    }

    /**
     * 显示数据
     */
    private void setCustomerData(CustomerInfoBean.DataBean mCustomerInfo) {
        // Same as the FindServer overload, but the name comes from getFull_name and the labels
        // from getRemarks. allLabelName is left untouched.
        buyer = Integer.parseInt(mCustomerInfo.getBuyer());
        mTvCurrentCustomer.setText(mCustomerInfo.getFull_name());
        String remarks = mCustomerInfo.getRemarks() + "";
        List<CustomerBQbean.DataEntity> bqLists = new ArrayList<>();
        if (!TextUtils.isEmpty(remarks)) {
            String[] split = remarks.split(",");
            for (int i = 0; i < split.length; i++) {
                CustomerBQbean.DataEntity dataEntity = new CustomerBQbean.DataEntity();
                dataEntity.setLabel_title(split[i]);
                bqLists.add(dataEntity);
            }
            CustomerDetailBQAdapter customerDetailBQAdapter = new CustomerDetailBQAdapter(ZHMApplication.mContext, bqLists);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Request code 200 opens product selection, and onActivityResult handles it under the same
        // number. Each photo slot shows the pick dialog and records itself in currentImg. The crop
        // callback uses that value to choose the slot.
        switch (view.getId()) {
            case R.id.tv_tag:
                getCustomerBQ();
                break;
            case R.id.ll_select_product:
                Intent intent = new Intent();
                intent.setClass(this, SelectProductActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_stop_nurse_black:
                finish();
                break;
            //护理后照片
            case R.id.iv_nursing_after1:
                mPickPhotoDialog.show();
                currentImg = mNursingAfterImg1;
                break;
            //护理后照片
            case R.id.iv_nursing_after2:
                mPickPhotoDialog.show();
                currentImg = mNursingAfterImg2;
                break;
            //护理后照片
            case R.id.iv_nursing_after3:
                mPickPhotoDialog.show();
                currentImg = mNursingAfterImg3;
                break;
            //肌肤关注
            case R.id.tv_skin_concerns:
                getSkitTAG();
                break;
        }
    }

    /**
     * 获取顾客标签
     */
    private void getCustomerBQ() {
        // Posts token and uid for the store's customer tags. The parsed response is not kept, and
        // errors are ignored.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/getbq", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "顾客标签：" + result);
                    CustomerBQbean customerBQbean = ZHMApplication.getGson().fromJson(result, CustomerBQbean.class);
                    customerBQbean.getData();
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏键盘
     */
    private void showTAG(int TAG, View view, List<CustomerBQbean.DataEntity> datas) {
        // Only hides the soft keyboard for the given view; the tag and list arguments are not
        // used.
        hideKeyBoard(this, view);
    }

    /**
     * 显示popuwindow
     *
     * @param parent 放在哪个控件下
     */
    public void showCustomerBQPopTagWindow(View parent, final MyGridView gridView, int gravity, int x, int y, final List<CustomerBQbean.DataEntity> datas) {
        // Opens a popup sized to the full width and 60% of the real screen height. The upper grid
        // lists customerTagList and the lower two-row horizontal list lists the offered tags.
        // Tapping an offered tag appends it and marks it chosen, unless a tag with the same title
        // is already there. Commit shows customerTagList in the given gridView and closes the
        // popup. Add opens a dialog whose text is appended as a new tag.
        List<CustomerBQbean.DataEntity> list = new ArrayList<>();
        View contentView = View.inflate(this, R.layout.layout_popwindow_tag, null);
        Button mBtnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button mBtnAdd = (Button) contentView.findViewById(R.id.btn_add);
        MyGridView myGridView = (MyGridView) contentView.findViewById(R.id.my_grid_view);
        final LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_tag);
        RelativeLayout layout1 = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        final CustomerBQForDeleteAdapter customerBQForDeleteAdapter = new CustomerBQForDeleteAdapter(this, customerTagList);
        myGridView.setAdapter(customerBQForDeleteAdapter);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        CustomerBQAdapter adapter = new CustomerBQAdapter(datas);
        recyclerView.setAdapter(adapter);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(ZHMApplication.mContext) * 0.6f), true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 显示
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerBQbean.DataEntity bean = (CustomerBQbean.DataEntity) adapter.getData().get(position);
                for (int i = 0; i < customerTagList.size(); i++) {
                    if (bean.getLabel_title().equals(customerTagList.get(i).getLabel_title())) {
                        return;
                    }
                }
                customerBQForDeleteAdapter.setDatas(customerTagList);
                customerTagList.add(bean);
                bean.setIs_choosed(true);
            }
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDetailBQAdapter customerDetailBQAdapter = new CustomerDetailBQAdapter(EndOperationActivity.this, customerTagList);
                gridView.setAdapter(customerDetailBQAdapter);
                mPopupWindow.dismiss();
            }
        });
        // 添加标签
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                View dialog = inflater.inflate(R.layout.dialog_normal_layout, (ViewGroup) findViewById(R.id.dialog));
                final EditText editText = (EditText) dialog.findViewById(R.id.et);
                AlertDialog.Builder builder = new AlertDialog.Builder(EndOperationActivity.this);
                builder.setTitle("自定义标签");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = editText.getText().toString().trim();
                        CustomerBQbean.DataEntity dataEntity = new CustomerBQbean.DataEntity();
                        dataEntity.setLabel_title(content);
                        editText.setText("");
                        customerTagList.add(dataEntity);
                        customerBQForDeleteAdapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setView(dialog);
                builder.show();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(Context ctx, View view) {
        // Uses the window token of the given view, so the view must be attached to a window.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Every result goes to the pick dialog first, so its camera and crop steps can finish. Then
     * request code 200 rebuilds the product list and totals, and request code 300 stores the
     * chosen member card. Results with null data are skipped for both codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPickPhotoDialog != null) {
            mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        }
        //选择产品
        if (requestCode == 200 && data != null) {
            // A missing "selectProductList" extra leaves the list, totals and productId unchanged.
            ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> selectProductLists = (ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity>) data.getSerializableExtra("selectProductList");
            if (selectProductLists != null) {
                mRecyclerViewBuyProduct.setVisibility(View.VISIBLE);
                mRecyclerViewBuyProduct.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerViewBuyProduct.setAdapter(new BaseQuickAdapter<ProductItemChildBean.DataEntity.ChildproductEntity, BaseViewHolder>(R.layout.item_buy_product, selectProductLists) {
                    @Override
                    protected void convert(BaseViewHolder helper, ProductItemChildBean.DataEntity.ChildproductEntity item) {
                        String price = item.getAprice();
                        helper.setText(R.id.tv_product_name, item.getProduct_name())
                                .setText(R.id.tv_product_price, price)
                                .setText(R.id.tv_product_num, "x" + item.getNum());
                    }
                });
                //设置产品的总价格
                int num = 0;
                // The subtotal is each price times its quantity. For example, 12.5 x2 plus 30 x1
                // gives 55.0. Adding a project price of "100" then shows 155.0 as the total. The
                // float sum is computed before the string is added, so it is not text
                // concatenation.
                price = 0;
                for (int i = 0; i < selectProductLists.size(); i++) {
                    num += selectProductLists.get(i).getNum();
                    if (mCustomerInfo != null) {
                        mCustomerInfo.getBuyer();
                    }
                    String priceNum = selectProductLists.get(i).getAprice();
                    price += Float.parseFloat(priceNum) * selectProductLists.get(i).getNum();
                }
                mTvPrince.setText(price + "");
                //显示总价格
                float projectPrice = Float.parseFloat(serviceProjectPrice);
                mTvAmount.setText(price + projectPrice + "");
                //设置所有产品id
                for (int i = 0; i < selectProductLists.size(); i++) {
                    // Index 0 overwrites productId, so a new selection replaces the old ids rather
                    // than adding to them.
                    if (i == 0) {
                        productId = selectProductLists.get(i).getId();
                    } else {
                        productId += "," + selectProductLists.get(i).getId();
                    }
                }
            }
        }
        //选择会员卡
        if (requestCode == 300 && data != null) {
            // The card name and id come from the "data" bundle. A result without that bundle
            // throws here.
            Bundle bundle = data.getBundleExtra("data");
            cusCardName = bundle.getString("name");
            cusCardId = bundle.getString("id");
            Log.e("cusCardName======", cusCardName);
            Log.e("cusCardId======", cusCardId);
        }
    }

    /**
     * 保存图片
     */
    public File saveFile(Bitmap bm) throws IOException {
        // Writes to a "revoeye" folder under BitmapUtils' storage path. mkdir creates only that
        // last folder, so the parent path must already exist. The bitmap is compressed as JPEG at
        // quality 100 under a millisecond-based name. The stream is closed before the file is
        // returned, and IOExceptions propagate to the caller.
        String sdPath = BitmapUtils.getSDPath(EndOperationActivity.this);
        String fileName = System.currentTimeMillis() + ".png";
        String path = sdPath + "/revoeye/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Posts the item id and customer id for the item price. On LIST_SUCCESS it stores the price as
     * an int in itemAmount and numAmount; a null price keeps the previous value. The call reads
     * mCustomerInfo, so it needs a customer loaded first.
     */
    public void customerItemAmount(String itemId) {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("id", itemId);
            map.put("cid", mCustomerInfo.getId());
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/work/item_price", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    EndOperationItemAmountBean endOperationItemAmountBean = ZHMApplication.getGson().fromJson(result, EndOperationItemAmountBean.class);
                    if (endOperationItemAmountBean.getCode().equals("LIST_SUCCESS")) {
                        mCustomerInfo.getBuyer();
                        if (endOperationItemAmountBean.getData().getAprice() != null) {
                            itemAmount = Integer.parseInt(endOperationItemAmountBean.getData().getAprice());
                        }
                        numAmount = itemAmount;
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取肌肤标签
     */
    private void getSkitTAG() {
        // Fetches the store's skin tags. Only on LIST_SUCCESS does it open the skin-tag popup
        // anchored to mSkinGridView. Other codes and errors do nothing.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/getskin", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    //转换
                    SkitTagBean skitTagBean = ZHMApplication.getGson().fromJson(result, SkitTagBean.class);
                    if (skitTagBean.getCode().equals("LIST_SUCCESS")) {
                        List<SkitTagBean.DataEntity> data = skitTagBean.getData();
                        showSkitTAG(mSkinGridView, data);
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
     * Anchors the popup at the bottom centre with no offset.
     */
    private void showSkitTAG(View view, List<SkitTagBean.DataEntity> datas) {
        showPopSkitTagWindow(view, mSkinGridView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, datas);
    }

    /**
     * 显示popuwindow
     *
     * @param parent 放在哪个控件下
     */
    public void showPopSkitTagWindow(View parent, final GridView gridView, int gravity, int x, int y, final List<SkitTagBean.DataEntity> datas) {
        // Builds the skin-tag popup the same way as the customer-tag popup, with the same size.
        // The upper grid shows skitTagList. Offered tags are added once each, matched by id.
        // Tapping the background turns text typed in ll_tag's first child into a tag. Commit shows
        // the chosen tags in gridView, rebuilds solveSkin and resets skitTagList.
        List<SkitTagBean.DataEntity> list = new ArrayList<>();
        View contentView = View.inflate(ZHMApplication.mContext, R.layout.layout_popwindow_tag, null);
        Button mBtnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button mBtnAdd = (Button) contentView.findViewById(R.id.btn_add);
        MyGridView myGridView = (MyGridView) contentView.findViewById(R.id.my_grid_view);
        final LinearLayout llTag = (LinearLayout) contentView.findViewById(R.id.ll_tag);
        RelativeLayout rlParent = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        final CustomerSkitTAGForDeleteAdapter customerBQForDeleteAdapter = new CustomerSkitTAGForDeleteAdapter(this, list);
        myGridView.setAdapter(customerBQForDeleteAdapter);
        customerBQForDeleteAdapter.setDatas(skitTagList);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        final SkitBQAdapter adapter = new SkitBQAdapter(datas);
        recyclerView.setAdapter(adapter);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(ZHMApplication.mContext) * 0.6f), true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 显示
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkitTagBean.DataEntity bean = (SkitTagBean.DataEntity) adapter.getData().get(position);
                for (int i = 0; i < skitTagList.size(); i++) {
                    // Duplicates are detected by id, not by title.
                    if (skitTagList.get(i).getId() == bean.getId()) {
                        return;
                    }
                }
                customerBQForDeleteAdapter.setDatas(skitTagList);
                skitTagList.add(bean);
                bean.setChioos(true);
            }
        });

        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();
                //点击空白处并且有标签,添加标签
                if (llTag.getChildCount() > 0) {
                    View view = llTag.getChildAt(0);
                    EditText etName = (EditText) view.findViewById(R.id.et_name);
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

        mBtnCommit.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSkinGridView.setVisibility(View.VISIBLE);
                        CustomerDetailSkitTAGAdapter customerDetailBQAdapter = new CustomerDetailSkitTAGAdapter(ZHMApplication.mContext, skitTagList);
                        gridView.setAdapter(customerDetailBQAdapter);
                        mPopupWindow.dismiss();
                        // 肌肤待解决: the ids of the skin concerns just chosen
                        solveSkin = "";
                        // For example, chosen ids 5 and 8 give "5,8,". After the loop, skitTagList
                        // is pointed at this popup's empty local list. The grid adapter keeps the
                        // list it was given, so the committed tags stay on screen.
                        for (int i = 0; i < skitTagList.size(); i++) {
                            solveSkin += skitTagList.get(i).getId() + ",";
                        }
                        // 换成新的空标签列表
                        skitTagList = list;
                    }
                });

        // 添加标签
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                View dialog = inflater.inflate(R.layout.dialog_normal_layout, (ViewGroup) findViewById(R.id.dialog));
                final EditText editText = (EditText) dialog.findViewById(R.id.et);
                AlertDialog.Builder builder = new AlertDialog.Builder(EndOperationActivity.this);
                builder.setTitle("自定义标签");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = editText.getText().toString().trim();
                        final SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();
                        // 自定义肌肤标签
                        try {
                            // The custom tag is first registered with the server. It is added to
                            // the list only on LIST_SUCCESS, using the id the server returns, so a
                            // failed request adds nothing.
                            Map<String, Object> params = new HashMap<>();
                            params.put("uid", ConfigUtils.getUID());
                            params.put("token", ConfigUtils.getToken());
                            params.put("skin_title_", content);
                            NetHelpUtils.okgoPostString(EndOperationActivity.this, "https://service.example/Zhmapi/Work/server_lable", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                                @Override
                                public void onStart(Request request) {

                                }

                                @Override
                                public void onSuccess(String result) {
                                    AddSkinBean addSkinBean = ZHMApplication.getGson().fromJson(result, AddSkinBean.class);
                                    if (addSkinBean.getCode().equals("LIST_SUCCESS")) {
                                        dataEntity.setSkin_title(content);
                                        editText.setText("");
                                        dataEntity.setId(Integer.parseInt(addSkinBean.getSu().getId()));
                                        skitTagList.add(dataEntity);
                                        customerBQForDeleteAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(int code, String errorMsg) {
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
                builder.

                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.

                        setView(dialog);
                builder.

                        show();
            }
        });
    }
}
