/*
 * Shows a shop's service items as an expandable list of categories, each with its items, and lets
 * the user open add and edit screens for them. On each resume, when ConfigUtils.getTypeGroup()
 * returns 1, the store list is fetched first. A message posted to mHandler then selects the first
 * store, and only after that are the items requested with that store's id. For other group types
 * the items are requested at once, without a store id. The item response becomes an ordered parent
 * list plus a map from each parent to its items, which the inner adapter reads by position, while
 * sList, currentStoreIndex and mCurrentStore are shared by the store popup, the adapter's click
 * handlers and the settings button.
 */
package com.example.tykc.zhihuimei.ui.activity;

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
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Back, store label and category settings clicks all arrive at the single onClick below,
 * registered in init.
 */
public class EditProjectClassActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_class_setting)
    TextView mTvClassSetting;
    @BindView(R.id.ex_list_view)
    ExpandableListView mListView;
    /**
     * Rebuilt on every call to showFenDianPopWindow; the item click listener dismisses the latest
     * instance.
     */
    private PopupWindow mPopupWindow;
    private ListView mListShop;
    /**
     * Stores returned by the fendianlist request; null until that request succeeds, and only
     * fetched when the group type is 1.
     */
    private List<FenDianBean.DataEntity> sList;
    /**
     * Sent as "store" to the add and edit screens; it is assigned only on group-1 paths.
     */
    private FenDianBean.DataEntity mCurrentStore;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    /**
     * Index into sList of the selected store; reset to 0 each time the store list loads and
     * changed by a pick in the popup.
     */
    private int currentStoreIndex;
    /**
     * Hidden in init, so this screen never shows that button row.
     */
    @BindView(R.id.lay_btn)
    LinearLayout mLay;

    @Override
    protected int setLayoutResID() {
        // Tints the status bar as a side effect, then hands back the layout id this screen uses.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_add_project_class;
    }

    @Override
    protected void init() {
        super.init();
        mLay.setVisibility(View.GONE);
        mIvBack.setOnClickListener(this);
        mTvClassSetting.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        // Null removes the default expand and collapse arrow from group rows.
        mListView.setGroupIndicator(null);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread creating
     * the activity, and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 门店列表加载完成
                case 2:
                    // Selecting the first store must come before getProductItem, because the
                    // request reads sList at currentStoreIndex.
                    showShopListDialog();
                    getProductItem();
                    break;

                default:
                    break;
            }
        }
    } ;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the add, edit or settings screens reloads the
        // list; for group 1 it also refetches the stores, which moves the selection back to the
        // first store.
        if (ConfigUtils.getTypeGroup() == 1) {
            mTvShop.setVisibility(View.VISIBLE);
            getShopList();
        } else {
            mTvShop.setVisibility(View.GONE);
            getProductItem();
        }
    }

    /**
     * 获取门店项目列表
     */
    private void getProductItem() {
        try {
            Map<String, Object> map = new HashMap<>();
            // With sList still null or the index out of range, the exception is caught below and
            // no request is sent.
            if (ConfigUtils.getTypeGroup() == 1) {
                map.put("store_id", sList.get(currentStoreIndex).getStore_id());
            }
            String UID = ConfigUtils.getUID();
            map.put("uid", UID);
            map.put("token", ConfigUtils.getToken());
            // The map is encrypted by getEncryptionJson3 and posted as the body; only onSuccess
            // acts, so a failed request leaves the shown list as it was.
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Shopservice/getshopproductlist", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    parseJson(result);
                }

                @Override
                public void onError(int errorCode, String errMsg) {
                }
            });
        } catch (Exception e) {
        }
    }

    private void parseJson(String result) {
        Logger.e("项目明细：" + result);
        ShopProjectClassBean shopProjectClassBean = ZHMApplication.getGson().fromJson(result, ShopProjectClassBean.class);
        // Any code other than LIST_SUCCESS leaves the current adapter in place.
        if (shopProjectClassBean.getCode().equals("LIST_SUCCESS")) {

            Map<ShopProjectClassBean.DataEntity, List<ShopProjectClassBean.DataEntity.ChildproductEntity>> dataset =
                    new HashMap<ShopProjectClassBean.DataEntity, List<ShopProjectClassBean.DataEntity.ChildproductEntity>>();

            // The HashMap keeps no order, so parentList holds the server's order and the adapter
            // finds a group by position here, then its items by entity in dataset; for categories
            // A and B, parentList is [A, B], dataset is {A: A's items, B: B's items}, and group 1
            // is B.
            List<ShopProjectClassBean.DataEntity> parentList = new ArrayList<ShopProjectClassBean.DataEntity>();
            List<ShopProjectClassBean.DataEntity> data = shopProjectClassBean.getData();
            for (int i = 0; i < data.size(); i++) {
                parentList.add(data.get(i));
                dataset.put(parentList.get(i), data.get(i).getChildproduct());
            }


            MyExpandableListViewAdapter adapter = new MyExpandableListViewAdapter(dataset, parentList);

            // A new adapter replaces the old one on every load, which also drops any earlier
            // expand or collapse state.
            mListView.setAdapter(adapter);


            // Expands every group so all items show without tapping.
            for (int i = 0; i < parentList.size(); i++) {

                mListView.expandGroup(i);
            }
        }
    }

    /**
     * Shows no popup: it puts the first store's name on the label and, for group 1, selects that
     * store by both index and entity.
     */
    private void showShopListDialog() {
        if (sList != null && sList.size() > 0) {
            mTvShop.setText(sList.get(0).getStore_name());
        }
        if (ConfigUtils.getTypeGroup() == 1) {
            if (sList != null && sList.size() > 0) {
                mTvShop.setText(sList.get(0).getStore_name());
                currentStoreIndex = 0;
                mCurrentStore = sList.get(0);
            }
        }
    }

    /**
     * On a LIST_SUCCESS reply the list goes into sList and message 2 is posted so the first store
     * is selected and its items loaded; other codes and errors end the chain with no items
     * request.
     */
    private void getShopList() {

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this,
                    "https://service.example/Zhmapi/Work/fendianlist",
                    EncryptionJson.getInstance().getEncryptionJson3(map),
                    new HttpUtilsInterface() {

                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                            if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                                sList = fenDianBean.getData();
                                mHandler.sendEmptyMessage(2);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errMsg) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Builds a popup listing sList under the given label, as wide as the label's measured width;
     * picking a store updates the label and, for group 1, the selection and the item list.
     */
    public void showFenDianPopWindow(final TextView textView) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = contentView.findViewById(R.id.list_view);
        mListShop.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        FenDianAdapter adapter = new FenDianAdapter(this, sList);
        mListShop.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Focusable, so the popup takes key input ahead of the activity and the back key can close
        // it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));


        // API 19 added the gravity argument to showAsDropDown, so older versions place the popup
        // by offset instead.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The offset is half the screen height minus the navigation bar, less the popup's own
            // height: a 1920 px screen, a 120 px bar and a 400 px popup give 960 - 120 - 400 =
            // 440, passed as a y offset of -440.
            int popupHeight = DensityUtil.getScreenH(this) / 2 - DensityUtil.getNavigationBarrH(this);
            popupHeight -= mPopupWindow.getContentView().getMeasuredHeight();
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -popupHeight);
        }

        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The label passed in is updated for every group type; the store selection changes
                // only for group 1.
                textView.setText(sList.get(position).getStore_name());
                if (ConfigUtils.getTypeGroup() == 1) {
                    currentStoreIndex = position;
                    mTvShop.setText(sList.get(position).getStore_name());
                    // getProductItem reads currentStoreIndex, so it has to follow the index update
                    // above.
                    getProductItem();
                    // mCurrentStore is set here and whenever the store list loads, so the add and
                    // edit screens receive the store currently shown as "store".
                    mCurrentStore = sList.get(position);
                }
                mPopupWindow.dismiss();
            }
        });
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
            case R.id.tv_class_setting:
                Bundle bundle = new Bundle();
                // For group 1 the selected store goes along; other group types open settings with
                // an empty bundle.
                if (ConfigUtils.getTypeGroup() == 1) {
                    if (sList != null && sList.size() > 0) {
                        // Uses currentStoreIndex, so the store list must be non-empty. An empty
                        // sList sends no store.
                        bundle.putSerializable("store", sList.get(currentStoreIndex));
                    }
                }
                ActivityUtil.startActivity(this, ShopProjectClassSettingActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Empty override of the Activity pointer capture callback.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /////////// expandableListView type
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        /**
         * Maps each category entity to its items; it is the same map object parseJson builds, not
         * a copy.
         */
        private final Map<ShopProjectClassBean.DataEntity, List<ShopProjectClassBean.DataEntity.ChildproductEntity>> dataset;
        /**
         * Sets the group order; every lookup by position goes through this list before reaching
         * dataset.
         */
        private final List<ShopProjectClassBean.DataEntity> parentList;

// 构造 动态入数据

        public MyExpandableListViewAdapter(Map<ShopProjectClassBean.DataEntity, List<ShopProjectClassBean.DataEntity.ChildproductEntity>> dataset, List<ShopProjectClassBean.DataEntity> parentList) {
            this.dataset = dataset;
            this.parentList = parentList;
        }

        @Override
        public Object getChild(int parentPos, int childPos) {
            // Resolves the category entity from parentList, then its item list in dataset, then
            // the item at childPos.
            return dataset.get(parentList.get(parentPos)).get(childPos);
        }

        @Override
        public int getGroupCount() {
            // An unset map yields no groups.
            return dataset == null ? 0 : dataset.size();
        }

        @Override
        public int getChildrenCount(int parentPos) {
            // A category whose item list is null shows no children.
            return dataset.get(parentList.get(parentPos)) == null ? 0 : dataset.get(parentList.get(parentPos)).size();
        }

        @Override
        public Object getGroup(int parentPos) {
            // Returns the category's item list from dataset, not the category entity.
            return dataset.get(parentList.get(parentPos));
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so the list view does not use
            // them to track rows across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int parentPos, boolean isExpanded, View convertView, ViewGroup parent) {
            //要针对View的复用，在孩子不同类的时候
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.parent_item, null);
            }
            // Tags keyed by layout ids record the row's group position, with -1 as the child
            // position marking a group row.
            convertView.setTag(R.layout.parent_item, parentPos);
            convertView.setTag(R.layout.item_product_child_item, -1);
            TextView text = convertView.findViewById(R.id.parent_title);

            //添加产品按钮
            ImageView ivAddProduct = convertView.findViewById(R.id.iv_add_product);

            // The listener is set again on every bind, so a recycled row opens the category it now
            // shows.
            ivAddProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    ShopProjectClassBean.DataEntity dataEntity = parentList.get(parentPos);
                    bundle.putSerializable("productitem", dataEntity);
                    // Only group 1 passes a store from this button.
                    if (ConfigUtils.getTypeGroup() == 1) {
                        bundle.putSerializable("store", mCurrentStore);
                    }
                    ActivityUtil.startActivity(EditProjectClassActivity.this, AddShopProjectActivity.class, bundle);
                }
            });
            text.setText(parentList.get(parentPos).getItemname());
            return convertView;
        }

        @Override
        public View getChildView(final int parentPos, final int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
            //要针对View的复用，在孩子不同类的时候
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_product_child_item, null);
            }
            // Same tag scheme as group rows, here holding the real child position.
            convertView.setTag(R.layout.parent_item, parentPos);
            convertView.setTag(R.layout.item_product_child_item, childPos);
            TextView textView = convertView.findViewById(R.id.tv_product_name);
            TextView tv_stock_num = convertView.findViewById(R.id.tv_stock_num);
            TextView tv_a_price = convertView.findViewById(R.id.tv_a_price);
            ImageView iv_product_photo = convertView.findViewById(R.id.iv_product_photo);
            TextView tvTime = convertView.findViewById(R.id.tv_time);
            // The label is fixed text; the time value itself goes into tv_stock_num below.
            tvTime.setText("项目时长：");
            tv_stock_num.setText(dataset.get(parentList.get(parentPos)).get(childPos).getTime());
            tv_a_price.setText(dataset.get(parentList.get(parentPos)).get(childPos).getAprice());
            // A recycled row with no path shows the default image (ImageLoadUtils' placeholder)
            // instead of the previous row's picture.
            ImageLoadUtils.loadImageForDefault(EditProjectClassActivity.this, dataset.get(parentList.get(parentPos)).get(childPos).getImgpath(), iv_product_photo);
            textView.setText(dataset.get(parentList.get(parentPos)).get(childPos).getName());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = dataset.get(parentList.get(parentPos)).get(childPos);

                    ShopProjectClassBean.DataEntity dataParent = parentList.get(parentPos);
                    // Opens the same screen as the add button, distinguished by isEdit and the
                    // extra item and category entities.
                    bundle.putBoolean("isEdit", true);
                    bundle.putSerializable("childproductEntity", childproductEntity);
                    bundle.putSerializable("dataParent", dataParent);

                    // The store is added here whatever the group type, unlike the add button in
                    // getGroupView; mCurrentStore is assigned only on group-1 paths.
                    bundle.putSerializable("store", mCurrentStore);
                    ActivityUtil.startActivity(EditProjectClassActivity.this, AddShopProjectActivity.class, bundle);

                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report as selectable, so the list view treats item rows as enabled.
            return true;
        }
    }
}
