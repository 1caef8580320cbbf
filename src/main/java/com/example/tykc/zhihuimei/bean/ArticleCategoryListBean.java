/*
 * Holds the code, message and list of categories returned for one parent id, each category with an
 * id and a title.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 文章分类列表（Aboutus/category_list，按 p_catid）
 */
public class ArticleCategoryListBean {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
