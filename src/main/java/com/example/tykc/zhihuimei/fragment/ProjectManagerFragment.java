/*
 * Shows a store's service projects in a list under a row of tabs that filter them by category, and
 * lets the user open or delete a project. onStart reads the stored store id and calls
 * getProjectItem, which posts an encrypted request. On success parseJson rebuilds the tabs,
 * gathers every category's child products into AllChildproduct for the "全部" tab, and binds a fresh
 * ShopProjectAdapter with click and long-press handlers. Selecting a tab swaps in an adapter over
 * either that full list or one category's list. A long press opens a delete dialog whose close
 * callback calls deleteProductItem, and a successful delete posts message 2 to mHandler so the
 * list is fetched again.
 */
package com.example.tykc.zhihuimei.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ShopProjectAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.CommomDialog;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.ShopProjectItemDetailActivity;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目管理
 */

public class ProjectManagerFragment extends BaseFragment {
    @BindView(R.id.rly_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Every category's child products in category order, backing the "全部" tab; parseJson replaces
     * it with a new list on each load, so adapters built earlier keep the older list object.
     */
    private List<ShopProjectClassBean.DataEntity.ChildproductEntity> AllChildproduct; //所有服务列表(数据列表)
    /**
     * Points at one category's product list: reassigned per category while parsing, and to the
     * selected category's list when a tab is chosen.
     */
    private List<ShopProjectClassBean.DataEntity.ChildproductEntity> childproduct; //某服务列表
    /**
     * Categories from the last successful response; tab position minus one indexes it, because tab
     * 0 is always "全部".
     */
    private List<ShopProjectClassBean.DataEntity> data;//服务列表json解析
    private ShopProjectAdapter mAdapter;
    @BindView(R.id.emty)
    ImageView mEmty;
    /**
     * Only message 2 is handled, sent by deleteProductItem after a successful delete; any other
     * what value is ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Re-reading the stored id here, rather than reusing the field, picks up a
                    // store changed since onStart.
                    storeId = SPUtil.getInt(getContext(),"storeId",0);
                    getProjectItem(storeId);
                    break;
            }
        }
    };
    /**
     * Last store id read from SPUtil under "storeId", with 0 when nothing is stored.
     */
    private int storeId;

    /**
     * 设置布局
     *
     * @return
     */
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_project_manager;
    }

    /**
     * 初始化View(只初始化)
     */
    @Override
    protected void init() {
        // The lists are created before setList so the first adapter has a non-null, empty backing
        // list until the first response arrives.
        super.init();
        AllChildproduct = new ArrayList<>();
        childproduct = new ArrayList<>();
        setList();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the detail screen or another page reloads the
        // list for whatever store is stored now.
        storeId = SPUtil.getInt(getContext(),"storeId",0);
        Logger.e("init===" + storeId);
        getProjectItem(storeId);
    }

    /**
     * First binding of the list, done before any data arrives; parseJson later rebinds the same
     * RecyclerView, so the SpaceItemDecoration(8) added only here stays in place.
     */
    private void setList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopProjectAdapter(AllChildproduct);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(8));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("onClick::::" + position);
                Bundle bundle1 = new Bundle();
                // Reads through the mAdapter field, which holds the adapter most recently set on
                // the list, so the tapped entity comes from the list currently shown.
                ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                // The detail activity receives the whole product entity as a Serializable under
                // the key "shopproject".
                bundle1.putSerializable("shopproject", childproductEntity);
                ActivityUtil.startActivity(getActivity(), ShopProjectItemDetailActivity.class, bundle1);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("" + position);
                TipDialogUtil.showDelet(getContext(),"正在删除项目", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The position captured at the long press is used to look up the project
                        // id when the dialog closes.
                        deleteProductItem(mAdapter.getData().get(position).getId(), position);
                        dialog.dismiss();
                    }
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * 获得服务列表
     */
    public void getProjectItem(int storeID) {
        try {
            Map<String, Object> params = new HashMap<>();
            if (ConfigUtils.getTypeGroup() == 1) {
                if (storeID > 0 ) {
                    Logger.e("store_id=="+storeID);
                    params.put("store_id", storeID);
                }
            }
            String uid = ConfigUtils.getUID();
            params.put("uid", uid);
            params.put("token", ConfigUtils.getToken());
            // The params map is turned into the request body by EncryptionJson's
            // getEncryptionJson3; the raw response text is logged and handed to parseJson.
            NetHelpUtils.okgoPostString(mContext, "https://api.shop-service.example/Zhmapi/Shopservice/getshopproductlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    parseJson(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 解析JSON
     *
     * @param result
     */
    private void parseJson(String result) {
        // Clearing the tabs first keeps repeated loads (onStart, reload after delete) from
        // stacking duplicate tabs.
        mTabLayout.removeAllTabs();
        AllChildproduct = new ArrayList<>();
        childproduct = new ArrayList<>();
        if (AllChildproduct.size() > 0) {
            AllChildproduct.clear();
        }
        if (childproduct.size() > 0) {
            childproduct.clear();
        }
        // The response code decides the layout: "LIST_SUCCESS" shows tabs and list, any other code
        // hides both and shows the empty image.
        ShopProjectClassBean shopProjectClassBean = ZHMApplication.getGson().fromJson(result, ShopProjectClassBean.class);
        if (shopProjectClassBean.getCode().equals("LIST_SUCCESS")) {
            if (mTabLayout != null) {
                mTabLayout.setVisibility(View.VISIBLE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            // "全部" is inserted at index 0, so the category at data index i becomes tab i + 1.
            mTabLayout.addTab(mTabLayout.newTab().setText("全部"),0);
            data = shopProjectClassBean.getData();
            if (data != null && data.size() > 0) {
                // Example: two categories holding 3 and 2 products give the tabs 全部, first,
                // second, and an AllChildproduct of 5 entries, the first category's three followed
                // by the second's two.
                for (int i = 0; i < data.size(); i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(data.get(i).getItemname()));
                    childproduct = data.get(i).getChildproduct();
                    // Categories with a null or empty product list still get a tab but add nothing
                    // to AllChildproduct.
                    if (childproduct != null && childproduct.size() > 0) {
                        for (int j = 0; j < childproduct.size(); j++) {
                            ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = childproduct.get(j);
                            AllChildproduct.add(childproductEntity);
                        }
                    }
                }
                // A new adapter is needed because the one built in setList still holds the list
                // object that was replaced above.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mAdapter = new ShopProjectAdapter(AllChildproduct);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Logger.e("onClick::::" + position);
                        Bundle bundle1 = new Bundle();
                        ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                        bundle1.putSerializable("shopproject", childproductEntity);
                        ActivityUtil.startActivity(getActivity(), ShopProjectItemDetailActivity.class, bundle1);
                    }
                });
                mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        Logger.e("" + position);
                        TipDialogUtil.showDelet(getContext(),"正在删除项目", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                deleteProductItem(mAdapter.getData().get(position).getId(), position);
                                dialog.dismiss();
                            }
                        });
                        return true;
                    }
                });
                // Each selection builds a new adapter and re-attaches the same click and
                // long-press handlers, so mAdapter always matches the list on screen.
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The "全部" tab is recognised by its label text, not by its position.
                        if (tab.getText().equals("全部")) {
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            mAdapter = new ShopProjectAdapter(AllChildproduct);
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Logger.e("onClick::::" + position);
                                    Bundle bundle1 = new Bundle();
                                    ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                                    bundle1.putSerializable("shopproject", childproductEntity);
                                    ActivityUtil.startActivity(getActivity(), ShopProjectItemDetailActivity.class, bundle1);
                                }
                            });
                            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    Logger.e("" + position);
                                    TipDialogUtil.showDelet(getContext(),"正在删除项目", new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            deleteProductItem(mAdapter.getData().get(position).getId(), position);
                                            dialog.dismiss();
                                        }
                                    });
                                    return true;
                                }
                            });
                        } else {
                            // Example: selecting tab position 2 shows data.get(1), the second
                            // category's products.
                            childproduct = data.get(tab.getPosition() - 1).getChildproduct();
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            mAdapter = new ShopProjectAdapter(childproduct);
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Logger.e("onClick::::" + position);
                                    Bundle bundle1 = new Bundle();
                                    ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                                    bundle1.putSerializable("shopproject", childproductEntity);
                                    ActivityUtil.startActivity(getActivity(), ShopProjectItemDetailActivity.class, bundle1);
                                }
                            });
                            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    Logger.e("" + position);
                                    TipDialogUtil.showDelet(getContext(),"正在删除项目", new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            deleteProductItem(mAdapter.getData().get(position).getId(), position);
                                            dialog.dismiss();
                                        }
                                    });
                                    return true;
                                }
                            });
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            } else {
                // A successful response with no categories leaves only the "全部" tab and an adapter
                // over the empty list.
                mAdapter = new ShopProjectAdapter(AllChildproduct);
                mRecyclerView.setAdapter(mAdapter);
            }
        } else {
            // Non-success response: tabs and list are hidden and the empty image is shown in their
            // place.
            mTabLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEmty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除项目
     *
     * @param id
     */
    private void deleteProductItem(String id, int index) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("id", id);
            NetHelpUtils.okgoPostString(mContext, "https://api.shop-service.example/Zhmapi/Shopservice/shopservedel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        // Message 2 makes the handler re-read the stored store id and call
                        // getProjectItem, so tabs and counts are rebuilt from the server.
                        mHandler.sendEmptyMessage(2);
                        ToastUtil.show("删除成功");
                    } else {
                        ToastUtil.show("删除失败");
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // The lists are dropped here, after the superclass teardown.
        super.onDestroy();
        AllChildproduct = null;
        childproduct = null;
    }
}
