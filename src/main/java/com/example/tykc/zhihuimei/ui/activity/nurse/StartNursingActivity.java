/*
 * Runs the pre-treatment step of a nursing session for one customer. It shows the customer passed
 * in the intent, lets the operator pick service projects and, optionally, a device through child
 * activities, and takes three "before" photos. Click handling is wired only after the find-service
 * request answers LIST_SUCCESS, so until then every button is inert and mPickPhotoDialog stays
 * null. On confirm, uploadPicture writes the three shown images to files, uploadPictrueList
 * uploads them one after another and collects their ids, and saveKeepServer posts projects, photo
 * ids and the device choice. The save response then picks the next screen: a web view for DW_CSD
 * or BK devices, startEquipment for other devices, or EndOperationActivity when no device is used.
 */
package com.example.tykc.zhihuimei.ui.activity.nurse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.FindServer;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.bean.equipment.CustomerEquipmentListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;
import com.example.tykc.zhihuimei.ui.activity.DeviceLoadingActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectDeviceActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectorProjectClassActivity;
import com.example.tykc.zhihuimei.ui.webview.MultidimensionalWebViewActivity;
import com.example.tykc.zhihuimei.ui.webview.PicosecondWebViewActivity;
import com.example.tykc.zhihuimei.view.ElasticScrollView;
import com.example.tykc.zhihuimei.view.KeywordsFlow;
import com.example.tykc.zhihuimei.view.ListViewForScrollView;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.example.tykc.zhihuimei.view.ZQImageViewRoundOval;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.vilyever.socketclient.SocketClient;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * StartNursingActivity  护理页面
 */

public class StartNursingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_start_nurse_black)
    ImageView mBlack;
    @BindView(R.id.tv_start_nurse_member_name)
    TextView mMemberName;

    @BindView(R.id.tv_use_tengyao)
    Button mTvUseTengyao;
    @BindView(R.id.tv_no_use_tengyao)
    Button mTvNoUseTengyao;
    /**
     * Shows the chosen service projects; it gets its adapter only in onActivityResult when a
     * non-empty project list comes back.
     */
    @BindView(R.id.list_view_server_type)
    ListViewForScrollView mListViewForServerType;
    ListViewForScrollView mListView;
    @BindView(R.id.tv_again_switch)
    TextView mTvAgainSwitch;
    @BindView(R.id.iv_nursing_before1)
    ZQImageViewRoundOval mIvNursingBefore1;
    @BindView(R.id.iv_nursing_before2)
    ZQImageViewRoundOval mIvNursingBefore2;
    @BindView(R.id.iv_nursing_before3)
    ZQImageViewRoundOval mIvNursingBefore3;
    @BindView(R.id.btn_enter_device)
    Button mBtnEnterDevice;
    @BindView(R.id.scroll_view)
    ElasticScrollView mScrollView;
    @BindView(R.id.tv_select_device)
    TextView mSelectDevice;
    @BindView(R.id.start_nursing_eq_icon)
    ImageView mStartEqIcon;
    @BindView(R.id.start_nursing_eq_name)
    TextView mStartEqName;
    /**
     * Holds the chosen device's icon and name; made visible only when the device result carries
     * switch_device equal to 1.
     */
    @BindView(R.id.ll_device_detail)
    LinearLayout mLlDeviceDetail;
    /**
     * Tapping this opens SelectorProjectClassActivity for the project list.
     */
    @BindView(R.id.Lay_select_project)
    LinearLayout mTvServiceType;
    /**
     * Device returned by SelectDeviceActivity; saveKeepServer and its success branch read it only
     * while mIsUseDevice is true.
     */
    private CustomerEquipmentListBean.DataBean equipmentBean;

    /**
     * Created only after find-service succeeds; onActivityResult checks it for null before
     * forwarding results to it.
     */
    private PickPhotoDialog mPickPhotoDialog;

    /**
     * Photo slot (1 to 3) that the next cropped image fills; onClick sets it when a slot is
     * tapped, before the crop result arrives.
     */
    private int currentImg = 1;
    private static final int mNursingBeforeImg1 = 1;
    private static final int mNursingBeforeImg2 = 2;
    private static final int mNursingBeforeImg3 = 3;

    /**
     * Customer from the intent, replaced by the one in a device-switch result; its id is sent as
     * customer_id when saving.
     */
    private CustomerInfoBean.DataBean mCustomerInfo;
    private ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity> mChildProductList;

    /**
     * Stays null until a non-empty project list returns, which the confirm check treats the same
     * as no projects chosen.
     */
    private CommonBaseAdapter<ShopProjectClassBean.DataEntity.ChildproductEntity> commonBaseAdapter;
    /**
     * Maps slot keys NURSING_BEFORE_1 to NURSING_BEFORE_3 to the saved crop file paths;
     * re-cropping a slot overwrites its entry.
     */
    private Map<String, String> map = new HashMap<>();
    private BaseQuickAdapter<ShopProjectClassBean.DataEntity.ChildproductEntity, BaseViewHolder> mAdapter;
    private LoadingDialog loadingDialog;
    private SocketClient socketClient;
    /**
     * Cropped bitmaps keyed bitmap1 to bitmap3, handed to ZHMApplication after a successful save.
     */
    private Map<String, Bitmap> imageBitmap;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_start_nursing;
    }

    /**
     * False until a device-switch result sets it; the "no device" button sets it back to false.
     */
    private boolean mIsUseDevice;

    @Override
    protected void init() {
        super.init();

        // One dialog covers the whole upload-and-save chain; it is dismissed on any upload failure
        // or when the save request answers.
        loadingDialog = new LoadingDialog(this, true, false, "正在上传图片");
        imageBitmap = new HashMap<>();

        // The customer extra may be absent, in which case the name stays unset until a
        // device-switch result supplies a customer.
        mCustomerInfo = (CustomerInfoBean.DataBean) getIntent().getSerializableExtra("customer");
        if (mCustomerInfo != null) {
            setCustomerInfo(mCustomerInfo);
        }
        try {
            //查找服务，成功后再启用页面操作
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());

            // Parameters are passed through getEncryptionJson3 before posting; the answer decides
            // whether the page becomes usable at all.
            NetHelpUtils.okgoPostString(this, "https://api.server.example/Zhmapi/Work/findsever", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    Log.e("TAG", "查找服务：" + s);
                    FindServer findServer = ZHMApplication.getGson().fromJson(s, FindServer.class);
                    // Only this code registers the listeners and creates the photo dialog; any
                    // other code or an error leaves the page unresponsive.
                    if (findServer.getCode().equals("LIST_SUCCESS")) {
                        mPickPhotoDialog = new PickPhotoDialog(StartNursingActivity.this, StartNursingActivity.this);
                        mTvAgainSwitch.setOnClickListener(StartNursingActivity.this);
                        mBlack.setOnClickListener(StartNursingActivity.this);
                        mTvUseTengyao.setOnClickListener(StartNursingActivity.this);
                        mTvNoUseTengyao.setOnClickListener(StartNursingActivity.this);
                        mTvServiceType.setOnClickListener(StartNursingActivity.this);
                        mBtnEnterDevice.setOnClickListener(StartNursingActivity.this);
                        mIvNursingBefore1.setOnClickListener(StartNursingActivity.this);
                        mIvNursingBefore2.setOnClickListener(StartNursingActivity.this);
                        mIvNursingBefore3.setOnClickListener(StartNursingActivity.this);
                        mSelectDevice.setOnClickListener(StartNursingActivity.this);
                        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
                            @Override
                            public void onCutPhotoResult(Bitmap mCutBitmap) {
                                // Rebuilt on each crop so the stored JSON has the shape {username:
                                // {slot key: path}}.
                                Map<String, Map<String, String>> uidImgMap = new HashMap<>();
                                switch (currentImg) {
                                    case mNursingBeforeImg1:
                                        try {
                                            // The current time in the file name gives each crop
                                            // its own file, and the slot's path in map is
                                            // replaced. If saving throws, the slot view and both
                                            // maps stay as they were.
                                            File headFile = BitmapUtils.saveFile(StartNursingActivity.this, mCutBitmap, "nursing_before" + System.currentTimeMillis() + ".jpg");
                                            map.put("NURSING_BEFORE_1", headFile.getAbsolutePath());
                                            mIvNursingBefore1.setVisibility(View.VISIBLE);
                                            mIvNursingBefore1.setType(1);
                                            // A 5 dp corner radius converted to pixels for the
                                            // screen's density.
                                            mIvNursingBefore1.setRoundRadius(DensityUtil.dip2px(StartNursingActivity.this, 5));
                                            mIvNursingBefore1.setImageBitmap(mCutBitmap);
                                            imageBitmap.put("bitmap1", mCutBitmap);
                                        } catch (Exception e) {
                                        }
                                        break;

                                    case mNursingBeforeImg2:
                                        try {
                                            File headFile = BitmapUtils.saveFile(StartNursingActivity.this, mCutBitmap, "nursing_before" + System.currentTimeMillis() + ".jpg");
                                            map.put("NURSING_BEFORE_2", headFile.getAbsolutePath());
                                            mIvNursingBefore2.setVisibility(View.VISIBLE);
                                            mIvNursingBefore2.setType(1);
                                            mIvNursingBefore2.setRoundRadius(DensityUtil.dip2px(StartNursingActivity.this, 5));
                                            mIvNursingBefore2.setImageBitmap(mCutBitmap);
                                            imageBitmap.put("bitmap2", mCutBitmap);
                                        } catch (Exception e) {
                                        }
                                        break;

                                    case mNursingBeforeImg3:
                                        try {
                                            File headFile = BitmapUtils.saveFile(StartNursingActivity.this, mCutBitmap, "nursing_before" + System.currentTimeMillis() + ".jpg");
                                            map.put("NURSING_BEFORE_3", headFile.getAbsolutePath());
                                            mIvNursingBefore3.setVisibility(View.VISIBLE);
                                            mIvNursingBefore3.setType(1);
                                            mIvNursingBefore3.setRoundRadius(DensityUtil.dip2px(StartNursingActivity.this, 5));
                                            mIvNursingBefore3.setImageBitmap(mCutBitmap);
                                            imageBitmap.put("bitmap3", mCutBitmap);
                                        } catch (Exception e) {
                                        }
                                        break;
                                }
                                // Runs after the switch so the stored snapshot holds every slot
                                // filled so far; after cropping slots 1 and 3 it holds both paths.
                                try {
                                    uidImgMap.put(ConfigUtils.getUsername(), map);
                                    ConfigUtils.putNursingBefore(ZHMApplication.getGson().toJson(uidImgMap));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCameraResult(String mImgName) {

                            }

                            @Override
                            public void onPhotoResult(Uri mImgUri) {

                            }
                        });
                    }
                }

                @Override
                public void onError(int errorcode, String errormsg) {

                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Concatenating with "" turns a null label into the text "null" rather than a null reference.
     */
    private void setCustomerInfo(CustomerInfoBean.DataBean customerInfo) {
        mMemberName.setText(customerInfo.getFull_name());
        String tags = customerInfo.getLabel() + "";
        refreshTags(tags);
    }

    private void refreshTags(String tags) {
        if (TextUtils.isEmpty(tags) || !tags.equals("null")) {
        }
    }

    /**
     * Clears the flow first, then feeds the keywords in array order.
     */
    private void feedKeywordsFlow(KeywordsFlow keywordsFlow, String[] arr) {
        keywordsFlow.clearDatas();
        for (int i = 0; i < arr.length; i++) {
            keywordsFlow.feedKeyword(arr[i]);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * The project picker and both device paths all use request code 200; onActivityResult tells
     * their results apart by resultCode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //重新选择设备
            case R.id.tv_again_switch:
                Bundle bundle = new Bundle();
                // Both device paths send startnursingswitchdevice=1 together with the current
                // customer.
                bundle.putInt("startnursingswitchdevice", 1);
                bundle.putSerializable("customer", mCustomerInfo);
                ActivityUtil.startActivityForResult(StartNursingActivity.this, SelectDeviceActivity.class, 200, bundle);
                AppManager.getAppManager().addActivity(this);
                break;
            //返回
            case R.id.iv_start_nurse_black:
                // The isFinishing check skips a second finish call when the back button is tapped
                // again while the activity is closing.
                if (!isFinishing()) {
                    finish();
                }
                break;
            //选择项目
            case R.id.Lay_select_project:
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isSetCard", false);
                mBundle.putBoolean("isVisiClass", false);
                ActivityUtil.startActivityForResult(StartNursingActivity.this, SelectorProjectClassActivity.class, 200, mBundle);
                break;
            //使用设备
            case R.id.tv_use_tengyao:
                // Only the button backgrounds change here; mIsUseDevice turns true only when the
                // device result comes back.
                mTvUseTengyao.setBackground(getDrawable(R.mipmap.bg_strat_nurse_use_device_select));
                mTvNoUseTengyao.setBackground(getDrawable(R.mipmap.bg_strat_nurse_no_use_device));
                Bundle bData = new Bundle();
                bData.putInt("startnursingswitchdevice", 1);
                bData.putSerializable("customer", mCustomerInfo);
                ActivityUtil.startActivityForResult(StartNursingActivity.this, SelectDeviceActivity.class, 200, bData);
                AppManager.getAppManager().addActivity(this);
                break;
            //不使用设备
            case R.id.tv_no_use_tengyao:
                mTvNoUseTengyao.setBackground(getDrawable(R.mipmap.bg_strat_nurse_no_use_device_select));
                mTvUseTengyao.setBackground(getDrawable(R.mipmap.bg_strat_nurse_use_device));
                // Hides the device prompt and clears the detail views; equipmentBean is kept, but
                // saveKeepServer ignores it while mIsUseDevice is false.
                mSelectDevice.setVisibility(View.GONE);
                mLlDeviceDetail.removeAllViews();
                mIsUseDevice = false;
                break;
            //护理前一张照片
            case R.id.iv_nursing_before1:
                // The crop result comes back later through onActivityResult, by which time
                // currentImg names this slot.
                mPickPhotoDialog.show();
                currentImg = mNursingBeforeImg1;
                break;
            //护理前二张照片
            case R.id.iv_nursing_before2:
                mPickPhotoDialog.show();
                currentImg = mNursingBeforeImg2;
                break;
            //护理前三张照片
            case R.id.iv_nursing_before3:
                mPickPhotoDialog.show();
                currentImg = mNursingBeforeImg3;
                break;

            //确定服务给设备
            case R.id.btn_enter_device:
                // Checks run in order: projects, then left, middle and right photos. The first one
                // that fails shows its toast and stops.
                if (commonBaseAdapter == null || commonBaseAdapter.getDatas().size() == 0) {
                    ToastUtil.show("请填写相关项目");
                    return;
                }
                if (mIvNursingBefore1.getDrawable() == null) {
                    ToastUtil.show("请添加护理前照片（左）");
                    return;
                }
                if (mIvNursingBefore2.getDrawable() == null) {
                    ToastUtil.show("请添加护理前照片（中）");
                    return;
                }
                if (mIvNursingBefore3.getDrawable() == null) {
                    ToastUtil.show("请添加护理前照片（右）");
                    return;
                }

                // Passes the drawables shown on screen, not the files recorded in map;
                // uploadPicture encodes them again.
                uploadPicture(mIvNursingBefore1.getDrawable(), mIvNursingBefore2.getDrawable(), mIvNursingBefore3.getDrawable());

                break;

        }
    }


    /**
     * count is both the index of the file being uploaded and the number of uploads that have
     * succeeded so far.
     */
    private File file1, file2, file3;
    private int count;
    private List<File> imageFileList;
    private List<Integer> imageIDList;

    //将三张护理前照片存为文件后依次上传
    private void uploadPicture(final Drawable imgData1, final Drawable imgData2, final Drawable imgData3) {
        try {
            loadingDialog.show();
            imageFileList = new ArrayList<>();
            imageIDList = new ArrayList<>();
            Bitmap bitmap1 = BitmapUtils.drawableToBitmap(imgData1);
            Bitmap bitmap2 = BitmapUtils.drawableToBitmap(imgData2);
            Bitmap bitmap3 = BitmapUtils.drawableToBitmap(imgData3);
            file1 = BitmapUtils.saveFile(this, bitmap1, "uploadhead1.jpg");
            file2 = BitmapUtils.saveFile(this, bitmap2, "uploadhea2.jpg");
            file3 = BitmapUtils.saveFile(this, bitmap3, "uploadhea3.jpg");
            imageFileList.add(file1);
            imageFileList.add(file2);
            imageFileList.add(file3);
            // The fresh lists and the zero count mean a confirm after a failed upload starts again
            // from the left photo, without ids left over from before.
            count = 0;
            uploadPictrueList(imageFileList.get(count));
        } catch (Exception e) {

        }
    }

    //循环上传图片
    private void uploadPictrueList(File img) {
        NetHelpUtils.uploadFile(this, "https://api.server.example/Zhmapi/File/uploadPicture", "file", img, new HttpUtilsInterface() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String s) {
                UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(s, UpLoadPictureBean.class);
                // A code other than Config.UPLOAD_SUCCESS ends the chain just like a network
                // error; the ids collected so far are dropped on the next confirm.
                if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                    Logger.e("图片id===" + upLoadPictureBean.getId());
                    count++;
                    imageIDList.add(upLoadPictureBean.getId());
                    if (count == 3) {
                        saveKeepServer();
                    } else {
                        uploadPictrueList(imageFileList.get(count));
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.show("图片上传失败");
                }
            }

            @Override
            public void onError(int errorcode, String errormsg) {
                loadingDialog.dismiss();
                ToastUtil.show("图片上传失败");
            }
        });
    }

    /**
     * Builds the service record: credentials, device use (1 with the equipment id, or 2 without a
     * device), customer id, and the project and photo ids as comma-separated lists.
     */
    private void saveKeepServer() {

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());

            // The device choice is also kept in SPUtil under isUseDevice before the request is
            // sent.
            SPUtil.putBoolean(this, "isUseDevice", mIsUseDevice);

            if (mIsUseDevice) {
                map.put("usedevice", 1);
                map.put("equipment", equipmentBean.getEquipment_id());
            } else {
                map.put("usedevice", 2);
            }
            map.put("customer_id", mCustomerInfo.getId());

            List<ShopProjectClassBean.DataEntity.ChildproductEntity> mChildDatas = commonBaseAdapter.getDatas();

            // Each id is followed by a comma and the last comma is then cut off, so ids "5" and
            // "9" give "5,9," and then "5,9". The confirm check ensures at least one project.
            String changeId = "";
            for (int i = 0; i < mChildDatas.size(); i++) {
                ShopProjectClassBean.DataEntity.ChildproductEntity nChild = mChildDatas.get(i);
                String Id = nChild.getId();
                changeId += Id + ",";

            }
            map.put("service_project", changeId.substring(0, changeId.length() - 1));

            String mChangeIds = "";
            // Exactly three ids are present here, because this method runs only when count reaches
            // 3.
            for (int i = 0; i < imageIDList.size(); i++) {
                mChangeIds += String.valueOf(imageIDList.get(i)) + ",";
            }
            map.put("nursin_before", mChangeIds.substring(0, mChangeIds.length() - 1));

            NetHelpUtils.okgoPostString(this, "https://api.server.example/Zhmapi/Work/keepserver", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    // Dismissed as soon as any answer arrives, before parsing, so the dialog never
                    // stays up after a reply.
                    loadingDialog.dismiss();
                    try {
                        Logger.e(s);
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        // On OPERATION_SUCCESS, data is an integer record id passed on as dataId.
                        // The bundle also carries the first project's id, the full project list
                        // and the customer, and the bitmaps are put on the application object for
                        // the next screen.
                        if (code.equals("OPERATION_SUCCESS")) {
                            AppManager.getAppManager().addActivity(StartNursingActivity.this);
                            int data = jsonObject.getInt("data");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("customer", mCustomerInfo);
                            bundle.putBoolean("isNormal", true);
                            bundle.putInt("dataId", data);
                            bundle.putString("itemId", commonBaseAdapter.getDatas().get(0).getId());
                            bundle.putSerializable("datas", (Serializable) mChildDatas);
                            ZHMApplication.setImageBitmap(imageBitmap);
                            if (mIsUseDevice) {
                                bundle.putString("equipment_id", equipmentBean.getEquipment_id());
                                String code_type = equipmentBean.getEquipment_code();
                                Logger.e(code_type);
                                bundle.putString("code_type", code_type);
                                // The equipment code picks the next screen: DW_CSD and BK open
                                // their web views, and any other code first starts the device
                                // through startEquipment.
                                if (code_type.equals("DW_CSD")) {
                                    ActivityUtil.startActivity(StartNursingActivity.this, MultidimensionalWebViewActivity.class, bundle);
                                } else if (code_type.equals("BK")) {
                                    ActivityUtil.startActivity(StartNursingActivity.this, PicosecondWebViewActivity.class, bundle);
                                } else {
                                    startEquipment(equipmentBean.getEquipment_id(), bundle);
                                }
                            } else {
                                // With no device the flow goes straight to EndOperationActivity.
                                ActivityUtil.startActivity(StartNursingActivity.this, EndOperationActivity.class, bundle);
                            }
                        } else {
                            // Any other code shows the server's message; JSON parse errors are
                            // only printed.
                            ToastUtil.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorcode, String errormsg) {
                    loadingDialog.dismiss();
                    ToastUtil.show("保存失败");
                }
            });
        } catch (Exception e) {

        }

    }

    //启动设备
    private void startEquipment(String equipmentId, final Bundle bundle) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipmentId);
            map.put("type", "1");

            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.server.example/Zhmapi/Work/equipmentstart", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    Logger.e(s);
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(s, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                    ActivityUtil.startActivity(StartNursingActivity.this, DeviceLoadingActivity.class, bundle);
                }

                @Override
                public void onError(int errorcode, String errormsg) {
                    // Only error code -1 gets a toast; other errors are only logged and the user
                    // stays on this screen.
                    if (errorcode == -1) {
                        ToastUtil.show("服务器没有反应！");
                    }
                    Logger.e(errormsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every result goes to the photo dialog first for its camera and crop handling. Request 200 is
     * then split by resultCode: 1 is the project list and 2 is a device switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mPickPhotoDialog != null) {
            mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 200) {
            switch (resultCode) {
                //选择项目的结果
                case 1:
                    if (data != null) {
                        ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity> childproductList = (ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity>)
                                data.getSerializableExtra("childproduct");
                        // A missing list returns early; an empty list also leaves the current
                        // adapter and list unchanged.
                        if (childproductList == null) {
                            return;
                        }
                        Logger.e(childproductList.size() + "");
                        if (childproductList.size() > 0) {
                            mChildProductList = childproductList;
                            // A new adapter replaces the old one, so a second selection replaces
                            // the earlier project list rather than adding to it.
                            commonBaseAdapter = new CommonBaseAdapter<ShopProjectClassBean.DataEntity.ChildproductEntity>
                                    (StartNursingActivity.this, mChildProductList) {
                                @Override
                                protected int setListItemLayoutID() {
                                    return R.layout.item_project;
                                }


                                @Override
                                public void convert(CommonViewHolder holder, ShopProjectClassBean.DataEntity.ChildproductEntity bean, int position) {
                                    ImageView projectPhoto = (ImageView) holder.getConvertView().findViewById(R.id.iv_project_photo);
                                    holder.setText(R.id.tv_project_name, bean.getName());
                                    holder.setText(R.id.tv_project_a_price, bean.getAprice());
                                    // A null or empty image path skips loading the project photo.
                                    if (bean.getImgpath() != null && !"".equals(bean.getImgpath())) {
                                        ImageLoadUtils.loadImageForDefault(mContext, bean.getImgpath(), projectPhoto);
                                    }
                                }
                            };
                            mListViewForServerType.setAdapter(commonBaseAdapter);
                        }

                    }

                    break;

                //切换设备的结果
                case 2:
                    // The device result carries the customer, the device flag and the equipment in
                    // its extras; the name is refreshed only when a customer is present.
                    Bundle bundle = data.getExtras();
                    mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");

                    mIsUseDevice = bundle.getBoolean("isUseDevice");
                    equipmentBean = (CustomerEquipmentListBean.DataBean) bundle.getSerializable("equipmentBean");


                    if (mCustomerInfo != null) {
                        setCustomerInfo(mCustomerInfo);
                    }
                    // switch_device defaults to -10 when absent; only 1 shows the device's name
                    // and icon, and any other value hides the detail area.
                    if (data.getIntExtra("switch_device", -10) == 1) {
                        mLlDeviceDetail.setVisibility(View.VISIBLE);
                        mStartEqName.setText(equipmentBean.getEquipment_name());
                        ImageLoadUtils.loadImageForDefault(this,equipmentBean.getEimg_path(),mStartEqIcon);
                    } else {
                        mLlDeviceDetail.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }
}
