/*
 * Carries a response code and a list of shipping addresses. Each address has an id, recipient
 * name, phone, province, city and area names, and a street address, all read-only strings.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表 (Shop/getadddresslist)
 */
public class AddressListBean {

    /**
     * The outer response class is not Serializable; only its entries are, so only single entries
     * can be put into a Bundle.
     */
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * 一条地址；编辑地址时放在 Bundle 里传给 EditAddressActivity
     */
    public static class DataEntity implements Serializable {
        private String id;
        private String name;
        private String tel;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
