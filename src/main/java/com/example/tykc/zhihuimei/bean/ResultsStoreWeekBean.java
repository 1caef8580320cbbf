/*
 * Carries a store's weekly counts response: code and message strings plus a DataBean of nine
 * String counters, three kinds (add, card, cust) for each of three periods (week, lastweek,
 * beforeweek). The class only stores and returns what it is given; it does no parsing, totals or
 * checks, and every field is null until its setter is called.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 门店周
 */

public class ResultsStoreWeekBean {

    /**
     * week_cust_add : 2
     * week_cust_card : 31
     * week_cust_cust : 4
     * lastweek_cust_add : 19
     * lastweek_cust_card : 58
     * lastweek_cust_cust : 33
     * beforeweek_cust_add : 1
     * beforeweek_cust_card : 2
     * beforeweek_cust_cust : 8
     */

    private String code;
    private String message;
    /**
     * Remains null when setData is never called, so chained getData() calls need a guard.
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
     * Static nested, so new ResultsStoreWeekBean.DataBean() needs no outer object; its nine field
     * names equal the keys listed in the sample above.
     */
    public static class DataBean {
        private String week_cust_add;
        /**
         * Counters are text: with the sample, week_cust_card "31" and lastweek_cust_card "58" give
         * a change of 31 - 58 = -27 only after Integer.parseInt on both; a null value makes
         * parseInt throw NumberFormatException.
         */
        private String week_cust_card;
        private String week_cust_cust;
        private String lastweek_cust_add;
        private String lastweek_cust_card;
        private String lastweek_cust_cust;
        /**
         * The beforeweek_ group follows the same add, card, cust order as the other two groups, so
         * the three periods line up by suffix.
         */
        private String beforeweek_cust_add;
        private String beforeweek_cust_card;
        private String beforeweek_cust_cust;

        public String getWeek_cust_add() {
            return week_cust_add;
        }

        public void setWeek_cust_add(String week_cust_add) {
            this.week_cust_add = week_cust_add;
        }

        public String getWeek_cust_card() {
            return week_cust_card;
        }

        public void setWeek_cust_card(String week_cust_card) {
            this.week_cust_card = week_cust_card;
        }

        public String getWeek_cust_cust() {
            return week_cust_cust;
        }

        public void setWeek_cust_cust(String week_cust_cust) {
            this.week_cust_cust = week_cust_cust;
        }

        public String getLastweek_cust_add() {
            return lastweek_cust_add;
        }

        public void setLastweek_cust_add(String lastweek_cust_add) {
            this.lastweek_cust_add = lastweek_cust_add;
        }

        public String getLastweek_cust_card() {
            return lastweek_cust_card;
        }

        public void setLastweek_cust_card(String lastweek_cust_card) {
            this.lastweek_cust_card = lastweek_cust_card;
        }

        public String getLastweek_cust_cust() {
            return lastweek_cust_cust;
        }

        public void setLastweek_cust_cust(String lastweek_cust_cust) {
            this.lastweek_cust_cust = lastweek_cust_cust;
        }

        public String getBeforeweek_cust_add() {
            return beforeweek_cust_add;
        }

        public void setBeforeweek_cust_add(String beforeweek_cust_add) {
            this.beforeweek_cust_add = beforeweek_cust_add;
        }

        public String getBeforeweek_cust_card() {
            return beforeweek_cust_card;
        }

        public void setBeforeweek_cust_card(String beforeweek_cust_card) {
            this.beforeweek_cust_card = beforeweek_cust_card;
        }

        public String getBeforeweek_cust_cust() {
            return beforeweek_cust_cust;
        }

        public void setBeforeweek_cust_cust(String beforeweek_cust_cust) {
            this.beforeweek_cust_cust = beforeweek_cust_cust;
        }
    }
}
