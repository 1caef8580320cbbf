/*
 * Shows the set cards of the store whose id is saved under "storeId", fetching them from the
 * server each time the fragment starts. The POST callback hands the JSON to parseCard, which
 * refills the shared mDatas list and sends message 0 to mHandler; the handler then builds a new
 * adapter over that list and attaches it to the RecyclerView. A local "cardSelect" broadcast
 * switches the view between the plain adapter (message 0) and a check-box adapter (message 1).
 * Message 2 re-reads the saved store id and fetches again.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ProjectCardSetAdapter;
import com.example.tykc.zhihuimei.adapter.ProjectCardSetCBAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.AddSetCardActivity;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCardSetFragment extends BaseFragment {

    /**
     * Assigned by the generated view binding and set to null again by unbind, which is why the
     * handler checks it before setting an adapter.
     */
    @BindView(R.id.rlv_project_card) RecyclerView mCards;
    private List<CardBean.DataEntity> mDatas;
    private ProjectCardSetAdapter mAdapter;
    private ProjectCardSetCBAdapter mCBAdapter;
    private LinearLayoutManager mManager;
    private LocalBroadcastManager broadcastManager;
    /**
     * Set only by the "cardSelect" receiver and read when the check-box adapter is built.
     */
    private boolean isVisiCb;
    private int storeId;
    /**
     * Sent as the "store" extra when a card is opened for editing; no code in this class assigns
     * it.
     */
    private FenDianBean.DataEntity mCurrentStore;
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_project_card;
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        setRecyclerView();
        registerReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The id is read again on every start, so a store saved elsewhere is picked up; it is 0
        // when none is saved.
        storeId = SPUtil.getInt(getContext(),"storeId",0);
        Logger.e(storeId+"");
        getCardSet(String.valueOf(storeId));
    }

    /**
     * Posts token, uid, store_id and type to the getmcard endpoint, with the map encrypted through
     * getEncryptionJson3; only onSuccess acts on the reply. Any exception thrown while the request
     * is built or sent is caught and ignored, so the list stays as it was.
     */
    private void getCardSet(String store_id){
        if (store_id != null){
            try {
                Map<String,Object> params = new HashMap<>();
                params.put("token", ConfigUtils.getToken());
                params.put("uid",ConfigUtils.getUID());
                params.put("store_id",store_id);
                params.put("type",2);
                NetHelpUtils.okgoPostString(getActivity(), "https://api.shop.example/Zhmapi/Shopservice/getmcard",
                        EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                            @Override
                            public void onStart(Request result) {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Log.e("TAG", "套卡：" + result);
                                parseCard(result);
                            }

                            @Override
                            public void onError(int respCode, String msg) {

                            }
                        });
            }catch (Exception e){

            }
        }
    }

    /**
     * A code of "LIST_SUCCESS" replaces the list contents and "LIST_EMPTY" clears the list; both
     * then redraw through message 0. Any other code leaves the list and the view unchanged. For
     * example, a success reply with two cards leaves mDatas at size 2 and produces a two-row list.
     */
    private void parseCard(String result) {
        CardBean cardBean = ZHMApplication.getGson().fromJson(result,CardBean.class);
        if (cardBean.getCode().equals("LIST_SUCCESS")){
            if (mDatas.size() > 0){
                mDatas.clear();
            }
            mDatas.addAll(cardBean.getData());
            mHandler.sendEmptyMessage(0);
        }else if (cardBean.getCode().equals("LIST_EMPTY")){
            mDatas.clear();
            mHandler.sendEmptyMessage(0);
        }
    }

    // 0: plain card list, 1: card list with check boxes, 2: reload cards for the saved store
    public Handler mHandler = new Handler() {
        // Message 0 is also sent by the receiver when check boxes are turned off, so the same code
        // handles both a fresh load and a return from check-box mode.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // A new adapter is built over the same mDatas on every message 0, and its
                    // click listener is attached afresh after it.
                    mAdapter = new ProjectCardSetAdapter(R.layout.item_project_card_set, mDatas);
                    mAdapter.setContext(getContext());
                    if (mAdapter != null && mCards != null) {
                        mCards.setAdapter(mAdapter);
                    }
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick( BaseQuickAdapter adapter, View view, int position) {
                            // When the type group is 3, a tap does nothing. Otherwise the tapped
                            // card opens in AddSetCardActivity with isEdit true.
                            if (ConfigUtils.getTypeGroup() != 3){
                                Bundle bundle = new Bundle();
                                CardBean.DataEntity entity = mDatas.get(position);
                                bundle.putSerializable("card",entity);
                                bundle.putBoolean("isEdit",true);
                                bundle.putSerializable("store",mCurrentStore);
                                ActivityUtil.startActivity(getActivity(), AddSetCardActivity.class,bundle);
                            }
                        }
                    });
                    break;
                case 1:
                    // The plain adapter reference is dropped while the check-box adapter takes
                    // over the same list.
                    mAdapter = null;
                    mCBAdapter = new ProjectCardSetCBAdapter(R.layout.item_project_card_set_check_box,mDatas);
                    mCBAdapter.setContext(getContext());
                    // Visibility comes from isVisiCb, which the card-select receiver sets.
                    mCBAdapter.setCheckBoxIsVis(isVisiCb);
                    if (mCBAdapter != null && mCards != null){
                        mCards.setAdapter(mCBAdapter);
                    }
                    break;
                case 2:
                    Logger.e(storeId+"");
                    // The log prints the previous id, and the id is then read again before the
                    // refetch.
                    storeId = SPUtil.getInt(getContext(),"storeId",0);
                    getCardSet(String.valueOf(storeId));
                    break;
            }
        }
    };


    private void setRecyclerView() {
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its rows itself.
        mManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCards.setLayoutManager(mManager);
        mCards.addItemDecoration(new SpaceItemDecoration(0));

    }

    /**
     * Acts only on intents whose "position" extra is 1; a missing extra reads as 0 and is ignored.
     * A missing "change" extra counts as true and shows the check boxes. With true, message 1 is
     * sent from a Runnable posted to a new Handler, so it is sent one turn of the message loop
     * later. With false, message 0 is sent at once; for example, position 1 with change false sets
     * isVisiCb to false and rebuilds the plain list.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("position",0);
            if (position == 1){
                boolean change = intent.getBooleanExtra("change",true);
                isVisiCb = change;
                if (change){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
                }else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }
    };
    /**
     * Registration uses the activity's LocalBroadcastManager, the same instance that onDestroy
     * uses to unregister the receiver.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cardSelect");
        broadcastManager.registerReceiver(mAdDownLoadReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }
}
