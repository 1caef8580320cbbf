/*
 * Models a paged cart list response: a code, a message, the current and total page numbers, and a
 * list of cart items. Each item combines cart data (ids, quantity, times, status) with product
 * data (name, thumbnail, price, sales volume, remarks, type, stage count, down payment and
 * zen_price), all held as strings. Three further values with int or boolean types sit apart from
 * these: an installment count, a pay mode and a check flag.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

public class CartListBean {

    private String code;
    private String message;
    /**
     * Page numbers are ints, so a value that is never set stays 0; now_page 2 with total_page 3
     * leaves one page after the current one.
     */
    private int now_page;
    private int total_page;
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNow_page(int now_page) {
        this.now_page = now_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Does not implement Serializable, unlike CardBean.DataEntity, so a cart item cannot go
     * through Java serialization as it stands.
     */
    public static class DataEntity {
        /**
         * An int that stays 0 until it is set. It is kept apart from the string stage_num, and
         * nothing in this class keeps the two in step.
         */
        private int payStagesNum;
        public int getPayStagesNum() {
            return payStagesNum;
        }

        public void setPayStagesNum(int payStagesNum) {
            this.payStagesNum = payStagesNum;
        }

        /**
         * An int that stays 0 until setPayMode is called; this class gives no meaning to any
         * particular mode value.
         */
        private int payMode;

        public int getPayMode() {
            return payMode;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        /**
         * The field is named check without an is prefix while its accessor is isCheck(); it starts
         * false for every item.
         */
        private boolean check;
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        private String id;
        private String uid;
        private String shop_id;
        private String num;
        private String create_time;
        /**
         * update_time is the only time field typed as Object, so its runtime type must be checked
         * before it is used, unlike create_time.
         */
        private Object update_time;
        private String status;
        private String shop_name;
        private String thumb;
        /**
         * price, down_payments and zen_price are strings, and so is num, so any sum or product
         * over items must parse each value first.
         */
        private String price;
        private String sales_volume;
        private String remarks;
        private String shop_type;
        private String stage_num;
        private String down_payments;
        private String zen_price;

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSales_volume(String sales_volume) {
            this.sales_volume = sales_volume;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public void setStage_num(String stage_num) {
            this.stage_num = stage_num;
        }

        public void setDown_payments(String down_payments) {
            this.down_payments = down_payments;
        }

        public void setZen_price(String zen_price) {
            this.zen_price = zen_price;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getNum() {
            return num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public String getStatus() {
            return status;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShop_type() {
            return shop_type;
        }

        public String getStage_num() {
            return stage_num;
        }

        public String getDown_payments() {
            return down_payments;
        }

        public String getZen_price() {
            return zen_price;
        }
    }
}
