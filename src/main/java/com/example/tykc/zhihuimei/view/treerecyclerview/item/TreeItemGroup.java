/*
 * An expandable tree row whose children come from its data: each setData rebuilds the child list
 * through initChildsList and points every child back to this group. It can expand only when it has
 * at least one child. onExpand and onCollapse only flip the flag that isExpand reports.
 */
package com.example.tykc.zhihuimei.view.treerecyclerview.item;

import java.util.List;

/**
 * 可展开的父条目: 设置数据时由 initChildsList 生成子条目, 展开时展示它们
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> implements TreeParent {

    private List<TreeItem> childs;
    private boolean isExpand;

    @Override
    public void setData(D data) {
        super.setData(data);
        childs = initChildsList(data);
        // A null list means no children, and isCanExpand then reports false.
        if (childs != null) {
            for (TreeItem child : childs) {
                child.setParentItem(this);
            }
        }
    }

    /**
     * 由数据生成子条目, 返回 null 表示没有子条目
     */
    protected abstract List<TreeItem> initChildsList(D data);

    @Override
    public List<TreeItem> getChilds() {
        return childs;
    }

    @Override
    public boolean isCanExpand() {
        return childs != null && !childs.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public void onExpand() {
        isExpand = true;
    }

    @Override
    public void onCollapse() {
        isExpand = false;
    }
}
