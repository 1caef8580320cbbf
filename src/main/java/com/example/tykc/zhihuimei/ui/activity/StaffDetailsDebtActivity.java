/*
 * Shows a customer's debt details: the name, sex, age, phone, the debt amount and balance, and a
 * list of cards. init reads "type", "cusId" and "money" from the Intent extras and shows the
 * balance row for types 3 and 0. It then prepares the list and posts an encrypted request for that
 * customer. The success callback parses the reply with the shared Gson, appends its cards to
 * mCards and fills the views. The debt amount shown is the "money" extra, not a value from the
 * reply.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StaffDetailsDebtAdapter;
import com.example.tykc.zhihuimei.bean.StaffDebtDetailBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 员工负债详情界面
 */

public class StaffDetailsDebtActivity extends BaseActivity implements View.OnClickListener {

    //标题
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_cus_name)
    TextView mName;
    @BindView(R.id.tv_cus_sex)
    TextView mSex;
    @BindView(R.id.tv_cus_age)
    TextView mAge;
    @BindView(R.id.tv_cus_tel)
    TextView mTel;
    @BindView(R.id.tv_fz_money)
    TextView mFZMoney;
    @BindView(R.id.rcy_card_list)
    RecyclerView mList;
    /**
     * The adapter is created only once the reply brings at least one card, and it wraps mCards
     * directly.
     */
    private StaffDetailsDebtAdapter mAdapter;
    /**
     * This list is created once in init and only ever appended to, so it holds the cards of the
     * single request made there.
     */
    private List<StaffDebtDetailBean.DataBean.InfoBean> mCards;
    private String cusId;
    private String money;
    private int type;
    @BindView(R.id.tv_value_money)
    TextView mMoney;
    @BindView(R.id.rly_value_card_balance)
    RelativeLayout mValueBalance;

    @Override
    protected int setLayoutResID() {
        // The status bar colour is applied here because the base class calls this method before
        // the layout is inflated.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_debt_details;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("负债详情");
        mCards=new ArrayList<>();
        // getInt returns 0 when "type" is missing, and 0 is one of the values that shows the
        // balance row.
        type=getIntent().getExtras().getInt("type");
        cusId=getIntent().getExtras().getString("cusId");
        money=getIntent().getExtras().getString("money");

        if(type==3 || type==0){
            mValueBalance.setVisibility(View.VISIBLE);
        }
        // The layout manager is set before the request starts, so the adapter attached later in
        // the callback can lay out at once.
        setRecyclerView();
        getData(cusId);
    }

    @Override
    protected void setListener() {
        super.setListener();
        //绑定监听事件
        mBack.setOnClickListener(this);
    }

    /**
     * 查询客户负债详情信息
     */
    private void getData(String cusId){
        try {
            Map<String,Object> params = new HashMap<>();
            params.put("token",ConfigUtils.getToken());
            params.put("uid",ConfigUtils.getUID());
            params.put("cusId",cusId);
            // type goes into the request as an int, next to the string cusId.
            params.put("type",type);

            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Shopservice/card_liabilities", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The reply must parse and getData() must be non-null, or the lines that
                    // follow throw inside the callback.
                    StaffDebtDetailBean detailBean = ZHMApplication.getGson().fromJson(result, StaffDebtDetailBean.class);
                    mCards.addAll(detailBean.getData().getInfo());

                    //姓名
                    mName.setText(""+detailBean.getData().getFull_name());
                    //性别
                    if(detailBean.getData().getSex().equals("1")){
                        mSex.setText("男");
                    }else if(detailBean.getData().getSex().equals("2")){
                        mSex.setText("女");
                    }
                    //年龄
                    mAge.setText(""+detailBean.getData().getAge());
                    //手机号码
                    mTel.setText(""+detailBean.getData().getTel());
                    //负债金额
                    mFZMoney.setText(money);
                    //余额
                    mMoney.setText(""+detailBean.getData().getBalance());

                    // With no cards the RecyclerView is left without an adapter, so the list area
                    // stays empty.
                    if(mCards.size()>0){
                        mAdapter=new StaffDetailsDebtAdapter(R.layout.item_project_card_set,mCards);
                        mAdapter.setContext(StaffDetailsDebtActivity.this);
                        mList.setAdapter(mAdapter);
                    }

                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }
    private void setRecyclerView() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(mManager);
        mList.addItemDecoration(new SpaceItemDecoration(0));
    }
    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, so every other id falls to the
        // no-op default.
        switch (view.getId()) {
            case R.id.iv_title_top_go_back://返回键
                finish();
                break;
            default:
                break;
        }
    }

}
