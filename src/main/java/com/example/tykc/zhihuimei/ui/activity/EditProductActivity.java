/*
 * Shows an editable two-level product list: each group is a product category returned by the
 * server, and its children are that category's products with stock, four prices and a photo.
 * onResume picks the path from ConfigUtils.getTypeGroup(). When it is 1, the store list is fetched
 * first. Its success callback posts message 2 to mHandler, which selects the first store and then
 * loads that store's products. Otherwise products load at once, without a store_id. Picking
 * another store in the popup updates currentStoreIndex and mCurrentStore and reloads the list, and
 * taps on a group's add icon or a product row open AddProductChildActivity with the relevant
 * entities in a Bundle.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 编辑产品
 */
public class EditProductActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ex_list_view)
    ExpandableListView mListView;
    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.tv_right)
    TextView mClassSet;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_shop)
    TextView mTvShop;

    /**
     * Built anew on every tap of the store label; kept in a field so the item click listener can
     * dismiss it.
     */
    private PopupWindow mPopupWindow;
    private ListView mListShop;
    private List<FenDianBean.DataEntity> mShopLists;
    /**
     * Index into mShopLists of the selected store. getProductItem and the category-settings button
     * read it in group mode, so it must point inside a loaded list before either runs.
     */
    private int currentStoreIndex;
    //选中的分店信息
    private FenDianBean.DataEntity mCurrentStore;

    //更新UI主线程
    private Handler mHandler = new Handler() {
        // Message 2 comes from getShopList once mShopLists is filled. Selecting the first store
        // must come before getProductItem so the request carries that store's id. Other what
        // values are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    showShopListDialog();
                    getProductItem();
                    break;

            }
        }
    };

    @Override
    protected int setLayoutResID() {
        // Sets the status bar colour as a side effect, then returns the layout; this screen reuses
        // activity_add_product.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_add_product;
    }

    @Override
    protected void init() {
        super.init();
        mTvtitle.setText("编辑产品");
        mClassSet.setText("分类设置");
        mClassSet.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvBack.setOnClickListener(this);
        mClassSet.setOnClickListener(this);
        mTvShop.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        // onResume runs again each time the user returns from the screens opened here, so the list
        // is reloaded after an edit. In group mode the store list is refetched too, and the
        // handler resets the selection to the first store.
        super.onResume();
        //        总部显示分店
        //        分店不显示分店
        if (ConfigUtils.getTypeGroup() == 1) {
            //            分店集团管理
            mTvShop.setVisibility(View.VISIBLE);
            // No product request here; it follows from the handler after the stores arrive.
            getShopList();
        } else {
            mTvShop.setVisibility(View.GONE);
            getProductItem();
        }
    }

    /**
     * 获取产品列表
     */
    private void getProductItem() {

        try {
            // In group mode store_id is read from mShopLists at currentStoreIndex, so the store
            // list must already be loaded.
            Map<String, Object> params = new HashMap<>();
            if (ConfigUtils.getTypeGroup() == 1) {
                //            分店集团管理
                params.put("store_id", mShopLists.get(currentStoreIndex).getStore_id());
            }
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // The params map is encrypted by getEncryptionJson3 and posted, and the reply string
            // goes to parseJson. onStart and onError do nothing, so a failed request leaves the
            // list as it was.
            NetHelpUtils.okgoPostString(this, "https://app-server.example/api/Work/getproductlist",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> requestm) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            parseJson(result);
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * 解析网络请求的json数据
     *
     * @param result
     */
    private void parseJson(String result) {
        // The adapter is rebuilt only when code equals LIST_SUCCESS; any other code leaves the
        // current list on screen.
        ProductItemChildBean productItemBean = ZHMApplication.getGson().fromJson(result, ProductItemChildBean.class);
        if (productItemBean.getCode().equals("LIST_SUCCESS")) {
            // 列表的数据源
            Map<ProductItemChildBean.DataEntity, List<ProductItemChildBean.DataEntity.ChildproductEntity>> dataset = new HashMap<>();
            // 商品二级列表的父条目
            List<ProductItemChildBean.DataEntity> parentList = new ArrayList<>();
            // parentList and dataset are filled in the same order, so parentList.get(i) is the key
            // for the i-th children list. The adapter takes group order from parentList because a
            // HashMap keeps none.
            List<ProductItemChildBean.DataEntity> data = productItemBean.getData();
            for (int i = 0; i < data.size(); i++) {
                parentList.add(data.get(i));
                dataset.put(parentList.get(i), data.get(i).getChildproduct());
            }
            // A new adapter replaces the old one on every load, so state kept inside the previous
            // adapter is dropped.
            MyExpandableListViewAdapter adapter = new MyExpandableListViewAdapter(dataset, parentList);
            mListView.setAdapter(adapter);
            //默认展开所有的条目
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                // Expands every group so products show without a tap. For example, three
                // categories give groups 0, 1 and 2, all expanded.
                mListView.expandGroup(i);
            }
        }
    }

    /**
     * 显示分店
     */
    private void showShopListDialog() {
        // Sets the label to the first store's name. In group mode it also makes store 0 current. A
        // null or empty list leaves the label, the index and the store unchanged.
        if (mShopLists != null && mShopLists.size() > 0) {
            mTvShop.setText(mShopLists.get(0).getStore_name());
            if (ConfigUtils.getTypeGroup() == 1) {
                if (mShopLists != null && mShopLists.size() > 0) {
                    mTvShop.setText(mShopLists.get(0).getStore_name());
                    // Reset to 0 so the getProductItem call that the handler makes right after
                    // asks for the first store.
                    currentStoreIndex = 0;
                    mCurrentStore = mShopLists.get(0);
                }
            }

        }
    }

    /**
     * 获取分店列表
     */
    private void getShopList() {
        try {
            // The store list request carries only the token and uid.
            Map<String, Object> param = new HashMap<>();
            param.put("token", ConfigUtils.getToken());
            param.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://app-server.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(param), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> requestm) {

                }

                @Override
                public void onSuccess(String result) {
                    // On LIST_SUCCESS the list is replaced and message 2 is sent. Any other code
                    // sends nothing, so no product request follows.
                    FenDianBean fenDianBean = (FenDianBean) ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        // mHandler was created by a field initializer during construction, on the
                        // main thread, so handleMessage runs there and may touch views.
                        mHandler.sendEmptyMessage((2));
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 显示分店popwindow
     */
    public void showFenDianPopWindow(final TextView textView) {
        // Inflated on every call; the adapter lists the current mShopLists.
        final View contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = contentView.findViewById(R.id.list_view);
        LinearLayout.LayoutParams layoutParams = null;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mListShop.setLayoutParams(layoutParams);
        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(adapter);
        // Width equals the anchor label's measured width so the list lines up under it. The
        // trailing true makes the window focusable.
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        // From KitKat the five-argument showAsDropDown with gravity is available. Older versions
        // position the popup by hand below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        } else {
            // 自己计算遮盖控件的高度
            mPopupWindow.getContentView().measure(0, 0); // 注：这样才能正确获取弹出窗口的宽高，否则宽高都是0
            int height = DensityUtil.getScreenH(this); // 首先获取屏幕的高度
            int navigationBarH = DensityUtil.getNavigationBarrH(this); // 然后需要获取底部导航栏的高度，这里我封装到了DensityUtil工具类中

            // Example: a screen height of 1920, a navigation bar of 96 and a popup of 400 give 960
            // - 96 - 400 = 464, passed as -464.
            int yOffset = height / 2 - navigationBarH - mPopupWindow.getContentView().getMeasuredHeight();  // 得到要偏移的纵向距离
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -yOffset);
        }
        // The label is always updated. Only in group mode are the index and store changed and
        // products reloaded. The popup is dismissed in both cases.
        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(mShopLists.get(position).getStore_name());
                if (ConfigUtils.getTypeGroup() == 1) {
                    currentStoreIndex = position;
                    mTvShop.setText(mShopLists.get(position).getStore_name());
                    mCurrentStore = mShopLists.get(position);
                    getProductItem();
                }
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop:
                showFenDianPopWindow(mTvShop);
                break;
            case R.id.iv_title_top_go_back:
                // The isFinishing check skips finish when the activity is already closing, for
                // example after a repeated tap.
                if (!EditProductActivity.this.isFinishing()) {
                    finish();
                }
                break;
            case R.id.tv_right:

                // In group mode the store at currentStoreIndex is attached when the list is
                // non-empty. Otherwise ProductClassSettingActivity gets an empty bundle.
                Bundle bundle = new Bundle();
                if (ConfigUtils.getTypeGroup() == 1) {
                    if (mShopLists != null && !mShopLists.isEmpty()) {
                        bundle.putSerializable("store", mShopLists.get(currentStoreIndex));
                    }
                }
                ActivityUtil.startActivity(this, ProductClassSettingActivity.class, bundle);
                break;
        }
    }

    /**
     * Group positions index parentList, whose entities are keys into dataset for their product
     * lists. Positions serve as ids, and hasStableIds is false.
     */
    private class MyExpandableListViewAdapter extends android.widget.BaseExpandableListAdapter {
        private final Map<ProductItemChildBean.DataEntity, List<ProductItemChildBean.DataEntity.ChildproductEntity>> dataset;
        private final List<ProductItemChildBean.DataEntity> parentList;

        public MyExpandableListViewAdapter(Map<ProductItemChildBean.DataEntity, List<ProductItemChildBean.DataEntity.ChildproductEntity>> dataset, List<ProductItemChildBean.DataEntity> parentList) {
            this.dataset = dataset;
            this.parentList = parentList;
        }

        @Override
        public Object getChild(int parentPos, int childPos) {
            // The category entity at parentPos is the map key for its product list.
            return dataset.get(parentList.get(parentPos)).get(childPos);
        }

        @Override
        public int getGroupCount() {
            // The count comes from the map's entries, not from parentList.
            return dataset == null ? 0 : dataset.size();
        }

        @Override
        public int getChildrenCount(int parentPos) {
            // A category whose product list is null reports zero children and shows as a header
            // only.
            return dataset.get(parentList.get(parentPos)) == null ? 0 : dataset.get(parentList.get(parentPos)).size();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public Object getGroup(int parentPos) {
            // Returns the category's product list, not the category entity.
            return dataset.get(parentList.get(parentPos));
        }

        @Override
        public long getGroupId(int parentPos) {
            return parentPos;
        }

        @Override
        public long getChildId(int parentPos, int childPos) {
            return childPos;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int parentPos, boolean isExpanded, View view,
                                 ViewGroup arg3) {
            // A recycled view is reused as is; a layout is inflated only when none is passed in.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.parent_item, null);
            }
            // Both tags are keyed by layout ids. A group view stores its position and -1 as the
            // child index, which tells it apart from product rows that store a real child index.
            view.setTag(R.layout.parent_item, parentPos);
            view.setTag(R.layout.item_product_child_item, -1);
            // 获取父组件布局中的文本显示组件
            TextView text = view.findViewById(R.id.parent_title);
            ImageView ivAddProduct = view.findViewById(R.id.iv_add_product);
            // The listener is set again on each bind so a recycled view captures the current
            // parentPos.
            ivAddProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    ProductItemChildBean.DataEntity dataEntity = parentList.get(parentPos);
                    bundle.putSerializable("productitem", dataEntity);
                    // The selected store goes along only in group mode. Here the category uses the
                    // key productitem.
                    if (ConfigUtils.getTypeGroup() == 1) {
                        //            分店集团管理
                        bundle.putSerializable("store", mCurrentStore);
                    }
                    ActivityUtil.startActivity(EditProductActivity.this, AddProductChildActivity.class, bundle);
                }
            });
            text.setText(parentList.get(parentPos).getItemname());
            return view;
        }

        @Override
        public View getChildView(final int parentPos, final int childPos, boolean isLastChild,
                                 View view, ViewGroup arg4) {
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_product_child_item, null);
            }
            view.setTag(R.layout.parent_item, parentPos);
            view.setTag(R.layout.item_product_child_item, childPos);
            // 获取子组件布局中的文本显示组件
            TextView tvProductName = view.findViewById(R.id.tv_product_name);
            TextView tvStockNum = view.findViewById(R.id.tv_stock_num);
            TextView tvAPrice = view.findViewById(R.id.tv_a_price);
            TextView tvBPrice = view.findViewById(R.id.tv_b_price);
            TextView tvCPrice = view.findViewById(R.id.tv_c_price);
            TextView tvDPrice = view.findViewById(R.id.tv_d_price);
            ImageView ivProductPhoto = view.findViewById(R.id.iv_product_photo);


            tvStockNum.setText(dataset.get(parentList.get(parentPos)).get(childPos).getStock());
            tvAPrice.setText(dataset.get(parentList.get(parentPos)).get(childPos).getAprice());
            tvBPrice.setText(dataset.get(parentList.get(parentPos)).get(childPos).getBprice());
            tvCPrice.setText(dataset.get(parentList.get(parentPos)).get(childPos).getCprice());
            tvDPrice.setText(dataset.get(parentList.get(parentPos)).get(childPos).getDprice());
            // A null or empty path shows the default image (ImageLoadUtils' placeholder) instead of
            // the previous product's photo.
            ImageLoadUtils.loadImageForDefault(EditProductActivity.this, dataset.get(parentList.get(parentPos)).get(childPos).getImgpath(), ivProductPhoto);

            tvProductName.setText(dataset.get(parentList.get(parentPos)).get(childPos).getProduct_name());


            // Opens the same AddProductChildActivity as the add icon, but with isEdit true and the
            // tapped product. The category goes under the key productItem. The store is always put
            // and is null outside group mode, because mCurrentStore is only assigned in group-mode
            // branches.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();

                    ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = dataset.get(parentList.get(parentPos)).get(childPos);

                    bundle.putBoolean("isEdit", true);
                    ProductItemChildBean.DataEntity productItem = parentList.get(parentPos);
                    bundle.putSerializable("childproductEntity", childproductEntity);
                    bundle.putSerializable("store", mCurrentStore);
                    bundle.putSerializable("productItem", productItem);
                    ActivityUtil.startActivity(EditProductActivity.this, AddProductChildActivity.class, bundle);
                }
            });
            return view;
        }
    }
}
