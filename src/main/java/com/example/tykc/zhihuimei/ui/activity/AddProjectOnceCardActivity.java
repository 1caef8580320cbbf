/*
 * Screen for creating, editing or deleting a project count card: the user fills in name, count,
 * included project, validity and price, then picks a card image from either a cropped photo or a
 * server template list. Saving is a two-step chain. uploadCardPicture validates the form, writes
 * the bitmap the card ImageView currently shows to a file and uploads it. Only when the upload
 * returns its success code does saveCard post the card fields with the returned image id. The
 * fields isUseImgTemplate and mCardImgTemplate, set by the crop callback and the template list,
 * decide whether saving may start and whether that id is sent as the template or the custom image.
 * Edit mode, read from the launching Intent extras in init, prefills the form from a serialized
 * card and turns the bottom button into delete; in add mode the same button saves.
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
import android.util.Log;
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
import com.example.tykc.zhihuimei.common.util.L;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.SingleClick;
import com.example.tykc.zhihuimei.common.util.TimeUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.example.tykc.zhihuimei.view.pickerview.TimePopupWindow;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目次卡
 */
public class AddProjectOnceCardActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.riv_card_photo)
    ImageView mIvCardPhoto;
    @BindView(R.id.et_card_name)
    EditText mEtCardName;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;
    /**
     * When checked, the card has no expiry: init and the click listener disable the date field,
     * and saveCard sends effective_time as 0.
     */
    @BindView(R.id.cb_term)
    CheckBox mCbTerm;
    /**
     * Shows the date picked in the time popup, or the TimeUtils-formatted stored value in edit
     * mode; its trimmed text is sent as effective_time only while the term box is unchecked.
     */
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;
    @BindView(R.id.et_A_customer_price)
    EditText mEtACustomerPrice;
    @BindView(R.id.tv_card_image_template)
    TextView mTvCardImageTemplate;
    /**
     * Runs the same validate-upload-save chain as the bottom button in add mode; init makes it
     * visible only in edit mode.
     */
    @BindView(R.id.tv_card_save)
    TextView mTvCardSave;
    /**
     * Dual-purpose button: in edit mode it deletes the loaded card, in add mode init relabels it
     * to save and onClick routes it into the save chain.
     */
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.rl_card_photo_parent)
    RelativeLayout mRlCardPhotoParent;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * Anchor view for every snackbar message this screen shows.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    /**
     * Tapping this row opens the project selector with request code 100, whose result fills
     * mTvProductType and projectId.
     */
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;


    /**
     * Created in init before any click can reach it, because onActivityResult forwards every
     * result to it.
     */
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Cleared again when a cropped photo replaces the image; saveCard reads it to send the
     * uploaded id as cardmould or as cardimg.
     */
    private boolean isUseImgTemplate;//是否选中了卡项模板
    /**
     * Last message text shown in a snackbar; each validation or server response overwrites it just
     * before showing it.
     */
    private String logs;
    /**
     * Template chosen from the popup list; while isUseImgTemplate is true and this is null, both
     * save paths do nothing.
     */
    private CardTemplateBean.DataEntity mCardImgTemplate;
    /**
     * Rebuilt on every tap of the date field by initTimeView, so no picker state carries over
     * between taps.
     */
    private TimePopupWindow pwTime;
    /**
     * Filled only for type group 1 when the caller did not pass isSelect 1; it is used only to
     * read its store id.
     */
    private FenDianBean.DataEntity mCurrentStore;
    /**
     * Sent as store_id only when ConfigUtils.getTypeGroup() is 1; other groups send 0 whatever
     * this holds.
     */
    private int storeId;
    /**
     * Id of the first project returned by the selector; init does not fill it from the loaded
     * card, so it stays null until a project is picked.
     */
    private String projectId;
    /**
     * Read from the isEdit extra; it selects delete versus save for the bottom button and adds the
     * card id to the save request.
     */
    private boolean mIsEdit;
    /**
     * Card passed in edit mode; init prefills the form from it, and deleteCard and saveCard read
     * its id.
     */
    private CardBean.DataEntity mCard;


    /**
     * Colours the status bar as a side effect before returning the layout shared with the
     * membership card screen.
     */
    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_add_membership_card;
    }


    /**
     * Reads the Intent extras to set the store id and mode, fills the form in edit mode, then
     * wires listeners; without extras the screen stays in add mode but the bottom button keeps its
     * layout label.
     */
    @Override
    protected void init() {
        super.init();
        mPickPhotoDialog = new PickPhotoDialog(this,this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsEdit = bundle.getBoolean("isEdit");
            // An isSelect value of 1 means the caller passed the store id directly; otherwise only
            // type group 1 callers supply a serialized store object.
            if (bundle.getInt("isSelect") == 1) {
                //直接传入storeId
                storeId = bundle.getInt("storeId");
            } else {
                if (ConfigUtils.getTypeGroup() == 1) {
                    //传入门店对象，需要从中拿到storeID
                    mCurrentStore = (FenDianBean.DataEntity) bundle.getSerializable("store");
                    if (mCurrentStore != null)
                        storeId = mCurrentStore.getStore_id();
                }
            }

            //刚进入判断是不是编辑状态,
            if (mIsEdit) {
                // Edit mode shows both the delete button and the top save action, so one screen
                // can either update or remove the card.
                mBtnDelete.setVisibility(View.VISIBLE);
                mTvCardSave.setVisibility(View.VISIBLE);
                mCard = (CardBean.DataEntity) bundle.getSerializable("card");
                if (mCard != null) {
                    ImageLoadUtils.loadImageForDefaultCard(this,mCard.getCardimg(),mIvCardPhoto);
                    mEtCardName.setText(mCard.getCard_name());
                    mTvProductType.setText(mCard.getServicedetails());
                    mEtCardNum.setText(mCard.getNum());
                    mEtACustomerPrice.setText(mCard.getAprice());
                    //有效期 0 表示无限期
                    if (mCard.getEffective_time().equals("0")) {
                        mCbTerm.setChecked(true);
                        mTvEffectiveTime.setEnabled(false);
                    } else {
                        mCbTerm.setChecked(false);
                        // A non-zero stored value is converted by TimeUtils.times for display and
                        // the date field stays editable.
                        mTvEffectiveTime.setText(TimeUtils.times(mCard.getEffective_time()));
                        mTvEffectiveTime.setEnabled(true);
                    }
                }
            } else {
                // Add mode reuses the delete button as the save button by changing only its label;
                // onClick tells the two apart through mIsEdit.
                mBtnDelete.setVisibility(View.VISIBLE);
                mBtnDelete.setText("保存");
            }
        }

        mIvBack.setOnClickListener(this);
        mTvCardSave.setOnClickListener(this);
        mTvCardImageTemplate.setOnClickListener(this);
        mTvProject.setOnClickListener(this);
        mLlProject.setOnClickListener(this);
        mTvEffectiveTime.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mIvCardPhoto.setOnClickListener(this);

        // Keeps the date field's enabled state in step with the no-expiry box on each tap.
        mCbTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果我选中了此复选框（无期限）
                if (mCbTerm.isChecked()) {
                    mTvEffectiveTime.setEnabled(false);
                } else {
                    mTvEffectiveTime.setEnabled(true);
                }
            }
        });

        // Only the crop callback acts: the cropped bitmap replaces the card image and clears the
        // template flag, so saving sends the uploaded id as cardimg.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri selectedImgs) {

            }

            @Override
            public void onCameraResult(String path) {

            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                //裁剪后的结果
                //设置imgview
                isUseImgTemplate = false;
                mIvCardPhoto.setImageBitmap(bitmap);
            }
        });

        // Puts the cursor after any prefilled card name so typing appends to it.
        mEtCardName.setSelection(mEtCardName.getText().toString().length());
    }

    /**
     * Passes every result to the photo dialog first so camera, gallery and crop results reach it,
     * then handles only the project selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 with request code 100 is treated as a project selection; other
        // codes are left to the photo dialog.
        if (resultCode == 1) {
            switch (requestCode) {
                case 100:
                    //选择了项目后
                    if (data != null) {
                        List<ShopProjectClassBean.DataEntity.ChildproductEntity> childproductEntity = (List<ShopProjectClassBean.DataEntity.ChildproductEntity>) data.getSerializableExtra("childproduct");
                        if (childproductEntity != null) {
                            // Only the first selected project is used for both the displayed name
                            // and projectId.
                            mTvProductType.setText(childproductEntity.get(0).getName());
                            projectId = childproductEntity.get(0).getId();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Routes all bound views' clicks; the term checkbox has its own listener set in init.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // On the template path nothing happens until a template object exists; a custom image
            // goes straight to validation and upload.
            case R.id.tv_card_save:
                /**
                 * 保存卡，分为以下
                 * 1.已存在卡项的编辑
                 * 2.新增卡项
                 */
                if (isUseImgTemplate) {
                    //如果有卡项模板
                    if (mCardImgTemplate != null) {
                        uploadCardPicture();
                    }
                } else {
                    //如果是自定义图片
                    uploadCardPicture();
                }
                break;
            case R.id.ll_project:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isVisiClass",false);
                // Request code 100 must match the case in onActivityResult; isVisiClass false is
                // passed to the selector.
                ActivityUtil.startActivityForResult(this, SelectorProjectClassActivity.class, 100, bundle1);
                break;
            case R.id.riv_card_photo:
                mPickPhotoDialog.show();
                break;
            case R.id.tv_card_image_template:
                getCardImageTemplate();
                break;
            case R.id.tv_effective_time:
                // Builds a year-month-day picker each time and shows it at the bottom of the
                // screen starting at the current date; the chosen date is written as yyyy-MM-dd.
                initTimeView(TimePopupWindow.Type.YEAR_MONTH_DAY, "yyyy-MM-dd");
                pwTime.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, new Date());
                break;
            case R.id.btn_delete:
                // The action runs only when SingleClick.isSingle returns true, gating both the
                // delete and save requests behind that check.
                if (SingleClick.isSingle()) {
                    if (mIsEdit) {
                        //编辑状态下，删除
                        if (mCard != null)
                            deleteCard(mCard);
                    } else {
                        //新增状态，保存
                        if (isUseImgTemplate) {
                            //如果有卡项模板
                            if (mCardImgTemplate != null) {
                                uploadCardPicture();
                            }
                        } else {
                            //如果是自定义图片
                            uploadCardPicture();
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 删除卡
     */
    private void deleteCard(CardBean.DataEntity card) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("id", card.getId());
            NetHelpUtils.okgoPostString(this, "https://api.cards.example/Zhmapi/Shopservice/mcarddel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    L.e("TAG", "删除成功：" + result);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        logs = "删除成功";
                        ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                        finish();
                    } else {
                        logs = baseEntry.getMessage();
                        ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                    }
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
     * Builds a new SimpleDateFormat on each call; with "yyyy-MM-dd" the result is a four-digit
     * year, two-digit month and two-digit day joined by hyphens.
     */
    public static String getTime(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);//可根据需要自行截取数据显示
        return sdf.format(date);
    }

    /**
     * 时间选择器
     */
    private void initTimeView(TimePopupWindow.Type type, final String dateFormat) {
        hideKeyBoard(AddProjectOnceCardActivity.this, mTvEffectiveTime);
        pwTime = new TimePopupWindow(this, type);
        pwTime.setDisplay(true);
        pwTime.setCyclic(true);
        pwTime.setTime(new Date());//初始化时间控件为当前系统时间

        //时间选择后回调
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //处理时间
                mTvEffectiveTime.setText(getTime(date, dateFormat));
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(Context ctx, View view) {
        // Uses the given view's window token, so the view must be attached to a window for the
        // keyboard to be hidden.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取卡项模板
     */
    private void getCardImageTemplate() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("cid", 1);
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            NetHelpUtils.okgoPostString(this, "https://api.cards.example/Zhmapi/Shopservice/getmcardmodinfo", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    parseCardTemplate(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 解析卡项模板
     */
    private void parseCardTemplate(String result) {
        // A non-ADVERT_SUCCESS code shows the server message; a success with a null or empty list
        // opens no popup and shows nothing.
        CardTemplateBean cardTemplateBean = ZHMApplication.getGson().fromJson(result, CardTemplateBean.class);
        if (cardTemplateBean.getCode().equals("ADVERT_SUCCESS")) {
            List<CardTemplateBean.DataEntity> data = cardTemplateBean.getData();
            //拿到数据显示下
            if (data != null && data.size() > 0) {
                showCardImageTemplate(data);

            }
        } else {
            logs = cardTemplateBean.getMessage();
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        }


    }

    /**
     * 显示卡项模板
     */
    private void showCardImageTemplate(List<CardTemplateBean.DataEntity> data) {
        // Reuses the shared pop_window layout, showing its list view and hiding its grid view so
        // the templates appear one per row.
        View contentView = View.inflate(this, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        GridView gridView = (GridView) contentView.findViewById(R.id.grid_view);
        listShop.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        CardTemplateAdapter cardTemplateAdapter = new CardTemplateAdapter(this, data);
        listShop.setAdapter(cardTemplateAdapter);


        // The popup takes 70 percent of the real screen height, for example 2000 px becomes 1400
        // after the int cast.
        int screenRealH = (int) (DensityUtil.getScreenRealH(this) * 0.7f);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                screenRealH,
                true);
        //获取焦点，点击外部消失
        mPopupWindow.setFocusable(true);
        // A focusable popup with a background drawable closes when the user taps outside it.
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        //设置popupWindow出现和消失时的动画效果
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(mTvCardImageTemplate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked template's cover image is what the card ImageView will show, so that
                // image is what a later save uploads.
                String coverimg = ((CardTemplateBean.DataEntity) cardTemplateAdapter.getDatas().get(i)).getCoverimg();

                // Setting both the flag and the template unblocks the template save path and makes
                // saveCard send the uploaded id as cardmould.
                isUseImgTemplate = true;
                mCardImgTemplate = (CardTemplateBean.DataEntity) cardTemplateAdapter.getDatas().get(i);
                if (contentView != null && !contentView.equals("")) {
                    ImageLoadUtils.loadImageForDefault(AddProjectOnceCardActivity.this,coverimg,mIvCardPhoto);
                }
                // Dismissing right after a pick means one tap selects a template and closes the
                // list.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 保存次卡
     */
    private void saveCard(int imageID) {
        // Reads the form and posts it with the uploaded image id; it is only reached from a
        // successful upload, so validation has already passed.
        try {
            String cardName = mEtCardName.getText().toString().trim();
            String cardNum = mEtCardNum.getText().toString().trim();

            Map<String, Object> params = new HashMap<>();
            if (mIsEdit) {
                // Edit mode adds the existing card id; this is the one difference between the edit
                // and add requests.
                params.put("id", mCard.getId());
            }
            // Type group 1 sends the real store id and the boss_id from shared preferences,
            // defaulting to "0"; other groups send 0 for both.
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", storeId);
            } else {
                params.put("store_id", 0);
            }
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("boss_id", SPUtil.getString(this, "boss_id", "0"));
            } else {
                params.put("boss_id", 0);
            }
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("card_name", cardName);
            params.put("shopitem_id", projectId);
            // create_time is the current time in epoch milliseconds, taken when the request is
            // built.
            params.put("create_time", System.currentTimeMillis());
            params.put("servicedetails", mTvProductType.getText().toString().trim());
            params.put("num", cardNum);
            //判断使用的是哪个图片
            if (isUseImgTemplate) {
                //模板
                params.put("cardmould", imageID);
                params.put("cardimg", 0);
            } else {
                //自定义
                params.put("cardmould", 0);
                params.put("cardimg", imageID);
            }
            if (mCbTerm.isChecked()) {
                //无效期 0 勾选上了是0
                params.put("effective_time", 0);
            } else {
                //有效期
                params.put("effective_time", mTvEffectiveTime.getText().toString().trim());
            }
            params.put("aprice", mEtACustomerPrice.getText().toString().trim());
            // type is fixed at 1 for this card kind.
            params.put("type", 1);

            NetHelpUtils.okgoPostString(this, "https://api.cards.example/Zhmapi/Shopservice/mcardadd", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("项目次卡===" + result);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // On OPERATION_SUCCESS the server message is shown and the screen closes; any
                    // other code keeps the form open with that message.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        logs = baseEntry.getMessage();
                        ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                        finish();
                    } else {
                        logs = baseEntry.getMessage();
                        ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                    }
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
     * 上传图片
     */
    private void uploadCardPicture() {
        // Validates in a fixed order of name, count, project, validity and price; the first empty
        // field shows its message and stops, so at most one message appears per tap.
        String cardName = mEtCardName.getText().toString().trim();
        String productType = mTvProductType.getText().toString().trim();
        String cardNum = mEtCardNum.getText().toString().trim();
        String aPrice = mEtACustomerPrice.getText().toString().trim();
        boolean term = mCbTerm.isChecked();
        String effectiveTime = mTvEffectiveTime.getText().toString().trim();

        if (cardName.equals("")) {
            logs = "卡项名称不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (cardNum.equals("")) {
            logs = "卡项次数不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (productType.equals("")) {
            logs = "包含项目不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (effectiveTime.equals("") && !term) {
            logs = "请选择有效期";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else if (aPrice.equals("")) {
            logs = "价格不能为空";
            ToastUtil.showSnackbarShort(coordinatorLayout, logs);
        } else {
            //都不为空

            //判断图片
            Drawable drawable = mIvCardPhoto.getDrawable();
            if (drawable != null) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                try {
                    // The bitmap is written under the fixed name uploadhead.jpg and that file is
                    // sent as the "file" form part.
                    File file = BitmapUtils.saveFile(this, bitmap, "uploadhead.jpg");
                    //图片不为空
                    NetHelpUtils.uploadFile(this, "https://api.cards.example/Zhmapi/File/uploadPicture", "file", file, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG", "上传图片 ：" + result);
                            UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                            // Only when the code equals Config.UPLOAD_SUCCESS does the returned id
                            // go on to saveCard; any other code shows the upload message and no
                            // card request is made.
                            if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                                //调用保存次卡接口（/Zhmapi/Shopservice/mcardadd）
                                saveCard(upLoadPictureBean.getId());

                            } else {
                                logs = upLoadPictureBean.getMessage();
                                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            ToastUtil.showSnackbarShort(coordinatorLayout, errorMsg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no drawable the chain stops here, so a card image is required for both new
                // and edited cards.
                logs = "卡项图片不能为空";
                ToastUtil.showSnackbarShort(coordinatorLayout, logs);
            }

        }


    }
}
