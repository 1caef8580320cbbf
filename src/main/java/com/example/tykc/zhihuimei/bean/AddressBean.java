/*
 * Mutable holder for one name string, used as an invoice list row.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 发票列表的一项（抬头名称）
 */
public class AddressBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
