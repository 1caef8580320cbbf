/*
 * Lets the user add a new set card or edit or delete an existing one, and sends every change to
 * the server as an encrypted JSON post. init reads the launch extras to set edit mode, the store
 * id and the card being edited, and fills the form when editing. The user picks the included
 * projects in SelectorProjectClassActivity, whose reply comes back through onActivityResult, sets
 * the image with the photo dialog or the template popup, and picks an expiry date with a time
 * popup. Saving always runs in this order: uploadCardPicture checks the fields, uploads the image
 * shown in the preview, and only on upload success calls saveCard with the returned picture id.
 * The shared fields projectId, storeId, mIsEdit and mCard carry state between these steps.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.example.tykc.zhihuimei.adapter.CardTemplateAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.CardTemplateBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.TimeUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.RoundImageView;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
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
 * 套卡 添加/编辑--界面
 */

public class AddSetCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every snackbar on this screen is anchored to this layout, including validation errors and
     * server messages.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.riv_set_card_photo)
    RoundImageView mRivCardPhoto;
    @BindView(R.id.rl_card_photo_parent)
    RelativeLayout mRlCardPhotoParent;
    @BindView(R.id.tv_card_image_template)
    TextView mTvCardImageTemplate;
    @BindView(R.id.et_A_customer_price)
    EditText mEtACustomerPrice;
    @BindView(R.id.et_card_name)
    EditText mEtCardName;
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;
    @BindView(R.id.cb_term)
    CheckBox mCbTerm;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    /**
     * Holds the most recent message shown in a snackbar. Each validation failure or server reply
     * overwrites it.
     */
    private String logs;
    private PickPhotoDialog mPickPhotoDialog;
    private PopupWindow mPopupWindow;
    /**
     * Set from the "isEdit" extra. It decides what the bottom button does and whether saveCard
     * sends the card "id".
     */
    private boolean mIsEdit;
    /**
     * The card being edited, read from the "card" extra. It is only read when mIsEdit is true.
     */
    private CardBean.DataEntity mCard;

    /**
     * Read from the "store" extra only when isSelect is not 1 and the group type is 1.
     */
    private FenDianBean.DataEntity mCurrentStore;
    /**
     * 当前集团下的分店列表
     */
    private List<FenDianBean.DataEntity> mShopLists;
    /**
     * Sent as store_id by saveCard, but only for group type 1. It stays 0 when no store was
     * passed.
     */
    private int storeId;

    @Override
    protected int setLayoutResID() {
        // The status bar colour is set here, before the layout id is returned.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_add_set_card;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvCardImageTemplate.setOnClickListener(this);
        mTvProject.setOnClickListener(this);
        mLlProject.setOnClickListener(this);
        mTvEffectiveTime.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mRlCardPhotoParent.setOnClickListener(this);
        mEtCardName.setHint("请输入套卡名称");
        // The dialog's results arrive through the listener set below, and onActivityResult
        // forwards results to it.
        mPickPhotoDialog = new PickPhotoDialog(this, this);

        // With no extras the screen is in add mode: mIsEdit is false, storeId is 0 and the form
        // starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //是否是编辑
            mIsEdit = bundle.getBoolean("isEdit");
            // The store id comes from the bundle when isSelect is 1. Otherwise it comes from the
            // serialized "store" entry, but only for group type 1 and when one was passed; in
            // every other case storeId stays 0.
            if (bundle.getInt("isSelect") == 1) {
                storeId = bundle.getInt("storeId");
            } else {
                if (ConfigUtils.getTypeGroup() == 1) {
                    mCurrentStore = (FenDianBean.DataEntity) bundle.getSerializable("store");
                    if (mCurrentStore != null)
                    storeId = mCurrentStore.getStore_id();
                }
            }
            // In edit mode the bottom button deletes the card and the title-bar save button is
            // shown. In add mode the bottom button saves instead.
            if (mIsEdit) {
                mBtnDelete.setText("删除");
                mTvSave.setVisibility(View.VISIBLE);
                mCard = (CardBean.DataEntity) bundle.getSerializable("card");
                if (mCard != null) {
                    //编辑的--数据回显
                    ImageLoadUtils.loadImageForDefaultCard(this, mCard.getCardimg(), mRivCardPhoto);
                    mEtCardName.setText(mCard.getCard_name());
                    mTvProductType.setText(mCard.getServicedetails());
                    mEtCardNum.setText(mCard.getNum());
                    mEtACustomerPrice.setText(mCard.getAprice());
                    // An effective_time of "0" is the same value saveCard sends when the checkbox
                    // is checked. Such a card loads with the box checked and the date field
                    // disabled; any other value is formatted by TimeUtils.times.
                    if (mCard.getEffective_time().equals("0")) {
                        mCbTerm.setChecked(true);
                        mTvEffectiveTime.setEnabled(false);
                    } else {
                        mCbTerm.setChecked(false);
                        mTvEffectiveTime.setText(TimeUtils.times(mCard.getEffective_time()));
                        mTvEffectiveTime.setEnabled(true);
                    }


                }
            } else {
                //添加 ：不显示删除，只有保存
                mBtnDelete.setText("保存");
            }

        }


        // Only the checkbox state enables or disables the date field, and any date already shown
        // stays as it is. saveCard ignores that text while the box is checked.
        mCbTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCbTerm.isChecked()) {
                    mTvEffectiveTime.setEnabled(false);
                } else {
                    mTvEffectiveTime.setEnabled(true);
                }
            }
        });

        // Only the cropped bitmap changes the preview. uploadCardPicture later reads the image
        // back from this view's drawable, so whatever is shown here is what gets uploaded.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri selectedImgs) {

            }

            @Override
            public void onCameraResult(String realPath) {

            }

            @Override
            public void onCutPhotoResult(Bitmap photoBitmap) {
                mRivCardPhoto.setImageBitmap(photoBitmap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the project picker with request code 200 and with class selection hidden. The
            // picked list is read back in onActivityResult.
            case R.id.ll_project:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSetCard", true);
                bundle.putBoolean("isVisiClass", false);
                ActivityUtil.startActivityForResult(this, SelectorProjectClassActivity.class,
                        200, bundle);
                break;
            case R.id.rl_card_photo_parent:
                mPickPhotoDialog.show();
                break;
            case R.id.tv_card_image_template:
                //图片模块
                getCardImageTemplate();
                break;
            case R.id.tv_effective_time:
                // A new picker is built on each tap and starts at today. Its listener writes the
                // picked date into the date field as yyyy-MM-dd.
                initTimeView(TimePopupWindow.Type.YEAR_MONTH_DAY, "yyyy-MM-dd");
                pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, new Date());
                break;
            // In edit mode this button deletes, and it does nothing if no card extra was passed.
            // Otherwise it saves, so both save buttons share one path through uploadCardPicture.
            case R.id.btn_delete:
                if (mIsEdit) {
                    if(mCard != null){
                        deleteCard(mCard);
                    }
                } else {
                    // 保存
                    uploadCardPicture();
                }
                break;
            case R.id.tv_save:
                uploadCardPicture();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo dialog first so that its pick and crop flow can finish,
        // whatever the request code.
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is read. Any other code leaves the project text and projectId
        // unchanged.
        if (resultCode == 1) {
            switch (requestCode) {
                case 200:
                    if (data != null) {
                        ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity> list = (ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity>) data.getSerializableExtra("list");
                        // Names are joined with commas and no trailing comma: A, B, C gives
                        // "A,B,C". Only the first item's id is kept in projectId, which saveCard
                        // sends as shopitem_id.
                        if (list != null && list.size() > 0) {
                            String result = "";
                            for (int i = 0; i < list.size(); i++) {
                                String name = list.get(i).getName();
                                if (i == (list.size() - 1)) {
                                    result += name;
                                } else {
                                    result += name + ",";
                                }
                            }
                            mTvProductType.setText(result);
                            projectId = list.get(0).getId();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts uid, token and the card id, encrypted by getEncryptionJson3. The screen closes when
     * the server answers OPERATION_SUCCESS, and the server message is shown either way. An
     * exception while building or sending the request is caught, and nothing is shown.
     */
    private void deleteCard(CardBean.DataEntity card) {
        try {
            Map<String, Object> maps = new HashMap();
            maps.put("uid", ConfigUtils.getUID());
            maps.put("token", ConfigUtils.getToken());
            maps.put("id", card.getId());
            String path = "https://api.cardshop.example/Zhmapi/Shopservice/mcarddel";
            NetHelpUtils.okgoPostString(this, path, EncryptionJson.getInstance().getEncryptionJson3(maps), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // Even after finish() the server message below is still shown.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")){
                       finish();
                    }
                    logs = baseEntry.getMessage();
                    ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                }

                @Override
                public void onError(int code, String error) {
                    ToastUtil.showSnackbarShort(coordinatorLayout, error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, so calls share no formatter state. For example,
     * pattern "yyyy-MM-dd" with a date in March gives a string such as "2020-03-05".
     */
    public static String getTime(Date date, String timePattern) {
        SimpleDateFormat format = new SimpleDateFormat(timePattern);
        return format.format(date);
    }

    private TimePopupWindow pwTime;

    /**
     * The keyboard is hidden first so it does not cover the picker. The pattern is captured by the
     * listener and used each time a date is chosen.
     */
    private void initTimeView(TimePopupWindow.Type type, final String timePattern) {
        hideKeyBoard(this, mTvEffectiveTime);
        pwTime = new TimePopupWindow(this, type);
        // 是否显示标题行
        pwTime.setDisplay(true);
        pwTime.setCyclic(true);
        pwTime.setTime(new Date());
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mTvEffectiveTime.setText(getTime(date, timePattern));
            }
        });
    }
    /**
     * Uses the given view's window token, so the view must be attached to a window for the call to
     * reach the keyboard.
     */
    public void hideKeyBoard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 获取卡项图像模版
     */
    private void getCardImageTemplate() {
        // The request always asks for cid 1, sent with uid and token. Replies go to
        // parseCardTemplate, and a network error shows no message.
        try {
            Map<String, Object> maps = new HashMap();
            maps.put("cid", 1);
            maps.put("uid", ConfigUtils.getUID());
            maps.put("token", ConfigUtils.getToken());
            String url = "https://api.cardshop.example/Zhmapi/Shopservice/getmcardmodinfo";
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(maps), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    parseCardTemplate(result);
                }

                @Override
                public void onError(int code, String error) {

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * The popup opens only when the code is ADVERT_SUCCESS and the data list is not empty. The
     * server message is shown in every case.
     */
    private void parseCardTemplate(String result) {
        CardTemplateBean cardTemplateBean = ZHMApplication.getGson().fromJson(result, CardTemplateBean.class);
        if (cardTemplateBean.getCode().equals("ADVERT_SUCCESS")) {
            //请求成功
            List<CardTemplateBean.DataEntity> dataEntities = cardTemplateBean.getData();
            if (dataEntities != null && dataEntities.size() > 0) {
                showCardImageTemplate(dataEntities);
            }
        }
        logs = cardTemplateBean.getMessage();
        ToastUtil.showSnackbarShort(coordinatorLayout, logs);
    }

    /**
     * 卡项模版
     */
    private void showCardImageTemplate(List<CardTemplateBean.DataEntity> list) {
        // Reuses the shared pop_window layout, showing its list and hiding its grid.
        View contentView = View.inflate(this, R.layout.pop_window, null);
        ListView listShop = contentView.findViewById(R.id.list_view);
        GridView gridView = contentView.findViewById(R.id.grid_view);
        listShop.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listShop.setLayoutParams(linearParams);
        final CardTemplateAdapter cardTemplateAdapter = new CardTemplateAdapter(this, list);
        listShop.setAdapter(cardTemplateAdapter);
        // The popup takes 70% of the real screen height; for a 2000 px screen that is 1400 px, and
        // the cast to int drops any fraction.
        float screenRealH = 0.7f * DensityUtil.getScreenRealH(this);
        // This local popup is focusable and takes input until it is dismissed, here by picking an
        // item.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) screenRealH, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(mTvCardImageTemplate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a template puts its cover image in the preview and closes the popup.
                // Because the upload reads that preview, a template image is uploaded in the same
                // way as a picked photo.
                CardTemplateBean.DataEntity dataEntity = (CardTemplateBean.DataEntity) cardTemplateAdapter.getDatas().get(position);
                String coverimg = dataEntity.getCoverimg();
                ImageLoadUtils.loadImageForDefault(AddSetCardActivity.this, coverimg, mRivCardPhoto);
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * 保存卡项信息
     */
    private void saveCard(int imageId) {
        // Must run after a successful image upload, since imageId is the id the server returned
        // for that upload.
        try {
            String cardName = mEtCardName.getText().toString().trim();
            String term = mEtCardNum.getText().toString().trim();
            Map<String, Object> maps = new HashMap();
            // Group type 1 sends storeId and the stored boss_id, which defaults to "0". Any other
            // group type sends 0 for both.
            if (ConfigUtils.getTypeGroup() == 1) {
                maps.put("store_id", storeId);
            } else {
                maps.put("store_id", 0);
            }
            if (ConfigUtils.getTypeGroup() == 1) {
                maps.put("boss_id", SPUtil.getString(this, "boss_id", "0"));
            } else {
                maps.put("boss_id", 0);
            }
            // Only an edit sends the card id, so an add request carries no "id" key.
            if (mIsEdit) {
                maps.put("id", mCard.getId());
            }
            maps.put("uid", ConfigUtils.getUID());
            maps.put("token", ConfigUtils.getToken());
            maps.put("card_name", cardName); // 卡项名称
            maps.put("shopitem_id", projectId);
            // Sent as milliseconds since the epoch at the moment of saving.
            maps.put("create_time", System.currentTimeMillis());
            maps.put("servicedetails", mTvProductType.getText().toString().trim());
            maps.put("cardmould", 0);
            maps.put("num", term);
            maps.put("cardimg", imageId);
            // A checked box sends 0, which init reads back as "0". Otherwise the yyyy-MM-dd text
            // shown in the date field is sent.
            if (mCbTerm.isChecked()) {
                maps.put("effective_time", 0);
            } else {
                maps.put("effective_time", mTvEffectiveTime.getText().toString().trim());
            }
            maps.put("aprice", mEtACustomerPrice.getText().toString().trim());
            maps.put("type", 2);
            String url = "https://api.cardshop.example/Zhmapi/Shopservice/mcardadd";
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(maps), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // As with delete, the screen closes on OPERATION_SUCCESS, and the server
                    // message is still shown.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        finish();
                    }
                    logs = baseEntry.getMessage();
                    ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                }

                @Override
                public void onError(int code, String error) {
                    ToastUtil.showSnackbarShort(coordinatorLayout, error);
                }
            });
        } catch (Exception e) {
        }


    }

    /**
     * Null until the project picker returns a non-empty list, then holds the first picked
     * project's id.
     */
    private String projectId;

    /**
     * 上传套卡图片,以获取图片id
     */
    private void uploadCardPicture() {
        // Checks run in a fixed order: price, name, projects, count, then expiry. Only the first
        // failure is reported; with price and name both empty, only the price message appears and
        // nothing is sent.
        String cardName = mEtCardName.getText().toString().trim();
        String productType = mTvProductType.getText().toString().trim();
        String term = mEtCardNum.getText().toString().trim();
        String A_customerPrice = mEtACustomerPrice.getText().toString().trim();
        boolean checked = mCbTerm.isChecked();
        String effectiveTime = mTvEffectiveTime.getText().toString().trim();

        if (TextUtils.isEmpty(A_customerPrice)) {
            logs = "价格不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (TextUtils.isEmpty(cardName)) {
            logs = "卡项名称不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (TextUtils.isEmpty(productType)) {
            logs = "包含项目不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (TextUtils.isEmpty(term)) {
            logs = "卡项次数不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (effectiveTime.equals("") && !checked) {
            logs = "请选择有效期";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else {
            // The image is taken from the preview view, not from a stored file. With no drawable
            // the picture-required message is shown and nothing is sent.
            Drawable drawable = mRivCardPhoto.getDrawable();
            if (drawable != null) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                File file = null;
                try {
                    // The bitmap is written under the fixed file name uploadhead.jpg before it is
                    // uploaded.
                    file = BitmapUtils.saveFile(this, bitmap, "uploadhead.jpg");
                    String path = "https://api.cardshop.example/Zhmapi/File/uploadPicture";
                    // Sent as the form field "file". On Config.UPLOAD_SUCCESS the returned picture
                    // id goes to saveCard, so the card is saved only after its image has uploaded.
                    // The upload message is shown either way.
                    NetHelpUtils.uploadFile(this, path, "file", file, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                            if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                                saveCard(upLoadPictureBean.getId());
                            }
                            logs = upLoadPictureBean.getMessage();
                            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
                } catch (Exception e) {
                    // A failure while writing or sending the file is only logged, and no card
                    // request is made.
                    e.printStackTrace();
                }
            } else {
                logs = "卡项图片不能为空";
                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
            }
        }
    }
}
