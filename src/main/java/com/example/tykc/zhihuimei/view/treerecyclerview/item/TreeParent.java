package com.example.tykc.zhihuimei.view.treerecyclerview.item;

import com.example.tykc.zhihuimei.view.treerecyclerview.base.BaseItem;

import java.util.List;

/**
 * 描   述: 实现后可以被展开
 */
interface TreeParent {

    /** 获取展开时应该展示的子Item */
    List<? extends BaseItem> getChilds();

    /** 是否可被展开和收起, 提供动态控制能力 */
    boolean isCanExpand();

    /** item 被展开 */
    void onExpand();

    /** item 被收起 */
    void onCollapse();
}
