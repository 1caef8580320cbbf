package com.example.tykc.zhihuimei.ui.base;

/**
 * Presenter的基类
 */

public class BasePresenter {
}
