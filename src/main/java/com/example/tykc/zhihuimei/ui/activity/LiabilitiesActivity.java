/*
 * Shows a two-tab pager of liability fragments for one store, picked from a store list fetched at
 * startup. init shows a loading dialog and posts the encrypted uid and token to the store
 * endpoint. The reply callback takes the first store, saves its id in store_id and calls
 * getFragmentList, which refills mFragments with one fragment per title and refreshes the adapter.
 * Users in type group 1 see the store label and can tap it to pick another store from a popup,
 * which rebuilds the pages for that store.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.MyFragmentStatePagerAdapter;
import com.example.tykc.zhihuimei.bean.NuJuShopListBean;
import com.example.tykc.zhihuimei.bean.NuJuStaffShopBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.fragment.LiabilitiesFragment;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiabilitiesActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.liab_close_iv)
    ImageView liabCloseIv;
    @BindView(R.id.liab_tv_store)
    TextView liabTvStore;
    @BindView(R.id.liab_title_tab)
    TabLayout liabTitleTab;
    @BindView(R.id.liab_content_vp)
    ViewPager liabContentVp;
    /**
     * getFragmentList clears and refills this same list object, then notifies the adapter that was
     * given it in initData.
     */
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private MyFragmentStatePagerAdapter myFragmentAdapter;
    /**
     * Null until a type group 1 reply is parsed; while it is null, taps on the store label do
     * nothing.
     */
    private List<NuJuShopListBean.DataBean.AllBean> shopList;
    private PopupWindow mPopupWindow;
    private String shopName;
    private LoadingDialog loadingDialog;
    /**
     * Id of the selected store, passed to every fragment; it is set from index 0 on load and from
     * the picked row after that.
     */
    private String store_id;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_liabilities;
    }

    @Override
    protected void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, true, false);
        loadingDialog.show();
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        getShopList();
    }

    @Override
    protected void initView() {
        super.initView();
        // Only type group 1 can switch stores, so only that group sees the store label; other
        // groups use the first store of the staff reply.
        if (ConfigUtils.getTypeGroup() == 1) {
            liabTvStore.setVisibility(View.VISIBLE);
        } else {
            liabTvStore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        liabTvStore.setOnClickListener(this);
        liabCloseIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitles.add("负债统计");
        mTitles.add("欠款统计");
        // Both titles are added before the adapter is built. The adapter starts with an empty
        // fragment list, which getFragmentList fills once a store id is known.
        myFragmentAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    @Override
    protected void setData() {
        liabContentVp.setAdapter(myFragmentAdapter);
        liabTitleTab.setupWithViewPager(liabContentVp);
        // Keeps up to two pages on either side alive, so with two tabs neither fragment is
        // destroyed when swiping.
        liabContentVp.setOffscreenPageLimit(2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liab_close_iv:
                finish();
                break;
            case R.id.liab_tv_store:
                if (shopList != null) {
                    PopupWindowUtil popupWindowUtil = new PopupWindowUtil(LiabilitiesActivity.this);
                    mPopupWindow = popupWindowUtil.showNuJuShopPopWindow(liabTvStore, shopList, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i indexes shopList directly; for example, picking the third
                            // row (i = 2) loads the name and id of shopList.get(2).
                            shopName = shopList.get(i).getStore_name();
                            liabTvStore.setText(shopName);
                            store_id = shopList.get(i).getId();
                            // Rebuilding with the new store_id replaces both fragments, and the
                            // dialog is shown again for the reload.
                            getFragmentList();
                            loadingDialog.show();
                            mPopupWindow.dismiss();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Builds one fragment per title, each tagged with its index (tag 0 for the first tab, tag 1
     * for the second) and carrying the current store_id and the shared loading dialog. mTitles and
     * myFragmentAdapter must exist, and store_id should be set first.
     */
    public void getFragmentList() {
        mFragments.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            LiabilitiesFragment liabilitiesFragment = new LiabilitiesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            bundle.putString("store_id", store_id);
            bundle.putSerializable("dialog", loadingDialog);
            liabilitiesFragment.setArguments(bundle);
            mFragments.add(liabilitiesFragment);
        }
        myFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the uid and token and handles the reply asynchronously. On a LIST_SUCCESS code it
     * selects the first store and builds the fragments; other codes, the error callback and caught
     * exceptions build no fragments.
     */
    public void getShopList() {

        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            // The map is replaced by the one EncryptionJson returns, so the request sends that map
            // and not the plain pair.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(LiabilitiesActivity.this, "https://api.salon-service.example/api/nurse/sel_shop", map, new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The reply is parsed with a different bean per type group: group 1 gets a
                    // list of all stores, and other groups get a staff store list.
                    if (ConfigUtils.getTypeGroup() == 1) {
                        NuJuShopListBean nuJuShopListBean = ZHMApplication.getGson().fromJson(result, NuJuShopListBean.class);
                        if (nuJuShopListBean.getCode().equals("LIST_SUCCESS")) {
                            shopList = nuJuShopListBean.getData().getAll();
                            // Index 0 is read only when the store list is not empty.
                            if (!shopList.isEmpty()) {
                                shopName = shopList.get(0).getStore_name();
                                liabTvStore.setText(shopName);
                                store_id = shopList.get(0).getId();
                                getFragmentList();
                            }
                        }
                    } else {
                        NuJuStaffShopBean nuJuStaffShopBean = ZHMApplication.getGson().fromJson(result, NuJuStaffShopBean.class);
                        if (nuJuStaffShopBean.getCode().equals("LIST_SUCCESS")) {
                            // Only this branch checks for null data; an empty list is skipped too,
                            // and the store label is never set because the view is hidden.
                            if (nuJuStaffShopBean.getData() != null && !nuJuStaffShopBean.getData().isEmpty()) {
                                store_id = nuJuStaffShopBean.getData().get(0).getId();
                                shopName = nuJuStaffShopBean.getData().get(0).getStore_name();
                                getFragmentList();
                            }
                        }
                    }

                }


                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
