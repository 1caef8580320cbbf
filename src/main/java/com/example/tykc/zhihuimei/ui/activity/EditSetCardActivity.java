/*
 * Lists the account's card sets and opens the set form for adding or editing. onStart sets up the
 * RecyclerView. For group 1 from ConfigUtils.getTypeGroup(), it fetches the branch-store list,
 * makes the first entry mCurrentStore and requests the cards for that store; other groups request
 * the cards directly, and initData also requests them. parseCard swaps in a new
 * ProjectCardSetAdapter on each LIST_SUCCESS reply. The store picker popup changes mCurrentStore
 * and reloads the list.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.adapter.ProjectCardSetAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑卡套
 */
public class EditSetCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.list_view)
    RecyclerView mListView;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    private LinearLayoutManager mManager;
    private ProjectCardSetAdapter mAdapter;
    private List<CardBean.DataEntity> mCardData;
    private PopupWindow mPopupWindow;
    private List<FenDianBean.DataEntity> mShopLists;
    private FenDianBean.DataEntity mCurrentStore;

    /**
     * Runs on the thread that created the activity. what 2, sent once the store list arrives,
     * leads to showShopListDialog; other values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    showShopListDialog();
                    break;
            }
        }
    };

    /**
     * With a non-empty list, the label shows the first store. In group 1 that store becomes
     * mCurrentStore and getCard runs again, after the card request already made in getShopList's
     * callback.
     */
    private void showShopListDialog() {
        if (mShopLists != null && mShopLists.size() > 0) {
            mTvShop.setText(mShopLists.get(0).getStore_name());
            if (ConfigUtils.getTypeGroup() == 1) {
                if (mShopLists != null && mShopLists.size() > 0) {
                    mTvShop.setText(mShopLists.get(0).getStore_name());
                    mCurrentStore = mShopLists.get(0);
                    getCard();
                }
            }
        }
    }

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_edit_set_card;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
    }

    /**
     * Runs each time the screen becomes visible, so returning from AddSetCardActivity reloads the
     * list. setRecyclerView runs first, so the list has a layout manager before any adapter
     * arrives.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setRecyclerView();
        if (ConfigUtils.getTypeGroup() == 1) {
            mTvShop.setVisibility(View.VISIBLE);
            getShopList();
        } else {
            mTvShop.setVisibility(View.GONE);
            getCard();
        }
    }

    /**
     * Sets up a vertical list with a SpaceItemDecoration given 0; the spacing rule itself belongs
     * to that class.
     */
    private void setRecyclerView() {
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(mManager);
        mListView.addItemDecoration(new SpaceItemDecoration(0));
    }

    /**
     * Posts token and uid to the store-list endpoint. On LIST_SUCCESS it stores the list and picks
     * the first store before calling getCard, so the group 1 request already carries a store_id,
     * and it signals mHandler in between. Other codes, errors and exceptions are dropped.
     */
    private void getShopList() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.beauty.example/Zhmapi/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String response) {
                    FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(response, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        if (mShopLists != null && mShopLists.size() > 0) {
                            mCurrentStore = mShopLists.get(0);
                        }
                        mHandler.sendEmptyMessage(2);
                        getCard();
                    }
                }

                @Override
                public void onError(int code, String error) {

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Issues a card request in addition to the ones started from onStart.
        getCard();
    }

    /**
     * Builds the same request as the once-card screen, but with type 2. store_id is added only in
     * group 1 and reads mCurrentStore, so a store must be selected first. Exceptions while
     * building the request are swallowed, replies go to parseCard, and errors are ignored.
     */
    private void getCard() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            if (ConfigUtils.getTypeGroup() == 1) {
                map.put("store_id", mCurrentStore.getStore_id());
            }
            map.put("type", 2);
            NetHelpUtils.okgoPostString(this, "https://api.beauty.example/Zhmapi/Shopservice/getmcard", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String response) {
                    parseCard(response);
                }

                @Override
                public void onError(int code, String error) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Logs the raw reply and parses it with Gson. Only for LIST_SUCCESS does it build and set a
     * new adapter over mCardData; any other code leaves the displayed list alone.
     */
    private void parseCard(String response) {
        Log.e("TAG","编辑卡套：+"+response);
        CardBean cardBean = ZHMApplication.getGson().fromJson(response, CardBean.class);
        if (cardBean.getCode().equals("LIST_SUCCESS")) {
            mCardData = cardBean.getData();
            mAdapter = new ProjectCardSetAdapter(R.layout.item_project_card_set, mCardData);
            mAdapter.setContext(this);
            mListView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    CardBean.DataEntity dataEntity = mCardData.get(position);
                    bundle.putSerializable("card", dataEntity);
                    bundle.putBoolean("isEdit", true);
                    bundle.putSerializable("store", mCurrentStore);
                    ActivityUtil.startActivity(EditSetCardActivity.this, AddSetCardActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Back finishes the screen. The store label opens the picker. tv_add opens AddSetCardActivity
     * carrying only the store, with no isEdit or isAdd flag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                showFenDianPopWindow(mTvShop);
                break;
            case R.id.tv_add_card:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                ActivityUtil.startActivity(this, AddProjectOnceCardActivity.class, bundle);
                break;
            case R.id.tv_add:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("store", mCurrentStore);
                ActivityUtil.startActivity(this, AddSetCardActivity.class, bundle1);
                break;
        }
    }

    /**
     * Builds a fresh focusable popup on each call: a ListView over mShopLists, as wide as the
     * anchor's measured width.
     */
    public void showFenDianPopWindow(final TextView textView) {
        View view = View.inflate(this, R.layout.pop_window, null);
        ListView mListShop = (ListView) view.findViewById(R.id.list_view);
        mListShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(adapter);
        // 创建弹出窗体
        mPopupWindow = new PopupWindow(view, textView.getMeasuredWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置点击屏幕其它位置消失
        mPopupWindow.setFocusable(true);
        // 设置背景，否则无效
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        int i;
        // The gravity overload of showAsDropDown exists from API 19; before that the offset is
        // computed by hand.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            // The unspecified measure gives the content's natural height h. Then i = screenH/2 −
            // navigation bar − h; for example, 1280/2 − 72 − 300 = 268, so the popup is shown
            // right-aligned at y −268.
            mPopupWindow.getContentView().measure(0, 0);
            i = (DensityUtil.getScreenH(this) / 2 - DensityUtil
                    .getNavigationBarrH(this))
                    - mPopupWindow.getContentView().getMeasuredHeight();
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -i);
        }
        // 选中分店后刷新卡列表
        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The anchor always shows the chosen name. Only group 1 stores the choice in
                // mCurrentStore and reloads the cards. The popup closes in either case.
                textView.setText(mShopLists.get(position).getStore_name());
                if (ConfigUtils.getTypeGroup() == 1) {
                    mTvShop.setText(mShopLists.get(position).getStore_name());
                    mCurrentStore = mShopLists.get(position);
                    getCard();
                }
                mPopupWindow.dismiss();
            }
        });
    }
}
