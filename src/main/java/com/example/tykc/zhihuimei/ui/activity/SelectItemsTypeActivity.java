/*
 * Screen for choosing between adding a new product and adding a new project, which then opens the
 * matching editor. init reads the storeId extra once, and both choices pass it on with isEdit set
 * to false.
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

public class SelectItemsTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTtitle;

    @BindView(R.id.rly_new_product)
    RelativeLayout mAddNewProduct;
    @BindView(R.id.rly_new_project)
    RelativeLayout mAddNewProject;

    /**
     * Taken from the launching intent's extras in init; Bundle.getInt gives 0 when the key is
     * absent.
     */
    private int storeId;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_items_type;
    }

    @Override
    protected void init() {
        super.init();
        mTtitle.setText("添加新品项");

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, because the bundle is used here without a null
        // check.
        storeId = bundle.getInt("storeId");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mAddNewProduct.setOnClickListener(this);
        mAddNewProject.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch builds its own bundle, and both editors receive the same two keys, isEdit
        // and storeId.
        switch (view.getId()){
            case R.id.iv_title_top_go_back:{
                finish();
                break;
            }
            case R.id.rly_new_product:{
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit",false);
                bundle.putInt("storeId",storeId);
                ActivityUtil.startActivity(this,AddProductChildActivity.class,bundle);
                break;
            }
            case R.id.rly_new_project:{
                //项目
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit",false);
                bundle.putInt("storeId",storeId);
                ActivityUtil.startActivity(this,AddShopProjectActivity.class,bundle);
                break;
            }
        }
    }
}
