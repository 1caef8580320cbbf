/*
 * Loads staff performance for one period and lists it. The request sends uid, type 3 and the
 * current time in seconds to the getementinfo endpoint. A LIST_SUCCESS response replaces the
 * recycler's adapter, and tapping a row opens StaffResultsDetailActivity with that entry. init
 * must set the layout manager before any adapter is attached.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StaffResultsAdapter;
import com.example.tykc.zhihuimei.bean.ResultsBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.StaffResultsDetailActivity;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简述：月业绩
 */

public class StaffMonthAchievementFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Recreated on every successful response, so the click listener is attached again each time.
     */
    private StaffResultsAdapter mStaffResultsAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_results;
    }

    @Override
    protected void init() {

        // A vertical LinearLayoutManager is needed before the RecyclerView can lay out any adapter
        // items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {


        long currentTime = System.currentTimeMillis();
        // The first ten digits of the millisecond clock give whole seconds while the value has 13
        // digits; for example, 1234567890123 becomes "1234567890".
        String time = String.valueOf(currentTime).substring(0, 10);
        getStaffResult(time);
    }


    /**
     * 获取业绩
     *
     * @param time
     */
    private void getStaffResult(String time) {
        // Any exception thrown while building the request is swallowed, and no request is sent.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            // The month, week and quarter pages call the same endpoint and differ only in this
            // value: 3 here, 2 in the week page, 4 in the quarter page. It is sent as an integer
            // through the Object-valued map.
            params.put("type", 3);
            params.put("time", time);

            NetHelpUtils.okgoPostString(mContext, "https://api.salon.example/Zhmapi/Shopservice/getementinfo",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String result) {

                            ResultsBean resultsBean = ZHMApplication.getGson().fromJson(result, ResultsBean.class);
                            // Only LIST_SUCCESS changes the list; any other code leaves it as it
                            // was and shows no message.
                            if (resultsBean.getCode().equals("LIST_SUCCESS")) {

                                List<ResultsBean.DataEntity> data = resultsBean.getData();

                                mStaffResultsAdapter = new StaffResultsAdapter(data);
                                mRecyclerView.setAdapter(mStaffResultsAdapter);

                                mStaffResultsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The entry is passed to the detail screen as a
                                        // Serializable under the key "data".
                                        ResultsBean.DataEntity entity = mStaffResultsAdapter.getData().get(position);

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", entity);
                                        startActivity(new Intent(mContext, StaffResultsDetailActivity.class).putExtras(bundle));
                                    }
                                });
                            }


                        }

                        @Override
                        public void onError(int error, String msg) {

                        }
                    });

        } catch (Exception e) {
        }

    }
}
