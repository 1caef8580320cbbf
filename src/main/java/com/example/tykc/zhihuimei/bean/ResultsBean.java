/*
 * Holds a code, a message and a list of rows, each row a uid, a name, a group, six String counters
 * and one int count. Only the row type is Serializable, so single rows can be written out or
 * passed alone but the outer object cannot. Every member is a plain field with a getter and
 * setter.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

public class ResultsBean {


    /**
     * code : 1
     * message : 获取成功
     * data : [{"uid":"511","saff_name":"测试3","today_cust_add":"0","today_cust_add_count":"0","today_cust_card":"1","today_cust_card_count":"0","today_cust_cust":"0","today_cust_cust_count":"43"}]
     */

    private String code;
    /**
     * code is a String, so checking it against the sample value "1" needs equals; == compares
     * references and can fail even when the text matches.
     */
    private String message;
    /**
     * uid : 511
     * saff_name : 测试3
     * today_cust_add : 0
     * today_cust_add_count : 0
     * today_cust_card : 1
     * today_cust_card_count : 0
     * today_cust_cust : 0
     * today_cust_cust_count : 43
     */

    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is static and Serializable; every field is a String or an int, so a row
     * serializes with nothing extra, but with no serialVersionUID the derived one changes whenever
     * a field is added.
     */
    public static class DataEntity implements Serializable{
        private String uid;
        private String saff_name;
        /**
         * group and count have no counterpart in the sample above; left unset, group reads null
         * and count reads 0.
         */
        private String group;
        /**
         * The six counters are Strings, e.g. today_cust_cust_count "43", so summing across rows
         * needs Integer.parseInt, which throws NumberFormatException on null.
         */
        private String today_cust_add;
        private String today_cust_add_count;
        private String today_cust_card;
        private String today_cust_card_count;
        private String today_cust_cust;
        private String today_cust_cust_count;
        /**
         * count is the only int here, so it can be incremented directly, unlike the String
         * counters.
         */
        private int count;




        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setSaff_name(String saff_name) {
            this.saff_name = saff_name;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setToday_cust_add(String today_cust_add) {
            this.today_cust_add = today_cust_add;
        }

        public void setToday_cust_add_count(String today_cust_add_count) {
            this.today_cust_add_count = today_cust_add_count;
        }

        public void setToday_cust_card(String today_cust_card) {
            this.today_cust_card = today_cust_card;
        }

        public void setToday_cust_card_count(String today_cust_card_count) {
            this.today_cust_card_count = today_cust_card_count;
        }

        public void setToday_cust_cust(String today_cust_cust) {
            this.today_cust_cust = today_cust_cust;
        }

        public void setToday_cust_cust_count(String today_cust_cust_count) {
            this.today_cust_cust_count = today_cust_cust_count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getUid() {
            return uid;
        }

        public String getSaff_name() {
            return saff_name;
        }

        public String getGroup() {
            return group;
        }

        public String getToday_cust_add() {
            return today_cust_add;
        }

        public String getToday_cust_add_count() {
            return today_cust_add_count;
        }

        public String getToday_cust_card() {
            return today_cust_card;
        }

        public String getToday_cust_card_count() {
            return today_cust_card_count;
        }

        public String getToday_cust_cust() {
            return today_cust_cust;
        }

        public String getToday_cust_cust_count() {
            return today_cust_cust_count;
        }

        public int getCount() {
            return count;
        }
    }
}
