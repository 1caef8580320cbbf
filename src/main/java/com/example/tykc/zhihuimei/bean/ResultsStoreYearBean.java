/*
 * Holds a store's yearly counts response: code and message strings and a DataBean of nine String
 * counters, one per kind (add, card, cust) and period (year, lastyear, beforeyear). Each accessor
 * reads or writes exactly one field with no conversion, so numbers travel as text, and anything
 * not set reads as null.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 门店年
 */

public class ResultsStoreYearBean {


    /**
     * year_cust_add : 120
     * year_cust_card : 138
     * year_cust_cust : 97
     * lastyear_cust_add : 31
     * lastyear_cust_card : 41
     * lastyear_cust_cust : 20
     * beforeyear_cust_add : 8
     * beforeyear_cust_card : 5
     * beforeyear_cust_cust : 3
     */

    private String code;
    private String message;
    /**
     * Null until setData runs; callers reading any counter must check getData() first.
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
     * Static nested, so it is created with new ResultsStoreYearBean.DataBean() and needs no
     * enclosing instance; field names match the sample keys one for one.
     */
    public static class DataBean {
        /**
         * Text comparison gives wrong order for these values: with the sample,
         * "120".compareTo("31") is negative because '1' sorts before '3', although 120 is larger
         * than 31, so parse with Integer.parseInt before comparing.
         */
        private String year_cust_add;
        private String year_cust_card;
        private String year_cust_cust;
        private String lastyear_cust_add;
        private String lastyear_cust_card;
        private String lastyear_cust_cust;
        /**
         * Likewise beforeyear_cust_cust "3" sorts after lastyear_cust_cust "20" as text; ordering
         * the three periods by size needs the parsed numbers, not these strings.
         */
        private String beforeyear_cust_add;
        private String beforeyear_cust_card;
        private String beforeyear_cust_cust;

        public String getYear_cust_add() {
            return year_cust_add;
        }

        public void setYear_cust_add(String year_cust_add) {
            this.year_cust_add = year_cust_add;
        }

        public String getYear_cust_card() {
            return year_cust_card;
        }

        public void setYear_cust_card(String year_cust_card) {
            this.year_cust_card = year_cust_card;
        }

        public String getYear_cust_cust() {
            return year_cust_cust;
        }

        public void setYear_cust_cust(String year_cust_cust) {
            this.year_cust_cust = year_cust_cust;
        }

        public String getLastyear_cust_add() {
            return lastyear_cust_add;
        }

        public void setLastyear_cust_add(String lastyear_cust_add) {
            this.lastyear_cust_add = lastyear_cust_add;
        }

        public String getLastyear_cust_card() {
            return lastyear_cust_card;
        }

        public void setLastyear_cust_card(String lastyear_cust_card) {
            this.lastyear_cust_card = lastyear_cust_card;
        }

        public String getLastyear_cust_cust() {
            return lastyear_cust_cust;
        }

        public void setLastyear_cust_cust(String lastyear_cust_cust) {
            this.lastyear_cust_cust = lastyear_cust_cust;
        }

        public String getBeforeyear_cust_add() {
            return beforeyear_cust_add;
        }

        public void setBeforeyear_cust_add(String beforeyear_cust_add) {
            this.beforeyear_cust_add = beforeyear_cust_add;
        }

        public String getBeforeyear_cust_card() {
            return beforeyear_cust_card;
        }

        public void setBeforeyear_cust_card(String beforeyear_cust_card) {
            this.beforeyear_cust_card = beforeyear_cust_card;
        }

        public String getBeforeyear_cust_cust() {
            return beforeyear_cust_cust;
        }

        public void setBeforeyear_cust_cust(String beforeyear_cust_cust) {
            this.beforeyear_cust_cust = beforeyear_cust_cust;
        }
    }
}
