/*
 * Holds the review and assignment message list: a reply code and DataBean entries, each naming a
 * message id, an item code and the device it concerns by id and name.
 */
package com.example.tykc.zhihuimei.bean.equipment;

import java.io.Serializable;
import java.util.List;

/**
 * 随审/指派消息列表
 */
public class MessageCenterListBean implements Serializable {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The outer code is the reply status, while DataBean.code names the treatment item; the two
     * share a name but not a meaning.
     */
    public static class DataBean implements Serializable {
        /**
         * 消息id（xid）
         */
        private String id;
        /**
         * 项目代码，如 ELIGHT_QUDOU、RF_LIANXU、YAG_DDW
         */
        private String code;
        private String equipment_id;
        private String equipment_name;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getEquipment_id() {
            return equipment_id;
        }

        public String getEquipment_name() {
            return equipment_name;
        }
    }
}
