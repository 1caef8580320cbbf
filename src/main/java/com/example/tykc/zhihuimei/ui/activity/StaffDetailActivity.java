/*
 * Shows one staff member's profile from a StaffListBean.DataEntity passed in the launching Intent
 * under the key "staff". initData reads that object and hands it to setStaffData, which fills each
 * text view, loads the portrait and wires the phone icon. No network call is made on this path, so
 * the screen shows exactly what the previous screen serialized. The back icon simply finishes the
 * activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.view.RoundImageView;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工详情
 */

public class StaffDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    RoundImageView mRoundImageView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_enter)
    TextView mTvEnter;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_staff_detail_black)
    ImageView mIvBlack;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_training)
    TextView mTvTraining;




    @Override
    protected int setLayoutResID() {
        return R.layout.activity_staff_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() must be non-null and hold a Serializable of this type under "staff", or this
        // line throws before anything is shown.
        StaffListBean.DataEntity staffS=(StaffListBean.DataEntity)getIntent().getExtras().getSerializable("staff");
        // The data is applied before the click listener is set, so the phone listener set inside
        // setStaffData exists once this line returns.
        setStaffData(staffS);
        //返回
        mIvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getStaffInfo(StaffListBean.DataEntity staff){
        try {
            Map<String,Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("staff_id", staff.getId());
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/staffinfo", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG","员工详情"+result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    private void setStaffData(StaffListBean.DataEntity staff){
        String sex="";
        // Only the code "1" maps to male and every other value, including an empty string, maps to
        // female. getSex() must be non-null for equals to run.
        if (staff.getSex().equals("1")){
            sex="男";
        }else {
            sex="女";
        }
        mTvName.setText(staff.getSaff_name());
        mTvGender.setText(sex);
        mTvAge.setText(staff.getAge());
        // The label is written into the same view whose text the phone dialog reads below.
        mTvPhone.setText("联系电话："+staff.getTel());
        mTvAddress.setText(staff.getHome_address());
        // An empty or null entry time shows "暂无" instead of a blank view. The same rule applies to
        // the training content on the next line.
        mTvEnter.setText(TextUtils.isEmpty(staff.getIndustry_time())?"暂无":staff.getIndustry_time());
        mTvDesc.setText(TextUtils.isEmpty(staff.getTrain_content())?"暂无":staff.getTrain_content());
        ImageLoadUtils.loadImageForDefault(this,staff.getSaff_portraitpath(),mRoundImageView);
        //电话
        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the view's current trimmed text, which is the "联系电话：" label
                // followed by the number set above.
                DialogUtils.callPhoneDialog(StaffDetailActivity.this,mTvPhone.getText().toString().trim());
            }
        });
    }
}
