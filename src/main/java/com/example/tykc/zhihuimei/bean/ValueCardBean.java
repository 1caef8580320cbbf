/*
 * Holds the stored-value card list as DataBean entries. Unlike most beans here, neither class is
 * Serializable, so a parsed list cannot be put whole into a Bundle.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 储值卡列表 (/Shopservice/getmcard, type 3)
 */
public class ValueCardBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一张储值卡: 卡图、卡名、说明，card_power 为办卡权限 ("1" 开启, "0" 未开启)
     */
    public static class DataBean {
        private String id;
        private String card_name;
        private String card_img;
        private String card_info;
        /**
         * Both card_power values are text, so checks must compare with equals against "1" or "0",
         * not parse it as a boolean.
         */
        private String card_power;

        public String getId() {
            return id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_img() {
            return card_img;
        }

        public String getCard_info() {
            return card_info;
        }

        public String getCard_power() {
            return card_power;
        }
    }
}
