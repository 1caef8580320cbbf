/*
 * Lets the user write a work log entry, attach up to three photos and post it to the server.
 * init() reads the log type and store id from the intent, relabels three headings for weekly or
 * monthly logs and attaches a horizontal photo list, while setListener() routes clicks and photo
 * picks. Each picked photo is uploaded first, and only on success are its returned id appended to
 * mImgs and its URI to mUriList, so index i of one list matches index i of the other.
 * saveWorkDiary() checks the required fields and posts the text together with the photo ids as
 * JSON.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.ImageBean;
import com.example.tykc.zhihuimei.bean.UpLoadPictureBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.BitmapUtils;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.PickPhotoDialog;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWorkDiaryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_today_work)
    EditText mEtTodayWork;
    @BindView(R.id.et_unfinished_work)
    EditText mEtUnfinishedWork;
    @BindView(R.id.et_today_work_summary)
    EditText mEtTodayWorkSummary;
    @BindView(R.id.et_tomorrow_work)
    EditText mEtTomorrowWork;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.ll_add_photo)
    LinearLayout mLlAddPhoto;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_share_scope)
    LinearLayout mLlShareScope;

    /**
     * Shows mUriList as a row of thumbnails; its delete button removes an entry from both parallel
     * lists at the same position.
     */
    private WorkLogPhtotAdapter mAdapter;
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Log type from the "workType" extra, 0 when absent; 2 and 3 switch the headings to week and
     * month wording, and the value is sent as "tpey".
     */
    private int mWorkType;
    private String storeID;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_work_diary;
    }

    /**
     * One entry per successfully uploaded photo, in upload order, kept parallel to mImgs.
     */
    List<ImageBean> mUriList = new ArrayList<>();
    /**
     * Server ids of uploaded photos; entry i belongs to the photo at position i in mUriList.
     */
    List<Integer> mImgs = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        mWorkType = getIntent().getIntExtra("workType", 0);
        storeID = getIntent().getStringExtra("store_id");
        mPickPhotoDialog = new PickPhotoDialog(this, this);
        mPickPhotoDialog.setCutImg(false);

        // Any value other than 2 or 3, including the default 0, leaves the headings as the layout
        // defines them.
        switch (mWorkType){
            case 2:
                addWorkTv1.setText("本周完成工作");
                addWorkTv2.setText("本周工作总结");
                addWorkTv3.setText("下周工作安排");
                break;
            case 3:
                addWorkTv1.setText("本月完成工作");
                addWorkTv2.setText("本月工作总结");
                addWorkTv3.setText("下月工作安排");
                break;
            default:
                break;
        }
        // Horizontal and not reversed, so attached photos sit in one row in the order they were
        // added.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        mAdapter = new WorkLogPhtotAdapter(mUriList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        // The share-scope row is shown only when the user's type group is 1 and is removed from
        // layout otherwise.
        if (ConfigUtils.getTypeGroup() == 1) {
            mLlShareScope.setVisibility(View.VISIBLE);
        } else {
            mLlShareScope.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvBack.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mLlAddPhoto.setOnClickListener(this);
        mLlShareScope.setOnClickListener(this);


        mPickPhotoDialog.setOnPhotoResultListener(new PickPhotoDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri selectedImgs) {
                // Counts photos already uploaded: with 0, 1 or 2 in the list the new one is
                // uploaded, with 3 it is refused, which caps the log at three.
                if (mUriList.size() > 2) {
                    ToastUtil.show("最多只可以上传3张图片");
                } else {
                    uploadPicture(selectedImgs);
                }
            }

            @Override
            public void onCutPhotoResult(Bitmap bitmap) {

            }

            @Override
            public void onCameraResult(String selectedImgs) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                saveWorkDiary();
                break;
            case R.id.ll_add_photo:
                mPickPhotoDialog.show();
                break;
            case R.id.ll_share_scope:
                shopShareScopePopwindow();
                break;
        }
    }

    private void shopShareScopePopwindow() {
    }

    private void saveWorkDiary() {
        // All five fields are trimmed, so input of only spaces counts as empty.
        String todayWork = mEtTodayWork.getText().toString().trim();
        String unfinishedWork = mEtUnfinishedWork.getText().toString().trim();
        String todayWorkSummary = mEtTodayWorkSummary.getText().toString().trim();
        String outRemark = mEtNote.getText().toString().trim();
        String tomorrowWork = mEtTomorrowWork.getText().toString().trim();

        // Only the work done and the next-period plan are required; unfinished work, summary and
        // note may go out as empty strings.
        if (todayWork.equals("")) {
            ToastUtil.show("请填写工作情况");
            return;
        }
        if (tomorrowWork.equals("")) {
            ToastUtil.show("请填写工作安排");
            return;
        }
        // Any exception while building or sending the request is caught and dropped, so such a
        // failure shows nothing to the user.
        try {
            // Keys are the server's field names; the map is handed to EncryptionJson's
            // getEncryptionJson3 and its result is the posted string.
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("today_work", todayWork);
            params.put("undone", unfinishedWork);
            params.put("today_sum", todayWorkSummary);
            params.put("out_remark", outRemark);
            params.put("tomorrow", tomorrowWork);
            params.put("store_id", storeID);
            // "workimg" is added only when at least one photo was uploaded; Gson writes the id
            // list as a JSON array such as [12,15].
            if (mImgs.size() > 0) {
                String s = ZHMApplication.getGson().toJson(mImgs);
                params.put("workimg", s);
            }
            params.put("tpey",mWorkType);

            NetHelpUtils.okgoPostString(this, "https://api.shop.example/Zhmapi/worklog/ins_log", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    Log.e("TAG", "日志：" + data);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(data, BaseEntry.class);
                    // Only the code OPERATION_SUCCESS closes the screen; any other code leaves the
                    // form filled in with no message.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        ToastUtil.show("发布成功");
                        finish();
                    }
                }

                @Override
                public void onError(int param, String message) {

                }
            });
        } catch (Exception e) {

        }
    }

    private void uploadPicture(Uri imageUri) {
        try {
            // Decodes the full-size image, then writes it to a file whose name is distinct for
            // each call.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);

            File file = BitmapUtils.saveFile(this, bitmap, "upload_" + System.nanoTime() + ".jpg");
            // The file goes out under the form field "file", and the reply's code is compared with
            // Config.UPLOAD_SUCCESS.
            NetHelpUtils.uploadFile(this, "https://api.shop.example/Zhmapi/File/uploadPicture", "file", file, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    UpLoadPictureBean upLoadPictureBean = ZHMApplication.getGson().fromJson(data, UpLoadPictureBean.class);
                    if (upLoadPictureBean.getCode().equals(Config.UPLOAD_SUCCESS)) {
                        // The id and the URI are appended together here, so the lists stay
                        // aligned; a failed upload adds to neither and shows a toast.
                        mImgs.add(Integer.valueOf(upLoadPictureBean.getId()));
                        ImageBean imageBean = new ImageBean();
                        imageBean.setUri(imageUri);
                        mUriList.add(imageBean);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("店铺图片上传失败");
                    }
                }

                @Override
                public void onError(int param, String message) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field from this activity's layout, including the
        // heading views declared at the end of the class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the pick dialog receives the result of the picker it started and can report
        // the chosen image through its listener.
        mPickPhotoDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders each attached photo, with its delete icon visible only while that item is marked for
     * deletion.
     */
    class WorkLogPhtotAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {


        public WorkLogPhtotAdapter(@Nullable List<ImageBean> data) {
            super(R.layout.item_add_work_log_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ImageBean item) {
            ImageLoadUtils.loadImageForDefault(AddWorkDiaryActivity.this, item.getUri(), (ImageView) helper.getView(R.id.iv_photo));
            final ImageView deleteView = (ImageView) helper.getView(R.id.delete_image_view);
            if (item.isDelete()) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }

            helper.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a marked photo unmarks it; tapping an unmarked one marks it and
                    // unmarks all others, so at most one delete icon shows. With three photos,
                    // tapping the second sets the flags to false, true, false.
                    if (item.isDelete()) {
                        deleteView.setVisibility(View.GONE);
                        item.setDelete(false);
                    } else {
                        List<ImageBean> strings = getData();
                        for (int i = 0; i < strings.size(); i++) {
                            if (i == helper.getLayoutPosition()) {
                                strings.get(i).setDelete(true);
                            } else {
                                strings.get(i).setDelete(false);
                            }
                        }
                    }
                    // Rebinding every row is what makes the changed flags appear on screen.
                    notifyDataSetChanged();
                }
            });
            helper.getView(R.id.delete_image_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // keep the uploaded image ids in step with the shown photos
                    int index = getData().indexOf(item);
                    if (index >= 0 && index < mImgs.size()) {
                        mImgs.remove(index);
                    }
                    // Removing the item from the adapter's data after the id makes both lists
                    // shrink at the same position.
                    getData().remove(item);
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Section headings that init() relabels for weekly (2) and monthly (3) logs.
     */
    @BindView(R.id.add_work_tv_1)
    TextView addWorkTv1;
    @BindView(R.id.add_work_tv_2)
    TextView addWorkTv2;
    @BindView(R.id.add_work_tv_3)
    TextView addWorkTv3;
}
