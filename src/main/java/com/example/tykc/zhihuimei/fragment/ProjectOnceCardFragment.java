/*
 * Lists a store's single-use cards and switches between two adapters over the same data when a
 * local broadcast arrives. onStart reads the stored store id and calls getCard, whose response
 * parseCard copies into mCardData before posting message 0 to mHandler, which binds a
 * ProjectOnceCardAdapter whose taps open the card editor. The "cardSelect" receiver registered in
 * initData posts message 1 (ProjectOnceCardCBAdapter) or message 0 depending on its "change"
 * extra. Both adapters are built over the single mCardData list, which is refilled in place.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ProjectOnceCardAdapter;
import com.example.tykc.zhihuimei.adapter.ProjectOnceCardCBAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.AddProjectOnceCardActivity;
import com.example.tykc.zhihuimei.view.MyLinearLayoutManager;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单次卡列表界面
 */

public class ProjectOnceCardFragment extends BaseFragment{
    @BindView(R.id.rlv_project_card)
    RecyclerView mOnceCardList;
    private ProjectOnceCardAdapter adapter;
    private List<CardBean.DataEntity> mCards;
    private boolean isSelectCard;
    private FenDianBean.DataEntity mCurrentStore;

    private ProjectOnceCardCBAdapter mCBAdapter;
    /**
     * Single card list owned by the fragment; it is cleared and refilled rather than replaced, so
     * whichever adapter is bound reads current contents.
     */
    private List<CardBean.DataEntity> mCardData;
    private MyLinearLayoutManager mManager;
    private int storeId;
    /**
     * 设置布局
     * @return
     */
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_project_card;
    }

    /**
     * 设置handler
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 0:
                        Logger.e("应该显示的个数："+mCardData.size());
                        adapter = new ProjectOnceCardAdapter(R.layout.item_project_once_card,mCardData);
                        adapter.setContext(getContext());
                        mOnceCardList.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Taps do nothing when the type group is 3; otherwise the card is
                                // sent to the editor.
                                if (ConfigUtils.getTypeGroup() != 3) {
                                    Bundle bundle = new Bundle();
                                    CardBean.DataEntity cardBean = mCardData.get(position);
                                    bundle.putSerializable("store", mCurrentStore);
                                    bundle.putSerializable("card", cardBean);
                                    // 当点击编辑是  传递isEdit=true给AddProjectOnceCardActivity 界面
                                    bundle.putBoolean("isEdit",true);
                                    ActivityUtil.startActivity(getActivity(), AddProjectOnceCardActivity.class, bundle);
                                }
                            }
                        });
                        break;
                    case 1:
                        mCBAdapter = new ProjectOnceCardCBAdapter(R.layout.item_project_once_card_cb,mCardData);
                        mCBAdapter.setContext(getContext());
                        mOnceCardList.setAdapter(mCBAdapter);

                        break;
                    case 2:
                        Logger.e(storeId+"");
                        // The field is logged before it is refreshed, so the log shows the
                        // previous store id.
                        storeId = SPUtil.getInt(getContext(),"storeId",0);
                        getCard(String.valueOf(storeId));
                        break;
                }
            }
        }
    };
    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // mCardData must exist before the receiver is registered, because a broadcast can post
        // message 0 or 1, and both read it.
        mCardData = new ArrayList<>();
        setRecyclerView();
        registerReceiver();
    }


    /**
     * 读取当前门店并获取单次卡列表
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.e(storeId +"");
        // With nothing stored this passes "0"; getCard forwards it only for type group 1.
        storeId = SPUtil.getInt(getContext(),"storeId",0);
        getCard(String.valueOf(storeId));
    }

    private void setRecyclerView() {
        // canScrollVertically is overridden to return true, so the list scrolls vertically
        // whatever MyLinearLayoutManager would return.
        mManager = new MyLinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mOnceCardList.setLayoutManager(mManager);
    }

    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose "position" extra is 0, or missing, act; "change" defaults to
            // true, so a broadcast without it switches to ProjectOnceCardCBAdapter.
            int position = intent.getIntExtra("position", 0);
            if (position == 0) {
                boolean change = intent.getBooleanExtra("change",true);
                if (change) {
                    // Message 1 is sent from a posted Runnable, so it reaches mHandler after the
                    // current message finishes, while message 0 is sent directly.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }
    };
    private LocalBroadcastManager broadcastManager;

    /**
     * Registered on the activity's LocalBroadcastManager for the "cardSelect" action; onDestroy
     * unregisters the same receiver.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cardSelect");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    /**
     * store_id is sent only for type group 1, and "type" is always 1. Exceptions and network
     * errors are swallowed and onError is empty, so a failed request leaves the shown cards
     * unchanged.
     */
    private void getCard(String store_id) {
        try {
            Map<String, Object> params = new HashMap<>();
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", store_id);
            }
            params.put("token",ConfigUtils.getToken());
            params.put("uid",ConfigUtils.getUID());
            params.put("type",1);
            NetHelpUtils.okgoPostString(getActivity(), "https://api.shop-service.example/Zhmapi/Shopservice/getmcard", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    parseCard(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * "LIST_SUCCESS" replaces the list contents and "LIST_EMPTY" empties it, and both rebind
     * through message 0; any other code leaves the list and adapter as they were.
     */
    private void parseCard( String result ) {
        CardBean cardBean = ZHMApplication.getGson().fromJson(result, CardBean.class);
        if (cardBean.getCode().equals("LIST_SUCCESS")) {
            if ( mCardData.size() > 0) {
                mCardData.clear();
            }
            mCardData.addAll(cardBean.getData());
            mHandler.sendEmptyMessage(0);
        } else if (cardBean.getCode().equals("LIST_EMPTY")) {
            mCardData.clear();
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }
}
