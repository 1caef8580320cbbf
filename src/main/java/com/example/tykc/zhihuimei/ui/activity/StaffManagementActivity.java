/*
 * Hosts the staff tabs in a pager and, for type group 1, a branch selector whose choice is pushed
 * to up to three listeners. The tab set depends on the type group: groups 1 and 2 get a different
 * staff-list fragment first, and every group gets the attendance and results tabs. For group 1 the
 * branch list is fetched at start. Its reply notifies the listeners with the first branch
 * directly, then again through mHandler, which also sets mCurrentStore. Later popup picks update
 * mCurrentStore and notify the listeners, and page changes toggle the wifi icon that opens
 * AttendanceWifiActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.example.tykc.zhihuimei.adapter.DMFragmentAdapter;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.fragment.AttendanceFragment;
import com.example.tykc.zhihuimei.fragment.StaffListFragment;
import com.example.tykc.zhihuimei.fragment.StaffListHomeFragment;
import com.example.tykc.zhihuimei.fragment.StaffResultsFragment;
import com.example.tykc.zhihuimei.view.NoScrollViewPager;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工管理 门店管理
 */

public class StaffManagementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_shop)
    TextView mTvShop;

    /**
     * Filled in the same order as mFragments in initData, so index n of each list describes the
     * same page.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.iv_wifi)
    ImageView mIvWifi;

    /**
     * Branch list from the last LIST_SUCCESS reply; it stays null for groups that never request
     * it.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    /**
     * Branch chosen for group 1, read through getCurrentStore; it is null until the handler runs
     * or a popup pick is made.
     */
    private FenDianBean.DataEntity mCurrentStore;

    /**
     * Handles only what 0x02, on the main thread that created the activity, so showShopListDialog
     * runs after the network callback returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x02:
                    showShopListDialog();
                    break;
            }
        }
    };

    /**
     * One slot per interface; each setter replaces the previous listener, and an empty slot is
     * skipped when notifying.
     */
    OnStoreCheckListener mOnStoreCheckListener;
    OnStoreCheck1Listener mOnStoreCheck1Listener;
    OnStoreCheck2Listener mOnStoreCheck2Listener;

    /**
     * Returns null until a branch has been set by the handler or by a popup pick.
     */
    public FenDianBean.DataEntity getCurrentStore() {
        return mCurrentStore;
    }

    @Override
    protected void initView() {
        super.initView();

        // Only group 1 can switch branches, so only that group sees the shop label.
        if (ConfigUtils.getTypeGroup() == 1) {
            mTvShop.setVisibility(View.VISIBLE);
        } else {
            mTvShop.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_staff_management;
    }

    @Override
    protected void init() {
        super.init();
        mTvShop.setOnClickListener(this);
        mIvWifi.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The wifi attendance button is visible only while the current page is an
                // AttendanceFragment.
                int currentItem = mViewPager.getCurrentItem();
                // mFragments is the list handed to the pager adapter, so the current item indexes
                // it directly.
                Fragment fragment = mFragments.get(currentItem);

                if (fragment instanceof AttendanceFragment) {
                    mIvWifi.setVisibility(View.VISIBLE);

                } else {
                    mIvWifi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
        // Only group 1 loads branches; other groups keep mShopLists null.
        if (ConfigUtils.getTypeGroup() == 1) {
            getShopList();
        }

        if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
            mTitles.add("员工列表");
        }
        mTitles.add("考勤管理");
        mTitles.add("员工业绩");

        // The first tab depends on the type group. For any group other than 1 or 2, no first
        // title or fragment is added, leaving two fragments for two titles.
        if (ConfigUtils.getTypeGroup() == 2) {
            mFragments.add(new StaffListHomeFragment());
        } else if (ConfigUtils.getTypeGroup() == 1) {
            mFragments.add(new StaffListFragment());
        }

        mFragments.add(new AttendanceFragment());
        mFragments.add(new StaffResultsFragment());

        DMFragmentAdapter mTabLayoutAdapter = new DMFragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
        // Keeps every page alive: with three titles the limit is 3, more than any page's
        // neighbours, so tab switches do not destroy fragments.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(mTabLayoutAdapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                showFenDianPopWindow(mTvShop);
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(this, AttendanceWifiActivity.class));
                break;
        }
    }

    /**
     * Posts token and uid to the branch-list endpoint; on LIST_SUCCESS it stores the list, queues
     * message 0x02 and notifies each listener with the first branch. Errors, other codes and
     * exceptions are dropped.
     */
    private void getShopList() {

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(this, "https://api.storeapp.example/Zhmapi/Work/fendianlist",
                    EncryptionJson.getInstance().getEncryptionJson3(map),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String response) {

                            FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(response, FenDianBean.class);
                            if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                                mShopLists = fenDianBean.getData();
                                // The handler runs later, so for group 1 a registered listener
                                // receives the first branch here and again from
                                // showShopListDialog.
                                mHandler.sendEmptyMessage(0x02);
                                if (mShopLists != null && mShopLists.size() > 0) {
                                    if (mOnStoreCheckListener != null) {
                                        mOnStoreCheckListener.onCheckListener(mShopLists.get(0));
                                    }
                                    if (mOnStoreCheck1Listener != null) {
                                        mOnStoreCheck1Listener.onCheckListener(mShopLists.get(0));
                                    }
                                    if (mOnStoreCheck2Listener != null) {
                                        mOnStoreCheck2Listener.onCheckListener(mShopLists.get(0));
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    }
            );
        } catch (Exception e) {
        }
    }

    /**
     * Shows the branch list under the anchor; a pick always relabels the anchor, and only for
     * group 1 it also changes the current store.
     */
    public void showFenDianPopWindow(final TextView textView) {
        View contentView = View.inflate(this, R.layout.pop_window, null);
        final ListView listView = (ListView) contentView.findViewById(R.id.list_view);
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FenDianAdapter fenDianAdapter = new FenDianAdapter(this, mShopLists);
        listView.setAdapter(fenDianAdapter);

        // A local variable rather than a field; the final reference is captured by the item
        // listener so it can dismiss the popup.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, textView.getMeasuredWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(ContextCompat.getColor(this, R.color.white)));

        // The showAsDropDown overload with a gravity exists from API 19; older devices use the
        // measured offset from the right edge instead.
        if (Build.VERSION.SDK_INT >= 19) {//API19
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int PopupWindoHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int recyclerViewH = DensityUtil.getScreenH(this) / 2 - DensityUtil.getNavigationBarrH(this) - PopupWindoHeight;

            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -recyclerViewH);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                textView.setText(mShopLists.get(i).getStore_name());
                // Other groups get the new label text only; mCurrentStore and the listeners are
                // left unchanged.
                if (ConfigUtils.getTypeGroup() == 1) {
                    mTvShop.setText(mShopLists.get(i).getStore_name());
                    mCurrentStore = mShopLists.get(i);
                    if (mOnStoreCheckListener != null) {
                        mOnStoreCheckListener.onCheckListener(mCurrentStore);
                    }
                    if (mOnStoreCheck1Listener != null) {
                        mOnStoreCheck1Listener.onCheckListener(mCurrentStore);
                    }
                    if (mOnStoreCheck2Listener != null) {
                        mOnStoreCheck2Listener.onCheckListener(mCurrentStore);
                    }
                }

                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the label to the first branch and, for group 1, makes that branch the current store and
     * passes it to each registered listener; it does nothing while the list is null or empty.
     */
    private void showShopListDialog() {

        if (mShopLists != null && mShopLists.size() > 0) {
            mTvShop.setText(mShopLists.get(0).getStore_name());
            if (ConfigUtils.getTypeGroup() == 1) {
                if (mShopLists != null && mShopLists.size() > 0) {
                    mTvShop.setText(mShopLists.get(0).getStore_name());
                    mCurrentStore = mShopLists.get(0);
                    if (mOnStoreCheckListener != null) {
                        mOnStoreCheckListener.onCheckListener(mShopLists.get(0));
                    }
                    if (mOnStoreCheck1Listener != null) {
                        mOnStoreCheck1Listener.onCheckListener(mShopLists.get(0));
                    }
                    if (mOnStoreCheck2Listener != null) {
                        mOnStoreCheck2Listener.onCheckListener(mShopLists.get(0));
                    }
                }
            }
        }

    }

    /**
     * The three interfaces share one signature, so three separate holders can be registered at the
     * same time.
     */
    public interface OnStoreCheckListener {
        void onCheckListener(FenDianBean.DataEntity entity);
    }

    public interface OnStoreCheck1Listener {
        void onCheckListener(FenDianBean.DataEntity entity);
    }

    public interface OnStoreCheck2Listener {
        void onCheckListener(FenDianBean.DataEntity entity);
    }

    public void setOnStoreCheckListener(OnStoreCheckListener onStoreCheckListener) {
        mOnStoreCheckListener = onStoreCheckListener;
    }

    public void setOnStoreCheck1Listener(OnStoreCheck1Listener onStoreCheckListener) {
        mOnStoreCheck1Listener = onStoreCheckListener;
    }

    public void setOnStoreCheck2Listener(OnStoreCheck2Listener onStoreCheckListener) {
        mOnStoreCheck2Listener = onStoreCheckListener;
    }
}
