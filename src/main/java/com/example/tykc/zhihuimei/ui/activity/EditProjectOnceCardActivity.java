/*
 * Lists the account's once cards and opens the add/edit form for them. Each onStart picks a path
 * from ConfigUtils.getTypeGroup(): group 1 first loads the branch-store list, whose result reaches
 * mHandler, which selects the first store and then calls getCard; any other group calls getCard at
 * once without a store. getCard posts the encrypted request, and parseCard replaces the
 * RecyclerView adapter with the returned cards. mCurrentStore is the state shared by the store
 * picker, the card request and the outgoing bundles, so in group 1 it must be set before getCard
 * runs.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.tykc.zhihuimei.adapter.ProjectOnceCardAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改单次卡
 */
public class EditProjectOnceCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_add_card)
    TextView mTvAddCard;
    @BindView(R.id.list_view)
    RecyclerView mListView;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    private LinearLayoutManager mManager;
    private ProjectOnceCardAdapter mShopCardAdapter;
    private List<CardBean.DataEntity> mCardData;
    private List<FenDianBean.DataEntity> mShopLists;
    private PopupWindow mPopupWindow;
    private FenDianBean.DataEntity mCurrentStore;

    /**
     * Created with the activity, so its messages run on the thread that built the activity. what 2
     * is sent only by getShopList's success callback; it applies the new store list and then
     * requests the cards for the chosen store. Other values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    showShopListDialog();
                    getCard();
                    break;
            }
        }
    };

    /**
     * When the list is non-empty, the label shows the first store's name. Only group 1 also makes
     * that store current, and getCard needs it for store_id. With a null or empty list nothing
     * changes, and mCurrentStore keeps whatever value it had.
     */
    private void showShopListDialog() {
        if (mShopLists != null && mShopLists.size() > 0) {
            mTvShop.setText(mShopLists.get(0).getStore_name());
            if (ConfigUtils.getTypeGroup() == 1) {
                if (mShopLists != null && mShopLists.size() > 0) {
                    mTvShop.setText(mShopLists.get(0).getStore_name());
                    mCurrentStore = mShopLists.get(0);
                }
            }
        }
    }

    @Override
    protected int setLayoutResID() {
        // Sets the status bar colour as a side effect, then returns this screen's layout resource.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_edit_membership_card;
    }

    @Override
    protected void init() {
        super.init();
        // Makes this activity the click handler for the back, add and store views, dispatched in
        // onClick. The RecyclerView gets its layout manager once here, not on every start.
        mIvBack.setOnClickListener(this);
        mTvAddCard.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        setRecyclerView();
    }

    /**
     * Runs each time the screen becomes visible, so returning from the add/edit form reloads the
     * cards. In group 1 it also reloads the store list, which resets the selection to the first
     * store.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (ConfigUtils.getTypeGroup() == 1) {
            mTvShop.setVisibility(View.VISIBLE);
            getShopList();
        } else {
            mTvShop.setVisibility(View.GONE);
            getCard();
        }
    }

    /**
     * Posts token and uid, encrypted by getEncryptionJson3, to the store-list endpoint. Only a
     * LIST_SUCCESS reply stores the list and signals mHandler. Other codes, errors and exceptions
     * thrown here are dropped silently, leaving mShopLists as it was.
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
                        // The store selection and the card request are not done here; they happen
                        // in handleMessage when this message is handled.
                        mHandler.sendEmptyMessage(2);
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
    }

    /**
     * Requests the cards with type 1. In group 1 it also sends the current store's id, so
     * mCurrentStore must already be chosen. Replies go to parseCard, errors are ignored, and any
     * exception thrown while building the request is swallowed.
     */
    private void getCard() {
        try {
            Map<String, Object> map = new HashMap<>();
            if (ConfigUtils.getTypeGroup() == 1) {
                map.put("store_id", mCurrentStore.getStore_id());
            }
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("type", 1);
            NetHelpUtils.okgoPostString(this, "https://api.beauty.example/Zhmapi/Shopservice/getmcard", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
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
     * Gson parses the reply. Only a LIST_SUCCESS code builds and sets a new
     * ProjectOnceCardAdapter, so a failed reload leaves the previous list on screen. The click
     * listener reads mCardData by position, which is the same list given to the adapter.
     */
    private void parseCard(String response) {
        CardBean cardBean = ZHMApplication.getGson().fromJson(response, CardBean.class);
        if (cardBean.getCode().equals("LIST_SUCCESS")) {
            mCardData = cardBean.getData();
            mShopCardAdapter = new ProjectOnceCardAdapter(R.layout.item_project_once_card, mCardData);
            mShopCardAdapter.setContext(this);
            mListView.setAdapter(mShopCardAdapter);
            mShopCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Group 3 can view the list but cannot open a card. Every other group opens
                    // the form with the tapped card, isEdit, and mCurrentStore, which only group 1
                    // paths set.
                    if (ConfigUtils.getTypeGroup() != 3) {
                        Bundle bundle = new Bundle();
                        CardBean.DataEntity dataEntity = mCardData.get(position);
                        bundle.putSerializable("store", mCurrentStore);
                        bundle.putSerializable("card", dataEntity);
                        bundle.putBoolean("isEdit", true);
                        ActivityUtil.startActivity(EditProjectOnceCardActivity.this, AddProjectOnceCardActivity.class, bundle);
                    }
                }
            });
        }
    }

    private void setRecyclerView() {
        mManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(mManager);
    }

    /**
     * Back finishes the screen. Add opens the form with isAdd and, for group 1 only, the current
     * store. The store label opens the picker popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_card:
                Bundle bundle = new Bundle();
                if (ConfigUtils.getTypeGroup() == 1) {
                    bundle.putSerializable("store", mCurrentStore);
                }
                bundle.putBoolean("isAdd", true);
                ActivityUtil.startActivity(this, AddProjectOnceCardActivity.class, bundle);
                break;
            case R.id.tv_shop:
                showFenDianPopWindow(mTvShop);
                break;
        }
    }

    /**
     * Builds a fresh popup on each call: a ListView over mShopLists, as wide as the anchor's
     * measured width. The constructor's true argument makes the window focusable.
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
        // The showAsDropDown overload that takes a gravity exists from API 19, so older releases
        // position the popup by hand.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            // measure(0, 0) passes unspecified specs, so the content reports its natural height h.
            // Then i = screenH/2 − navigation bar − h; for example, 1920/2 − 96 − 400 = 464, and
            // the popup is shown right-aligned with y offset −464.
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
                // The anchor label always shows the chosen name. Only in group 1 does the row
                // become mCurrentStore and the cards reload for it. The popup then closes in
                // either case.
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
