/*
 * Wraps the price returned when a service ends: a code, a message and one aprice string that must
 * be parsed before any arithmetic.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 结束护理: 该顾客做此服务项目的价格
 */
public class EndOperationItemAmountBean {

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

    public static class DataBean {
        private String aprice;

        public String getAprice() {
            return aprice;
        }
    }
}
