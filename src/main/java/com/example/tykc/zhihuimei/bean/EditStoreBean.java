/*
 * Maps store profile responses as a list of DataBean rows. A caller that wants one store must
 * check the list for null and emptiness before taking an element.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店（美容院）资料
 */
public class EditStoreBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String store_name;
        /**
         * thumb holds the store image reference exactly as the response gives it.
         */
        private String thumb;
        private String tel;
        /**
         * province, city and area sit beside provincename, cityname and areaname. These names have
         * no underscore, unlike the customer detail class, so the two address shapes are not
         * interchangeable.
         */
        private String province;
        private String city;
        private String area;
        private String provincename;
        private String cityname;
        private String areaname;
        private String address;

        public String getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTel() {
            return tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getProvincename() {
            return provincename;
        }

        public String getCityname() {
            return cityname;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getAddress() {
            return address;
        }
    }
}
