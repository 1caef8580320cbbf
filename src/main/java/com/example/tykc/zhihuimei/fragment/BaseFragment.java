/*
 * Subclasses give only the layout id and override init and initData as needed. Both run
 * synchronously inside onCreateView, before the view is attached, so every time the view is
 * recreated they run again.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 模板：onCreateView 加载 setLayoutResID 布局并绑定视图，然后 init → initData；onDestroyView 解绑
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(setLayoutResID(), container, false);
        // Binding must come before init and initData, which may read the @BindView fields.
        mUnbinder = ButterKnife.bind(this, view);
        init();
        initData();
        return view;
    }

    /**
     * 布局资源 id
     */
    @LayoutRes
    protected abstract int setLayoutResID();

    /**
     * 初始化视图和字段（视图已绑定）
     */
    protected void init() {
    }

    /**
     * 准备数据、请求网络
     */
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views so the fragment keeps no references into the destroyed
        // view. Setting it to null prevents a second unbind, which ButterKnife rejects.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
