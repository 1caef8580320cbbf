/*
 * Builds a red-envelope list page whose mode comes from a "tag" argument. The argument is stored
 * by newInstance and read back in init, and the value is handed to the list adapter. The list
 * itself holds fixed placeholder rows rather than loaded data.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.RedListFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包列表（tag 0：未使用，1：已使用）
 */
public class RedListFragment extends BaseFragment {

    @BindView(R.id.red_list_fg_rv)
    RecyclerView redListFgRv;

    private int tag;

    /**
     * Store the tag in the arguments Bundle rather than a field, so it is kept if the system
     * re-creates the fragment.
     */
    public static RedListFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        RedListFragment fragment = new RedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_red_list;
    }

    @Override
    protected void init() {
        super.init();
        if (getArguments() != null) {
            // If there are no arguments, tag keeps the int default 0, which is the unused list.
            tag = getArguments().getInt("tag");
        }
    }

    @Override
    protected void initData() {
        // 红包接口尚未提供，列表项只有红包样式，不带内容
        List<String> data = new ArrayList<>();
        // Three empty strings give three rows that show only the envelope style; the adapter tells
        // the rows apart by tag alone.
        for (int i = 0; i < 3; i++) {
            data.add("");
        }
        redListFgRv.setLayoutManager(new LinearLayoutManager(mContext));
        redListFgRv.setAdapter(new RedListFragmentAdapter(R.layout.item_red_list, data, tag));
    }
}
