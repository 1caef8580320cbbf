/*
 * Fetches the user's prepaid value cards from the server and lists them in a RecyclerView that
 * does not scroll itself. A fetch runs on every onStart and whenever mHandler receives message 0,
 * and both paths reread the store id from shared preferences first. Each successful response
 * replaces the cached card list, installs a fresh adapter over it, and sets the adapter's open
 * state from the first card's card_power. init must have run before a response arrives, because it
 * creates mCards.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ProjectCardValuesAdapter;
import com.example.tykc.zhihuimei.bean.ValueCardBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预付费卡
 */
public class PrepaidPhoneCardFragment extends BaseFragment {
    @BindView(R.id.rlv_project_card)
    RecyclerView mList;

    /**
     * Store id read from preferences, 0 when none is saved; it is sent only for type group 1.
     */
    private int storeId = 0;
    private LinearLayoutManager mManager;
    private String isOpen ;
    private List<ValueCardBean.DataBean> mCards;
    /**
     * Bound to the looper of the thread that creates the fragment. Other code can send what 0 to
     * refresh the list; any other what is ignored.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    storeId = SPUtil.getInt(getContext(), "storeId", 0);
                    getCard();
                    break;

            }
        }
    };

    private void getCard() {
        // Exceptions thrown while building or posting the request are swallowed by the empty catch
        // below, leaving the list as it was.
        try {
            Map<String, Object> params = new HashMap<>();
            // store_id is included only when the type group is 1. Token, uid and type 3 are always
            // sent, encrypted together as one JSON string.
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", storeId);
            }
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("type", 3);
            NetHelpUtils.okgoPostString(getActivity(), "https://api.service.example/Zhmapi/Shopservice/getmcard", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // Clearing first keeps the list from holding the previous fetch's cards twice.
                    if (mCards.size() > 0) {
                        mCards.clear();
                    }
                    cardBean = ZHMApplication.getGson().fromJson(result,ValueCardBean.class);
                    if(cardBean.getData()!=null) {
                        mCards.addAll(cardBean.getData());
                        // A new adapter is built on each success, always over the same mCards
                        // list.
                        valuesAdapter = new ProjectCardValuesAdapter(R.layout.item_project_prepaid_card, mCards);
                        valuesAdapter.setContext(getContext());
                        mList.setAdapter(valuesAdapter);
                        // Only the first card's card_power decides: "1" enables, "0" disables, and
                        // any other value leaves the adapter's default.
                        if (!cardBean.getData().isEmpty()) {
                            isOpen = cardBean.getData().get(0).getCard_power();
                            if("1".equals(isOpen)){
                                valuesAdapter.setAddIsOpen(true);
                            } else if("0".equals(isOpen)){
                                valuesAdapter.setAddIsOpen(false);
                            }
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }
    private ProjectCardValuesAdapter valuesAdapter;
    private ValueCardBean cardBean;
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_project_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        super.init();
        setRecyclerView();
        mCards = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the cards each time the fragment starts again, picking up a store id changed
        // elsewhere.
        storeId = SPUtil.getInt(getContext(), "storeId", 0);
        getCard();
    }

    private void setRecyclerView() {
        /**
         * 列表自身不纵向滚动
         */
        mManager = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {

                return false;

            }

        };
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(mManager);
        mList.addItemDecoration(new SpaceItemDecoration(0));
    }
}
