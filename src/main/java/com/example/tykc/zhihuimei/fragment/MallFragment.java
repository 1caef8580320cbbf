/*
 * Loads the shop category list through ProgressFragment's hooks: it supplies the context, the
 * fixed endpoint, and a token-only parameter map encrypted with getEncryptionJson3, and returns
 * null as its cache value. When content arrives, setContent parses it with Gson. Only a
 * LIST_SUCCESS response is written to ACache and shown through a MallAdapter in a vertical list.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.MallAdapter;
import com.example.tykc.zhihuimei.bean.MallCategoryBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MallFragment extends ProgressFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ACache mACache;
    private MallAdapter mAdapter;

    @Override
    protected void init() {
        super.init();
        // parseJson writes to mACache, so it has to be set before any content is delivered.
        mACache = ACache.get(mContext);
    }

    @Override
    protected Context getChildContext() {
        return mContext;
    }

    @Override
    protected String getChildCache() {
        return null;
    }

    @Override
    protected Map<String, String> getChildParams() {
        // Any exception while building or encrypting the parameters is swallowed, and null is
        // returned instead of a map.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());

            Map<String, String> ncryptionJson = EncryptionJson.getInstance().getEncryptionJson3(params);
            return ncryptionJson;

        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public String getChildUrl() {
        return "https://api.store.example/Zhmapi/Shop/shopcategory";
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void setContent(String json) {
        parseJson(json);
    }

    private void parseJson(String result) {
        Gson gson = new Gson();
        MallCategoryBean mallCategoryBean = gson.fromJson(result, MallCategoryBean.class);
        if (mallCategoryBean.getCode().equals("LIST_SUCCESS")) {
            // The raw response is stored under the same URL string that getChildUrl returns.
            mACache.put("https://api.store.example/Zhmapi/Shop/shopcategory", result);
            MallCategoryBean.DataEntity data = mallCategoryBean.getData();
            setMallData(data);
        }

    }

    private void setMallData(MallCategoryBean.DataEntity data) {
        // The layout manager and adapter are rebuilt on every successful parse, replacing any
        // earlier ones.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MallAdapter(mContext, data);
        mRecyclerView.setAdapter(mAdapter);
    }
}
