/*
 * Holds the branch-store list reply: code, message and a list of DataEntity, one per store with
 * id, name, manager username, address and storefront image.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分店列表（Work/fendianlist）
 */
public class ShopListBean implements Serializable {
    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the live list, not a copy; null if never assigned, and iterating a null list throws
     * NullPointerException.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable along with its outer class, so a single store entry can be serialized on its
     * own.
     */
    public static class DataEntity implements Serializable {
        private String store_id;
        private String store_name;
        //店长
        private String username;
        private String address;
        //门头图
        private String thumb;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getUsername() {
            return username;
        }

        public String getAddress() {
            return address;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
