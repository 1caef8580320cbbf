/*
 * Models a store's monthly counts response: code and message strings next to a DataBean of nine
 * counters, three kinds (add, card, cust) for each of three periods (month, lastmonth,
 * beforemonth). Every counter is a String even though the Javadoc sample shows plain numbers, so
 * callers parse a value before doing arithmetic with it. Objects only hold values: nothing is
 * validated, computed or defaulted, and every field stays null until its setter runs.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 门店月
 */

public class ResultsStoreMothBean {


    /**
     * month_cust_add : 2
     * month_cust_card : 7
     * month_cust_cust : 5
     * lastmonth_cust_add : 17
     * lastmonth_cust_card : 49
     * lastmonth_cust_cust : 32
     * beforemonth_cust_add : 6
     * beforemonth_cust_card : 6
     * beforemonth_cust_cust : 12
     */

    private String code;
    private String message;
    /**
     * Stays null until setData is called, so a chain such as getData().getMonth_cust_add() needs a
     * null check on getData() first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so new ResultsStoreMothBean.DataBean() works without an outer instance;
     * its nine field names match the keys in the sample above one for one.
     */
    public static class DataBean {
        /**
         * With the sample above, getMonth_cust_add() returns the text "2"; Integer.parseInt turns
         * it into 2, while a field left null makes parseInt throw NumberFormatException.
         */
        private String month_cust_add;
        private String month_cust_card;
        private String month_cust_cust;
        /**
         * The lastmonth_ and beforemonth_ groups mirror the month_ group field for field, so a
         * table built from them can use the same add, card and cust suffixes for each period.
         */
        private String lastmonth_cust_add;
        private String lastmonth_cust_card;
        private String lastmonth_cust_cust;
        private String beforemonth_cust_add;
        private String beforemonth_cust_card;
        private String beforemonth_cust_cust;

        public String getMonth_cust_add() {
            return month_cust_add;
        }

        public void setMonth_cust_add(String month_cust_add) {
            this.month_cust_add = month_cust_add;
        }

        public String getMonth_cust_card() {
            return month_cust_card;
        }

        public void setMonth_cust_card(String month_cust_card) {
            this.month_cust_card = month_cust_card;
        }

        public String getMonth_cust_cust() {
            return month_cust_cust;
        }

        public void setMonth_cust_cust(String month_cust_cust) {
            this.month_cust_cust = month_cust_cust;
        }

        public String getLastmonth_cust_add() {
            return lastmonth_cust_add;
        }

        public void setLastmonth_cust_add(String lastmonth_cust_add) {
            this.lastmonth_cust_add = lastmonth_cust_add;
        }

        public String getLastmonth_cust_card() {
            return lastmonth_cust_card;
        }

        public void setLastmonth_cust_card(String lastmonth_cust_card) {
            this.lastmonth_cust_card = lastmonth_cust_card;
        }

        public String getLastmonth_cust_cust() {
            return lastmonth_cust_cust;
        }

        public void setLastmonth_cust_cust(String lastmonth_cust_cust) {
            this.lastmonth_cust_cust = lastmonth_cust_cust;
        }

        public String getBeforemonth_cust_add() {
            return beforemonth_cust_add;
        }

        public void setBeforemonth_cust_add(String beforemonth_cust_add) {
            this.beforemonth_cust_add = beforemonth_cust_add;
        }

        public String getBeforemonth_cust_card() {
            return beforemonth_cust_card;
        }

        public void setBeforemonth_cust_card(String beforemonth_cust_card) {
            this.beforemonth_cust_card = beforemonth_cust_card;
        }

        public String getBeforemonth_cust_cust() {
            return beforemonth_cust_cust;
        }

        public void setBeforemonth_cust_cust(String beforemonth_cust_cust) {
            this.beforemonth_cust_cust = beforemonth_cust_cust;
        }
    }
}
