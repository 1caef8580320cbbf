/*
 * Shows three card tabs (项目次卡, 项目套卡, 储值卡) in a ViewPager and lets the user pick cards to issue.
 * init sets what is visible by account group and, for group 1, loads the store list. initData then
 * builds the titles, tab dividers, fragments, pager and local broadcast receiver, in that order.
 * The right-hand button toggles a selection mode: it broadcasts cardSelect to the pages, keeps the
 * picks that arrive on cards, and onAddCard forwards them as an activity result or to a customer
 * screen. Picking a store in the popup saves its id and signals or rebuilds the pages.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.example.tykc.zhihuimei.adapter.TitleFragmentPagerAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.fragment.PrepaidPhoneCardFragment;
import com.example.tykc.zhihuimei.fragment.ProjectCardSetFragment;
import com.example.tykc.zhihuimei.fragment.ProjectOnceCardFragment;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardManagementActivity extends BaseActivity implements View.OnClickListener {


    private List<String> titles;
    private List<Fragment> fragments;
    private ProjectOnceCardFragment mOnceCard;   //项目次卡
    private ProjectCardSetFragment mCardSet;//项目套卡
    private PrepaidPhoneCardFragment mValueCard;//储值卡
    /**
     * Counts taps on the right-hand button: odd counts enter selection mode and even counts
     * submit, so tap 1 starts picking and tap 2 calls onAddCard.
     */
    private int onclickNum = 0;
    private int state = 0;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mCard;
    @BindView(R.id.tlay_card_management)
    TabLayout mTabTitle;
    @BindView(R.id.cvp_card_management)
    ViewPager mList;
    @BindView(R.id.edt_shop_card_management)
    TextView mShops;
    @BindView(R.id.rly_add_new_card_project)
    RelativeLayout mAddNewCard;
    /**
     * Read from the card_state preference. When true, the screen acts as a picker that returns its
     * selection with setResult(501) instead of opening a customer screen.
     */
    private Boolean isSelectCard;
    @BindView(R.id.rly_shop)
    RelativeLayout mRLShop;
    private ListView mListShop;
    /**
     * Id of the chosen store, also saved under storeId in preferences; 0 for accounts outside
     * group 1.
     */
    private int storeId;
    private FenDianBean.DataEntity mCurrentStore;   //当前门店实体
    private List<FenDianBean.DataEntity> mShopLists;
    private PopupWindow mPopupWindow;
    /**
     * Guards registerReceiver and onDestroy so the receiver is registered at most once and
     * unregistered only if it was registered.
     */
    private boolean mReceiverTag = false;   //广播接受者标识
    public static CardManagementActivity tag;   //实例
    private LocalBroadcastManager broadcastManager;
    /**
     * Collects both pick lists at submit time; it is cleared when selection mode starts, not in
     * onAddCard.
     */
    private List<CardBean.DataEntity> mSelectCards;
    /**
     * Latest picks from the first two tabs; the receiver replaces each list whole when a cards
     * broadcast arrives.
     */
    private List<CardBean.DataEntity> mOnceCardSelect;
    private List<CardBean.DataEntity> mSetCardSelect;
    /**
     * Index of the selected tab (0, 1 or 2), set by the tab listener and sent with each selection
     * broadcast.
     */
    private int position = 0;
    /**
     * Set in onAddCard, where it becomes 1 whenever set-card picks exist, even if once-card picks
     * were added too.
     */
    private int type;    // 0 项目次卡  1项目套卡

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_card_management;
    }

    @Override
    protected void init() {
        super.init();
        tag = new CardManagementActivity();
        mTitle.setText("卡项管理");
        // Group 1 accounts pick a store from the list fetched here and get no issue-card button;
        // every other group gets the button and store id 0.
        if (ConfigUtils.getTypeGroup() == 1) {
            mCard.setVisibility(View.GONE);
            mRLShop.setVisibility(View.VISIBLE);
            getShopList();
        } else {
            mCard.setVisibility(View.VISIBLE);
            mCard.setText("办卡");
            mRLShop.setVisibility(View.GONE);
            storeId = 0;
        }

        // Group 3 never sees the add-new-card entry; the tab listener applies the same rule.
        if (ConfigUtils.getTypeGroup() == 3) {
            mAddNewCard.setVisibility(View.GONE);
        }

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        mSelectCards = new ArrayList<>();
        mOnceCardSelect = new ArrayList<>();
        mSetCardSelect = new ArrayList<>();
        // In picker mode the add entry is hidden regardless of group.
        isSelectCard = SPUtil.getBoolean(this, "card_state", false);
        if (isSelectCard) {
            mAddNewCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // getTitlesData must run before setViewpage, which hands the titles to the adapter;
        // setSegmentinglink only styles the tab strip, so it can run before the pages exist.
        getTitlesData();
        setSegmentinglink();
        getFragmentData();
        setViewpage();
        registerReceiver();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mCard.setOnClickListener(this);
        mAddNewCard.setOnClickListener(this);
        mRLShop.setOnClickListener(this);
        mTabTitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.isSelected()) {

                    // The stored-value tab (index 2) hides both the issue button and the add
                    // entry; the other tabs restore them by the same group rules as init.
                    if (tab.getPosition() == 2) {
                        mCard.setVisibility(View.GONE);
                        mAddNewCard.setVisibility(View.GONE);
                    } else {
                        if (ConfigUtils.getTypeGroup() != 1) {
                            mCard.setVisibility(View.VISIBLE);
                            mCard.setText("办卡");
                        }

                        if (ConfigUtils.getTypeGroup() != 3) {
                            mAddNewCard.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Recorded on every selection event; the store popup and sendBroad read it to
                // decide which page to address.
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            // Posts the token and uid as encrypted JSON and parses the reply only when its code is
            // LIST_SUCCESS.
            NetHelpUtils.okgoPostString(CardManagementActivity.this, "https://api.shop.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        // An empty data list has no first store, so nothing is selected.
                        if (mShopLists.isEmpty()) {
                            return;
                        }
                        // The first store becomes the default: its name fills the selector, and
                        // its id is kept and saved to preferences unless it is -1.
                        mShops.setText(mShopLists.get(0).getStore_name());
                        storeId = mShopLists.get(0).getStore_id();
                        if (storeId != -1) {
                            SPUtil.putInt(CardManagementActivity.this, "storeId", storeId);
                        }
                        Logger.e("第一个门店id===" + storeId);
                    }
                }

                @Override
                public void onError(int msgCode, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    public void showFenDianPopWindow(final TextView textView) {
        View contentView = null;

        contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        mListShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(adapter);

        // The popup is as wide as the store field and as tall as its list, and it is focusable so
        // it takes input while shown.
        mPopupWindow = new PopupWindow(contentView,
                mShops.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));

        // From KitKat the popup drops down under the store field with a gravity argument; older
        // versions measure the popup and place it by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            mPopupWindow.showAsDropDown(mShops, 0, 0, Gravity.CENTER);

        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            // Example: screen height 1920, navigation bar 120 and popup height 400 give
            // otherHeight 960 - 120 - 400 = 440, so the popup is shown at y = -440.
            int otherHeight = DensityUtil.getScreenH(this) / 2 - DensityUtil.getNavigationBarrH(this) - popupHeight;

            mPopupWindow.showAtLocation(mShops, Gravity.NO_GRAVITY | Gravity.RIGHT, 0, -otherHeight);

        }

        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen store's id and boss_id are written to preferences before any page is
                // signalled.
                textView.setText(mShopLists.get(i).getStore_name());
                storeId = mShopLists.get(i).getStore_id();
                SPUtil.putInt(CardManagementActivity.this, "storeId", storeId);
                SPUtil.putString(CardManagementActivity.this, "boss_id", mShopLists.get(i).getBoss_id());
                // Tab 0 only sends message 2 to the once-card page. Tabs 1 and 2 also queue a full
                // rebuild through mHandler message 0. Because the rebuild is queued, the page
                // message goes to the instance held before the rebuild replaces it.
                if (position == 0) {
                    mOnceCard.mHandler.sendEmptyMessage(2);

                }
                if (position == 1) {
                    mHandler.sendEmptyMessage(0);
                    mCardSet.mHandler.sendEmptyMessage(2);
                }
                if (position == 2) {
                    mHandler.sendEmptyMessage(0);
                    mValueCard.mHandler.sendEmptyMessage(0);
                }
                mPopupWindow.dismiss();
            }
        });
    }


    private List<String> getTitlesData() {
        // Clearing first means repeated calls keep exactly three titles; their order must match
        // the fragments in getFragmentData.
        if (titles.size() > 0) {
            titles.clear();
        }
        titles.add(0, "项目次卡");
        titles.add(1, "项目套卡");
        titles.add(2, "储值卡");

        return titles;    //返回数据
    }

    /**
     * Each call creates three new fragment instances and replaces the list contents, which is how
     * a store change rebuilds the pages.
     */
    private List<Fragment> getFragmentData() {
        mOnceCard = new ProjectOnceCardFragment();  //项目次卡卡项
        mCardSet = new ProjectCardSetFragment();//项目套卡卡项
        mValueCard = new PrepaidPhoneCardFragment();//储值卡卡项

        if (fragments.size() > 0) {
            fragments.clear();
        }
        fragments.add(mOnceCard);
        fragments.add(mCardSet);
        fragments.add(mValueCard);

        return fragments;   //返回数据
    }

    private void setViewpage() {
        // A new adapter is built on each call; setupWithViewPager then recreates the tabs from its
        // titles.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mList.setAdapter(adapter);
        mTabTitle.setupWithViewPager(mList);
    }

    private void setSegmentinglink() {
        // Relies on the TabLayout's first child being the LinearLayout that holds the tabs, and
        // draws the divider image only between tabs, inset 2 px.
        LinearLayout linearLayout = (LinearLayout) mTabTitle.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(CardManagementActivity.this, R.mipmap.liner_tablayout_card_management));
        linearLayout.setDividerPadding(2);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.rly_shop:
                    showFenDianPopWindow(mShops);
                    break;
                case R.id.rly_add_new_card_project:
                    ActivityUtil.startActivity(this, SelectAddNewCardTypeActivity.class, new Bundle());
                    break;
                case R.id.iv_title_top_go_back:
                    finish();
                    break;
                case R.id.tv_right:
                    // Example: the first tap gives 1, which is odd, so the pages get change=true,
                    // the button reads 确定 and old picks are cleared; the second tap gives 2 and
                    // submits.
                    onclickNum++;
                    if (onclickNum % 2 != 0) {
                        sendBroad(true);
                        mCard.setText("确定");
                        if (mSelectCards != null) {
                            mSelectCards.clear();
                        }

                    } else {
                        onAddCard();
                    }
                    break;
            }
        }
    }

    //添加卡项
    private void onAddCard() {
        // Once-card picks are added whenever the list exists. Set-card picks are added only when
        // non-empty, and they switch type to 1: 2 once picks plus 1 set pick give 3 cards with
        // type 1.
        if (mOnceCardSelect != null) {
            type = 0;
            mSelectCards.addAll(mOnceCardSelect);
        }
        if (mSetCardSelect != null && !mSetCardSelect.isEmpty()) {
            type = 1;
            mSelectCards.addAll(mSetCardSelect);
        }
        Log.e("mSelectCards size:", mSelectCards.size() + "");
        if (mSelectCards.size() > 0) {
            Bundle bundle = new Bundle();
            // The combined list travels under selectCards and the type under isValuse.
            bundle.putSerializable("selectCards", (Serializable) mSelectCards);
            bundle.putInt("isValuse", type);

            // In picker mode the selection goes back to the caller with result code 501. Otherwise
            // group 2 opens DeanCustomerActivity, other groups open CustomerManagementActivity,
            // and is_card_state is set true.
            if (isSelectCard) {
                Intent intent = new Intent();
                intent.putExtra("bundle", bundle);
                setResult(501, intent);
                finish();
            } else {
                if (ConfigUtils.getTypeGroup() == 2) {
                    ActivityUtil.startActivity(this, DeanCustomerActivity.class, bundle);
                } else {
                    ActivityUtil.startActivity(this, CustomerManagementActivity.class, bundle);
                }
                SPUtil.putBoolean(this, "is_card_state", true);
            }
            // In either case the pages leave selection mode and the button reads 办卡 again,
            // matching the even tap count.
            sendBroad(false);
            mCard.setText("办卡");

        } else {
            // With nothing picked, selection mode still ends, and a picker closes without calling
            // setResult.
            sendBroad(false);
            mCard.setText("办卡");
            if (isSelectCard) {
                finish();
            }
        }

    }

    private void sendBroad(boolean change) {
        // Tells the pages, through the in-process LocalBroadcastManager on action cardSelect,
        // whether to enter (true) or leave (false) selection mode, along with the current tab
        // index.
        Intent intent = new Intent("cardSelect");
        intent.putExtra("change", change);
        intent.putExtra("position", position);
        LocalBroadcastManager.getInstance(CardManagementActivity.this).sendBroadcast(intent);
    }

    /**
     * Only message 0 is handled: it recreates all three fragments and the pager adapter, and other
     * codes do nothing.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://切换门店后重建卡项页面
                    getFragmentData();
                    setViewpage();
                    break;
            }
        }
    };

    private BroadcastReceiver cardsBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each cards broadcast carries a bundle whose type chooses the list to replace: 0 for
            // once cards, 1 for set cards; other types are dropped.
            Bundle cardBundle = intent.getBundleExtra("bundle");
            int type = cardBundle.getInt("type");
            if (type == 0) {
                mOnceCardSelect = (List<CardBean.DataEntity>) cardBundle.getSerializable("datas");
                Log.e("mOnceCardSelect  size:", mOnceCardSelect.size() + "");
            } else if (type == 1) {
                mSetCardSelect = (List<CardBean.DataEntity>) cardBundle.getSerializable("datas");
                Log.e("mSetCardSelect  size:", mSetCardSelect.size() + "");
            }

        }
    };

    //注册广播接受者
    private void registerReceiver() {
        if (!mReceiverTag) {
            broadcastManager = LocalBroadcastManager.getInstance(this);
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("cards");
            mReceiverTag = true;
            broadcastManager.registerReceiver(cardsBroadcastReceiver, myIntentFilter);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, then drops the pick lists.
        if (mReceiverTag) {
            mReceiverTag = false;
            broadcastManager.unregisterReceiver(cardsBroadcastReceiver);
        }
        mSelectCards = null;
        mOnceCardSelect = null;
        mSetCardSelect = null;

    }
}
