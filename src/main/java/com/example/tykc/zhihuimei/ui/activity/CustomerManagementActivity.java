/*
 * Shows a customer list split into five tabs, one CustomerAllFragment each, plus a store picker
 * for type group 1 and a paid-upgrade flow for type group 4. init reads card data from the
 * launching intent, and initData hands it to every fragment while it also asks the server for the
 * store list. When that list arrives, getShopList stores it in mShopLists and sends handler
 * message 1, which sets the store label and, for type group 1, starts each fragment's first load.
 * Picking a store in the popup sets storeId and currentStoreIndex, writes "cus_store_id" and sends
 * message 2, which reloads every tab. The add button passes the store at currentStoreIndex on to
 * AddCustomerActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.ZFBbean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AlipayTask;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PayHelper;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.fragment.CustomerAllFragment;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.PayWayDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顾客管理
 */
public class CustomerManagementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.iv_right)
    ImageView mRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    private PopupWindow mPopupWindow;
    private ListView mListShop;
    private List<FenDianBean.DataEntity> mShopLists;
    private boolean isSelectCus = false;//选卡标记
    /**
     * Built with the no-argument constructor on the main thread, so messages run there after the
     * current callback returns; message 1 follows a store list reply and message 2 follows a store
     * pick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != mShopLists && mShopLists.size() > 0) {
                        if (mShopLists.size() > 0) {
                            mTvShop.setText(mShopLists.get(shownStoreIndex()).getStore_name());
                        }
                        // Only type group 1 loads by store here; a fragment still flagged first
                        // loads the customers of the first store in the list and clears the flag,
                        // so later list refreshes from tapping the label do not reload it.
                        if (ConfigUtils.getTypeGroup() == 1) {
                            if (null != mShopLists && mShopLists.size() > 0) {
                                mTvShop.setText(mShopLists.get(shownStoreIndex()).getStore_name());
                                for (int i = 0; i < mCMFragments.size(); i++) {
                                    fragment = (CustomerAllFragment) mCMFragments.get(i);
                                    if (fragment.isFirst()) {
                                        fragment.getStoreCustomerList(mShopLists.get(0).getStore_id());
                                        fragment.setFirst(false);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    // Reloads every tab for the picked storeId whatever its first flag, and clears
                    // the flag so a later message 1 will not switch those tabs back to the first
                    // store.
                    for (int i = 0; i < mCMFragments.size(); i++) {
                        CustomerAllFragment fragment = (CustomerAllFragment) mCMFragments.get(i);
                        fragment.getStoreCustomerList(storeId);
                        fragment.setFirst(false);
                    }
                    break;
            }
        }
    };
    /**
     * Read from the "isValuse" extra: 2 means a value card id was passed, any other value means a
     * list of selected cards; stays 0 when the extra is absent or card state is off.
     */
    private int isValuse;

    private FragmentAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mCMFragments = new ArrayList<>();
    private CustomerAllFragment allFragment, fragment;

    private int storeId;    //选中门店id
    /**
     * Filled from the "selectCards" extra and passed unchanged to all five fragments.
     */
    private List<CardBean.DataEntity> mSelectDatas;
    private String valueCardId;
    /**
     * Cached in init: 1 shows the store label, 4 puts the add button behind the purchase dialog;
     * the handler and the popup read ConfigUtils.getTypeGroup() live instead.
     */
    private int mTypeGroup;

    /**
     * Returns the live list field itself, so callers see and change the same fragments the handler
     * loops over.
     */
    public List<Fragment> getCMFragments() {
        return mCMFragments;
    }

    public List<FenDianBean.DataEntity> getShopLists() {
        return mShopLists;
    }

    public int getCurrentStoreIndex() {
        return currentStoreIndex;
    }

    /**
     * Changed only by a pick in the popup under type group 1.
     */
    private int currentStoreIndex = 0;//当前index

    /**
     * Falls back to 0 when a refreshed list is shorter, e.g. index 3 with two stores gives 0;
     * mShopLists must be non-null.
     */
    private int shownStoreIndex() {
        return currentStoreIndex < mShopLists.size() ? currentStoreIndex : 0;
    }

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_customer_management;
    }

    @Override
    protected void init() {
        mTitle.setText("顾客管理");
        mRight.setVisibility(View.VISIBLE);
        mRight.setBackgroundResource(R.drawable.vector_drawable_add);

        mTypeGroup = ConfigUtils.getTypeGroup();
        mTvShop.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRight.setOnClickListener(this);

        // Defaults to true, so the extras are read unless "is_card_state" was stored as false.
        isSelectCus = SPUtil.getBoolean(this, "is_card_state", true);
        if (isSelectCus) {
            if (getIntent().getExtras().containsKey("isValuse")) {
                isValuse = getIntent().getExtras().getInt("isValuse");
                // Exactly one of mSelectDatas and valueCardId is set, chosen by whether isValuse
                // equals 2.
                if (isValuse != 2) {
                    mSelectDatas = (List<CardBean.DataEntity>) getIntent().getExtras().getSerializable("selectCards");
                }
                if (isValuse == 2) {
                    valueCardId = getIntent().getExtras().getString("value_card_id");
                }
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (mTypeGroup == 1) {
            mTvShop.setVisibility(View.VISIBLE);
        } else {
            mTvShop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Runs in the background; its reply reaches the tabs only through message 1.
        getShopList();
        mTitles.add("全部");
        mTitles.add("A类");
        mTitles.add("B类");
        mTitles.add("C类");
        mTitles.add("睡眠");

        for (int i = 0; i < mTitles.size(); i++) {
            // Tab i, from 0 to 4, matches the title at the same position; every tab gets the same
            // card data read in init.
            mCMFragments.add(CustomerAllFragment.newInstance(i, -100, mSelectDatas, isValuse, valueCardId));
        }

        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, mCMFragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the tab count keeps all five pages alive instead of letting pages far
        // from the current one be destroyed.
        mViewPager.setOffscreenPageLimit(mTitles.size());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop:
                // The popup opens at once with the list held now, while the new request replaces
                // mShopLists for the next opening.
                getShopList();
                showFenDianPopWindow(mTvShop);
                break;
            case R.id.iv_right:
                // Group 4 sees a purchase prompt; its positive button opens the payment choice,
                // and the negative one only dismisses.
                if (mTypeGroup == 4) {
                    DialogUtils.commonDialogTwoBtn(CustomerManagementActivity.this,
                            "提示", "您尚未购买权限，一年仅需1元，购买后员工、院长、boss功能全部开放，旗下美容师或分店均可享有。", "立即购买", "取消", new DefindedDialog.OnDedindedClickedListener() {
                                @Override
                                public void onPositiveButtonClieked(DefindedDialog dialog) {
                                    ToastUtil.show("确定");
                                    initPayDialog();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeButtonClieked(DefindedDialog dialog) {
                                    ToastUtil.show("取消");
                                    dialog.dismiss();
                                }
                            });
                } else {
                    Bundle bundle = new Bundle();
                    // Group 1 with a loaded list hands the store at currentStoreIndex on; every
                    // other case starts the screen without extras.
                    if (ConfigUtils.getTypeGroup() == 1 && mShopLists != null) {
                        FenDianBean.DataEntity storeEntity = mShopLists.get(currentStoreIndex);
                        bundle.putSerializable("store", storeEntity);
                        ActivityUtil.startActivity(CustomerManagementActivity.this, AddCustomerActivity.class, bundle);
                    } else {
                        ActivityUtil.startActivity(CustomerManagementActivity.this, AddCustomerActivity.class, null);
                    }
                }
                break;
            case R.id.iv_title_top_go_back:
                // Cancels OkGo requests tagged with this activity before closing.
                OkGo.getInstance().cancelTag(this);
                finish();
                break;
        }
    }

    private void initPayDialog() {
        PayWayDialog mDialog = new PayWayDialog(this, R.style.recharge_pay_dialog, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The static payWay picks the request: 0 and 1 each start a different signing
                // call, and any other value does nothing.
                switch (PayWayDialog.payWay) {
                    case 0:
                        getSign();
                        break;
                    case 1:
                        getWXSign();
                        break;
                }
            }
        });
        mDialog.show();
        // The amount is set after show().
        mDialog.setRechargeNum(365.0);
    }

    /**
     * 支付宝支付接口
     */
    private void getSign() {
        try {
            Map<String, Object> params = new HashMap<>();
            Logger.e(ConfigUtils.getUID());
            params.put("uid", ConfigUtils.getUID());
            params.put("subject", "ID");
            NetHelpUtils.okgoPostString(CustomerManagementActivity.this, "https://api.salon-service.example/Zhmapi/Zfbqm/app_order",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            ZFBbean zfBbean = ZHMApplication.getGson().fromJson(result, ZFBbean.class);
                            // The order string and a false "isFristZHIFU" are saved before the
                            // payment task starts.
                            SPUtil.putString(CustomerManagementActivity.this, "order_string", zfBbean.getOrder_string());
                            SPUtil.putBoolean(CustomerManagementActivity.this, "isFristZHIFU", false);
                            AlipayTask task = new AlipayTask(CustomerManagementActivity.this, zfBbean.getOrder_string());
                            task.execute();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            Log.e("TAG", "支付宝error：" + errorMsg);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * 微信支付接口
     */
    private void getWXSign() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ZHMApplication.getLoginBean().getUid());
            NetHelpUtils.okgoPostString(CustomerManagementActivity.this, "https://api.salon-service.example/Zhmapi/Wxpay/wx_pay",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG", "微信：" + result);
                            // The flag is cleared before the reply is handed to PayHelper.
                            SPUtil.putBoolean(CustomerManagementActivity.this, "isFristZHIFU", false);
                            PayHelper.wxPay(CustomerManagementActivity.this, result);

                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            Log.e("TAG", "微信：" + errorMsg);
                        }
                    });
        } catch (Exception e) {

        }
    }

    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.salon-service.example/Zhmapi/Work/fendianlist",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                            // Only "LIST_SUCCESS" replaces the list; any other code keeps the old
                            // list and sends no message.
                            if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                                mShopLists = fenDianBean.getData();
                                mHandler.sendEmptyMessage(1);
                                if (mShopLists != null && mShopLists.size() > 0) {
                                    // The shop at currentStoreIndex becomes the stored store. This
                                    // matches what message 1 shows in mTvShop.
                                    SPUtil.putInt(CustomerManagementActivity.this, "cus_store_id", mShopLists.get(shownStoreIndex()).getStore_id());
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    public void showFenDianPopWindow(final TextView textView) {
        View contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        mListShop.setLayoutParams(params);
        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(adapter);

        // The popup is as wide as the store label and takes focus; the white background set below
        // lets a touch outside dismiss it.
        mPopupWindow = new PopupWindow(contentView, textView.getMeasuredWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        PaintDrawable paintDrawable = new PaintDrawable(getResources().getColor(R.color.white));
        mPopupWindow.setBackgroundDrawable(paintDrawable);
        if (Build.VERSION.SDK_INT >= 19) {
            // API 19 added the gravity overload; 17 equals Gravity.CENTER.
            mPopupWindow.showAsDropDown(textView, 0, 0, 17);
        } else {
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            // Example: a 1920-pixel screen gives screenH 960; with a 144-pixel navigation bar and
            // a 300-pixel popup, yPos is 960 - 144 - 300 = 516, passed as -516.
            int screenH = DensityUtil.getScreenH(this) / 2, navigationBarrH = DensityUtil.getNavigationBarrH
                    (this), popH = mPopupWindow.getContentView().getMeasuredHeight();
            int yPos = screenH - navigationBarrH - popH;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -yPos);
        }

        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label changes for any group, but storeId, the stored id and
                // currentStoreIndex change only for group 1.
                textView.setText(mShopLists.get(position).getStore_name());
                if (ConfigUtils.getTypeGroup() == 1) {
                    storeId = mShopLists.get(position).getStore_id();
                    mHandler.sendEmptyMessage(2);
                    SPUtil.putInt(CustomerManagementActivity.this,
                            "cus_store_id", mShopLists.get(position).getStore_id());
                    currentStoreIndex = position;
                }
                mPopupWindow.dismiss();
            }
        });
    }

}
