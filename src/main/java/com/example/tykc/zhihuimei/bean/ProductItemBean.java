/*
 * Holds a category list whose entries serve both kinds of names; each DataEntity has an id,
 * itemname, shopitemname and a local checked flag. Unlike most beans here it has setters, so
 * entries can also be built or edited locally.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品分类 (itemname) / 服务项目分类 (shopitemname) 列表
 */
public class ProductItemBean implements Serializable {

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
        private String itemname;
        private String shopitemname;
        //本地选中状态
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getShopitemname() {
            return shopitemname;
        }

        public void setShopitemname(String shopitemname) {
            this.shopitemname = shopitemname;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
