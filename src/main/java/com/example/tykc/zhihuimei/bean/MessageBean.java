/*
 * Holds a message list: a code and a list of entries, each with a title, content and creation
 * time.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表
 */
public class MessageBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable as well, because serializing the outer bean writes each entry in data and fails
     * on any entry that is not Serializable.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String content;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
