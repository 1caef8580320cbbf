/*
 * Holds the request-object list: code, message and one staff entry per person with name, portrait,
 * sex, age, tel and a request flag. Every value, age included, is a String, so numeric use needs
 * parsing first.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 请求对象列表（Shopservice/getrequestinfo）
 */
public class MySetRequestBean implements Serializable {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so the whole list can be serialized together with its outer bean.
     */
    public static class DataBean implements Serializable {
        private String uid;
        private String saff_name;
        private String saff_portraitpath;
        private String sex;
        private String age;
        private String tel;
        //是否为请求对象（0：否，1：是）
        private String is_request;

        public String getUid() {
            return uid;
        }

        public String getSaff_name() {
            return saff_name;
        }

        public String getSaff_portraitpath() {
            return saff_portraitpath;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getTel() {
            return tel;
        }

        public String getIs_request() {
            return is_request;
        }
    }
}
