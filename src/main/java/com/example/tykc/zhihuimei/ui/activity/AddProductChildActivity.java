/*
 * Form screen for adding or editing one child product: it fills its fields from intent extras,
 * lets the user crop a photo or pick a category from a server list in a bottom popup, and then
 * submits. Submitting is a chain: uploadProductImage checks the text fields, saves what the photo
 * view shows to a file and uploads it. Only when that upload returns the success code does
 * addProduct post the form with the returned picture id. State shared across these steps is
 * currentTypeID (the category sent), mCurrentStoreID (sent only for type group 1), and mIsEdit
 * with mChildproductEdit (which add an "id" to the request). Server replies arrive in HTTP
 * callbacks, which show the server message and call finish() on OPERATION_SUCCESS.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.ImageTelplateBean;
import com.example.tykc.zhihuimei.bean.ProductItemBean;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.L;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.lzy.okgo.request.base.Request;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加／修改产品
 */

public class AddProductChildActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add_product)
    TextView mTvAddProduct;
    @BindView(R.id.riv_product_photo)
    RoundedImageView mRoundImageView;
    @BindView(R.id.et_product_name)
    TextInputEditText mEtProductName;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.et_A_customer_price)
    TextInputEditText mEtACustomerPrice;
    @BindView(R.id.et_product_code)
    TextInputEditText mEtProductCode;
    @BindView(R.id.rly_product_class)
    RelativeLayout mLlProductClass;
    @BindView(R.id.et_product_info)
    TextInputEditText mEtProductInfo;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Handles picking and cropping the photo; only its crop callback changes the photo view.
     */
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Category row last tapped in the popup; it survives across popup openings, so a later Commit
     * with no new tap reuses it.
     */
    private ProductItemBean.DataEntity mCurrentProductType;
    /**
     * Category handed in through extras; its id seeds currentTypeID and its name fills the
     * category label.
     */
    private ProductItemChildBean.DataEntity mProductItem;
    /**
     * Last message shown in a snackbar, either a local validation text or the server's message.
     */
    private String logs;
    /**
     * Product being edited, read from extras in edit mode; addProduct reads its id, so it must be
     * set whenever mIsEdit is true.
     */
    private ProductItemChildBean.DataEntity.ChildproductEntity mChildproductEdit;
    private boolean mIsEdit;
    /**
     * Category id that addProduct sends as product_type; it stays null until an extra or a popup
     * Commit sets it.
     */
    private String currentTypeID;
    /**
     * Template chosen in the template popup; isUseTemplateImage is set true there and false again
     * after a crop.
     */
    private ImageTelplateBean.DataEntity mCurrentTemplateImage;
    private boolean isUseTemplateImage;
    /**
     * Store id sent with requests for type group 1; it keeps its default of 0 unless init finds
     * one in the extras.
     */
    private int mCurrentStoreID;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_product_child;
    }

    @Override
    protected void init() {
        super.init();
        // Puts the cursor at the end of whatever text the name field holds when the screen opens.
        mEtProductName.setSelection(mEtProductName.getText().length());
        // Without extras nothing is prefilled, currentTypeID stays null and the store id stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductItem = (ProductItemChildBean.DataEntity) bundle.getSerializable("productitem");
            if (mProductItem != null) {
                mTvProductType.setText(mProductItem.getItemname());
                currentTypeID = String.valueOf(mProductItem.getId());
            }
            // getBoolean yields false when the key is absent, so add mode is the default.
            mIsEdit = bundle.getBoolean("isEdit");
            if (mIsEdit) {
                // Edit mode reads the product and its category from different keys,
                // "childproductEntity" and "productItem" with a capital I. It overwrites any
                // category read under "productitem" above, and currentTypeID with it when one is
                // present.
                mChildproductEdit = (ProductItemChildBean.DataEntity.ChildproductEntity) bundle.getSerializable("childproductEntity");
                mProductItem = (ProductItemChildBean.DataEntity) bundle.getSerializable("productItem");
                // Fields are filled only when the product extra is present; its image is loaded
                // into the photo view, so submitting without a new photo can still pass the image
                // check.
                if (mChildproductEdit != null) {
                    mEtProductName.setText(mChildproductEdit.getProduct_name());
                    if (mProductItem != null) {
                        mTvProductType.setText(mProductItem.getItemname());
                        currentTypeID = String.valueOf(mProductItem.getId());
                    }
                    mEtProductInfo.setText(mChildproductEdit.getContent());
                    mEtACustomerPrice.setText(mChildproductEdit.getAprice());
                    mEtProductCode.setText(mChildproductEdit.getBarcode());
                    ImageLoadUtils.loadImageForProductDefault(this, mChildproductEdit.getImgpath(), mRoundImageView);
                }
            }
        }

        // The store id is resolved only for type group 1, in this order: the store_id of the
        // "productitem" category, then the "store" bean, then the int "storeId". For example a
        // category with store_id "12" gives 12. Integer.parseInt throws NumberFormatException on
        // non-numeric text. getInt returns 0 for a missing key. In edit mode the category usually
        // arrives under "productItem", so this lowercase lookup falls through to the store extras.
        if (bundle != null && ConfigUtils.getTypeGroup() == 1) {
            ProductItemChildBean.DataEntity product = (ProductItemChildBean.DataEntity) bundle.getSerializable("productitem");
            FenDianBean.DataEntity currentStore = (FenDianBean.DataEntity) bundle.getSerializable("store");

            if (product != null) {
                mCurrentStoreID = Integer.parseInt(product.getStore_id());
            } else if (currentStore != null) {
                mCurrentStoreID = currentStore.getStore_id();
            }
            else if (ConfigUtils.getTypeGroup()==1){
                mCurrentStoreID   = bundle.getInt("storeId");
            }
        }

        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mTvAddProduct.setOnClickListener(this);
        mRoundImageView.setOnClickListener(this);
        mLlProductClass.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        // Only the cropped bitmap is shown. Setting it clears the template flag, so a crop
        // replaces any template image chosen before.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onCameraResult(String path) {

            }

            @Override
            public void onPhotoResult(Uri selectedImgs) {

            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                isUseTemplateImage = false;
                mRoundImageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the photo dialog as well, whatever the request code.
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取产品种类
     */
    private void getProductItem() {
        try {
            Map<String, Object> params = new HashMap<>();
            String uid = ConfigUtils.getUID();
            params.put("uid", uid);
            params.put("token", ConfigUtils.getToken());
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mCurrentStoreID);
            }
            NetHelpUtils.okgoPostString(this, "https://api.shop-service.example/Zhmapi/Shopservice/getitem", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    parseJson(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    private void parseJson(String result) {
        // The popup opens whatever the response code is. When data is null or empty it shows the
        // empty-state image in place of the list.
        ProductItemBean productItemBean = ZHMApplication.getGson().fromJson(result, ProductItemBean.class);
        ArrayList<ProductItemBean.DataEntity> data = (ArrayList<ProductItemBean.DataEntity>) productItemBean.getData();
        showProdoctTypePopWindow(data);
        if (productItemBean.getCode().equals("LIST_SUCCESS")) {

        }
    }

    /**
     * Bottom popup for picking one category. Tapping a row marks the choice, and Commit copies
     * the name onto the label and the id into currentTypeID.
     */
    private void showProdoctTypePopWindow(final ArrayList<ProductItemBean.DataEntity> data) {
        // The popup view is inflated anew on every call, so no selection state is kept in views
        // between openings.
        View contentView = View.inflate(this, R.layout.pop_window_add_product, null);
        ListView listView = (ListView) contentView.findViewById(R.id.list_view);
        Button btnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        final ImageView ivCancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        TextView tvAddClass = (TextView) contentView.findViewById(R.id.tv_add_class);
        ImageView mEmty = (ImageView) contentView.findViewById(R.id.emty);
        //列表适配器
        final CommonBaseAdapter<ProductItemBean.DataEntity> commonBaseAdapter = new CommonBaseAdapter<ProductItemBean.DataEntity>(this) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_product_type;
            }

            @Override
            public void convert(CommonViewHolder holder, ProductItemBean.DataEntity bean, int position) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
                checkBox.setChecked(bean.isChecked());
                holder.setText(R.id.tv_product_type, bean.getItemname());
            }
        };
        commonBaseAdapter.setDatas(data);
        // The adapter is attached only when there are rows; otherwise the empty-state image is
        // made visible.
        if (data != null && data.size() > 0) {
            listView.setAdapter(commonBaseAdapter);
        } else {
            mEmty.setVisibility(View.VISIBLE);
        }
        // Height is 60% of the real screen height, e.g. a 2000 px screen gives a 1200 px popup,
        // and its width fills the screen.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(this) * 0.6f), true);
        mPopupWindow.setFocusable(true);
        // PaintDrawable takes a color int, so R.color.white is resolved to its color value.
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        // Single choice is kept by hand through the beans' checked flags. For example, tapping row
        // 2 of 4 checks row 2, clears rows 0, 1 and 3, and then redraws the list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<ProductItemBean.DataEntity> datas = commonBaseAdapter.getDatas();
                // currentTypeID is only changed on commit, so cancelling keeps the old category.
                mCurrentProductType = datas.get(i);
                mCurrentProductType.setChecked(true);
                // 取消其他项的选中并刷新列表
                for (int j = 0; j < datas.size(); j++) {
                    if (j != i)
                        datas.get(j).setChecked(false);
                }
                commonBaseAdapter.notifyDataSetChanged();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit changes the label and id only for a chosen category with a non-empty
                // name; in every case it closes the popup.
                if (mCurrentProductType != null && mCurrentProductType.getItemname() != null && !mCurrentProductType.getItemname().equals("")) {
                    mTvProductType.setText(mCurrentProductType.getItemname());
                    currentTypeID = mCurrentProductType.getId();
                }
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Opens the category settings screen and closes the popup. A category added there shows up
        // only when the popup is opened again, since the list is fetched on each opening.
        tvAddClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (ConfigUtils.getTypeGroup() == 1) {
                    // The class settings screen reads "store" as a store bean.
                    FenDianBean.DataEntity store = new FenDianBean.DataEntity();
                    store.setStore_id(mCurrentStoreID);
                    bundle.putSerializable("store", store);
                }
                ActivityUtil.startActivity(AddProductChildActivity.this, ProductClassSettingActivity.class, bundle);
                mPopupWindow.dismiss();
            }
        });
        // Anchored to the bottom edge, centered horizontally.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_product:
                // Submitting starts with the image upload; the product itself is posted from that
                // upload's success callback.
                uploadProductImage();
                break;
            case R.id.riv_product_photo:
                mPickPhotoDialog.show();
                break;
            case R.id.rly_product_class:
                // The keyboard is hidden before the category request so it does not cover the
                // popup that follows.
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                getProductItem();
                break;
            default:
                break;
        }
    }

    /**
     * 删除产品
     */
    private void deleteProductItem(String id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("id", id);
            NetHelpUtils.okgoPostString(this, "https://api.shop-service.example/Zhmapi/Work/productdel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    L.e("TAG", "删除成功" + result);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        finish();
                    }
                    logs = baseEntry.getMessage();
                    ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.showSnackbarShort(coordinatorLayout, errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 选择图片模板
     */
    private void showPhotoTemplate() {
        // Fetches image templates with cid fixed at 1 and opens the template popup on
        // ADVERT_SUCCESS with a non-empty list. The server message is shown in a snackbar whatever
        // the code is.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("cid", 1);
            NetHelpUtils.okgoPostString(this, "https://api.shop-service.example/Zhmapi/Shopservice/getprojectmodinfo", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    ImageTelplateBean imageTelplateBean = ZHMApplication.getGson().fromJson(result, ImageTelplateBean.class);
                    if (imageTelplateBean.getCode().equals("ADVERT_SUCCESS")) {
                        List<ImageTelplateBean.DataEntity> data = imageTelplateBean.getData();
                        if (data != null && data.size() > 0) {
                            showCardImageTemplate(data);
                        }
                    }
                    logs = imageTelplateBean.getMessage();
                    ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.showSnackbarShort(coordinatorLayout, errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 卡片圖片模板
     */
    private void showCardImageTemplate(List<ImageTelplateBean.DataEntity> data) {
        // Reuses a shared popup layout: the title bar and list are shown, and the grid is hidden.
        View contentView = View.inflate(this, R.layout.pop_window, null);
        LinearLayout mLlTitle = (LinearLayout) contentView.findViewById(R.id.ll_title);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        ImageView ivCancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        mTvTitle.setText("请选择图片模板");
        mLlTitle.setVisibility(View.VISIBLE);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        GridView gridView = (GridView) contentView.findViewById(R.id.grid_view);
        listShop.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final CommonBaseAdapter<ImageTelplateBean.DataEntity> commonBaseAdapter = new CommonBaseAdapter<ImageTelplateBean.DataEntity>(this) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_card_template;
            }

            @Override
            public void convert(final CommonViewHolder holder, ImageTelplateBean.DataEntity bean, int position) {
                // Rows whose image URL is null or empty skip the load call.
                if (bean.getDetailimg() != null && !bean.getDetailimg().equals("")) {
                    ImageLoadUtils.loadImageForDefault(mContext, bean.getDetailimg(), (ImageView) holder.getView(R.id.iv_card_template));
                }
            }
        };
        commonBaseAdapter.setDatas(data);
        listShop.setAdapter(commonBaseAdapter);
        // Height is 70% of the real screen height, e.g. 1400 px on a 2000 px screen.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(this) * 0.7f), true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        //设置pop窗口的动画animation
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A chosen template's image is loaded into the photo view. Submit captures the
                // view itself, so that image becomes the uploaded file.
                isUseTemplateImage = true;
                mCurrentTemplateImage = commonBaseAdapter.getDatas().get(i);
                String coverimg = commonBaseAdapter.getDatas().get(i).getDetailimg();
                ImageLoadUtils.loadImageForDefault(AddProductChildActivity.this, coverimg, mRoundImageView);
                mPopupWindow.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 上传产品图片
     */
    private void uploadProductImage() {
        // The checks run in a fixed order: price, name, category label, barcode. The first empty
        // one shows its message and stops the submit. The category check tests the label text, not
        // currentTypeID. The description is optional.
        String productName = mEtProductName.getText().toString().trim();
        String productType = mTvProductType.getText().toString().trim();
        String productCode = mEtProductCode.getText().toString().trim();
        String aPrice = mEtACustomerPrice.getText().toString().trim();
        if (TextUtils.isEmpty(aPrice)) {
            logs = "价格不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (TextUtils.isEmpty(productName)) {
            logs = "产品名称不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (TextUtils.isEmpty(productType)) {
            logs = "产品种类不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (TextUtils.isEmpty(productCode)) {
            logs = "产品编码不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else {
            ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = new ProductItemChildBean.DataEntity.ChildproductEntity();
            childproductEntity.setProduct_name(productName);
            // product_type on the entity comes from a popup selection only; it stays unset when
            // the category came from extras.
            if (mCurrentProductType != null) {
                childproductEntity.setProduct_type(mCurrentProductType.getId());
            }
            childproductEntity.setBarcode(productCode);
            childproductEntity.setContent(mEtProductInfo.getText().toString().trim());
            // A photo view with no drawable stops the submit with the image message.
            Drawable drawable = mRoundImageView.getDrawable();
            if (drawable != null) {
                // The drawing cache captures what the view currently renders. That bitmap is
                // written to uploadhead.jpg and uploaded as the multipart field "file".
                mRoundImageView.buildDrawingCache(true);
                mRoundImageView.buildDrawingCache();
                Bitmap bitmap = mRoundImageView.getDrawingCache();
                try {
                    File file = BitmapUtils.saveFile(this, bitmap, "uploadhead.jpg");
                    NetHelpUtils.uploadFile(this, "https://api.shop-service.example/Zhmapi/File/uploadPicture", "file", file, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG", "上传图片 ：" + result);
                            UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                            // The form is posted only when the upload code equals
                            // Config.UPLOAD_SUCCESS, and it carries the picture id returned by the
                            // upload. childproductEntity is captured by this callback, so it must
                            // stay effectively final. Upload network errors show no message.
                            if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                                addProduct(childproductEntity, upLoadPictureBean.getId());
                            } else {
                                logs = "图片上传失败";
                                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
                } catch (Exception e) {
                    // A failure while saving the file or starting the upload is only printed, so
                    // the user gets no message.
                    e.printStackTrace();
                }
            } else {
                logs = "产品图片不能为空";
                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
            }
        }
    }

    /**
     * 上传产品
     */
    private void addProduct(ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity, int id) {
        // Posts the form to the product add endpoint as an encrypted body. If mIsEdit is true but
        // mChildproductEdit is null, the id lookup throws, the catch below takes the exception,
        // and no request is sent.
        try {
            Map<String, Object> params = new HashMap<>();
            if (mIsEdit) {
                // With an id present the request refers to the existing product; without one it
                // creates a new product.
                params.put("id", mChildproductEdit.getId());
            }
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mCurrentStoreID);
            }
            params.put("product_name", childproductEntity.getProduct_name());
            // This sends currentTypeID, taken from extras or the last committed category, not the
            // product_type set on the entity.
            params.put("product_type", currentTypeID);
            params.put("barcode", childproductEntity.getBarcode());
            // The price is read from the field again, since the entity built in uploadProductImage
            // carries no price.
            params.put("aprice", mEtACustomerPrice.getText().toString().trim());
            // stock, high and low are never set on this entity in this class, so they send
            // whatever the bean holds by default.
            params.put("stock", childproductEntity.getStock());
            params.put("high", childproductEntity.getHigh());
            params.put("low", childproductEntity.getLow());
            params.put("content", childproductEntity.getContent());
            // imgmod is fixed at 0, while img carries the id returned by the picture upload.
            params.put("imgmod", 0);
            params.put("img", id);
            NetHelpUtils.okgoPostString(this, "https://api.shop-service.example/Zhmapi/Work/productadd", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // The screen closes only on OPERATION_SUCCESS, and the server message is shown
                    // either way. Submitting again after a failure repeats the image upload before
                    // posting the form.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        finish();
                    }
                    logs = baseEntry.getMessage();
                    ToastUtil.showSnackbarShort(coordinatorLayout, logs);

                }

                @Override
                public void onError(int code, String errorMsg) {
                    // Network failures show the error text and leave the form open for another
                    // try.
                    ToastUtil.showSnackbarShort(coordinatorLayout, errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }
}
