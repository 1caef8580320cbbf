/*
 * Holds the shop list for a staff account: data is directly a list of shops, each with an id and
 * store_name.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工所在门店（非老板账号的 sel_shop 返回）
 */
public class NuJuStaffShopBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Same two fields as NuJuShopListBean.DataBean.AllBean, but the two classes are unrelated
         * types.
         */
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
