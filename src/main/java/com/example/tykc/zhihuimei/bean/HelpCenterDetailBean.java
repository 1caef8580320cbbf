/*
 * Wraps the content string of one help article inside a nested Data object, so the text is reached
 * as getData().getContent().
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 帮助文章详情（Article/detail）
 */
public class HelpCenterDetailBean {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
