/*
 * Shows a vertical list of thirty placeholder strings in a RecyclerView through
 * CaseCenterFragmentAdapter. getData posts the user's uid to the usersfx endpoint and only logs
 * the reply or the error.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.CaseCenterFragmentAdapter;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseCenterFragment extends BaseFragment {

    @BindView(R.id.fg_expend_rv)
    RecyclerView fgExpendRv;

    private CaseCenterFragmentAdapter mAdapter;

    private List<String> mData;

    @Override
    protected int setLayoutResID() {
        return R.layout.liabilities_fragment;
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // getArguments() must be non-null here, so this fragment has to be created with an
        // arguments bundle; the tag value read here is not stored.
        getArguments().getInt("tag");

        // The items are the strings sss0 through sss29, bound to case_center_item rows.
        for (int j = 0; j < 30; j++) {
            mData.add("sss" + j);
        }
        mAdapter = new CaseCenterFragmentAdapter(R.layout.case_center_item, mData);
        // A LinearLayoutManager built with just a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        fgExpendRv.setLayoutManager(layoutManager);
        fgExpendRv.setAdapter(mAdapter);
    }

    private void getData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", ConfigUtils.getUID());
        // This request uses getEncryptionJson, not getEncryptionJson3; the map it returns replaces
        // params before sending.
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(mContext, "https://api.shop.example/api/Article/usersfx", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("onSuccess: ", result);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("onError: ", errorMsg);
            }
        });
    }

}
