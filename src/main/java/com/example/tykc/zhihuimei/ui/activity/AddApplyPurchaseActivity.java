/*
 * Lists the user's cards in a selectable cart for a purchase request. initData posts an encrypted
 * request for the first page of cards. On success every card is marked selected and given to a
 * ShoppingCartAdapter, together with the select-all checkbox and the total text view. After that,
 * the select-all checkbox drives the adapter, and the checkout button calls pay.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.ShoppingCartAdapter;
import com.example.tykc.zhihuimei.bean.CartListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交申购界面
 */
public class AddApplyPurchaseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.checkbox_all)
    CheckBox mCheckboxAll;
    @BindView(R.id.ll_check_all)
    LinearLayout mLlCheckAll;
    @BindView(R.id.tv_shopcart_total)
    TextView mTvShopcartTotal;
    @BindView(R.id.btn_check_out)
    Button mBtnCheckOut;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Null until the first successful load; the select-all handler checks for this.
     */
    private ShoppingCartAdapter mAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_apply_purchase;
    }

    @Override
    protected void init() {
        super.init();
    }


    @Override
    public void onClick(View view) {
        // Opens the settlement screen when the view with ID btn_commit reports a click to this
        // listener.
        switch (view.getId()) {
            case R.id.btn_commit:
                startActivity(new Intent(this, SettleAccountsActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        getCardDataForNet();
    }

    /**
     * 获取该用户所有卡项数据
     */
    private void getCardDataForNet() {
        try {
            // The values mix strings and integers, so this uses the Object-valued encryption
            // variant getEncryptionJson3, which takes this map type.
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Only page 1 is requested, with pagesize 20, and no later page is fetched.
            params.put("page", 1);
            params.put("pagesize", 20);

            NetHelpUtils.okgoPostString(this, "https://api.salon.example/Zhmapi/Shop/scardlist", EncryptionJson.getInstance().getEncryptionJson3(params)
                    , new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            CartListBean cartListBean = new Gson().fromJson(result, CartListBean.class);
                            if (cartListBean.getCode().equals("LIST_SUCCESS")) {
                                //设置全选反选
                                for (int i = 0; i < cartListBean.getData().size(); i++) {
                                    // Every card is marked selected before the adapter sees the
                                    // list, so the first display shows all of them as chosen.
                                    cartListBean.getData().get(i).setCheck(true);
                                }

                                //创建完成LayoutManager对象
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(AddApplyPurchaseActivity.this));
                                // The select-all checkbox and the total text view are passed in
                                // along with the list, which gives the adapter access to both.
                                mAdapter = new ShoppingCartAdapter(AddApplyPurchaseActivity.this, cartListBean.getData(), mCheckboxAll, mTvShopcartTotal);
                                mRecyclerView.setAdapter(mAdapter);//设置适配器
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.checkbox_all, R.id.btn_check_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // mAdapter is only set after a successful load; taps before that are
            // ignored.
            case R.id.checkbox_all:
                if (mAdapter == null) {
                    break;
                }
                // A CheckBox toggles itself before the click is delivered, so this reads the state
                // the user just chose.
                boolean isChecked = mCheckboxAll.isChecked();
                //全选则小计没选没有，没有选择则选中全部小计，调用adapter和与之绑定的activity里面的方法
                mAdapter.checkAll_none(isChecked);
                // The total is recomputed only after checkAll_none has changed every item's state.
                mAdapter.showTotalPrice();
                break;
            case R.id.btn_check_out:
               pay();
                break;
        }
    }

    private void pay() {
    }


}
