/*
 * Fetches the user's type-1 card records from the server and lists them in a vertical
 * RecyclerView; tapping a row opens AddProjectOnceCardActivity in edit mode for that card. init
 * sets up the layout manager and then posts the request. The success callback passes the raw JSON
 * string to parseCard, which builds the adapter and its click listener. mCardData is shared by
 * parseCard and the click handler, so a tapped position indexes the same list the adapter shows.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ProjectOnceCardAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.AddProjectOnceCardActivity;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseRecordOnceCardFragment extends BaseFragment {
    @BindView(R.id.rlv_project_card)
    RecyclerView mOnceCardList;
    private LinearLayoutManager mManager;
    /**
     * The same list instance the adapter is built on; the click handler reads rows from it by
     * position.
     */
    private List<CardBean.DataEntity> mCardData;
    private ProjectOnceCardAdapter adapter;
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_project_card;
    }

    @Override
    protected void init() {
        super.init();
        // The layout manager must be set before the request starts, so the RecyclerView can lay
        // out rows once parseCard attaches an adapter.
        setRecyclerView();
        getCard();

    }

    @Override
    protected void initData() {

    }

    private void setRecyclerView() {
        mManager = new LinearLayoutManager(getContext());
        mOnceCardList.setLayoutManager(mManager);
    }


    private void getCard() {
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // type 1 is the only parameter that differs from the set-card record list, which sends
            // 2 to the same endpoint.
            map.put("type", 1);
            // EncryptionJson.getEncryptionJson3 turns the map, including token and uid, into the
            // posted body; the reply comes back as a String in onSuccess.
            NetHelpUtils.okgoPostString(getActivity(), "https://api.cardshop.example/Zhmapi/Shopservice/getmcard", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    Logger.e(s);
                    parseCard(s);
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        } catch (Exception e) {
        }
    }

    private void parseCard(String s) {
        CardBean cardBean = ZHMApplication.getGson().fromJson(s, CardBean.class);
        // Only a LIST_SUCCESS code fills the list; any other code leaves the RecyclerView without
        // an adapter and without rows.
        if (cardBean.getCode().equals("LIST_SUCCESS")) {
            mCardData = cardBean.getData();
            // A new adapter with the record item layout is made on every successful load,
            // replacing any earlier one.
            adapter = new ProjectOnceCardAdapter(R.layout.item_record_once_card,mCardData);
            adapter.setContext(getContext());
            mOnceCardList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes mCardData directly, which matches the row because the
                    // adapter was built on this same list.
                    CardBean.DataEntity dataEntity = mCardData.get(position);
                    // The editor gets the whole card as a Serializable under "card", and isEdit
                    // true marks it as an edit of that card.
                    bundle.putSerializable("card",dataEntity);
                    bundle.putBoolean("isEdit",true);
                    ActivityUtil.startActivity(getActivity(), AddProjectOnceCardActivity.class,bundle);
                }
            });

        }
    }
}
