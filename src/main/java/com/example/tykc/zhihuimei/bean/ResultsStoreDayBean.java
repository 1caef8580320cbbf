/*
 * Holds a code, a message and one set of nine String counters: the same three measures, add, card
 * and cust, repeated for today, lastday and beforeday. Nothing is computed; each value goes in
 * through a setter and comes back unchanged, and no class here is Serializable.
 */
package com.example.tykc.zhihuimei.bean;

public class ResultsStoreDayBean {


    /**
     * code : 1
     * message : 获取成功
     * data : {"today_cust_add":"1","today_cust_card":"0","today_cust_cust":"1","lastday_cust_add":"0","lastday_cust_card":"0","lastday_cust_cust":"0","beforeday_cust_add":"0","beforeday_cust_card":"0","beforeday_cust_cust":"0"}
     */

    private String code;
    /**
     * code and message read null until set, so getCode().equals("1") throws NullPointerException
     * on an unfilled bean, while "1".equals(getCode()) returns false.
     */
    private String message;
    /**
     * today_cust_add : 1
     * today_cust_card : 0
     * today_cust_cust : 1
     * lastday_cust_add : 0
     * lastday_cust_card : 0
     * lastday_cust_cust : 0
     * beforeday_cust_add : 0
     * beforeday_cust_card : 0
     * beforeday_cust_cust : 0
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
     * DataBean is static, so it can be created without an outer instance; data stays null until
     * setData runs, so reading any counter through getData() needs a null check first.
     */
    public static class DataBean {
        /**
         * All nine counters are Strings, so combining days needs parsing: today_cust_add "1" plus
         * lastday_cust_add "0" joined with + gives "10", while Integer.parseInt on each and then
         * adding gives 1.
         */
        private String today_cust_add;
        private String today_cust_card;
        private String today_cust_cust;
        /**
         * The lastday and beforeday groups mirror the today group field for field, so a new
         * measure has to be added to all three days to keep them matching.
         */
        private String lastday_cust_add;
        private String lastday_cust_card;
        private String lastday_cust_cust;
        private String beforeday_cust_add;
        private String beforeday_cust_card;
        private String beforeday_cust_cust;

        public String getToday_cust_add() {
            return today_cust_add;
        }

        public void setToday_cust_add(String today_cust_add) {
            this.today_cust_add = today_cust_add;
        }

        public String getToday_cust_card() {
            return today_cust_card;
        }

        public void setToday_cust_card(String today_cust_card) {
            this.today_cust_card = today_cust_card;
        }

        public String getToday_cust_cust() {
            return today_cust_cust;
        }

        public void setToday_cust_cust(String today_cust_cust) {
            this.today_cust_cust = today_cust_cust;
        }

        public String getLastday_cust_add() {
            return lastday_cust_add;
        }

        public void setLastday_cust_add(String lastday_cust_add) {
            this.lastday_cust_add = lastday_cust_add;
        }

        public String getLastday_cust_card() {
            return lastday_cust_card;
        }

        public void setLastday_cust_card(String lastday_cust_card) {
            this.lastday_cust_card = lastday_cust_card;
        }

        public String getLastday_cust_cust() {
            return lastday_cust_cust;
        }

        public void setLastday_cust_cust(String lastday_cust_cust) {
            this.lastday_cust_cust = lastday_cust_cust;
        }

        public String getBeforeday_cust_add() {
            return beforeday_cust_add;
        }

        public void setBeforeday_cust_add(String beforeday_cust_add) {
            this.beforeday_cust_add = beforeday_cust_add;
        }

        public String getBeforeday_cust_card() {
            return beforeday_cust_card;
        }

        public void setBeforeday_cust_card(String beforeday_cust_card) {
            this.beforeday_cust_card = beforeday_cust_card;
        }

        public String getBeforeday_cust_cust() {
            return beforeday_cust_cust;
        }

        public void setBeforeday_cust_cust(String beforeday_cust_cust) {
            this.beforeday_cust_cust = beforeday_cust_cust;
        }
    }
}
