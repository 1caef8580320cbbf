/*
 * Loads staff performance for one period and lists it. The request posts uid, the type from
 * getPeriodType and the current time in seconds to the getementinfo endpoint. On LIST_SUCCESS a
 * new StaffResultsAdapter fills the recycler, and tapping a row opens StaffResultsDetailActivity
 * with the tapped entry. Because the type comes from an overridable method, this request logic can
 * be reused with a different value.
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
 * 简述：周业绩
 */

public class StaffWeekAchievementFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Replaced on each successful response, so the click listener is attached again after each
     * replacement.
     */
    private StaffResultsAdapter mStaffResultsAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_results;
    }

    @Override
    protected void init() {

        // The vertical layout manager must be set before the adapter arrives from the network
        // callback.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));



    }

    @Override
    protected void initData() {

        long currentTime = System.currentTimeMillis();
        // Keeping the first ten of the thirteen millisecond digits gives seconds: 1234567890123
        // becomes "1234567890".
        String time = String.valueOf(currentTime).substring(0, 10);
        getStaffResult(time);
    }


    /** The period this page asks for: 2 = week (the day page answers 1). */
    protected int getPeriodType() {
        return 2;
    }

    /**
     * 获取业绩
     *
     * @param time
     */
    private void getStaffResult(String time) {
        // Any exception while building the request is swallowed, so no request is sent and nothing
        // is shown.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            // The value is read through the protected method, so a subclass overriding
            // getPeriodType changes only this parameter. It is sent as an integer through the
            // Object map and getEncryptionJson3.
            params.put("type", getPeriodType());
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
                            // Only LIST_SUCCESS replaces the list; other codes leave the current
                            // contents and show no message.
                            if (resultsBean.getCode().equals("LIST_SUCCESS")) {
                                List<ResultsBean.DataEntity> data = resultsBean.getData();

                                mStaffResultsAdapter = new StaffResultsAdapter(data);
                                mRecyclerView.setAdapter(mStaffResultsAdapter);

                                mStaffResultsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The tapped entry is passed to the detail screen as a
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
