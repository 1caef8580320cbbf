/*
 * Screen where a boss picks one of two identities. Tapping either image marks it selected, then
 * opens AuthActivity with a typeGroupAuth extra: 1 for the first image, 2 for the second. The back
 * arrow finishes the screen. The click handler sets currentPosition and typeGroup just before
 * checkBG reads the position and the intent carries the group.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.view.PayWayDialog;

public class SwichIdentityForBossActivity extends BaseActivity {

    @BindView(R.id.tv_identity1)
    ImageView mTvIdentity1;
    @BindView(R.id.tv_identity2)
    ImageView mTvIdentity2;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private PayWayDialog mDialog;
    private boolean isLogin;
    private int currentPosition;
    private int typeGroup;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_swich_identity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the stored login flag into isLogin, defaulting to false when nothing is saved.
        isLogin = SPUtil.getBoolean(this, "isLogin", false);
    }

    @OnClick({R.id.tv_identity1, R.id.tv_identity2, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_identity1:
                currentPosition = 0;
                typeGroup = 1;
                checkBG(currentPosition);
                Intent intent = new Intent(this, AuthActivity.class);
                intent.putExtra("typeGroupAuth", typeGroup);
                startActivity(intent);
                // The activity is handed to AppManager after AuthActivity starts, and it is not
                // finished here.
                AppManager.getAppManager().addActivity(this);
                break;
            case R.id.tv_identity2:
                currentPosition = 1;
                typeGroup = 2;
                checkBG(currentPosition);
                Intent intent1 = new Intent(this, AuthActivity.class);
                intent1.putExtra("typeGroupAuth", typeGroup);
                startActivity(intent1);
                AppManager.getAppManager().addActivity(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Selects exactly one of the two identity images: position 0 selects the first and clears the
     * second, 1 does the reverse, and any other value leaves both as they were.
     */
    private void checkBG(int currentPosition) {
        switch (currentPosition) {
            case 0:
                mTvIdentity1.setSelected(true);
                mTvIdentity2.setSelected(false);
                break;
            case 1:
                mTvIdentity1.setSelected(false);
                mTvIdentity2.setSelected(true);
                break;
        }
    }

}
