/*
 * Supplies the request settings that this ProgressFragment subclass overrides for article data: a
 * context, no cache key, an endpoint URL and an id-keyed parameter map. The id comes in through
 * the fragment arguments set by newInstance and is copied into a field during init, so
 * getChildParams depends on init having run first.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.EncryptionJson;

import java.util.HashMap;
import java.util.Map;

public class CollectArticlesFragment extends ProgressFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private int mId;

    /**
     * Stores the id under the "id" argument key, which init reads back; a fragment created without
     * this factory has no arguments for init to read.
     */
    public static CollectArticlesFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        CollectArticlesFragment fragment = new CollectArticlesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // super.init runs before this read, and getChildParams sends this field, so until init
        // runs it holds 0.
        mId = getArguments().getInt("id");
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
        // The map holds Object values so the int id goes in unconverted; EncryptionJson turns it
        // into the String-to-String map this method must return.
        Map<String,Object> params = new HashMap<>();
        params.put("id", mId);
        return EncryptionJson.getInstance().getEncryptionJson3(params);
    }

    @Override
    public String getChildUrl() {
        return "https://api.service.example/Zhmapi/Article/detail";
    }

    @Override
    public void setContent(String json) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_articles;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }
}
