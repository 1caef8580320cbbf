package com.example.tykc.zhihuimei.bean;

/**
 * 默认收货地址 (shop/getdefaultaddress)
 */
public class DefaultAddressBean {

    private String code;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String tel;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;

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
