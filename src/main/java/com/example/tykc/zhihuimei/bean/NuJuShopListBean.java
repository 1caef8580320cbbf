/*
 * Holds the full shop list: data wraps a single list all, each entry with a shop id and
 * store_name.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺列表(全部门店)
 */
public class NuJuShopListBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * One level deeper than NuJuStaffShopBean, whose data is the list itself, so the two
         * shapes cannot share one bean.
         */
        private List<AllBean> all;

        public List<AllBean> getAll() {
            return all;
        }

        public static class AllBean implements Serializable {
            private String id;
            private String store_name;

            public String getId() {
                return id;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
