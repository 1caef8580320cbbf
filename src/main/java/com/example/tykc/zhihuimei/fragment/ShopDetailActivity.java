/*
 * Shows one branch store's details fetched from the server and lets the user open that store's
 * staff list. Each onStart reads the serialized store passed in the intent and posts its id along
 * with the saved uid and token. The success callback hands the reply to parseJson, which fills the
 * text views and caches the parsed data in currentStore. The set-up button opens StaffListActivity
 * only once currentStore exists, so taps before the first successful reply do nothing.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ShopListBean;
import com.example.tykc.zhihuimei.bean.StoreDetailBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.BaseActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffListActivity;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.iv_shop_photo)
    ImageView mIvShopPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_customer_num)
    TextView mTvCustomerNum;
    @BindView(R.id.tv_device_num)
    TextView mTvDeviceNum;
    @BindView(R.id.tc_staff_num)
    TextView mTcStaffNum;
    @BindView(R.id.tv_product_num)
    TextView mTvProductNum;
    @BindView(R.id.btn_setup_dean)
    Button mBtnSetupDean;
    /**
     * Store summary from the launching screen; only its store id is used here.
     */
    private ShopListBean.DataEntity mShop;
    /**
     * Last successfully parsed store detail. It stays null until a reply with data arrives and is
     * forwarded as the "dean" extra.
     */
    private StoreDetailBean.Data currentStore;

    @Override
    protected int setLayoutResID() {
        // Colors the status bar as a side effect before the layout id is returned.
        ActivityUtil.setActivityStatusBarColor(this,
                R.color.my_title_color);
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mBtnSetupDean.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every onStart, so returning to this screen requests the details again.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShop = (ShopListBean.DataEntity) bundle.getSerializable("store");
            if (mShop != null) {
                // Integer.parseInt throws NumberFormatException for a non-numeric store id, and
                // this call sits outside the try in getStoreInfo.
                getStoreInfo(Integer.parseInt(mShop.getStore_id()));
            }
        }
    }

    private void getStoreInfo(int storeID) {
        try {

            // The parameters are turned into one string by getEncryptionJson3 before posting.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("store_id",
                    storeID);

            NetHelpUtils.okgoPostString(this,
                    "https://api.store.example/api/Work/fendianinfo",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            parseJson(result);
                        }

                        // Errors are ignored, so currentStore keeps any earlier value and the
                        // button either uses that older reply or does nothing.
                        @Override
                        public void onError(int i, String error) {

                        }
                    });

        } catch (Exception e) {

        }


    }

    private void parseJson(String result) {
        StoreDetailBean storeDetailBean = ZHMApplication.getGson().fromJson(result, StoreDetailBean.class);
        StoreDetailBean.Data data = storeDetailBean.getData();
        // A reply without data leaves the views and currentStore unchanged.
        if (null != data) {
            currentStore = data;
            mTvStoreName.setText(data.getStore_name());
            mTvAddress.setText(data.getAddress());
            mTvName.setText(data.getUsername());
            mTvPhone.setText(data.getTel());
            // The counts go through String.valueOf because TextView.setText(int) treats an int as
            // a string resource id. For example, a count of 12 would be looked up as resource 12
            // instead of being shown.
            mTvCustomerNum.setText(String.valueOf(data.getCust_all()));
            mTvDeviceNum.setText(String.valueOf(data.getEquipment_num()));
            mTcStaffNum.setText(String.valueOf(data.getStaff_num()));
            mTvProductNum.setText(String.valueOf(data.getProduct_num()));

        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon and the set-up button are registered in init, and any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_setup_dean:
                justStaffList();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void justStaffList() {
        // The extra is only built once a reply with data has filled currentStore.
        if (currentStore != null) {
            Intent intent = new Intent(ShopDetailActivity.this, StaffListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dean", currentStore);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
