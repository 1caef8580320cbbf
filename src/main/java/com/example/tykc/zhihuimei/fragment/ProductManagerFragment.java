/*
 * Shows a store's products in tabs: a "全部" tab with every product, then one tab per category.
 * Tapping a row opens its details and a long press deletes it. On every start the fragment posts
 * the login and an optional store id to the list endpoint, and parseJson rebuilds the tabs, the
 * flattened list of all products and a new adapter. A server-confirmed delete sends message 2 to
 * mHandler, which fetches the whole list again instead of editing it locally. Tab 0 is the all
 * tab, and tab i shows category i − 1.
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
import com.example.tykc.zhihuimei.adapter.ProductAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.CommomDialog;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.ProductItemDetailActivity;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductManagerFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.rly_list)
    RecyclerView mRecyclerView;
    private ProductAdapter mAdapter;
    @BindView(R.id.emty)
    ImageView mEmty;
    /**
     * A flattened copy of every category's products in server order; it is replaced by a new list
     * on each parse and backs the all tab.
     */
    private List<ProductItemChildBean.DataEntity.ChildproductEntity> AllChildproduct;//获取列表所有数据
    /**
     * The categories from the last successful parse; tab i, for i ≥ 1, shows the products of
     * data.get(i − 1).
     */
    private List<ProductItemChildBean.DataEntity> data;//获取顶部数据
    /**
     * The store id read from shared preferences under "storeId", or 0 when none is stored; it is
     * sent only when positive.
     */
    private int storeId;
    /**
     * Holds the products of the category in the selected tab; it is also reused as a loop variable
     * while parsing.
     */
    private List<ProductItemChildBean.DataEntity.ChildproductEntity> childproduct;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_product_manager;
    }

    @Override
    protected void init() {
        super.init();
        // onStart uses this value as read here, while a reload through mHandler reads the
        // preference again.
        storeId = SPUtil.getInt(getContext(), "storeId", 0);

        //初始化
        childproduct = new ArrayList<>();
        AllChildproduct = new ArrayList<>();
        // The list is built over the still-empty AllChildproduct so the view has an adapter before
        // the first response arrives.
        setList();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is fetched on every start, so returning from the detail screen reloads it from
        // the server.
        getProductItem(storeId);
    }

    // 初始化列表，点击查看详情，长按删除
    private void setList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ProductAdapter(AllChildproduct);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(8));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // A tap reads the row from the adapter's current data and passes it serialized
                // under "product" to the detail screen.
                ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                bundle1.putSerializable("product", childproductEntity);
                ActivityUtil.startActivity(getActivity(), ProductItemDetailActivity.class, bundle1);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                TipDialogUtil.showDelet(getContext(), "正在删除项目", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The row's id is read when the dialog reports its close, and the dialog
                        // is dismissed before the server replies.
                        deleteProductItem(mAdapter.getData().get(position).getId(), position);
                        dialog.dismiss();
                    }
                });
                return true;
            }
        });
    }

    public void getProductItem(int storeID) {
        try {
            Map<String, Object> params = new HashMap<>();
            // store_id is added only for type group 1 with a positive store id. For example,
            // storeID 0, the default, sends just uid and token.
            if (ConfigUtils.getTypeGroup() == 1 && storeID > 0) {
                //当前选择的门店ID
                params.put("store_id", storeID);
            }
            String uid = ConfigUtils.getUID();
            params.put("uid", uid);
            params.put("token", ConfigUtils.getToken());
            // The parameters pass through the same encryption helper as the delete request before
            // posting.
            NetHelpUtils.okgoPostString(mContext, "https://api.salon.example/api/Work/getproductlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // Each successful response replaces all tabs and lists through parseJson.
                    parseJson(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    //刷新数据
    public Handler mHandler = new Handler() {
        // Built with no Looper argument, this handler delivers messages on the looper of the
        // thread that constructed the fragment.
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Message 2 is the reload signal sent after a confirmed delete. It rereads the store
            // id, which may have changed in preferences, and fetches the list again; other codes
            // are ignored.
            switch (msg.what) {
                case 2:
                    storeId = SPUtil.getInt(getContext(), "storeId", 0);
                    getProductItem(storeId);
                    break;
                default:
                    break;
            }

        }

    };

    private void parseJson(String result) {
        AllChildproduct = new ArrayList<>();
        childproduct = new ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity>();
        // All tabs are removed before the response is read, so a response without a list code
        // leaves no tabs behind.
        mTabLayout.removeAllTabs();
        if (AllChildproduct.size() > 0) {
            AllChildproduct.clear();
        }
        if (childproduct.size() > 0) {
            childproduct.clear();
        }
        ProductItemChildBean productItemBean = ZHMApplication.getGson().fromJson(result, ProductItemChildBean.class);
        // Only LIST_SUCCESS fills the screen; any other code hides the tabs and the list and shows
        // the empty image.
        if (productItemBean.getCode().equals("LIST_SUCCESS")) {
            if (mTabLayout != null) {
                // Visibility is restored here because an earlier failed response may have hidden
                // both views.
                mTabLayout.setVisibility(View.VISIBLE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            data = productItemBean.getData();
            // The all tab goes in at index 0 and the category tabs follow in data order, which is
            // why the category tab at position p maps to data.get(p − 1).
            mTabLayout.addTab(mTabLayout.newTab().setText("全部"), 0);
            if (data != null && data.size() > 0) {
                // Worked example: two categories with 3 and 2 products give the tabs 全部, first and
                // second, and an AllChildproduct of 5 rows, the first category's 3 ahead of the
                // second's 2.
                for (int i = 0; i < data.size(); i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(data.get(i).getItemname()));
                    // When this loop ends, childproduct holds the last category's list, not the
                    // selected tab's.
                    childproduct = data.get(i).getChildproduct();
                    if (childproduct != null && childproduct.size() > 0) {
                        for (int j = 0; j < childproduct.size(); j++) {
                            ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = childproduct.get(j);
                            AllChildproduct.add(childproductEntity);
                        }
                    }
                }
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter is built over the new AllChildproduct, so the listeners are
                // attached again below; the adapter created in setList no longer receives data.
                mAdapter = new ProductAdapter(AllChildproduct);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle1 = new Bundle();
                        ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                        bundle1.putSerializable("product", childproductEntity);
                        ActivityUtil.startActivity(getActivity(), ProductItemDetailActivity.class, bundle1);
                    }
                });
                // 删除数据
                mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        TipDialogUtil.showDelet(getContext(), "正在删除项目", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                deleteProductItem(mAdapter.getData().get(position).getId(), position);
                                dialog.dismiss();
                            }
                        });
                        return true;
                    }
                });
                // The tabs added above are already in place when this listener is registered, so
                // it runs only on later selections; the first list shown comes from the adapter
                // set just above.
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The all tab is recognised by its text, not its position, so a category
                        // named 全部 would also show the full list.
                        if (tab.getText().equals("全部")) {
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            mAdapter = new ProductAdapter(AllChildproduct);
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle1 = new Bundle();
                                    ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                                    bundle1.putSerializable("product", childproductEntity);
                                    ActivityUtil.startActivity(getActivity(), ProductItemDetailActivity.class, bundle1);
                                }
                            });
                            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    TipDialogUtil.showDelet(getContext(), "正在删除项目", new CommomDialog.OnCloseListener() {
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
                            // Tab position p ≥ 1 maps to data.get(p − 1); for example, selecting
                            // tab 2 shows the second category's products.
                            childproduct = data.get(tab.getPosition() - 1).getChildproduct();
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            // The category's own list from the parsed response backs this adapter,
                            // separate from AllChildproduct.
                            mAdapter = new ProductAdapter(childproduct);
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle1 = new Bundle();
                                    ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                                    bundle1.putSerializable("product", childproductEntity);
                                    ActivityUtil.startActivity(getActivity(), ProductItemDetailActivity.class, bundle1);
                                }
                            });
                            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    TipDialogUtil.showDelet(getContext(), "正在删除项目", new CommomDialog.OnCloseListener() {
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
                // With no categories, the tab row keeps only the all tab and the list shows an
                // empty adapter.
                mAdapter = new ProductAdapter(AllChildproduct);
                mRecyclerView.setAdapter(mAdapter);
            }
        } else {
            mTabLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // Only this path makes the empty image visible.
            mEmty.setVisibility(View.VISIBLE);
        }
    }

    // 删除项目
    private void deleteProductItem(String id, int index) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("id", id);
            // Same endpoint and parameters as ProductFragment's delete: uid, token and the product
            // id.
            NetHelpUtils.okgoPostString(mContext, "https://api.salon.example/api/Work/productdel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // Instead of editing the lists, a confirmed delete reloads everything from the
                    // server through message 2, which rebuilds the tabs and adapters.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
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
        super.onDestroy();
        // Clearing these references lets the product entities be collected once the fragment is
        // destroyed.
        AllChildproduct = null;
        childproduct = null;
    }
}
