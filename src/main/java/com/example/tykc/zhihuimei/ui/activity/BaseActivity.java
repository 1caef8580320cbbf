/*
 * Gives every screen the same setup order. onCreate sets the layout, binds views with ButterKnife,
 * then calls the init, initView, initData, setData and setListener hooks in that order. Subclasses
 * override only the hooks they need, and each can use the bound views. onDestroy removes the
 * screen from AppManager and releases the view bindings.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;

import com.example.tykc.zhihuimei.common.util.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面模板：onCreate 依次 setLayoutResID（布局）→ 绑定视图 → init → initView → initData → setData → setListener；
 * onDestroy 解绑，并从 AppManager 的登记中移除
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Kept so onDestroy can release the bindings; it is set to null there, so unbinding happens at
     * most once.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses may do work inside setLayoutResID, such as setting the status bar color,
        // because it runs before the content view is set.
        setContentView(setLayoutResID());
        // Binding comes before all hooks, so fields marked with @BindView are already set when
        // init runs.
        mUnbinder = ButterKnife.bind(this);
        init();
        initView();
        initData();
        setData();
        setListener();
    }

    /**
     * 布局资源 id
     */
    @LayoutRes
    protected abstract int setLayoutResID();

    /**
     * 读取参数、初始化字段（视图已绑定）
     */
    protected void init() {
    }

    /**
     * 初始化视图
     */
    protected void initView() {
    }

    /**
     * 准备数据、请求网络
     */
    protected void initData() {
    }

    /**
     * 把数据设置到视图上
     */
    protected void setData() {
    }

    /**
     * 设置监听
     */
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from AppManager on every destroy, whichever subclass is closing.
        AppManager.getAppManager().removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
