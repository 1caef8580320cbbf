/*
 * Maps a branch-store list with code, message and rows of id, store id, store name and owner id.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店(分店)列表
 */
public class FenDianBean implements Serializable {
    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String id;
        /**
         * store_id is the only int field here and the only one with a setter: it defaults to 0
         * when absent and can be overwritten after parsing, while id stays a string.
         */
        private int store_id;
        private String store_name;
        private String boss_id;

        public String getId() {
            return id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getBoss_id() {
            return boss_id;
        }
    }
}
