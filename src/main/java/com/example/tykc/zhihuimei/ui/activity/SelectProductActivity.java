/*
 * This screen lets the user pick products. It posts uid and token to a product-list endpoint and
 * parses the reply into an "全部" tab holding every product, then one tab per product group, each
 * shown by a SelectProductFragment in a ViewPager linked to a TabLayout. The commit button uses
 * selectProductLists, which is reachable through its getter and setter. When the screen was opened
 * for a customer, it forwards that list to BeautyProductsActivity in the incoming extras.
 * Otherwise it returns the list to the caller as the activity result.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.fragment.SelectProductFragment;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择产品类
 */

public class SelectProductActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    List<String> mTitles = new ArrayList<String>();
    List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Holds the launch extras and is reused on commit to forward the customer data together with
     * the selection; it is null when the activity was started without extras.
     */
    private Bundle bundle;
    /**
     * Becomes true only when the extras carry an "isCustomer" key set to true; otherwise it keeps
     * its false default.
     */
    private boolean isCustomer;
    /**
     * This list is what the commit button sends. The setter swaps the whole reference, so onClick
     * reads whichever list was set last.
     */
    ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> selectProductLists
            = new ArrayList<>();

    public ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> getSelectProductLists() {
        return selectProductLists;
    }

    public void setSelectProductLists(ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> selectProductLists) {
        this.selectProductLists = selectProductLists;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_select_product;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("选择产品");
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The customer record is read only in the customer flow; without the key, both
            // isCustomer and bean keep their defaults.
            if (bundle.containsKey("isCustomer")){
                isCustomer = bundle.getBoolean("isCustomer");
                bean = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");

            }
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvBack.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The tabs are built only after the network reply arrives, so the pager has no adapter
        // until then.
        getProductItem();
    }

    public void getProductItem(){
        try {
            Map<String, Object> map = new HashMap();
            String uid = ConfigUtils.getUID();
            map.put("uid", uid);
            map.put("token", ConfigUtils.getToken());
            String url = "https://app.example/Zhmapi/Work/getproductlist";
            // The body is encrypted before posting. Only onSuccess does anything, so a failed
            // request leaves the pager empty, and any exception thrown while building the request
            // is swallowed.
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String s) {
                    parseJson(s);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (Exception e) {
        }
    }

    private void parseJson(String s) {
        Logger.e(s);
        //渲染ui
        ProductItemChildBean productItemBean = ZHMApplication.getGson().fromJson(s, ProductItemChildBean.class);
        // Any code other than "LIST_SUCCESS", or an empty data list, leaves the pager unset.
        if (productItemBean.getCode().equals("LIST_SUCCESS")){
            List<ProductItemChildBean.DataEntity> data = productItemBean.getData();
            if (data != null && data.size() > 0){
                // Clearing both lists keeps the tab titles from piling up if the reply is parsed
                // more than once.
                mTitles.clear();
                mFragments.clear();
                //所有

                ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> childLists = new ArrayList<>();
                // This loop flattens every group's children into one list for the aggregate tab;
                // groups holding 2 and 3 products give 5 entries, and groups with null or empty
                // children add nothing.
                for (int i = 0; i < data.size(); i++) {
                                       //每一组的子产品数据
                    List<ProductItemChildBean.DataEntity.ChildproductEntity> childproduct = data.get(i).getChildproduct();
                    if (childproduct != null && childproduct.size() > 0){
                     for (int j = 0; j < childproduct.size(); j++) {
                            ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = childproduct.get(j);
                            childLists.add(childproductEntity);
                          }
                     }
                }

                // The aggregate tab sits at index 0, so group i becomes tab i+1. Titles and
                // fragments are appended in the same order so the adapter can pair them by
                // position.
                mTitles.add("全部");
                SelectProductFragment productFragment = new SelectProductFragment(childLists);
                mFragments.add(productFragment);
                for (int i = 0; i < data.size(); i++) {
                    //产品title名称
                    mTitles.add(data.get(i).getItemname());
                    //每一组的子产品数据
                    ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> childproduct =
                            (ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity>) data.get(i).getChildproduct();
                    SelectProductFragment productFragment1 = new SelectProductFragment(childproduct);
                    mFragments.add(productFragment1);
                }
                //创建ViewPager适配器
                FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
                // TabLayout builds its tabs from the pager adapter, so this must run after
                // setAdapter.
                mTabLayout.setupWithViewPager(mViewPager);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.btn_commit:
               // The bundle cannot be null here, because isCustomer is only set when extras exist.
               // The bundle already holds "customer", so the next activity receives the customer,
               // the selection and the isSelect flag together, and this screen stays open.
               if (isCustomer){
                    bundle.putSerializable("selectProductList", selectProductLists);
                    bundle.putBoolean("isSelect", true);
                    ActivityUtil.startActivity(this, BeautyProductsActivity.class, bundle);
               }else {
                   // A result is set only for a non-empty selection. With nothing chosen the
                   // screen just finishes, and the caller gets Android's default canceled result.
                   if (selectProductLists != null && selectProductLists.size() > 0){
                       Intent intent = new Intent();
                       intent.putExtra("selectProductList", selectProductLists);
                       setResult(RESULT_OK, intent);
                   }
                   finish();
               }
                break;
        }
    }

    /**
     * The customer record taken from the extras in init.
     */
    private CustomerInfoBean.DataBean bean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
