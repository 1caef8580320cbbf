/*
 * Shows a staff member's list of attendance exceptions and lets them post an explanation.
 * initData() posts the uid and token to the qerrlist endpoint. On a LIST_SUCCESS reply with data,
 * it fills the RecyclerView with a StaffExceptionAdapter. The commit button posts the typed reason
 * to the qderror endpoint, and back and commit are the only clicks this class handles.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StaffExceptionAdapter;
import com.example.tykc.zhihuimei.bean.ExceptionHandBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceExceptionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tvS_sign_in_time)
    TextView mTvSSignInTime;
    @BindView(R.id.tv_sign_in_type)
    TextView mTvSignInType;
    @BindView(R.id.tv_sign_out_time)
    TextView mTvSignOutTime;
    @BindView(R.id.tv_sign_out_type)
    TextView mTvSignOutType;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.et_exception_content)
    EditText mEtExceptionContent;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_attendance_exception;
    }

    @Override
    protected void init() {
        super.init();
        // Vertical list; no adapter is attached until the list request succeeds, so the list
        // starts empty.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIvBack.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The exception list is requested each time initData() runs.
        getYijianError();
    }

    private void getYijianError(){
        // Exceptions while building or sending the request are caught and dropped, so such a
        // failure leaves the list empty with no message.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            NetHelpUtils.okgoPostString(this, "https://api.shop.example/Zhmapi/Work/qerrlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    ExceptionHandBean exceptionHandBean = ZHMApplication.getGson().fromJson(data, ExceptionHandBean.class);
                    // Any other code, or a null data list, leaves the RecyclerView without an
                    // adapter, so nothing is shown and no message appears.
                    if (exceptionHandBean.getCode().equals("LIST_SUCCESS")) {
                        List<ExceptionHandBean.DataEntity> mList = exceptionHandBean.getData();
                        if (mList != null) {
                            // A new adapter is built for each successful reply and replaces any
                            // one set before.
                            StaffExceptionAdapter staffExceptionAdapter = new StaffExceptionAdapter(mList);
                            mRecyclerView.setAdapter(staffExceptionAdapter);
                        }
                    }
                }

                @Override
                public void onError(int param, String message) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                submit();
                break;
        }
    }

    /**
     * Posts the same uid and token as the list request, plus the reason text, and swallows any
     * exception the same way.
     */
    private void submit() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // The trimmed reason is posted as typed, an empty string included, and the reply is
            // not read in onSuccess.
            params.put("error_reason", mEtExceptionContent.getText().toString().trim());
            NetHelpUtils.okgoPostString(this, "https://api.shop.example/Zhmapi/Work/qderror", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onError(int param, String message) {

                }
            });
        } catch (Exception e) {

        }
    }
}
