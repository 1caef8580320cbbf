/*
 * Reuses AddressListBean.DataEntity for its single data entry, so any change to that entry type
 * also changes the shape of this response.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 默认收货地址 (shop/getdefaultaddress)：一条和地址列表里一样的地址
 */
public class DefaultAddressBean {

    private String code;
    private AddressListBean.DataEntity data;

    public String getCode() {
        return code;
    }

    public AddressListBean.DataEntity getData() {
        return data;
    }
}
