/*
 * Shows per-staff counts for one of three log kinds, chosen by the "returnType" extra. init picks
 * the title, setData gives the list a linear layout manager, and initData requests the statistics.
 * The request posts the encrypted uid/token map to an endpoint picked by returnType and parses the
 * reply into the matching bean. When the reply holds a list, it is shown in the matching adapter;
 * otherwise the empty image is shown.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.NuJuLogStatisticAdapter;
import com.example.tykc.zhihuimei.adapter.ReturnLogStatisticAdapter;
import com.example.tykc.zhihuimei.adapter.WorkLogStatisticAdapter;
import com.example.tykc.zhihuimei.bean.NuJuLogStatisticBean;
import com.example.tykc.zhihuimei.bean.ReturnLogStaticBean;
import com.example.tykc.zhihuimei.bean.WorkLogStaticBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志统计: 每个员工未写（未回访）的数量
 * returnType 1: 护理日志（NursingJournalActivity）；2: 工作日志（WorkDiaryActivity）；3: 回访日志（VisitDiaryActivity）
 */
public class LogStatisticsActivity extends BaseActivity {

    @BindView(R.id.log_statistics_close_iv)
    ImageView logStatisticsCloseIv;
    @BindView(R.id.log_statistics_title_tv)
    TextView logStatisticsTitleTv;
    @BindView(R.id.log_statistics_rv)
    RecyclerView logStatisticsRv;
    @BindView(R.id.empty)
    ImageView mEmpty;

    /**
     * 2 selects work logs and 3 selects visit logs. Any other value, including the default of 1,
     * is treated as nursing logs in every branch below.
     */
    private int returnType;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_log_statistics;
    }

    @Override
    protected void init() {
        // Must be read before getStatistics runs, because both the endpoint and the bean type
        // depend on it.
        returnType = getIntent().getIntExtra("returnType", 1);
        if (returnType == 2) {
            logStatisticsTitleTv.setText("工作日志统计");
        } else if (returnType == 3) {
            logStatisticsTitleTv.setText("回访日志统计");
        } else {
            logStatisticsTitleTv.setText("护理日志统计");
        }
    }

    @Override
    protected void setData() {
        // The layout manager is set before any adapter arrives from the network reply.
        logStatisticsRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        getStatistics();
    }

    private void getStatistics() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            // The plain map is replaced by the encrypted one that is sent. The uid and token must
            // be put in before this call.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            String url;
            // The endpoint chain mirrors the title chain in init and the parse chain in onSuccess,
            // so all three must change together.
            if (returnType == 2) {
                url = "https://api.service.example/api/Worklog/statistics";
            } else if (returnType == 3) {
                url = "https://api.service.example/Zhmapi/visit/statistics";
            } else {
                url = "https://api.service.example/Zhmapi/nurse/statistics";
            }
            NetHelpUtils.okgoPostString(this, url, map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("日志统计===" + result);
                    // Stays null unless the code is LIST_SUCCESS and both data and its us list are
                    // present. A null adapter both shows the empty image and clears the list.
                    RecyclerView.Adapter adapter = null;
                    if (returnType == 2) {
                        WorkLogStaticBean bean = ZHMApplication.getGson().fromJson(result, WorkLogStaticBean.class);
                        // Each branch checks the same three conditions on its own bean type, so a
                        // success reply without a us list still counts as empty.
                        if (bean.getCode().equals("LIST_SUCCESS") && bean.getData() != null && bean.getData().getUs() != null) {
                            adapter = new WorkLogStatisticAdapter(R.layout.nursing_ju_item, bean.getData().getUs());
                        }
                    } else if (returnType == 3) {
                        ReturnLogStaticBean bean = ZHMApplication.getGson().fromJson(result, ReturnLogStaticBean.class);
                        if (bean.getCode().equals("LIST_SUCCESS") && bean.getData() != null && bean.getData().getUs() != null) {
                            adapter = new ReturnLogStatisticAdapter(R.layout.nursing_ju_item, bean.getData().getUs());
                        }
                    } else {
                        NuJuLogStatisticBean bean = ZHMApplication.getGson().fromJson(result, NuJuLogStatisticBean.class);
                        if (bean.getCode().equals("LIST_SUCCESS") && bean.getData() != null && bean.getData().getUs() != null) {
                            adapter = new NuJuLogStatisticAdapter(R.layout.nursing_ju_item, bean.getData().getUs());
                        }
                    }
                    // 没有数据时显示空白图
                    mEmpty.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
                    // Setting a null adapter removes any earlier rows, so a second empty reply
                    // does not leave stale data showing.
                    logStatisticsRv.setAdapter(adapter);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.log_statistics_close_iv)
    public void onViewClicked() {
        finish();
    }
}
