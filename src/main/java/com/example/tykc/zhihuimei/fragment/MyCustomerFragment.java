/*
 * Shows a customer list split into five tabs, each a CustomerAllFragment, paged through a
 * ViewPager linked to a TabLayout. Card selections, a status value and a card id arrive through
 * the arguments Bundle and are passed unchanged to every tab. Each tab also gets its position as
 * its category index. init configures the bound pager and tabs directly, so it needs the views
 * already bound.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户
 */

public class MyCustomerFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    Unbinder unbinder;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mCMFragments = new ArrayList<>();
    private FragmentAdapter mAdapter;
    private List<CardBean.DataEntity> mSelectCards;
    private int isValuse;
    private String valueCardId;

    public MyCustomerFragment() {
    }

    /**
     * The arguments are kept in a Bundle, so a fragment that the system recreates through the empty
     * constructor still has them.
     */
    public MyCustomerFragment(List<CardBean.DataEntity> selectCards, int isStatus, String cardId) {
        Bundle args = new Bundle();
        // The list must actually be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("mSelectCards", (Serializable) selectCards);
        args.putInt("isValuse", isStatus);
        args.putString("valueCardId", cardId);
        setArguments(args);
    }

    /**
     * Returns the same list handed to the adapter, not a copy.
     */
    public List<Fragment> getCMFragments() {
        return mCMFragments;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_my_customer;
    }

    @Override
    protected void init() {
        super.init();
        Bundle args = getArguments();
        // Without arguments, as after the empty constructor, selections stay null, the status 0
        // and the card id null, and every tab receives those values.
        if (args != null) {
            mSelectCards = (List<CardBean.DataEntity>) args.getSerializable("mSelectCards");
            isValuse = args.getInt("isValuse");
            valueCardId = args.getString("valueCardId");
        }
        mTitles.add("全部");
        mTitles.add("A类");
        mTitles.add("B类");
        mTitles.add("C类");
        mTitles.add("睡眠");

        // Tab i, from 0 to 4, receives category index i, so positions must stay aligned with
        // mTitles; the value 2 is passed to every tab.
        for (int i = 0; i < mTitles.size(); i++) {
            Log.e("TAG", mCMFragments + ":" + i);
            mCMFragments.add(CustomerAllFragment.newInstance(i, 2, mSelectCards, isValuse, valueCardId));
        }
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mTitles, mCMFragments);

        // A limit of 5 keeps all five tab fragments alive, so switching tabs neither recreates
        // them nor loses their state.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);


        mEtSearch.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                             }

                                             @Override
                                             public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                             }

                                             @Override
                                             public void afterTextChanged(Editable editable) {
                                             }
                                         }
        );
    }

    @Override
    protected void initData() {

    }
}
