/*
 * Modes for how a tree list shows child items: all, after expanding, or layered.
 */
package com.example.tykc.zhihuimei.view.treerecyclerview.adpater;

public enum TreeRecyclerViewType {
    SHOW_ALL,       //展示全部
    SHOW_EXPAND,    //展开后展示
    SHOW_DEFUTAL;   //单独分层展示,不收缩

}
