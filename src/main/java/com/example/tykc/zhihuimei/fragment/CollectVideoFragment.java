/*
 * Shows a list of video entries handed in as a serialized ArticlesBean list and opens a player
 * screen for the tapped entry. initData reads the list from the fragment arguments under "data"
 * and binds it to a CollectVideoAdapter in a vertical list. When the list is absent, it switches
 * the loading pager instead. The ProgressFragment overrides give a context and the article detail
 * URL, with null cache and params.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.CollectVideoAdapter;
import com.example.tykc.zhihuimei.bean.ArticlesBean;
import com.example.tykc.zhihuimei.ui.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.Map;

public class CollectVideoFragment extends ProgressFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The id is stored under "cid"; initData looks up a separate "data" key, not this one.
     */
    public static CollectVideoFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("cid", id);
        CollectVideoFragment fragment = new CollectVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_video;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // The cast is unchecked: the serialized value must be an ArrayList of ArticlesBean, or
        // this throws ClassCastException.
        ArrayList<ArticlesBean> data = (ArrayList<ArticlesBean>) getArguments().getSerializable("data");

        if (data != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CollectVideoAdapter adapter = new CollectVideoAdapter(data);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    // The item is read back from the adapter's own data by position and passed
                    // whole to VideoPlayActivity under the "video" extra.
                    ArticlesBean articlesBean = (ArticlesBean) adapter.getData().get(position);
                    bundle.putSerializable("video", articlesBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } else {
            // With no list, the pager is set to state 3 and showSafePager is called, and the
            // recycler view is never given a layout manager or adapter.
            getLoadingPager().setCurrentState(3);
            getLoadingPager().showSafePager();
        }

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
        return null;
    }

    @Override
    public String getChildUrl() {
        return "https://api.service.example/Zhmapi/Article/detail";
    }


}
