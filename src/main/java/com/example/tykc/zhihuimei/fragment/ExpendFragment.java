/*
 * Shows three ranked entries for the current month and one store. The entries are either
 * hot-selling items (tag 0) or card-consumption items (any other tag), chosen from the fragment
 * arguments in `init`. Both fetch methods send token, uid, month and store as an encrypted POST
 * and write an amount and a count into three rows of text views. Tapping a row opens
 * ExpendDetailsActivity with the tag and a type of 1 to 3 derived from the row and the tag. The
 * fragment needs an arguments Bundle, because `init` reads "tag" and "store_id" from it without a
 * null check.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ExpendCardListBean;
import com.example.tykc.zhihuimei.bean.ExpendHotCakesBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.ExpendDetailsActivity;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ExpendFragment extends BaseFragment {
    /**
     * 月份
     */
    private String mMonth;
    @BindView(R.id.ex_fg_iv_1)
    ImageView exFgIv1;
    @BindView(R.id.ex_fg_tv_name_1)
    TextView exFgTvName1;
    @BindView(R.id.ex_fg_tv_cost_1)
    TextView exFgTvCost1;
    @BindView(R.id.ex_fg_tv_sales_1)
    TextView exFgTvSales1;
    @BindView(R.id.ex_fg_iv_2)
    ImageView exFgIv2;
    @BindView(R.id.ex_fg_tv_name_2)
    TextView exFgTvName2;
    @BindView(R.id.ex_fg_tv_cost_2)
    TextView exFgTvCost2;
    @BindView(R.id.ex_fg_tv_sales_2)
    TextView exFgTvSales2;
    @BindView(R.id.ex_fg_iv_3)
    ImageView exFgIv3;
    @BindView(R.id.ex_fg_tv_name_3)
    TextView exFgTvName3;
    @BindView(R.id.ex_fg_tv_cost_3)
    TextView exFgTvCost3;
    @BindView(R.id.ex_fg_tv_sales_3)
    TextView exFgTvSales3;


    /**
     * 0 means hot-selling mode and any other value means card-consumption mode. It decides both
     * which request `init` sends and how `onViewClicked` maps rows to types.
     */
    private int tag;
    private String store_id;
    /**
     * Overwritten on every click before being put into the Intent, so it carries no meaning
     * between clicks.
     */
    private int type;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_expend;
    }

    @Override
    protected void init() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. March gives 2 + 1, sent as "3" with no
        // leading zero.
        mMonth = (c.get(Calendar.MONTH) + 1) + "";

        Bundle bundle = getArguments();
        // `Bundle.getInt` returns 0 when the key is absent, so a missing "tag" selects hot-selling
        // mode.
        tag = bundle.getInt("tag");
        store_id = bundle.getString("store_id");

        if (tag == 0) {
            getHotCakes();
        } else {
            getCardList();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * 获取热销商品
     */
    public void getHotCakes() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("month", mMonth);
            // The key here is "store", while getCardList sends "store_id"; both send the store_id
            // argument.
            map.put("store", store_id);
            // `map` is replaced by the encrypted map, and that replacement is what gets posted.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(mContext, "https://api.service.example/api/HotBlock/hotblock", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    ExpendHotCakesBean expendHotCakesBean = ZHMApplication.getGson().fromJson(result, ExpendHotCakesBean.class);
                    ExpendHotCakesBean.DataBean data = expendHotCakesBean.getData();
                    // A null amount leaves that row's cost text as it was. The sales counts below
                    // are written without any null check.
                    if (data.getSum1() != null) {
                        exFgTvCost1.setText("¥ " + data.getSum1());
                    }
                    if (data.getSum2() != null) {
                        exFgTvCost2.setText("¥ " + data.getSum2());
                    }
                    if (data.getSum3() != null) {
                        exFgTvCost3.setText("¥ " + data.getSum3());
                    }
                    exFgTvSales1.setText("销量: " + data.getK1());
                    exFgTvSales2.setText("销量: " + data.getK2());
                    exFgTvSales3.setText("销量: " + data.getK3());
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取耗卡列表
     */
    public void getCardList() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("month", mMonth);
            map.put("store_id", store_id);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(mContext, "https://api.service.example/api/HotBlock/block", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    ExpendCardListBean expendCardListBean = ZHMApplication.getGson().fromJson(result, ExpendCardListBean.class);
                    ExpendCardListBean.DataBean data = expendCardListBean.getData();
                    // In card mode the rows are rotated: row 1 shows item 3 (sum3, h3), row 2
                    // shows item 1, and row 3 shows item 2. `onViewClicked` uses the same
                    // rotation, so a tapped row's type matches the figures it displays.
                    if (data.getSum1() != null) {
                        exFgTvCost1.setText("¥ " + data.getSum3());
                    }
                    if (data.getSum2() != null) {
                        exFgTvCost2.setText("¥ " + data.getSum1());
                    }
                    if (data.getSum3() != null) {
                        exFgTvCost3.setText("¥ " + data.getSum2());
                    }
                    exFgTvSales1.setText("耗卡量: " + data.getH3());
                    exFgTvSales2.setText("耗卡量: " + data.getH1());
                    exFgTvSales3.setText("耗卡量: " + data.getH2());
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ex_fg_rl_1, R.id.ex_fg_rl_2, R.id.ex_fg_rl_3})
    public void onViewClicked(View view) {

        Intent intent = new Intent(mContext, ExpendDetailsActivity.class);
        // With tag 0 the type equals the row number. Otherwise row 1 maps to 3, row 2 to 1 and row
        // 3 to 2, matching `getCardList`. For example, tapping row 2 in card mode sends type 1.
        switch (view.getId()) {
            case R.id.ex_fg_rl_1:
                if (tag == 0) {
                    type = 1;
                } else {
                    type = 3;
                }
                break;
            case R.id.ex_fg_rl_2:
                if (tag == 0) {
                    type = 2;
                } else {
                    type = 1;
                }
                break;
            case R.id.ex_fg_rl_3:
                if (tag == 0) {
                    type = 3;
                } else {
                    type = 2;
                }
                break;
        }
        intent.putExtra("tag", tag);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
