/*
 * Screen that lets the user choose between two kinds of new card, then opens the matching editor
 * screen. The base activity is expected to call setLayoutResID, then init and setListener, and the
 * bound views are used only in the latter two. Both choices start their editor with the same three
 * extras; only the target activity differs.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.SPUtil;

public class SelectAddNewCardTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rly_new_once_card)
    RelativeLayout mNewOnceCard;
    @BindView(R.id.rly_new_card_set)
    RelativeLayout mNewSetCard;

    @Override
    protected int setLayoutResID() {
        // The status bar colour is set here, as a side effect, just before the layout id is handed
        // back to the base activity.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_select_add_new_card_type;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("添加新卡项");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mGoBack.setOnClickListener(this);
        mNewOnceCard.setOnClickListener(this);
        mNewSetCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored so that getId is never called on it.
        if(view == null)
            return;
        switch (view.getId()){
            case R.id.iv_title_top_go_back:{
                finish();
                break;
            }
            case R.id.rly_new_once_card:{
                // Extras shared by both branches: isEdit is false, isSelect is 1, and storeId
                // comes from shared preferences, falling back to 0 when no store id was saved.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit",false);
                bundle.putInt("isSelect",1);
                bundle.putInt("storeId",SPUtil.getInt(this,"storeId",0));
                ActivityUtil.startActivity(this, AddProjectOnceCardActivity.class, bundle);
                break;
            }
            case R.id.rly_new_card_set:{
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit",false);
                bundle.putInt("isSelect",1);
                bundle.putInt("storeId",SPUtil.getInt(this,"storeId",0));
                ActivityUtil.startActivity(this, AddSetCardActivity.class, bundle);
                break;
            }
        }
    }
}
