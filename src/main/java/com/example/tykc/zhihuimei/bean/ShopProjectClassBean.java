/*
 * Holds the store's service-project catalogue reply: a list of categories, each with its id, store
 * id, name and child services carrying name, summary, image, price and duration. Only
 * ChildproductEntity.checked is writable, and it defaults to false for every freshly created
 * entry.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店服务项目分类列表: 每个分类 (DataEntity) 带它的服务项目 (ChildproductEntity)
 */
public class ShopProjectClassBean implements Serializable {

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

    /**
     * 项目分类
     */
    public static class DataEntity implements Serializable {
        private String id;
        private String store_id;
        private String itemname;
        private List<ChildproductEntity> childproduct;

        public String getId() {
            return id;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getItemname() {
            return itemname;
        }

        /**
         * Returns the live child list, so calling setChecked on an item through it marks that same
         * entry for any other holder of this category.
         */
        public List<ChildproductEntity> getChildproduct() {
            return childproduct;
        }

        /**
         * 服务项目
         */
        public static class ChildproductEntity implements Serializable {
            private String id;
            private String store_id;
            private String name;
            private String summary;
            private String imgpath;
            /**
             * Price arrives as a String such as "98.00"; any total needs parsing, which throws
             * NumberFormatException on null or non-numeric input.
             */
            private String aprice;
            //服务时长
            private String time;
            //本地选中状态
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public String getImgpath() {
                return imgpath;
            }

            public String getAprice() {
                return aprice;
            }

            public String getTime() {
                return time;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Because checked lives on the bean, the selection is lost once the list is reloaded
             * into new objects, which start at false.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
