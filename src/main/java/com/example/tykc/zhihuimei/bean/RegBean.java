/*
 * Holds the reply to registration and phone-number checks as a read-only tree: code and message at
 * the top, then data with the session token, uid and a nested userinfo carrying the user's group.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 注册、校验手机号返回
 */
public class RegBean implements Serializable {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every level implements Serializable, so the whole reply can be serialized; any getter
     * returns null if its field was never assigned.
     */
    public static class DataBean implements Serializable {
        private String token;
        private String uid;
        private UserinfoBean userinfo;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean implements Serializable {
            private String group;

            public String getGroup() {
                return group;
            }
        }
    }
}
