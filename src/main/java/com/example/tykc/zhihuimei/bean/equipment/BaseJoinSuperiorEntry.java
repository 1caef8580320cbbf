/*
 * Wraps the authentication reply as a code, a message and a data object whose only field is the
 * resulting store id.
 */
package com.example.tykc.zhihuimei.bean.equipment;

import java.io.Serializable;

/**
 * 院长认证返回，data.id 为认证后的门店 id
 */
public class BaseJoinSuperiorEntry implements Serializable {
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
     * Holds only that id, kept as a String with a getter and no setter.
     */
    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
