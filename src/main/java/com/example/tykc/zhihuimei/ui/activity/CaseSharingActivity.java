/*
 * Collects a case-sharing entry (title, category, description and six photos), uploads the photos
 * one at a time and then posts the entry. initData wires the clicks and calls getTitles, which
 * fills mTitles, data and the default category id. A photo-slot click stores the target ImageView
 * in showPhoto, asks for storage permission and opens PickPhotoDialog, whose cropped bitmap is
 * drawn into that slot. Confirm checks the text fields, writes all six slot images to files and
 * starts a chain of uploads. That chain uses photoCount as a cursor and collects server ids in
 * photoList, then addCaseSharing posts the entry. Both fields are reset once the chain ends or
 * fails.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ArticleCategoryListBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.lzy.okgo.request.base.Request;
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

public class CaseSharingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.case_sharing_close_iv)
    ImageView caseSharingCloseIv;
    @BindView(R.id.case_sharing_et_title)
    EditText caseSharingEtTitle;
    @BindView(R.id.case_sharing_tv_type)
    TextView caseSharingTvType;
    @BindView(R.id.case_sharing_iv_photo_1)
    ImageView caseSharingIvPhoto1;
    @BindView(R.id.case_sharing_photo_1)
    RelativeLayout caseSharingPhoto1;
    @BindView(R.id.case_sharing_iv_photo_2)
    ImageView caseSharingIvPhoto2;
    @BindView(R.id.case_sharing_photo_2)
    RelativeLayout caseSharingPhoto2;
    @BindView(R.id.case_sharing_iv_photo_3)
    ImageView caseSharingIvPhoto3;
    @BindView(R.id.case_sharing_photo_3)
    RelativeLayout caseSharingPhoto3;
    @BindView(R.id.case_sharing_iv_photo_4)
    ImageView caseSharingIvPhoto4;
    @BindView(R.id.case_sharing_photo_4)
    RelativeLayout caseSharingPhoto4;
    @BindView(R.id.case_sharing_iv_photo_5)
    ImageView caseSharingIvPhoto5;
    @BindView(R.id.case_sharing_photo_5)
    RelativeLayout caseSharingPhoto5;
    @BindView(R.id.case_sharing_iv_photo_6)
    ImageView caseSharingIvPhoto6;
    @BindView(R.id.case_sharing_photo_6)
    RelativeLayout caseSharingPhoto6;
    @BindView(R.id.case_sharing_et_describe)
    EditText caseSharingEtDescribe;
    @BindView(R.id.case_sharing_tv_confirm)
    TextView caseSharingTvConfirm;

    /**
     * Server ids of uploaded photos, in upload order. addCaseSharing reads indexes 0 to 5, so all
     * six uploads must have succeeded before it runs.
     */
    private List<Integer> photoList;
    /**
     * Index in the file list of the photo being uploaded now. It moves forward only after a
     * successful upload and goes back to 0 when the chain ends or fails.
     */
    private int photoCount = 0;

    private RxPermissions mRxPermissions;
    private PickPhotoDialog mPickPhotoDialog;
    // 当前选中的图片
    private ImageView showPhoto;
    /**
     * Kept as a field so the item-click listener created with it can dismiss it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Category id sent as "cid". getTitles sets it to the first category, and choosing an item in
     * the popup replaces it.
     */
    private String id;
    /**
     * Category beans from the same response as mTitles, so a popup position indexes both lists.
     */
    private List<ArticleCategoryListBean.DataBean> data;

    private LoadingDialog loadingDialog;

    private List<String> mTitles;


    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_case_sharing;
    }

    @Override
    protected void initData() {
        // Created before getTitles runs, because its success callback appends to mTitles.
        photoList=new ArrayList<>();
        mTitles=new ArrayList<>();
        caseSharingPhoto1.setOnClickListener(this);
        caseSharingPhoto2.setOnClickListener(this);
        caseSharingPhoto3.setOnClickListener(this);
        caseSharingPhoto4.setOnClickListener(this);
        caseSharingPhoto5.setOnClickListener(this);
        caseSharingPhoto6.setOnClickListener(this);
        caseSharingTvType.setOnClickListener(this);
        caseSharingTvConfirm.setOnClickListener(this);
        getTitles();

    }

    @Override
    protected void init() {
        mRxPermissions = new RxPermissions(this);
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        // Shown on confirm and dismissed on every path that ends the upload chain or the final
        // post.
        loadingDialog=LoadingDialog.getInstance(this);
    }

    @Override
    protected void setListener() {
        // Only the crop callback is used: a picked or captured photo reaches a slot only after
        // cropping.
        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onCameraResult(String filePath) {

            }

            @Override
            public void onPhotoResult(Uri uri) {

            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {
                // showPhoto stays null until a photo slot has been clicked, so a crop result with
                // no chosen slot is dropped.
                if (showPhoto != null) {
                    showPhoto.setImageBitmap(bitmap);

                }
            }
        });
    }



    @Override
    public void onClick(View v) {
        // Each photo case sets the target ImageView before asking for permission. Picking the same
        // slot again replaces its image.
        switch (v.getId()) {
            case R.id.case_sharing_photo_1:
                showPhoto = caseSharingIvPhoto1;
                showPopPhoto();
                break;
            case R.id.case_sharing_photo_2:
                showPhoto = caseSharingIvPhoto2;
                showPopPhoto();
                break;
            case R.id.case_sharing_photo_3:
                showPhoto = caseSharingIvPhoto3;
                showPopPhoto();
                break;
            case R.id.case_sharing_photo_4:
                showPhoto = caseSharingIvPhoto4;
                showPopPhoto();
                break;
            case R.id.case_sharing_photo_5:
                showPhoto = caseSharingIvPhoto5;
                showPopPhoto();
                break;
            case R.id.case_sharing_photo_6:
                showPhoto = caseSharingIvPhoto6;
                showPopPhoto();
                break;
            case R.id.case_sharing_tv_type:
                if (mTitles!=null){
                    PopupWindowUtil popupWindowUtil = new PopupWindowUtil(this);
                    mPopupWindow = popupWindowUtil.showCaseSharingPopWindow(caseSharingTvType, mTitles, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // The same position is used in mTitles and data, so the shown title
                            // and the sent cid always match.
                            caseSharingTvType.setText(mTitles.get(position));
                            id = data.get(position).getId();
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;

            case R.id.case_sharing_tv_confirm:
                String title = caseSharingEtTitle.getText().toString().trim();
                String content = caseSharingEtDescribe.getText().toString().trim();
                // Both values are trimmed first, so text made only of whitespace counts as empty
                // and only shows the toast.
                if (content!=null&&content.length()>0&&title!=null&&title.length()>0){
                    loadingDialog.show();
                    upLoadPicture(title,content);
                }else {
                    ToastUtil.show("请填充相应内容！！！");
                }
                break;
        }
    }

    /**
     * 上传图片到本地后在上传到服务器
     */
    public void upLoadPicture(String title,String content) {
        // All six images are written to files before any network call starts. If any slot is
        // empty, nothing is uploaded.
        try {
            List<File> files = new ArrayList<>();
            Drawable drawable1 = caseSharingIvPhoto1.getDrawable();
            Drawable drawable2 = caseSharingIvPhoto2.getDrawable();
            Drawable drawable3 = caseSharingIvPhoto3.getDrawable();
            Drawable drawable4 = caseSharingIvPhoto4.getDrawable();
            Drawable drawable5 = caseSharingIvPhoto5.getDrawable();
            Drawable drawable6 = caseSharingIvPhoto6.getDrawable();
            // All six slots must hold an image. For example, if slot 4 is empty, no file is
            // written, the dialog closes and a toast asks for photos.
            if (drawable1!= null&&drawable2!=null&&drawable3!=null&&drawable4!=null&&drawable5!=null&&drawable6!=null) {
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable1)));
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable2)));
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable3)));
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable4)));
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable5)));
                files.add(saveFile(BitmapUtils.drawableToBitmap(drawable6)));
                upLoadPicture(files,title,content);
            } else {
                loadingDialog.dismiss();
                ToastUtil.show("请添加护理照片！！！");
            }
        } catch (IOException e) {
            // A write failure stops the chain before any upload. Files already written stay on
            // disk.
            loadingDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * 逐张上传图片到服务器，全部完成后提交案例
     */
    public void upLoadPicture(final List<File> files,final String title,final String content) {
        // Each successful upload starts the next one from its callback, so uploads run strictly
        // one after another. With six files, photoCount goes from 0 to 4, advancing and recursing
        // each time; at 5 it equals size - 1, so the entry is posted.
        String uploadPicture = "https://api.server.example/Zhmapi/File/uploadPicture";
        NetHelpUtils.uploadFile(this, uploadPicture, "file", files.get(photoCount), new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String response) {
                UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(response, UpLoadPictureBean.class);
                if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                    photoList.add(Integer.valueOf(upLoadPictureBean.getId()));
                    if (photoCount != files.size() - 1) {
                        photoCount++;
                        upLoadPicture(files,title,content);
                    } else {
                        // addCaseSharing reads photoList while it builds its map, before it
                        // returns, so clearing the list right after is safe for that request.
                        addCaseSharing(title,content);
                        photoCount = 0;
                        photoList.clear();
                    }
                } else {
                    // On a failure code the cursor and ids are reset, so the next confirm uploads
                    // from the first file again.
                    loadingDialog.dismiss();
                    ToastUtil.show(upLoadPictureBean.getMessage());
                    photoCount = 0;
                    photoList.clear();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMsg);
                photoCount = 0;
                photoList.clear();
            }
        });
    }

    /**
     * Posts the entry with the uploaded photo ids joined into two groups of three. For example,
     * ids 11 to 16 give picture1 "11,12,13" and picture2 "14,15,16". The map is passed through
     * EncryptionJson before the post.
     */
    private void addCaseSharing(String title,String content) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("title", title);
            map.put("content", content);
            map.put("cid", id);
            map.put("picture1",photoList.get(0)+","+photoList.get(1)+","+photoList.get(2));
            map.put("picture2",photoList.get(3)+","+photoList.get(4)+","+photoList.get(5));
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.server.example/Zhmapi/Aboutus/addanli", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    // Both branches close the dialog and show the server message. Only
                    // OPERATION_SUCCESS closes the activity.
                    if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                        finish();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    loadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder under the path from
     * BitmapUtils.getSDPath. The file name comes from the current time in milliseconds. Returns
     * the file for upload.
     */
    public File saveFile(Bitmap bm) throws IOException {
        String sdPath = BitmapUtils.getSDPath(this);
        String fileName = System.currentTimeMillis() + ".png";
        String path = sdPath + "/revoeye/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // The stream is flushed and closed before returning, so the file is complete when the
        // uploader reads it.
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Requests the category list for parent "p_catid" 50. On LIST_SUCCESS it adds the titles in
     * response order and makes the first category the default. Network errors are ignored.
     */
    public void getTitles(){
        Map<String,String>map=new HashMap<>();
        map.put("p_catid","50");
        map= EncryptionJson.getInstance().getEncryptionJson(map);
        NetHelpUtils.okgoPostString(this, "https://api.server.example/Zhmapi/Aboutus/category_list", map, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                ArticleCategoryListBean listBean = ZHMApplication.getGson().fromJson(result, ArticleCategoryListBean.class);
                if (listBean.getCode().equals("LIST_SUCCESS")){
                    for (int i=0;i<listBean.getData().size();i++){
                        mTitles.add(listBean.getData().get(i).getTitle());
                    }
                    // The first category is preselected, so confirm can send a cid even if the
                    // popup is never opened.
                    caseSharingTvType.setText(mTitles.get(0));
                    data=listBean.getData();
                    id=data.get(0).getId();
                }else {
                    ToastUtil.show(listBean.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 申请存储权限后弹出照片对话框
     */
    public void showPopPhoto() {
        // If permission is granted the photo dialog opens; if it is refused, a tip explains how to
        // enable it in settings.
        mRxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    mPickPhotoDialog.show();
                }else {
                    TipDialogUtil.showTip(CaseSharingActivity.this,"需要用到外部存储权限，请到设置中开启相关权限");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded so PickPhotoDialog can handle camera and gallery returns and give
        // its cropped bitmap back through the listener.
        super.onActivityResult(requestCode, resultCode, data);
        // 在该方法进行拍照的返回
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
    }
}
