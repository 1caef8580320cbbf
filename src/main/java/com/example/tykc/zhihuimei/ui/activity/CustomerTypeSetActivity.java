/*
 * Lets the user enter a day count and a money amount and saves both through
 * InterfaceUtil.onSaveType, closing the screen when the server answers "SUCCESS".
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类型设置
 */
public class CustomerTypeSetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_right)
    TextView mSave;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.et_money)
    EditText etMoney;

    private String days;
    private String money;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_set_cus_type;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("类型设置");
        mSave.setVisibility(View.VISIBLE);
        mSave.setText("保存");

        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.iv_title_top_go_back:
                    finish();
                    break;
                case R.id.tv_right:
                    days = etDays.getText().toString();
                    money = etMoney.getText().toString();
                    // Saves when at least one field has text: days "30" with an empty money field
                    // is sent, while two empty fields do nothing.
                    if (!days.equals("") || !money.equals("")) {

                        onSave(days, money);
                    }
                    break;
            }
        }
    }

    private void onSave(String time, String money) {
        // enqueue runs the call in the background and delivers the callback later; the button
        // stays active meanwhile, so repeated taps send repeated saves.
        InterfaceUtil.onSaveType(time, money).enqueue(new Callback<BaseEntry>() {
            @Override
            public void onResponse(Call<BaseEntry> call, Response<BaseEntry> response) {
                // body() is null for non-2xx responses, so such responses are ignored here.
                if (response.body() == null) {
                    return;
                }
                Logger.e(response.body().getCode());
                // The server message is shown for every reply with a body, and only code "SUCCESS"
                // closes the screen.
                ToastUtil.show(response.body().getMessage());
                if (response.body().getCode().equals("SUCCESS")) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseEntry> call, Throwable t) {
            }
        });
    }
}
