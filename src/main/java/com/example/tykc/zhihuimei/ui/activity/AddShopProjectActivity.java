/*
 * Creates or edits one shop service project. The form is filled from intent extras, the category
 * comes from a popup loaded from the server, and the picture comes from a crop dialog or a
 * template list. On submit the form is validated, and the picture currently shown in the image
 * view is saved to a JPEG and uploaded first. The picture id that comes back is then posted with
 * the other fields to the add endpoint. Fields shared across the callbacks hold the chosen
 * category id, the store id for group accounts and the last server message, and the click
 * listeners and photo dialog exist only after init has run.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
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
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own view clicks in onClick, where the back arrow, the submit text, the photo and the
 * category row are routed by id.
 */
public class AddShopProjectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_product_name)
    TextInputEditText mEtProductName;
    @BindView(R.id.et_product_info)
    TextInputEditText mEtProductInfo;
    @BindView(R.id.et_A_customer_price)
    TextInputEditText mEtACustomerPrice;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add_product)
    TextView mTvAddProduct;
    @BindView(R.id.rly_product_class)
    RelativeLayout mLlProductClass;
    @BindView(R.id.riv_product_photo)
    RoundedImageView mRivProductPhoto;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.et_when_long)
    TextInputEditText mEtWhenLong;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Category row last tapped in the type popup. It stays set across popup openings, and only the
     * commit button turns it into currentTypeID.
     */
    private ProductItemBean.DataEntity mCurrentProductType;
    /**
     * Most recent message shown in a snackbar or toast: either a validation text or the server's
     * message field.
     */
    private String logs = "";
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Set to true after a template image is picked, and back to false after a cropped photo
     * arrives.
     */
    private boolean isUseTemplateImage;
    /**
     * Template entry last picked in the image template popup.
     */
    private ImageTelplateBean.DataEntity mCurrentTemplateImage;
    /**
     * Project being edited. It is read only when mIsEdit is true, for its field values and for the
     * id sent back on save.
     */
    private ShopProjectClassBean.DataEntity.ChildproductEntity mProduct;
    /**
     * Category that owns the edited project. Its id becomes the starting category id in edit mode.
     */
    private ShopProjectClassBean.DataEntity mDataParent;
    private ShopProjectClassBean.DataEntity mProductItem;
    /**
     * Read from the isEdit extra, so it is false when the extra is missing.
     */
    private boolean mIsEdit;
    /**
     * Sent as store_id whenever ConfigUtils.getTypeGroup() returns 1. It stays 0 unless an extra
     * or the edited project supplies it.
     */
    private int mCurrentStoreID;
    /**
     * Category id sent as shopitem_id. It is null until an extra or the type popup's commit button
     * sets it.
     */
    private String currentTypeID;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_shop_project_child;
    }

    @Override
    protected void init() {
        super.init();
        // All extras are optional; without a bundle the form starts empty and the store id stays
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A category passed in pre-fills the type text and id, so a project created from
            // inside a category needs no popup choice.
            mProductItem = (ShopProjectClassBean.DataEntity) bundle.getSerializable("productitem");
            if (mProductItem != null) {
                mTvProductType.setText(mProductItem.getItemname());
                currentTypeID = String.valueOf(mProductItem.getId());
            }
            mIsEdit = bundle.getBoolean("isEdit");
            // Edit mode needs both the childproductEntity and dataParent extras. The store id is
            // parsed from the project's store_id string, and a non-numeric value makes parseInt
            // throw.
            if (mIsEdit) {
                mProduct = (ShopProjectClassBean.DataEntity.ChildproductEntity) bundle.getSerializable("childproductEntity");
                mDataParent = (ShopProjectClassBean.DataEntity) bundle.getSerializable("dataParent");
                mCurrentStoreID = Integer.parseInt(mProduct.getStore_id());
                // Replaces the id taken from productitem, so in edit mode the parent category's id
                // is the one used.
                currentTypeID = mDataParent.getId();
                mEtProductName.setText(mProduct.getName());
                mTvProductType.setText(mDataParent.getItemname());
                mEtProductInfo.setText(mProduct.getSummary());
                mEtACustomerPrice.setText(mProduct.getAprice());

                mEtWhenLong.setText(mProduct.getTime());
                // The existing picture is only shown in the image view; on save it is captured
                // from the view and uploaded again like a new photo.
                ImageLoadUtils.loadImageForProjectDefault(this, mProduct.getImgpath(), mRivProductPhoto);
            }
            // For group accounts the store id is chosen in a fixed order: the productitem's
            // store_id, else the store bean, else the storeId int (0 if absent). This block runs
            // after the edit block, so its value replaces the edited project's store id.
            if (ConfigUtils.getTypeGroup() == 1) {
                ShopProjectClassBean.DataEntity product = (ShopProjectClassBean.DataEntity) bundle.getSerializable("productitem");
                FenDianBean.DataEntity currentStore = (FenDianBean.DataEntity) bundle.getSerializable("store");
                if (product != null) {
                    mCurrentStoreID = Integer.parseInt(product.getStore_id());
                } else if (currentStore != null) {
                    mCurrentStoreID = currentStore.getStore_id();
                } else {
                    mCurrentStoreID = bundle.getInt("storeId");
                }
            }
        }
        // The dialog is created before the listeners are set, because onActivityResult forwards
        // every result to it.
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mTvAddProduct.setOnClickListener(this);
        mRivProductPhoto.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mLlProductClass.setOnClickListener(this);
        // Only the cropped result changes the form; plain gallery and camera results are ignored
        // here.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri selectedImgs) {

            }

            @Override
            public void onCameraResult(String path) {

            }


            @Override
            public void onCutPhotoResult(Bitmap pathList) {
                // A cropped photo replaces any template choice. The bitmap goes straight into the
                // view and is written to a file only at submit time.
                isUseTemplateImage = false;
                mRivProductPhoto.setImageBitmap(pathList);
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
        // Forwarding lets the picker dialog receive the gallery, camera and crop results it
        // started from this activity.
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
    }

    //请求网络 获取项目分组
    private void getProductItem() {
        try {
            // Each request carries uid and token from ConfigUtils, and
            // EncryptionJson.getEncryptionJson3 turns the map into the request body.
            Map<String, Object> params = new HashMap<>();
            String uid = ConfigUtils.getUID();
            params.put("uid", uid);
            params.put("token", ConfigUtils.getToken());
            // Only group accounts (type group 1) add store_id, using the id resolved in init.
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mCurrentStoreID);
            }
            NetHelpUtils.okgoPostString(this, "https://app.shop.example/api/Shopservice/getshopitem",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            // A fresh list is fetched every time the category row is tapped, so
                            // categories added in the class setting screen appear on the next tap.
                            parseJson(result);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
        }
    }

    // 解析json数据
    private void parseJson(String result) {
        // The popup opens with whatever list the response holds. A null or empty list shows the
        // empty-state image instead of rows.
        ProductItemBean productItemBean = ZHMApplication.getGson().fromJson(result, ProductItemBean.class);
        ArrayList<ProductItemBean.DataEntity> data = (ArrayList<ProductItemBean.DataEntity>) productItemBean.getData();
        showProdoctTypePopWindow(data);
        if (productItemBean.getCode().equals("LIST_SUCCESS")) {

        }
    }

    /**
     * Builds a single-choice category picker anchored at the bottom of the screen. The selection
     * is marked on the beans, and only the commit button copies it into currentTypeID and the type
     * text.
     */
    private void showProdoctTypePopWindow(final ArrayList<ProductItemBean.DataEntity> data) {
        View contentView = View.inflate(this, R.layout.pop_window_add_product, null);
        ListView listView = (ListView) contentView.findViewById(R.id.list_view);
        Button btnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        ImageView ivCancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        TextView tvAddClass = (TextView) contentView.findViewById(R.id.tv_add_class);
        ImageView mEmty = (ImageView) contentView.findViewById(R.id.emty);
        final CommonBaseAdapter<ProductItemBean.DataEntity> commonBaseAdapter = new CommonBaseAdapter<ProductItemBean.DataEntity>(this) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_product_type;
            }


            @Override
            public void convert(CommonViewHolder holder, ProductItemBean.DataEntity bean, int position) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
                checkBox.setChecked(bean.isChecked());
                holder.setText(R.id.tv_product_type, bean.getShopitemname());
            }
        };
        commonBaseAdapter.setDatas(data);
        // The adapter is attached only when there are rows; otherwise the list stays bare and the
        // empty image is made visible.
        if (data != null && data.size() > 0) {
            listView.setAdapter(commonBaseAdapter);
        } else {
            mEmty.setVisibility(View.VISIBLE);
        }

        // Height is 60 percent of the real screen height, so 1920 px gives 1152. The last argument
        // makes the popup focusable so it takes key and touch input.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(this) * 0.6f), true);
        mPopupWindow.setFocusable(true);
        // A background drawable paints the popup white; on older platform versions a PopupWindow
        // also needs one to close on an outside touch or back.
        Drawable drawable = new PaintDrawable(getResources().getColor(R.color.white));
        mPopupWindow.setBackgroundDrawable(drawable);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read back from the adapter, so the changed bean is the same object the
                // list draws.
                List<ProductItemBean.DataEntity> datas = commonBaseAdapter.getDatas();
                mCurrentProductType = datas.get(position);
                // The type id is taken on commit, so cancelling the popup keeps the old category.
                mCurrentProductType.setChecked(true);
                // Clears every other row so at most one stays checked. With three rows and a tap
                // on position 1, the flags become false, true, false.
                for (int i = 0; i < datas.size(); i++) {
                    if (i != position) {
                        datas.get(i).setChecked(false);
                    }
                }
                // Redraws the rows so the checkboxes follow the new flags; the flags live on the
                // beans, so recycled rows keep them.
                commonBaseAdapter.notifyDataSetChanged();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row tapped yet, commit just closes the popup. A blank name leaves the
                // type text unchanged, but the id still updates.
                if (mCurrentProductType != null) {
                    currentTypeID = mCurrentProductType.getId();
                    if (mCurrentProductType.getShopitemname() != null && !mCurrentProductType.getShopitemname().equals("")) {
                        mTvProductType.setText(mCurrentProductType.getShopitemname());
                    }
                }
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tvAddClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only group accounts pass a store, and that bean is built from mCurrentStoreID
                // alone.
                if (ConfigUtils.getTypeGroup() == 1) {
                    // The class settings screen reads "store" as a store bean.
                    FenDianBean.DataEntity store = new FenDianBean.DataEntity();
                    store.setStore_id(mCurrentStoreID);
                    bundle.putSerializable("store", store);
                }
                // The popup is closed rather than refreshed; the new class appears once the
                // category row is tapped again and refetches the list.
                ActivityUtil.startActivity(AddShopProjectActivity.this, ShopProjectClassSettingActivity.class, bundle);
                mPopupWindow.dismiss();
            }
        });
        // Shown at the bottom edge, centred horizontally, with no offset.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dispatch for the four views registered in init; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_product:
                // Submitting starts with validation and the picture upload, not with the project
                // request itself.
                uploadProductImage();
                break;
            case R.id.riv_product_photo:
                mPickPhotoDialog.show();
                break;
            case R.id.rly_product_class:
                // The keyboard is hidden first so it does not cover the popup that opens when the
                // list arrives.
                if (isSysKeyboardVisiable(this)) {
                    hideIme(this);
                }
                getProductItem();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏键盘
     *
     * @param context
     */
    public static void hideIme(Activity context) {
        // A null activity, a decor view not yet created, or one not attached to a window each make
        // this do nothing, since hiding needs the window token.
        if (context != null) {
            View v = context.getWindow().peekDecorView();
            if (v != null && v.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

    }

    /**
     * 判断Activity,Fragment是否显示键盘
     *
     * @param context
     */
    public static boolean isSysKeyboardVisiable(Activity context) {
        // The result depends only on the decor view existing and being attached to a window; the
        // input method itself is not queried.
        View v = context.getWindow().peekDecorView();
        boolean softIsShow = (v != null && v.getWindowToken() != null);
        return softIsShow;
    }

    //删除项目
    private void deleteProductItem(String id) {
        try {
            // Deletion sends just uid, token and the project id.
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("id", id);
            NetHelpUtils.okgoPostString(this, "https://app.shop.example/api/Shopservice/shopservedel"
                    , EncryptionJson.getInstance().getEncryptionJson3(params)
                    , new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            L.e("TAG", "删除成功" + result);
                            BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                            // On success the snackbar first shows the previous logs value and the
                            // activity finishes. After that, logs is replaced by the server
                            // message and shown for both outcomes.
                            if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                                finish();
                            }
                            logs = baseEntry.getMessage();
                            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
        }
    }

    // 请求 网络 获取 图片 模板信息
    private void showPhotoTemplate() {
        try {
            // cid is fixed at 1 for this template request.
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("cid", 1);
            NetHelpUtils.okgoPostString(this, "https://app.shop.example/api/Shopservice/getprojectmodinfo"
                    , EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG", "图片模板：" + result);
                            ImageTelplateBean imageTelplateBean = ZHMApplication.getGson().fromJson(result, ImageTelplateBean.class);
                            // Only an ADVERT_SUCCESS code with at least one template opens the
                            // picker. Another code shows the server message, and an empty list
                            // shows nothing.
                            if (imageTelplateBean.getCode().equals("ADVERT_SUCCESS")) {
                                List<ImageTelplateBean.DataEntity> data = imageTelplateBean.getData();
                                if (data != null && data.size() > 0) {
                                    showCardImageTemplate(data);
                                }
                            } else {
                                logs = imageTelplateBean.getMessage();
                                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    private void showCardImageTemplate(List<ImageTelplateBean.DataEntity> data) {
        // Reuses a generic popup layout: the title bar is turned on and the list shown, while the
        // grid is hidden.
        View contentView = View.inflate(this, R.layout.pop_window, null);
        LinearLayout mLlTitle = (LinearLayout) contentView.findViewById(R.id.ll_title);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        ImageView ivCancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        mTvTitle.setText("请选择图片模板");
        mLlTitle.setVisibility(View.VISIBLE);
        final ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        GridView gridView = (GridView) contentView.findViewById(R.id.grid_view);
        listShop.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        // WRAP_CONTENT lets the list size itself to its rows inside the popup.
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final CommonBaseAdapter<ImageTelplateBean.DataEntity> commonBaseAdapter = new CommonBaseAdapter<ImageTelplateBean.DataEntity>(this) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_card_template;
            }

            @Override
            public void convert(CommonViewHolder holder, ImageTelplateBean.DataEntity bean, int position) {
                ImageLoadUtils.loadImageForDefault(mContext, bean.getDetailimg(), (ImageView) holder.getView(R.id.iv_card_template));
            }
        };
        commonBaseAdapter.setDatas(data);
        listShop.setAdapter(commonBaseAdapter);
        // Height is 70 percent of the real screen height, so 1920 px gives 1344.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenRealH(this) * 0.7f), true);
        mPopupWindow.setFocusable(true);
        Drawable drawable = new PaintDrawable(getResources().getColor(R.color.white));
        mPopupWindow.setBackgroundDrawable(drawable);
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style); //设置PopupWindow进出动画
        mPopupWindow.showAtLocation(contentView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a template only changes the image view and the template fields; at
                // submit the view's pixels are still captured and uploaded as a file.
                isUseTemplateImage = true;
                mCurrentTemplateImage = commonBaseAdapter.getDatas().get(position);
                String uri = commonBaseAdapter.getDatas().get(position).getDetailimg();
                ImageLoadUtils.loadImageForDefault(AddShopProjectActivity.this, uri, mRivProductPhoto);
                mPopupWindow.dismiss();

            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void uploadProductImage() {
        // All inputs are trimmed, so text made only of spaces counts as empty.
        String productName = mEtProductName.getText().toString().trim();
        String productType = mTvProductType.getText().toString().trim();
        String aPrice = mEtACustomerPrice.getText().toString().trim();
        String whenLong = mEtWhenLong.getText().toString().trim();
        // Checks run in a fixed order (name, duration, price, category) and only the first failure
        // is reported. The summary is optional.
        if (TextUtils.isEmpty(productName)) {
            logs = "项目名称不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (TextUtils.isEmpty(whenLong)) {
            logs = "项目时长不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);

        } else if (TextUtils.isEmpty(aPrice)) {
            logs = "价格不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);

        } else if (TextUtils.isEmpty(productType)) {
            logs = "项目种类不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);

        } else {
            // Only name, category and summary go into the bean; addShopProject reads price and
            // duration straight from the fields again.
            final ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = new ProductItemChildBean.DataEntity.ChildproductEntity();
            childproductEntity.setProduct_name(productName);
            childproductEntity.setProduct_type(currentTypeID);
            childproductEntity.setContent(mEtProductInfo.getText().toString().trim());
            // A null drawable means no picture, so the project is added with image id 0 and
            // nothing is uploaded.
            if (mRivProductPhoto.getDrawable() != null) {
                // The drawing cache holds the view as rendered, so the saved file is what the view
                // shows, at the view's size.
                mRivProductPhoto.buildDrawingCache(true);
                mRivProductPhoto.buildDrawingCache();
                Bitmap bitmap = mRivProductPhoto.getDrawingCache();
                try {
                    // The file name is the current time in milliseconds plus .jpg, which keeps
                    // names distinct between submits.
                    final File file = BitmapUtils.saveFile(this, bitmap, System.currentTimeMillis() + ".jpg");
                    Log.e("TAG", "图片路径:" + file.getPath());
                    NetHelpUtils.uploadFile(this, "https://app.shop.example/api/File/uploadPicture", "file", file, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e("TAG", "上传图片 ：" + result);
                            UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                            String code = upLoadPictureBean.getCode();
                            // The project is posted only after the upload succeeds, passing the
                            // server's picture id; any other code shows the upload message and
                            // stops there.
                            if (code.equals(Config.UPLOAD_SUCCESS)) {
                                addShopProject(childproductEntity, upLoadPictureBean.getId());
                            } else {
                                logs = upLoadPictureBean.getMessage();
                                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });

                } catch (Exception e) {
                    // If saving the bitmap throws, the trace is printed and no request is sent.
                    e.printStackTrace();
                }
            } else {
                addShopProject(childproductEntity, 0);
            }

        }

    }

    /**
     * Sends the final add or edit request. The project id is included only when mIsEdit is true,
     * and an imageID of 0 means no picture.
     */
    private void addShopProject(ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity, int imageID) {
        try {
            Map<String, Object> params = new HashMap<>();
            if (mIsEdit) {
                params.put("id", mProduct.getId());
            }
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // store_id follows the same group-account rule as the category request.
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mCurrentStoreID);
            }
            params.put("name", childproductEntity.getProduct_name());
            params.put("shopitem_id", currentTypeID);
            params.put("aprice", mEtACustomerPrice.getText().toString().trim());
            params.put("summary", mEtProductInfo.getText().toString().trim());
            params.put("time", mEtWhenLong.getText().toString().trim());
            // mould is always sent as 0.
            params.put("mould", 0);
            params.put("img", imageID);
            NetHelpUtils.okgoPostString(this, "https://app.shop.example/api/Shopservice/shopserveadd", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // Either success code closes the screen. The server message is toasted in
                    // every case, including right after finish.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS1")
                            || baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        finish();
                    }
                    logs = baseEntry.getMessage();
                    ToastUtil.show(logs);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

}
