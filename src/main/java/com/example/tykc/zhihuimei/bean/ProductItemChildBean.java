/*
 * Holds the product catalogue: a code, a message and a list of categories, each DataEntity holding
 * its products in childproduct. Each ChildproductEntity carries text fields, stock limits and four
 * price tiers as Strings, plus two local fields, num and checked, that track a selection. Among
 * the response fields, only name, type, barcode and content have setters.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品分类列表: 每个分类 (DataEntity) 带它的产品 (ChildproductEntity)
 */
public class ProductItemChildBean implements Serializable {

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
     * 产品分类
     */
    public static class DataEntity implements Serializable {
        private String id;
        private String store_id;
        private String itemname;
        /**
         * Null when unset, so nested loops over categories and products must check it before
         * iterating.
         */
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

        public List<ChildproductEntity> getChildproduct() {
            return childproduct;
        }

        /**
         * 产品
         */
        public static class ChildproductEntity implements Serializable {
            private String id;
            private String product_name;
            private String product_type;
            private String barcode;
            private String content;
            private String imgpath;
            //库存, 库存上限, 库存下限
            private String stock;
            private String high;
            private String low;
            //A-D 类顾客价格
            private String aprice;
            private String bprice;
            private String cprice;
            private String dprice;
            //本地: 选购数量与选中状态
            private int num;
            /**
             * False on creation and independent of num, so an entry can be checked while num is 0.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getProduct_name() {
                return product_name;
            }

            /**
             * imgpath, stock and the prices have no setters, so they can only be read.
             */
            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgpath() {
                return imgpath;
            }

            public String getStock() {
                return stock;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }

            public String getAprice() {
                return aprice;
            }

            public String getBprice() {
                return bprice;
            }

            public String getCprice() {
                return cprice;
            }

            public String getDprice() {
                return dprice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
