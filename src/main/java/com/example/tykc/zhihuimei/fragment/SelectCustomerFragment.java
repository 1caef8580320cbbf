/*
 * Shows a list of customer entries sorted A to Z, with a letter side bar for jumping, and reports
 * the tapped entry to the host activity. init reads the tab number and store id from the
 * arguments, and initData starts the request and links the side bar to its overlay text. On a
 * LIST_SUCCESS reply each entry gets a sort letter from the pinyin of its full name, the list is
 * sorted, and a new adapter and its listeners are attached. The host activity must implement
 * CallBack, since onAttach casts it.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.SelectCustomerFragmentAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.PinyinComparatorSelect;
import com.example.tykc.zhihuimei.common.util.PinyinUtils;
import com.example.tykc.zhihuimei.view.listviewindex.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCustomerFragment extends BaseFragment {


    @BindView(R.id.fg_select_customer_rv)
    RecyclerView fgSelectCustomerRv;
    @BindView(R.id.fg_select_customer_tv)
    TextView fgSelectCustomerTv;
    @BindView(R.id.fg_select_customer_sb)
    SideBar fgSelectCustomerSb;
    @BindView(R.id.empty)
    ImageView mEmpty;
    /**
     * The tab number from the arguments, kept as a string and sent as the request's type.
     */
    private String type;
    private SelectCustomerFragmentAdapter mAdapter;
    private List<CustomerBean.DataEntity> mData;
    /**
     * Set in onAttach from the host activity; it receives the entry of each tapped row.
     */
    public CallBack callBack;
    private String store_id;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_select_customer;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // getInt gives 0 when "tab" is absent, so type is then "0".
        type = arguments.getInt("tab")+"";
        store_id = arguments.getString("store_id");
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        getCustomerList();
        setData();
    }

    /**
     * Runs only after a new adapter exists, because both listeners use mAdapter and mData.
     */
    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mData is the sorted list the adapter was built on, so position gives the entry
                // on the tapped row.
                callBack.getResult(mData.get(position));
            }
        });
        fgSelectCustomerSb.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives -1 when no row starts with that letter, and the list
                // then stays where it is.
                if (position != -1) {
                    fgSelectCustomerRv.scrollToPosition(position);
                }
            }
        });
    }

    private void setData() {
        fgSelectCustomerSb.setTextView(fgSelectCustomerTv);
    }
    /**
     * Gives each entry whose full name starts with an A to Z pinyin letter that upper-case letter
     * as its sort letter, and gathers the distinct letters for the side bar. Entries with other
     * first characters are still kept, only without a sort letter. For names whose pinyin starts
     * with "bo", "an" and "an", the side bar gets [A, B].
     */
    private List<CustomerBean.DataEntity> filledData(List<CustomerBean.DataEntity> date) {
        List<CustomerBean.DataEntity> mSortList = new ArrayList<>();
        //填充索引条数据
        ArrayList<String> indexString = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            CustomerBean.DataEntity dataBean = date.get(i);
            String pinyin = PinyinUtils.getPingYin(dataBean.getFull_name());
            // An empty pinyin string gives an empty sort string, which fails the A to Z test and
            // so gets no sort letter.
            String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                dataBean.setSortLetters(sortString.toUpperCase());
                //存在则不添加
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            mSortList.add(date.get(i));
        }
        // The side bar letters are replaced only when at least one letter was found.
        if (indexString != null && indexString.size() > 0) {
            //对索引字母排序
            Collections.sort(indexString);
            fgSelectCustomerSb.setIndexText(indexString);
        }
        return mSortList;
    }
    //获取顾客列表
    public void getCustomerList() {
        // The layout manager is set before the request, so the list is ready when an adapter is
        // attached.
        fgSelectCustomerRv.setLayoutManager(new LinearLayoutManager(mContext));

        try {
            Map<String,Object> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            // store_id is sent only when ConfigUtils.getTypeGroup() returns 1.
            if (ConfigUtils.getTypeGroup()==1){
                map.put("store_id", store_id);
            }
            map.put("is_store", 1);
            map.put("type", type);
            // One request asks for a page of 30 entries; no further pages are requested here.
            map.put("pagesize", 30);
            InterfaceUtil.getCustomerList(EncryptionJson.getInstance().getEncryptionJson3(map)).enqueue(new Callback<CustomerBean>() {
                @Override
                public void onResponse(Call<CustomerBean> call, Response<CustomerBean> response) {
                    if (response.body() != null && "LIST_SUCCESS".equals(response.body().getCode())) {
                        if (mData.size() > 0 || mData != null) {
                            mData.clear();
                        }
                        mData.addAll(response.body().getData());

                        if (mData != null && mData.size() > 0) {
                            mEmpty.setVisibility(View.GONE);
                            // filledData returns a new list holding the same entries, so mData is
                            // cleared and refilled from it before sorting.
                            List<CustomerBean.DataEntity> dataBeen = filledData(mData);
                            mData.clear();
                            mData.addAll(dataBeen);
                            // Sorts mData in place with PinyinComparatorSelect; the adapter then
                            // shows mData in this order.
                            Collections.sort(mData, new PinyinComparatorSelect());
                            // A new adapter is made on each success, so setListener must run again
                            // to hook both listeners to it.
                            mAdapter = new SelectCustomerFragmentAdapter(R.layout.item_customer, mData);
                            setListener();
                            fgSelectCustomerRv.setAdapter(mAdapter);
                        } else {
                            mEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The empty image shows both for an empty list and for a reply without
                        // body or LIST_SUCCESS.
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<CustomerBean> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CallBack {
        public void getResult(CustomerBean.DataEntity bean);
    }

    /**
     * 根据获取当前的时间戳
     *
     * @return
     */
    public String getTime() {
        // Seconds since the epoch: the milliseconds are divided by 1000, so 1500000000123 ms gives
        // "1500000000".
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        String str = String.valueOf(time);
        return str;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement CallBack.
        callBack = (CallBack) getActivity();
    }
}
