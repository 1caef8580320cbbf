/*
 * A tree-list item that can record the group containing it; TreeItemGroup sets this link on each
 * child it builds.
 */
package com.example.tykc.zhihuimei.view.treerecyclerview.item;

import com.example.tykc.zhihuimei.view.treerecyclerview.base.BaseItem;

/**
 * 树形列表中的条目, 可属于一个父条目 (TreeItemGroup)
 */
public abstract class TreeItem<D> extends BaseItem<D> {

    private TreeItemGroup mParentItem;

    public void setParentItem(TreeItemGroup parentItem) {
        mParentItem = parentItem;
    }
}
