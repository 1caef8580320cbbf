/*
 * Shows one of two staff lists in a single RecyclerView, picked by the "tag" argument: tag 0
 * requests debt statistics and parses them by hand into debtData, and any other tag requests the
 * balance list and parses it with Gson. Both requests put uid, token and store_id through
 * EncryptionJson, post them with NetHelpUtils, and dismiss the loading dialog passed in the
 * arguments when they finish. Tapping a row opens StaffDebtListActivity with tag 1 for debt rows
 * or tag 2 for balance rows, plus that row user's id. The debt adapter is created once over
 * debtData and refreshed in place, while the balance adapter is only created after a successful
 * response.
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
import com.example.tykc.zhihuimei.adapter.BalanceListAdapter;
import com.example.tykc.zhihuimei.adapter.LiabilitiesFragmentAdapter;
import com.example.tykc.zhihuimei.bean.BalanceListBean;
import com.example.tykc.zhihuimei.bean.DebtStatisticsBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.StaffDebtListActivity;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiabilitiesFragment extends BaseFragment {
    @BindView(R.id.fg_expend_rv)
    RecyclerView fgExpendRv;

    private LiabilitiesFragmentAdapter debtAdapter;
    private BalanceListAdapter balanceAdapter;
    private DebtStatisticsBean debtStatisticsBean;
    private List<DebtStatisticsBean.DataBean> debtData;
    private List<BalanceListBean.DataBean> balanceData;
    private String store_id;
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.liabilities_fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // Only the code and message of the latest debt response are written into this bean; the
        // rows themselves go into debtData.
        debtStatisticsBean = new DebtStatisticsBean();
        debtData = new ArrayList<>();
        Bundle bundle = getArguments();
        // The fragment expects "tag", "store_id" and "dialog" in its arguments; getInt yields 0
        // when "tag" is absent, which selects the debt list.
        int tag = bundle.getInt("tag");
        store_id = bundle.getString("store_id");
        // The loading dialog arrives through the arguments and is dismissed once the request
        // has finished, whatever its outcome.
        loadingDialog = (LoadingDialog) bundle.getSerializable("dialog");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        fgExpendRv.setLayoutManager(layoutManager);
        if (tag == 0) {
            // The request is started before debtAdapter is assigned on the next line, and the
            // success callback calls notifyDataSetChanged on that adapter.
            getDebtStatistics();
            debtAdapter = new LiabilitiesFragmentAdapter(R.layout.liabilities_fg_item, debtData);
            fgExpendRv.setAdapter(debtAdapter);
            setDebtListener();
        } else {
            // No adapter is set on this path; getBalanceStatistics installs one only when the
            // response parses with code LIST_SUCCESS.
            getBalanceStatistics();

        }


    }


    /**
     * 功能描述： 平账列表item点击监听
     */
    private void setBalanceListener() {
        balanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StaffDebtListActivity.class);
                intent.putExtra("tag", 2);
                // Position indexes straight into balanceData, the list taken from the most recent
                // successful balance response that built the current adapter.
                intent.putExtra("id", balanceData.get(position).getUs().getId());
                startActivity(intent);
            }
        });

    }

    /**
     * 功能描述：欠账列表item点击监听
     */
    private void setDebtListener() {
        debtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StaffDebtListActivity.class);
                intent.putExtra("tag", 1);
                // debtData holds only entries whose "us" was a JSON object, so adapter positions
                // line up with this list.
                intent.putExtra("id", debtData.get(position).getUs().getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 功能描述：欠账
     */
    public void getDebtStatistics() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("store_id", store_id);
            // The encrypted map, not the plain one, is what gets posted as the request body.
            Map<String, String> ncryptionJson = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(mContext,
                    "https://api.store.example/Zhmapi/debt/debt_static",
                    ncryptionJson, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {

                            // Clearing before parsing makes each response replace the rows instead
                            // of appending to them.
                            debtData.clear();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A missing "data" array throws JSONException, which leaves the
                                // old rows cleared and the list shown empty.
                                JSONArray data = jsonObject.getJSONArray("data");

                                // getString throws when "code" or "message" is missing, which
                                // sends control to the catch block below with no rows added.
                                debtStatisticsBean.setCode(jsonObject.getString("code"));
                                debtStatisticsBean.setMessage(jsonObject.getString("message"));

                                List<DebtStatisticsBean.DataBean.UsBean> list = new ArrayList<>();
                                List<DebtStatisticsBean.DataBean> listDataBean = new ArrayList<>();

                                for (int i = 0; i < data.length(); i++) {
                                    DebtStatisticsBean.DataBean dataBean = new DebtStatisticsBean.DataBean();
                                    DebtStatisticsBean.DataBean.UsBean usBean = new DebtStatisticsBean.DataBean.UsBean();
                                    // Entries whose "us" is not an object are skipped: for a
                                    // three-entry array whose second "us" is null, two rows
                                    // result; a missing "us" key throws and aborts the whole
                                    // parse.
                                    if (data.getJSONObject(i).get("us") instanceof JSONObject) {
                                        JSONObject us = data.getJSONObject(i).getJSONObject("us");

                                        // "be" is stored as whatever JSON value it holds, without
                                        // conversion.
                                        dataBean.setBe(data.getJSONObject(i).get("be"));

                                        // isNull is true for both an absent key and a JSON null,
                                        // so portrait_path stays unset in either case.
                                        boolean portrait_path = us.isNull("portrait_path");
                                        if (!portrait_path) {
                                            usBean.setPortrait_path(us.getString("portrait_path"));
                                        }

                                        // These four keys are required; if any one is missing, the
                                        // JSONException discards every row parsed so far.
                                        usBean.setName(us.getString("name"));
                                        usBean.setGroup_name(us.getString("group_name"));
                                        usBean.setId(us.getString("id"));
                                        usBean.setUsername(us.getString("username"));
                                        dataBean.setUs(usBean);

                                        list.add(usBean);
                                        listDataBean.add(dataBean);
                                    }
                                }
                                // Rows are added only after the whole array has parsed, so a
                                // failure partway through adds none.
                                debtData.addAll(listDataBean);
                                debtAdapter.notifyDataSetChanged();
                                loadingDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                debtAdapter.notifyDataSetChanged();
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // On a network error the rows are not cleared, so whatever was shown
                            // before stays on screen.
                            loadingDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            // Exceptions from building or encrypting the request are only printed, and no request
            // is sent.
            e.printStackTrace();
        }
    }

    /**
     * 功能描述： 平账
     */

    public void getBalanceStatistics() {

        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("store_id", store_id);
            Map<String, String> ncryptionJson = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(mContext,
                    "https://api.store.example/Zhmapi/debt/debt_sum",
                    ncryptionJson, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {

                            // Responses shorter than 120 characters are treated as carrying no
                            // list and build nothing.
                            if (result.length() >= 120) {
                                Gson gson = ZHMApplication.getGson();
                                BalanceListBean balanceListBean = gson.fromJson(result, BalanceListBean.class);
                                // A code other than LIST_SUCCESS leaves the current adapter and
                                // rows untouched.
                                if (balanceListBean.getCode().equals("LIST_SUCCESS")) {
                                    balanceData = balanceListBean.getData();
                                    // Each successful response gets a fresh adapter, which is why
                                    // the click listener has to be attached again right after.
                                    balanceAdapter = new BalanceListAdapter(R.layout.liabilities_fg_item, balanceData);
                                    fgExpendRv.setAdapter(balanceAdapter);
                                    setBalanceListener();
                                }
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            loadingDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
