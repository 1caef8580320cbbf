/*
 * Shows a bottom sheet with camera, album and cancel entries and starts the matching system
 * activity for result from the host Activity. The host must forward its onActivityResult here.
 * Results then go through onPicked, which either passes the Uri straight to the listener or starts
 * a 1:1 system crop and returns its bitmap. mCameraFile links the camera launch in onClick to the
 * camera result in onActivityResult, so the same dialog instance must receive both calls.
 */
package com.example.tykc.zhihuimei.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.tykc.zhihuimei.R;

import java.io.File;
import java.io.IOException;

/**
 * 选择图片: 拍照 / 从相册选择 / 取消。
 * 结果在宿主 Activity 的 onActivityResult 中转给 {@link #onActivityResult(int, int, Intent)}:
 * 需要裁剪时 (默认) 裁剪后回调 onCutPhotoResult(Bitmap); 不裁剪时回调 onPhotoResult(Uri),
 * 拍照还会先回调 onCameraResult(照片路径)
 */
public class PickPhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * Three distinct request codes let onActivityResult tell camera, album and crop results apart.
     * The host's own request codes must not collide with them.
     */
    private static final int REQUEST_CAMERA = 0x3A01;
    private static final int REQUEST_ALBUM = 0x3A02;
    private static final int REQUEST_CROP = 0x3A03;
    /**
     * Must equal the authority of a FileProvider declared for the app. Otherwise
     * FileProvider.getUriForFile throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.example.tykc.zhihuimei.fileprovider";

    private final Activity mActivity;
    private OnPhotoResultListener mOnPhotoResultListener;
    private boolean mCutImg = true;
    /**
     * Set when the camera is launched and read back on REQUEST_CAMERA. If the dialog object is
     * recreated in between, it is null.
     */
    private File mCameraFile;

    public PickPhotoDialog(Context context, Activity activity) {
        super(context, R.style.dialog_untran);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_photo);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_pick_album).setOnClickListener(this);
        findViewById(R.id.tv_pick_cancel).setOnClickListener(this);
    }

    /**
     * @param cutImg 是否裁剪 (默认裁剪)
     */
    public void setCutImg(boolean cutImg) {
        mCutImg = cutImg;
    }

    public void setOnPhotoResultListener(OnPhotoResultListener onPhotoResultListener) {
        mOnPhotoResultListener = onPhotoResultListener;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first for every button, so cancel needs no branch of its own and the sheet
        // is gone before another activity opens.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            // Uses external cache when it exists, otherwise internal cache. The millisecond
            // timestamp in the name keeps a new shot from overwriting an earlier one.
            mCameraFile = new File(mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir()
                    : mActivity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size image to this content Uri, and the grant flags
            // give it read and write access to that Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, AUTHORITY, mCameraFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
        } else if (id == R.id.tv_pick_album) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            mActivity.startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    /**
     * 由宿主 Activity 的 onActivityResult 调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Without a listener everything is skipped, including the
        // crop step.
        if (resultCode != Activity.RESULT_OK || mOnPhotoResultListener == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The Uri is rebuilt from the saved file rather than read from data, because the
                // image was written to EXTRA_OUTPUT. The path callback runs before onPicked, so
                // the listener gets it before the crop or plain result.
                Uri cameraUri = FileProvider.getUriForFile(mActivity, AUTHORITY, mCameraFile);
                mOnPhotoResultListener.onCameraResult(mCameraFile.getAbsolutePath());
                onPicked(cameraUri);
                break;
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    onPicked(data.getData());
                }
                break;
            case REQUEST_CROP:
                if (data != null) {
                    // Crop results arrive as a Bitmap in the "data" extra because onPicked
                    // requested return-data. A missing bitmap is silently dropped.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (bitmap != null) {
                        mOnPhotoResultListener.onCutPhotoResult(bitmap);
                    }
                }
                break;
        }
    }

    /**
     * Requires a non-null listener, which onActivityResult already checks before calling here.
     */
    private void onPicked(Uri uri) {
        if (!mCutImg) {
            mOnPhotoResultListener.onPhotoResult(uri);
            return;
        }
        // 系统裁剪, 1:1, 以 "data" 返回裁剪后的图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // A 300x300 output keeps the returned bitmap small enough to travel inside the result
        // Intent.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // resolveActivity returns null when no app handles the crop action, which sends control to
        // the fallback branch.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivityForResult(intent, REQUEST_CROP);
        } else {
            // 没有系统裁剪时直接返回原图
            try {
                // Decodes the full-size image and reports it through onCutPhotoResult even though
                // it was not cropped. If decoding throws IOException, only the stack trace is
                // printed and the listener gets nothing.
                mOnPhotoResultListener.onCutPhotoResult(MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), uri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnPhotoResultListener {
        /**
         * 不裁剪时选中/拍摄的图片
         */
        void onPhotoResult(Uri uri);

        /**
         * 裁剪后的图片
         */
        void onCutPhotoResult(Bitmap bitmap);

        /**
         * 拍照得到的图片路径
         */
        void onCameraResult(String path);
    }
}
