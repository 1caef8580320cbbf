/*
 * Menu screen for shop management that binds a back button and seven text entries and sends every
 * tap through one onClick. The back button closes the screen, and each of the other seven entries
 * starts its own editing or settings activity with a plain Intent that carries no extras.
 * setLayoutResID also sets the status bar colour before returning the layout id.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

/**
 *店铺管理
 */
public class ShopManagementActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_shop_edit)
    TextView mTvShopEdit;
    @BindView(R.id.tv_add_edit_card)
    TextView mTvAddEditCard;
    @BindView(R.id.tv_add_product)
    TextView mTvAddProduct;
    @BindView(R.id.tv_add_card)
    TextView mTvAddCard;
    @BindView(R.id.tv_add_project_class)
    TextView mTvAddProjectClass;
    @BindView(R.id.tv_permissions_of_stored_value_cards)
    TextView mCardsPermissions;
    @BindView(R.id.tv_customer_type_lift_set)
    TextView mSetCusType;
    @Override
    protected int setLayoutResID() {
        // The status bar colour is applied as a side effect of the layout query, before the layout
        // id is returned.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_shop_management;
    }

    @Override
    protected void init() {
        super.init();
        // Every bound entry uses this activity as its click listener, so onClick must list each id
        // it needs to handle.
        mIvBack.setOnClickListener(this);
        mTvShopEdit.setOnClickListener(this);
        mTvAddProduct.setOnClickListener(this);
        mTvAddEditCard.setOnClickListener(this);
        mTvAddCard.setOnClickListener(this);
        mTvAddProjectClass.setOnClickListener(this);
        // 储值卡权限
        mCardsPermissions.setOnClickListener(this);
        //设置顾客等级
        mSetCusType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_product: // 添加服务商品
                // Each entry opens its target screen without extras and leaves this one on the
                // back stack.
                startActivity(new Intent(this, EditProductActivity.class));
                break;
            case R.id.tv_add_card:// 添加次卡
                startActivity(new Intent(this, EditProjectOnceCardActivity.class));
                break;
            case R.id.tv_shop_edit:// 修改店铺信息
                startActivity(new Intent(this, EditShopActivity.class));
                break;
            case R.id.tv_add_project_class://添加服务项目类别
                startActivity(new Intent(this, EditProjectClassActivity.class));
                break;
            case R.id.tv_add_edit_card://添加服务储值卡
                startActivity(new Intent(this, EditSetCardActivity.class));
                break;
            case R.id.tv_permissions_of_stored_value_cards://储值卡权限
                startActivity(new Intent(this, ValueCradsPermissActivity.class));
                break;
            case R.id.tv_customer_type_lift_set://设置顾客等级
                startActivity(new Intent(this, CustomerTypeSetActivity.class));
                break;
        }
    }
}
