/*
 * Lets the user type feedback, optionally attach one cropped photo, and post it to the server.
 * Tapping the add area or the thumbnail asks for storage permission and then opens
 * PickPhotoDialog. onActivityResult hands picker results back to that dialog, and its crop
 * callback puts the bitmap into mIvFeedBack. Sending shows the loading dialog and checks the text.
 * With a drawable in mIvFeedBack, the image is saved to a file and uploaded, and the returned id
 * goes to saveFeedbackData; otherwise saveFeedbackData gets 0. A reply with the success code
 * closes the screen.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.example.tykc.zhihuimei.view.ZQImageViewRoundOval;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈界面的Activity
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.et_feedback)
    EditText mEtFeedBack;
    @BindView(R.id.ll_add_image)
    LinearLayout mLlAddImage;
    @BindView(R.id.iv_add_feedback)
    ZQImageViewRoundOval mIvFeedBack;

    private RxPermissions mRxPermissions;
    private PickPhotoDialog mPickPhotoDialog;
    private NiftyDialogBuilder mDialogBuilder;
    private static int REQUEST_ORIGINAL = 2;// 原图
    private String picPath; // 照片路径
    /**
     * Shown when send is tapped. It is dismissed in the validation, upload and save outcomes
     * below, but not when an exception is caught.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        mRxPermissions = new RxPermissions(this);
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mDialogBuilder = NiftyDialogBuilder.getInstance(this);
        mIvBack.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mLlAddImage.setOnClickListener(this);
        mIvFeedBack.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this, false, false, "正在反馈内容");
        // Of the three callbacks only onCutPhotoResult acts, so a photo reaches the form only as a
        // cropped bitmap; the picked Uri and the camera path are ignored here.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri selectedImgs) {
            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                //显示裁切后的图片
                mLlAddImage.setVisibility(View.GONE);
                // From here on mIvFeedBack holds a drawable, which sendFeedBack uses to decide
                // whether to upload. The 5dp corner radius is converted to pixels for the current
                // screen density.
                mIvFeedBack.setVisibility(View.VISIBLE);
                mIvFeedBack.setType(1);
                mIvFeedBack.setRoundRadius(DensityUtil.dip2px(FeedbackActivity.this, 5));
                mIvFeedBack.setImageBitmap(bitmap);
            }

            @Override
            public void onCameraResult(String path) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // The dialog is shown before sendFeedBack runs, so each branch there must dismiss
                // it itself, including the empty-text branch.
                loadingDialog.show();
                sendFeedBack();
                break;
            case R.id.iv_add_feedback:
                // The thumbnail and the placeholder run the same permission flow, so tapping an
                // attached photo opens the picker again to replace it. A granted permission shows
                // the picker; a denied one shows a tip pointing to the settings.
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mPickPhotoDialog.show();
                        } else {
                            TipDialogUtil.showTip(FeedbackActivity.this, "需要用到外部存储权限，请到设置中开启相关权限");
                        }
                    }
                });
                break;
            case R.id.ll_add_image:
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mPickPhotoDialog.show();
                        } else {
                            TipDialogUtil.showTip(FeedbackActivity.this, "需要用到外部存储权限，请到设置中开启相关权限");
                        }
                    }
                });
                break;
        }
    }


    /**
     * 将选图结果交给选图对话框处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the dialog without a requestCode check. The null check covers a
        // result arriving before init has created the dialog.
        if (mPickPhotoDialog != null)
            mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 发送反馈的内容给后台服务器，这个后台控制反馈，分为有图片和没有图片的情况
     */
    private void sendFeedBack() {
        //反馈的内容
        String content = mEtFeedBack.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input such as "   " becomes "" and is
        // rejected with a toast.
        if (TextUtils.isEmpty(content)) {
            loadingDialog.dismiss();
            ToastUtil.show("反馈内容不能为空");
        } else {
            // Whether an image is sent depends only on mIvFeedBack having a drawable, which
            // onCutPhotoResult sets.
            Drawable drawable = mIvFeedBack.getDrawable();
            if (drawable != null) {
                //获取到上传的图片
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                //上传图片
                uploadPicture(content, bitmap);
            }else {
                // In this branch the dialog is closed before the save request is sent, so no
                // loading dialog shows while it runs.
                loadingDialog.dismiss();
                //不传的图片的时候，fkimgID 传0，表示没有图片
                saveFeedbackData(content,0);
            }
        }
    }

    /**
     * 上传照片，传递到服务器
     *
     * @param content
     * @param bitmap
     */
    private void uploadPicture(final String content, Bitmap bitmap) {
        try {
            // The bitmap is written through BitmapUtils to a file always named uploadhead.jpg.
            // That file is then sent under the form name "file".
            File file = BitmapUtils.saveFile(this, bitmap, "uploadhead.jpg");
            NetHelpUtils.uploadFile(this, "https://api.service-host.example/Zhmapi/File/uploadPicture", "file", file, new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(result, UpLoadPictureBean.class);
                    // Only Config.UPLOAD_SUCCESS leads to saving the feedback, with the id the
                    // server returned; any other code stops here and no feedback is saved.
                    if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                        saveFeedbackData(content, upLoadPictureBean.getId());
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show("店铺图片上传失败");
                    }
                }

                // A transport error on upload dismisses the loading dialog and shows the message.
                @Override
                public void onError(int code, String errorMsg) {
                    loadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            // If the file save or the upload setup throws, the trace is printed and the loading
            // dialog stays up.
            e.printStackTrace();
        }

    }

    /**
     * fkimg为图片的ID，根据这个ID来判断是否上传了图片
     */
    private void saveFeedbackData(String content, int fkimg) {
        try {
            // The values are Objects so fkimg can go in as an int. That is why this map goes to
            // getEncryptionJson3 and not the String-map getEncryptionJson used elsewhere.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("content", content);
            params.put("fkimg", fkimg);
            NetHelpUtils.okgoPostString(this, "https://api.service-host.example/Zhmapi/user/feedback", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The dialog is dismissed before parsing, so it closes even if the reply has
                    // an unexpected code.
                    loadingDialog.dismiss();
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    // The server message is shown in both cases. Only "OPERATION_SUCCESS" closes
                    // the screen; any other code keeps the text and photo so the user can send
                    // again.
                    if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                        finish();
                    } else {
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // A transport error dismisses the dialog and shows the message.
                    loadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {

        }
    }
}
