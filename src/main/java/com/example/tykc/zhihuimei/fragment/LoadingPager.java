/*
 * A FrameLayout that stacks error, loading, empty and subclass-supplied success views and makes
 * one of them visible according to currentState. loadNet drives the states: an empty URL goes
 * straight to success with an empty string; otherwise cached JSON, if any, is shown first, then
 * the URL is posted, with params when getParams is non-null. A success response is passed to
 * setResult, and a failure falls back to the cache or shows the error view. Tapping the error view
 * calls loadNet again with getChildContext. Visibility changes go through showSafePager, which
 * hands showPager to UIUtils.runOnUIThread.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.UIUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.utils.L;

import java.util.Map;

public abstract class LoadingPager extends FrameLayout {


    /**
     * These int states decide which view is visible; LoadState, which uses different numbers, is
     * the network outcome that showState maps onto them.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_EMPTY = 3;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View successView;

    private int currentState;

    public LoadingPager(@NonNull Context context) {
        super(context);
        // Both constructors set the loading state before init, so the first showPager makes the
        // loading view visible.
        currentState = STATE_LOADING;
        init();
    }

    public LoadingPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        currentState = STATE_LOADING;
        init();
    }

    /**
     * This only stores the value; the views change only after showSafePager is called.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    private void init() {
        // 错误视图
        errorView = UIUtils.inflate(R.layout.page_error);
        // Views are added in this order, and the success view is added last in showPager, so it
        // sits on top.
        addView(errorView);
        // 加载视图
        loadingView = UIUtils.inflate(R.layout.page_loading);
        addView(loadingView);
        // 空页面
        emptyView = UIUtils.inflate(R.layout.page_empty);
        addView(emptyView);
        showSafePager();
    }

    public void showSafePager() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                showPager();
            }
        });
    }

    /**
     * The json field lives on the enum constant itself, so a value set through one pager is seen
     * by every pager until it is overwritten.
     */
    public enum LoadState {
        SUCCESS(0),
        ERROR(1),
        LOADING(2);

        private int state;
        private String json;

        LoadState(int state) {
            this.state = state;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public String getJson() {
            return json;
        }
    }

    // 根据当前的状态会触发不同的视图
    private void showPager() {


        errorView.setVisibility((currentState == STATE_ERROR) ? VISIBLE : GONE);
        loadingView.setVisibility((currentState == STATE_LOADING) ? VISIBLE
                : GONE);
        emptyView.setVisibility((currentState == STATE_EMPTY) ? VISIBLE : GONE);

        // A new listener replaces the previous one on every showPager call.
        errorView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 请求数据
                loadNet(getChildContext());

            }
        });

        // getView is asked for the success view only once; later calls reuse the cached view.
        if (successView == null) {
            successView = getView();
            addView(successView);
        }

        successView.setVisibility((currentState == STATE_SUCCESS) ? VISIBLE : GONE);



    }


    /**
    * 功能描述：加载网络数据
    */

    public void loadNet(Context context) {

        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            // With no URL, no request is made and setResult receives an empty string.
            currentState = LoadingPager.STATE_SUCCESS;
            showSafePager();
            setResult(successView, "");
        } else {

            //缓存获取数据
            String json = getDataForCache();
            if (!TextUtils.isEmpty(json)) {
                loadState = LoadState.SUCCESS;
                loadState.setJson(json);
                showState();
            } else {
                loadState = LoadState.LOADING;
                showState();
            }

            //请求网络数据

            if (getParams() != null) {
                NetHelpUtils.okgoPostString(context,
                        url, getParams(), new HttpUtilsInterface() {
                            @Override
                            public void onStart(Request request) {

                            }

                            @Override
                            public void onSuccess(String result) {
                                loadState = LoadState.SUCCESS;
                                loadState.setJson(result);
                                showState();
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                //错误视图

                                L.e("result: error");

                                // The cache is read again on failure, so cached content still wins
                                // over the error view.
                                String json = getDataForCache();
                                if (!TextUtils.isEmpty(json)) {
                                    loadState = LoadState.SUCCESS;
                                    loadState.setJson(json);
                                    showState();
                                } else {
                                    loadState = LoadState.ERROR;
                                    showState();

                                }


                            }
                        });
            } else {
                NetHelpUtils.okgoPostString(context,
                        url, new HttpUtilsInterface() {
                            @Override
                            public void onStart(Request request) {

                            }

                            @Override
                            public void onSuccess(String result) {
                                loadState = LoadState.SUCCESS;
                                loadState.setJson(result);
                                showState();
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                //错误视图

                                L.e("result: error");

                                String json = getDataForCache();
                                if (!TextUtils.isEmpty(json)) {
                                    loadState = LoadState.SUCCESS;
                                    loadState.setJson(json);
                                    showState();

                                } else {
                                    loadState = LoadState.ERROR;
                                    showState();

                                }


                            }
                        });
            }
        }



    }

    /**
     * loadState is assigned in loadNet right before each showState call; showState switches on it
     * directly.
     */
    private LoadState loadState;

    private void showState() {
        // LoadState.ERROR (1) maps to STATE_ERROR (1), and LoadState.LOADING (2) maps to
        // STATE_LOADING (0); nothing here maps to STATE_EMPTY, so the empty view appears only
        // through setCurrentState.
        switch (loadState) {
            case SUCCESS:
                currentState = STATE_SUCCESS;
                break;
            case ERROR:
                currentState = LoadingPager.STATE_ERROR;
                break;
            case LOADING:
                currentState = LoadingPager.STATE_LOADING;
                break;

        }
        showSafePager();

        if (currentState == STATE_SUCCESS) {

            Logger.e("" + currentState);
            // The JSON is read back from the SUCCESS constant, where the caller stored it just
            // before calling showState.
            setResult(successView, LoadState.SUCCESS.getJson());

        }
    }


    // 请求URL地址
    protected abstract String getUrl();

    // 请求参数
    protected abstract Map<String, String> getParams();

    // 设置访问成功页面数据
    protected abstract void setResult(View view, String json);

    // 子视图
    public abstract View getView();

    /**
    * 功能描述： 缓存获取
    */
    protected abstract String getDataForCache();

    /**
     * Supplies the context that the error view's retry passes to loadNet.
     */
    protected abstract Context getChildContext();

}
