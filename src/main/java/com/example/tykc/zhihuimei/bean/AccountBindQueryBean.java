/*
 * Wraps a response code and a data object holding two string flags, which tell whether QQ and
 * WeChat accounts are bound.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 账号绑定查询：is_qq / is_weixin 为 "0" 表示未绑定
 */
public class AccountBindQueryBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The flags stay strings, so compare them with "0" using equals rather than as numbers.
         */
        private String is_qq;
        private String is_weixin;

        public String getIs_qq() {
            return is_qq;
        }

        public String getIs_weixin() {
            return is_weixin;
        }
    }
}
