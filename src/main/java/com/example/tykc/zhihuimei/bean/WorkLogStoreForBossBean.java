/*
 * Nests store entries for a boss account two classes deep, as DataEntity.AllEntity, where each
 * entry exposes only a read-only store name.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 老板账号的门店列表（工作日志选门店）
 */
public class WorkLogStoreForBossBean implements Serializable {

    public static class DataEntity implements Serializable {
        public static class AllEntity implements Serializable {
            private String store_name;

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
