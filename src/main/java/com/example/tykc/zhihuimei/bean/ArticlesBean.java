/*
 * Describes one favorite article or video by an id string cid and a title, both read-only.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 收藏的文章/视频
 */
public class ArticlesBean implements Serializable {
    private String cid;
    private String title;

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
