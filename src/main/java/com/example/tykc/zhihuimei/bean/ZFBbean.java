/*
 * Holds two Strings, order_string and out_trade_no, which setters store and getters return
 * unchanged with no validation; both stay null until set.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 支付宝支付的Bean
 */

public class ZFBbean {

    private String order_string;
    private String out_trade_no;

    public String getOrder_string() {
        return order_string;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
