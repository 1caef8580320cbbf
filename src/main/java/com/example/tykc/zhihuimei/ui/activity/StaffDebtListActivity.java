/*
 * Lists the customers under one staff member, from either the debt endpoint (tag 1, the default)
 * or the balance endpoint (any other tag), sorted by name pinyin with an A-Z side index. getList
 * picks the endpoint from tag and passes the parsed bean to setDebtList or setBalanceList. Each of
 * these tags every customer with a sort letter, collects the letters seen, sorts the list, gives
 * the letters to the SideBar and installs the adapter. The SideBar listener scrolls by asking
 * whichever adapter exists for the first row of a letter. Tapping a row opens
 * StaffDetailsDebtActivity with that customer's id and amount.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StaffBalanceListAdapter;
import com.example.tykc.zhihuimei.adapter.StaffDebtListAdapter;
import com.example.tykc.zhihuimei.bean.StaffBalanceListBean;
import com.example.tykc.zhihuimei.bean.StaffDebtListBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PinyinComparatorBalance;
import com.example.tykc.zhihuimei.common.util.PinyinComparatorDeta;
import com.example.tykc.zhihuimei.common.util.PinyinUtils;
import com.example.tykc.zhihuimei.view.listviewindex.SideBar;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工名下的顾客：tag 1 负债列表，tag 2 欠款列表（id 为员工 id），按姓名拼音排序，右侧字母索引；
 * 点一位顾客打开负债详情
 */
public class StaffDebtListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.rcy_staff_debt_list)
    RecyclerView mList;
    @BindView(R.id.tv_staff_debt_letter)
    TextView mLetter;
    @BindView(R.id.sb_staff_debt_list)
    SideBar mSideBar;

    private int tag;
    private String id;
    private List<StaffDebtListBean.DataBean.BBean> mDebtData;
    private List<StaffBalanceListBean.DataBean> mBalanceData;
    private StaffDebtListAdapter mDebtAdapter;
    private StaffBalanceListAdapter mBalanceAdapter;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_staff_debt_list;
    }

    @Override
    protected void init() {
        super.init();
        // A missing tag defaults to 1; any other value selects the balance endpoint and title.
        tag = getIntent().getIntExtra("tag", 1);
        id = getIntent().getStringExtra("id");
        mTitle.setText(tag == 1 ? "负债列表" : "欠款列表");
        mList.setLayoutManager(new LinearLayoutManager(this));
        // The SideBar shows the letter being touched in mLetter.
        mSideBar.setTextView(mLetter);
    }

    @Override
    protected void initData() {
        super.initData();
        getList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = -1;
                // tag is fixed and getList runs once, so at most one adapter exists and this check
                // finds it; before the response arrives both are null and the touch does nothing.
                if (mDebtAdapter != null) {
                    position = mDebtAdapter.getPositionForSection(s.charAt(0));
                } else if (mBalanceAdapter != null) {
                    position = mBalanceAdapter.getPositionForSection(s.charAt(0));
                }
                // -1 means no row starts with that letter, so the list does not move.
                if (position != -1) {
                    mList.scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
        }
    }

    /**
     * 查询员工名下顾客的负债 / 欠款
     */
    private void getList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("staff_id", id);
            String url = tag == 1 ? Config.STAFF_DEBT_LIST : Config.STAFF_BALANCE_LIST;
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // tag decides how the response is parsed, matching the URL chosen above.
                    if (tag == 1) {
                        setDebtList(ZHMApplication.getGson().fromJson(result, StaffDebtListBean.class));
                    } else {
                        setBalanceList(ZHMApplication.getGson().fromJson(result, StaffBalanceListBean.class));
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDebtList(StaffDebtListBean bean) {
        // Any code other than LIST_SUCCESS leaves no data and no adapter, so the side bar touches
        // do nothing.
        if (!"LIST_SUCCESS".equals(bean.getCode())) {
            return;
        }
        mDebtData = bean.getData().getB();
        ArrayList<String> letters = new ArrayList<>();
        for (StaffDebtListBean.DataBean.BBean item : mDebtData) {
            // Each debt row's customer is the first element of the first inner list in us; its
            // sort letter is stored on that object.
            StaffDebtListBean.DataBean.BBean.UsBean us = item.getUs().get(0).get(0);
            us.setSortLetters(sortLetter(us.getFull_name(), letters));
        }
        // Sorting runs only after every row has its letter.
        Collections.sort(mDebtData, new PinyinComparatorDeta());
        setIndex(letters);
        mDebtAdapter = new StaffDebtListAdapter(R.layout.item_staff_debt_list, mDebtData);
        mDebtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds this same list object, so position after the sort indexes
                // mDebtData directly.
                StaffDebtListBean.DataBean.BBean.UsBean us = mDebtData.get(position).getUs().get(0).get(0);
                toDetails(us.getId(), us.getTotal());
            }
        });
        mList.setAdapter(mDebtAdapter);
    }

    private void setBalanceList(StaffBalanceListBean bean) {
        if (!"LIST_SUCCESS".equals(bean.getCode())) {
            return;
        }
        mBalanceData = bean.getData();
        ArrayList<String> letters = new ArrayList<>();
        for (StaffBalanceListBean.DataBean item : mBalanceData) {
            // For balances the customer is the first entry of cus; the amount passed on at a tap
            // is the first sum entry.
            StaffBalanceListBean.DataBean.CusBean cus = item.getCus().get(0);
            cus.setSortLetters(sortLetter(cus.getFull_name(), letters));
        }
        Collections.sort(mBalanceData, new PinyinComparatorBalance());
        setIndex(letters);
        mBalanceAdapter = new StaffBalanceListAdapter(R.layout.item_staff_debt_list, mBalanceData);
        mBalanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StaffBalanceListBean.DataBean item = mBalanceData.get(position);
                toDetails(item.getCus().get(0).getId(), item.getSum().get(0).getSum());
            }
        });
        mList.setAdapter(mBalanceAdapter);
    }

    /**
     * 姓名拼音的大写首字母，A-Z 收进索引字母；其他为 "#"（排在最后）
     */
    private String sortLetter(String name, List<String> letters) {
        // Appending "#" keeps substring(0, 1) from failing on an empty pinyin. For example, pinyin
        // "zhangsan" gives "Z", an empty pinyin gives "#", and a pinyin starting with a digit
        // fails the A-Z test and also returns "#".
        String pinyin = PinyinUtils.getPingYin(name) + "#";
        String letter = pinyin.substring(0, 1).toUpperCase();
        if (!letter.matches("[A-Z]")) {
            return "#";
        }
        // Each letter enters the index once; "#" is never added, so rows filed under it have no
        // index entry.
        if (!letters.contains(letter)) {
            letters.add(letter);
        }
        return letter;
    }

    private void setIndex(ArrayList<String> letters) {
        // Sorted so the SideBar lists A before Z whatever order the data came in.
        Collections.sort(letters);
        mSideBar.setIndexText(letters);
    }

    /**
     * 顾客负债详情：type 0 为全部卡
     */
    private void toDetails(String cusId, String money) {
        Bundle bundle = new Bundle();
        // This screen always sends type 0; only the customer id and amount change.
        bundle.putInt("type", 0);
        bundle.putString("cusId", cusId);
        bundle.putString("money", money);
        ActivityUtil.startActivity(this, StaffDetailsDebtActivity.class, bundle);
    }
}
