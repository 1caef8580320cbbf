/*
 * Carries a customer list response: a code plus DataEntity rows whose profile fields are read
 * straight from the response. Two fields are meant for the client: sortLetters and checked have
 * setters, so list code can give each row an index letter and a selection mark after parsing.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 顾客列表
 */
public class CustomerBean implements Serializable {
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String id;
        private String full_name;
        private String sex;
        /**
         * Age is kept as text, so sorting or comparing by age needs a parse that handles null or
         * non-numeric values.
         */
        private String age;
        private String tel;
        private String portrait_path;
        private String address;
        private String store_name;
        private String saff_name;
        /**
         * Only sortLetters and checked are writable. A row that was never sorted or touched
         * returns null here and false from isChecked.
         */
        private String sortLetters;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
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

        public String getPortrait_path() {
            return portrait_path;
        }

        public String getAddress() {
            return address;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getSaff_name() {
            return saff_name;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
