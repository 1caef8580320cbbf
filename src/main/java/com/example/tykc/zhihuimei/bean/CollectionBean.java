/*
 * Holds a code string and a list of ArticlesBean entries, with no accessors.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 我的收藏（User/usersclist）
 */
public class CollectionBean {
    private String code;
    private List<ArticlesBean> data;
}
