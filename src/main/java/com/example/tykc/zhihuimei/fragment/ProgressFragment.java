/*
 * Connects subclasses to LoadingPager through an anonymous subclass whose hooks each forward to
 * the fragment's own abstract methods. The pager itself is returned as the fragment's root view,
 * and getLoadingPager exposes it. Unlike BaseFragment, binding happens inside the pager's getView
 * hook, so the bound fields are valid only after LoadingPager has called it.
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

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带加载状态的 Fragment：内容放在 LoadingPager 里（加载中 / 错误 / 空 / 成功）。
 * onCreateView 先生成成功视图（绑定后调用 initView、initListener），再 init、initTitle，然后用 getChildParams 请求 getChildUrl（有 getChildCache 缓存时先显示缓存），
 * 成功后把返回内容交给 setContent，再调用 initData。成功视图由 getLayoutId 生成，绑定后调用 initView、initListener。
 */
public abstract class ProgressFragment extends Fragment {

    protected Context mContext;
    /**
     * A new pager is created on every onCreateView, so each time the view is recreated a new
     * request is sent.
     */
    private LoadingPager mLoadingPager;
    /**
     * Set only inside getView; it stays null if the success view is never built, and onDestroyView
     * checks for that.
     */
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before the pager is built, because both the pager and getView's inflate use
        // it.
        mContext = getActivity();
        mLoadingPager = new LoadingPager(mContext) {
            @Override
            protected String getUrl() {
                return getChildUrl();
            }

            @Override
            protected Map<String, String> getParams() {
                return getChildParams();
            }

            @Override
            protected void setResult(View view, String json) {
                // initData always follows setContent, so any state set in setContent is ready
                // there.
                setContent(json);
                initData();
            }

            @Override
            public View getView() {
                View view = View.inflate(mContext, getLayoutId(), null);
                // Binds to the fragment instance, not the pager, so the subclass's @BindView
                // fields are filled.
                mUnbinder = ButterKnife.bind(ProgressFragment.this, view);
                initView();
                initListener();
                return view;
            }

            @Override
            protected String getDataForCache() {
                return getChildCache();
            }

            @Override
            protected Context getChildContext() {
                // Qualified with ProgressFragment.this because the pager declares its own
                // getChildContext; an unqualified call would call itself endlessly.
                return ProgressFragment.this.getChildContext();
            }
        };
        // 成功视图在 LoadingPager 创建时就已生成并绑定，init 里可以用绑定的视图（ApplyFragment）
        init();
        initTitle();
        // init and initTitle have already run, so getChildUrl and getChildParams can use any
        // values those methods set.
        mLoadingPager.loadNet(getChildContext());
        return mLoadingPager;
    }

    public LoadingPager getLoadingPager() {
        return mLoadingPager;
    }

    /**
     * 读取参数、初始化字段（在请求之前）
     */
    protected void init() {
    }

    /**
     * 成功视图已绑定
     */
    public void initView() {
    }

    public void initListener() {
    }

    /**
     * 请求成功返回的内容
     */
    public void setContent(String json) {
    }

    public abstract void initTitle();

    /**
     * setContent 之后调用
     */
    public abstract void initData();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Supplies both the pager's context hook and the argument to loadNet.
     */
    protected abstract Context getChildContext();

    /**
     * 缓存的内容，没有返回 null
     */
    protected abstract String getChildCache();

    /**
     * 请求参数，null 时不带参数请求
     */
    protected abstract Map<String, String> getChildParams();

    /**
     * 请求地址，空时直接显示成功视图
     */
    public abstract String getChildUrl();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
