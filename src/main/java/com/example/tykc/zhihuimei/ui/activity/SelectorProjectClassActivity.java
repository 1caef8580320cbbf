/*
 * Shows a store's projects grouped under their categories in an expandable list and hands the
 * chosen items back to the caller with result code 1. In type group 1 the store list loads first,
 * the first store is picked through handler message 2, and only then are its products requested;
 * other groups request products at once. Tapping the shop label opens a popup of stores, and
 * choosing one reloads the products for that store. When the "isSetCard" extra is true, rows get
 * checkboxes and taps collect items in a shared selection list that the select button returns
 * under "list". Otherwise a single tap returns the item at once under "childproduct".
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
 * 项目分类
 */

public class SelectorProjectClassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The generated binding class assigns these fields directly by name, so they must stay
     * non-private and keep the ids used there.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_class_setting)
    TextView mTvClassSetting;
    @BindView(R.id.ex_list_view)
    ExpandableListView mListView;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    /**
     * The category list from the last successful product response; the cancel button walks it to
     * clear every checked flag.
     */
    private List<ShopProjectClassBean.DataEntity> mData;
    private MyExpandableListViewAdapter mAdapter;
    /**
     * Read from the "isSetCard" extra; true means multi-select with checkboxes, false means a tap
     * returns the item immediately.
     */
    private boolean mIsSetCard;
    private PopupWindow mPopupWindow;
    private ListView mListShop;
    /**
     * Filled only by getShopList; currentStoreIndex indexes into it to choose the store_id sent
     * with product requests.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private int currentStoreIndex;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.btn_select_project)
    Button mBtnSelect;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The selected child items across all groups, kept in step with each item's checked flag and
     * sent back in the result Intent.
     */
    private ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity> mChildproductEntityArrayList = new ArrayList<>();
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * Read from the "isVisiClass" extra; it decides whether the category-settings link is shown.
     */
    private boolean isVisiClass;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_project_class;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsSetCard = bundle.getBoolean("isSetCard");
            isVisiClass = bundle.getBoolean("isVisiClass");
            if (isVisiClass) {
                mTvClassSetting.setVisibility(View.VISIBLE);
            } else {
                mTvClassSetting.setVisibility(View.GONE);
            }
        }
        // This runs after the extras check, so type group 3 hides the settings link even when
        // "isVisiClass" is true.
        if (ConfigUtils.getTypeGroup() == 3) {
            mTvClassSetting.setVisibility(View.GONE);
        }
        mIvBack.setOnClickListener(this);
        mTvClassSetting.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnSelect.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        if (ConfigUtils.getTypeGroup() == 1) {
            mTvShop.setVisibility(View.VISIBLE);
            getShopList();
        } else {
            mTvShop.setVisibility(View.GONE);
            getProductItem();

        }
    }


    /**
     * Sends uid and token, plus store_id in type group 1, through EncryptionJson and passes a
     * successful response to parseJson. onStart and onError do nothing, so on failure the list
     * keeps its previous contents.
     */
    private void getProductItem() {
        try {
            Map<String, Object> params = new HashMap<>();
            // This reads mShopLists at currentStoreIndex, so in type group 1 it must run only
            // after getShopList has filled the list, which the message 2 path ensures.
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mShopLists.get(currentStoreIndex).getStore_id());
            }
            String uid = ConfigUtils.getUID();
            params.put("uid", uid);
            params.put("token", ConfigUtils.getToken());
            NetHelpUtils.okgoPostString(this, "https://api.salon.example/Api/Shopservice/getshopproductlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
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
     * Rebuilds the list only when the response code is "LIST_SUCCESS". parentList keeps the
     * categories in server order, and the map links each category to its children. A new adapter
     * is set each time, and every group is expanded, so three categories give expanded groups 0, 1
     * and 2.
     */
    private void parseJson(String result) {
        Logger.e(result);
        ShopProjectClassBean shopProjectClassBean = ZHMApplication.getGson().fromJson(result, ShopProjectClassBean.class);
        if (shopProjectClassBean.getCode().equals("LIST_SUCCESS")) {
            // The adapter looks up children with the same category objects stored in parentList,
            // so each lookup finds the entry put here.
            Map<ShopProjectClassBean.DataEntity, List<ShopProjectClassBean.DataEntity.ChildproductEntity>> dataset = new HashMap<>();
            List<ShopProjectClassBean.DataEntity> parentList = new ArrayList<>();
            mData = shopProjectClassBean.getData();
            for (int i = 0; i < mData.size(); i++) {
                parentList.add(mData.get(i));
                dataset.put(parentList.get(i), mData.get(i).getChildproduct());
            }
            mAdapter = new MyExpandableListViewAdapter(dataset, parentList);
            mListView.setAdapter(mAdapter);
            // Expanding every group shows all children without the user opening each category.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mListView.expandGroup(i);
            }

        }
    }

    /**
     * Puts the first store's name on the shop label. In type group 1 it also resets
     * currentStoreIndex to 0, so the next product request targets that store. A null or empty
     * store list changes nothing.
     */
    private void showShopListDialog() {
        if (mShopLists != null) {
            if (mShopLists.size() > 0) {
                mTvShop.setText(mShopLists.get(0).getStore_name());
            }
        }

        if (ConfigUtils.getTypeGroup() == 1) {
            if (mShopLists != null && mShopLists.size() > 0) {
                mTvShop.setText(mShopLists.get(0).getStore_name());
                currentStoreIndex = 0;
            }
        }
    }

    /**
     * On "LIST_SUCCESS" the store list is saved and message 2 is posted, so the handler picks a
     * store before products are requested.
     */
    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.salon.example/Api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        mHandler.sendEmptyMessage(2);
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it handles
     * messages on that thread's looper. Only message 2 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    showShopListDialog();
                    // The store index is reset before this call, because getProductItem reads it.
                    getProductItem();
                    break;
            }
        }
    };

    /**
     * Builds a focusable popup as wide as the anchor's measured width, listing the stores through
     * FenDianAdapter. Picking a store updates the anchor text and dismisses the popup.
     */
    public void showFenDianPopWindow(final TextView textView) {
        View contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        mListShop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView, textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        // The gravity overload of showAsDropDown needs API 19. Older devices measure the content
        // with unspecified specs and place the popup at the right edge with a computed vertical
        // offset.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);

        } else {
            mPopupWindow.getContentView().measure(0, 0);
            // The value is used as a y offset. For example, a screen height of 1920, a navigation
            // bar of 96 and content 400 high give 960 − 96 − 400 = 464, passed as −464.
            int xPos = DensityUtil.getScreenH(this) / 2 - DensityUtil.getNavigationBarrH(this) - mPopupWindow.getContentView().getMeasuredHeight();
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }
        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                textView.setText(mShopLists.get(position).getStore_name());
                // Only type group 1 sends store_id, so only there does a new pick update the index
                // and reload products.
                if (ConfigUtils.getTypeGroup() == 1) {
                    currentStoreIndex = position;
                    mTvShop.setText(mShopLists.get(position).getStore_name());
                    getProductItem();
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Group positions index parentList, and children come from the map entry for that category.
     * Ids are plain positions, so hasStableIds reports false.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private final Map<ShopProjectClassBean.DataEntity, List<ShopProjectClassBean.DataEntity.ChildproductEntity>> dataset;
        private final List<ShopProjectClassBean.DataEntity> parentList;

        public MyExpandableListViewAdapter(Map<ShopProjectClassBean.DataEntity, List<ShopProjectClassBean.DataEntity.ChildproductEntity>> dataset, List<ShopProjectClassBean.DataEntity> parentList) {
            this.dataset = dataset;
            this.parentList = parentList;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public Object getChild(int parentPos, int childPos) {
            return dataset.get(parentList.get(parentPos)).get(childPos);
        }

        @Override
        public int getGroupCount() {
            return dataset == null ? 0 : dataset.size();
        }

        @Override
        public int getChildrenCount(int parentPos) {
            // A category whose child list is null counts as having no children instead of
            // throwing.
            return dataset.get(parentList.get(parentPos)) == null ? 0 : dataset.get(parentList.get(parentPos)).size();
        }

        @Override
        public Object getGroup(int parentPos) {
            // Returns the category's child list rather than the category object itself.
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
        public View getGroupView(final int parentPos, boolean b, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when one is given and inflates a new one only when none is.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.parent_item, null);
            }

            // The layout ids serve as tag keys that store the group position and −1 as the child
            // position, so a group row can be told apart from a child row.
            view.setTag(R.layout.parent_item, Integer.valueOf(parentPos));
            view.setTag(R.layout.item_product_child_item, Integer.valueOf(-1));
            TextView text = (TextView) view.findViewById(R.id.parent_title);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_add_product);
            // The add-product icon in the shared group layout is always hidden on this screen.
            iv.setVisibility(View.GONE);
            text.setText(parentList.get(parentPos).getItemname());
            return view;
        }

        @Override
        public View getChildView(final int parentPos, final int childPos, boolean isLastChild, View view, ViewGroup viewGroup) {
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_product_child_item, null);
            }

            view.setTag(R.layout.parent_item, Integer.valueOf(parentPos));
            view.setTag(R.layout.item_product_child_item, Integer.valueOf(childPos));

            TextView tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            TextView tvStockNum = (TextView) view.findViewById(R.id.tv_stock_num);
            TextView tvAPrice = (TextView) view.findViewById(R.id.tv_a_price);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // Rows are recycled, so the checkbox is reset from the item's own flag on every bind
            // rather than kept on the view.
            checkBox.setChecked(dataset.get(parentList.get(parentPos)).get(childPos).isChecked());
            // In set-card mode each child bind also shows the select button, so the button appears
            // once any child row is drawn.
            if (mIsSetCard) {
                mBtnSelect.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            ImageView ivProductPhoto = (ImageView) view.findViewById(R.id.iv_product_photo);
            tvStockNum.setText(dataset.get(parentList.get(parentPos)).get(childPos).getTime());
            tvAPrice.setText(dataset.get(parentList.get(parentPos)).get(childPos).getAprice());
            ImageLoadUtils.loadImageForDefault(SelectorProjectClassActivity.this, dataset.get(parentList.get(parentPos)).get(childPos).getImgpath(), ivProductPhoto);
            tvProductName.setText(dataset.get(parentList.get(parentPos)).get(childPos).getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIsSetCard) {
                        ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = dataset.get(parentList.get(parentPos)).get(childPos);
                        // The checkbox state mirrors the item's flag, so toggling both together
                        // and adding or removing the item keeps the selection list matching the
                        // checked items.
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            childproductEntity.setChecked(false);
                            mChildproductEntityArrayList.remove(childproductEntity);
                        } else {
                            checkBox.setChecked(true);
                            childproductEntity.setChecked(true);
                            mChildproductEntityArrayList.add(childproductEntity);
                        }
                    } else {
                        // single selection: return the tapped item right away
                        ShopProjectClassBean.DataEntity.ChildproductEntity childproductEntity = dataset.get(parentList.get(parentPos)).get(childPos);
                        // The item is appended to the shared list and the whole list is returned
                        // at once under "childproduct" with result code 1.
                        mChildproductEntityArrayList.add(childproductEntity);
                        Intent intent = new Intent();
                        intent.putExtra("childproduct", mChildproductEntityArrayList);
                        setResult(1, intent);
                        finish();
                    }

                    // Redraws the rows so every visible checkbox reflects the changed flags.
                    notifyDataSetChanged();
                }
            });
            // return the entire view
            return view;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                showFenDianPopWindow(mTvShop);
                break;
            case R.id.tv_class_setting:
                ActivityUtil.startActivity(this, ShopProjectClassSettingActivity.class, null);
                break;
            case R.id.btn_cancel:
                // Clears the selection and every checked flag together so they stay in step.
                // mAdapter exists whenever mData is set, since parseJson assigns both.
                mChildproductEntityArrayList.clear();
                if (mData != null && mData.size() > 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        List<ShopProjectClassBean.DataEntity.ChildproductEntity> childproduct = mData.get(i).getChildproduct();
                        for (int j = 0; j < childproduct.size(); j++) {
                            childproduct.get(j).setChecked(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_select_project:

                Intent intent = new Intent();
                // Multi-select results use the key "list", while single taps use "childproduct",
                // so callers must read the key that matches the mode they launched.
                intent.putExtra("list", mChildproductEntityArrayList);
                setResult(1, intent);
                finish();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_commit:

                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
