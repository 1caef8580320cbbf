/*
 * Fetches the user's type-2 card records and lists them in a vertical RecyclerView; tapping a row
 * opens AddSetCardActivity for that card. init sets the layout manager and then posts the request.
 * The success callback hands the raw JSON string to parseCard, which creates a
 * ProjectCardSetAdapter over the returned list and attaches the click listener. mCardData is
 * shared by parseCard and the click handler, so a tapped position maps straight to the shown
 * record.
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
import com.example.tykc.zhihuimei.adapter.ProjectCardSetAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.AddSetCardActivity;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseRecordSetCardFragment extends BaseFragment {

    @BindView(R.id.rlv_project_card)
    RecyclerView mOnceCardList;
    private LinearLayoutManager mManager;
    /**
     * The same list instance the adapter shows; the click handler looks up the tapped card in it
     * by position.
     */
    private List<CardBean.DataEntity> mCardData;
    private ProjectCardSetAdapter adapter;
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_project_card;
    }

    @Override
    protected void init() {
        super.init();
        // Runs before getCard so the RecyclerView already has its layout manager when the adapter
        // arrives.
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
            // type 2 is the only difference from the once-card record request, which posts type 1
            // to the same endpoint.
            map.put("type", 2);
            // EncryptionJson.getEncryptionJson3 builds the posted body from the token, uid and
            // type map; the reply arrives as a String in onSuccess.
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
        // Only a LIST_SUCCESS code builds the list; any other code leaves the RecyclerView empty,
        // without an adapter.
        if (cardBean.getCode().equals("LIST_SUCCESS")) {
            mCardData = cardBean.getData();
            // A fresh adapter using the set-card record row layout is created on every successful
            // load.
            adapter = new ProjectCardSetAdapter(R.layout.item_record_card_set,mCardData);
            adapter.setContext(getContext());
            mOnceCardList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes mCardData directly, which is valid because the adapter was
                    // created from this list.
                    CardBean.DataEntity dataEntity = mCardData.get(position);
                    // The whole card goes to the editor as a Serializable under the "card" key.
                    bundle.putSerializable("card",dataEntity);
                    bundle.putBoolean("isEdit",true);
                    // Set cards open in the set-card editor, with isEdit true.
                    ActivityUtil.startActivity(getActivity(), AddSetCardActivity.class,bundle);
                }
            });

        }
    }
}
