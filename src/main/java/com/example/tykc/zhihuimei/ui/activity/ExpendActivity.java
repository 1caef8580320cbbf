/*
 * Shows two ranking lists, hot-selling and card consumption, as tabbed pages of a ViewPager for
 * one store. After setup it asks the server for the user's shops. On success it takes the first
 * shop's id and builds one ExpendFragment per tab, passing the tab index and store id. Users in
 * type group 1 also get a store label that opens a popup list, and picking a shop rebuilds the
 * pages for that shop. The adapter wraps the shared mFragments list, so pages appear only when
 * that list is refilled and notifyDataSetChanged is called.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.MyFragmentStatePagerAdapter;
import com.example.tykc.zhihuimei.bean.NuJuShopListBean;
import com.example.tykc.zhihuimei.bean.NuJuStaffShopBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.fragment.ExpendFragment;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpendActivity extends BaseActivity {

    @BindView(R.id.expend_close_iv)
    ImageView expendCloseIv;
    @BindView(R.id.expend_tv_store)
    TextView expendTvStore;
    @BindView(R.id.expend_title_tab)
    TabLayout expendTitleTab;
    @BindView(R.id.expend_content_vp)
    ViewPager expendContentVp;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    private MyFragmentStatePagerAdapter myFragmentAdapter;
    /**
     * Used only for type group 1. It stays null until a successful reply arrives, and while it is
     * null tapping the store label does nothing.
     */
    private List<NuJuShopListBean.DataBean.AllBean> shopList;
    private PopupWindow mPopupWindow;
    /**
     * The store whose data the pages show. It is set from the first shop in the reply or from a
     * popup pick.
     */
    private String store_id;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_expend;
    }

    @Override
    protected void init() {
        super.init();
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        // The TabLayout's first child is the strip that holds the tab views. Dividers go only
        // between tabs, with 15 dp of padding converted to pixels.
        LinearLayout titleView = (LinearLayout) expendTitleTab.getChildAt(0);
        //设置分割线的样式
        titleView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleView.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        titleView.setDividerPadding(DensityUtil.dip2px(this, 15));
    }

    @Override
    protected void initView() {
        super.initView();
        // Only type group 1 sees the store picker; other users get data for the first shop the
        // server returns.
        if (ConfigUtils.getTypeGroup() == 1) {
            expendTvStore.setVisibility(View.VISIBLE);
        } else {
            expendTvStore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTitles.add("热销榜");
        mTitles.add("耗卡榜");

        // The adapter holds the mFragments and mTitles lists themselves, so later changes show
        // through it. Both lists must already exist from init.
        myFragmentAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        getShopList();
    }

    @Override
    protected void setData() {
        expendContentVp.setAdapter(myFragmentAdapter);
        expendTitleTab.setupWithViewPager(expendContentVp);
        //设置缓存页面数
        expendContentVp.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.expend_close_iv, R.id.expend_tv_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expend_close_iv:
                finish();
                break;
            case R.id.expend_tv_store:
                if (shopList != null) {
                    PopupWindowUtil popupWindowUtil = new PopupWindowUtil(this);
                    mPopupWindow = popupWindowUtil.showNuJuShopPopWindow(expendTvStore, shopList, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // mPopupWindow is assigned by the time a row is picked, so it can be
                            // dismissed here.
                            expendTvStore.setText(shopList.get(position).getStore_name());
                            store_id = shopList.get(position).getId();
                            getFragmentList();
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Replaces every page. With the two titles, tab 0 gets tag 0 and tab 1 gets tag 1, each with
     * the current store_id. New fragment instances are created on each call.
     */
    public void getFragmentList() {
        mFragments.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            ExpendFragment oneOrderFragment = new ExpendFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            bundle.putString("store_id", store_id);
            oneOrderFragment.setArguments(bundle);
            mFragments.add(oneOrderFragment);
        }
        myFragmentAdapter.notifyDataSetChanged();
    }

    public void getShopList() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.salon-service.example/Zhmapi/nurse/sel_shop", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The reply is parsed with a different bean for each type group, and both need
                    // the code LIST_SUCCESS. If the list is empty or missing, no pages are built
                    // and the pager stays empty.
                    if (ConfigUtils.getTypeGroup() == 1) {
                        NuJuShopListBean nuJuShopListBean = ZHMApplication.getGson().fromJson(result, NuJuShopListBean.class);
                        if (nuJuShopListBean.getCode().equals("LIST_SUCCESS")) {
                            shopList = nuJuShopListBean.getData().getAll();
                            if (shopList != null && !shopList.isEmpty()) {
                                expendTvStore.setText(shopList.get(0).getStore_name());
                                store_id = shopList.get(0).getId();
                                getFragmentList();
                            }
                        }
                    } else {
                        NuJuStaffShopBean nuJuStaffShopBean = ZHMApplication.getGson().fromJson(result, NuJuStaffShopBean.class);
                        if (nuJuStaffShopBean.getCode().equals("LIST_SUCCESS") && nuJuStaffShopBean.getData() != null
                                && !nuJuStaffShopBean.getData().isEmpty()) {
                            store_id = nuJuStaffShopBean.getData().get(0).getId();
                            getFragmentList();
                        }
                    }
                }

                @Override
                public void onError(int status_code, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
