/*
 * Holds the branch audit code and message, plus a data object whose only field is the shop owner's
 * id string, all read-only.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 分店审核结果（Work/shstore）；未支付时 data 带店主 id
 */
public class AuditSHDataBean implements Serializable {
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

    public static class DataBean implements Serializable {
        //店主 uid
        private String shopowner;

        public String getShopowner() {
            return shopowner;
        }
    }
}
