/*
 * Holds one product's detail under a code and a message: a Data object with the product's fields,
 * plus a list of Content_img rows with id, path and url. Data and Content_img are inner classes,
 * not static, so each instance is tied to the one that created it: a Data needs a
 * ProductDetailBean and a Content_img needs a Data. Every class is Serializable, and because the
 * hidden link to the enclosing instance is an ordinary field, serializing a Data also writes its
 * enclosing bean. Nothing is computed; all members are plain fields with getters and setters.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean implements Serializable {
    /**
     * code and message are Strings, so a success check must compare with equals; == compares
     * references and can fail even when the text matches.
     */
    private String code;
    private String message;
    private Data data;

    /**
     * The explicit no-argument constructor only runs Object's constructor, leaving every field
     * null.
     */
    public ProductDetailBean() {
        super();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    /**
     * As an inner class, Data is created as bean.new Data(); its constructor takes the enclosing
     * ProductDetailBean as a hidden parameter, so a reflective no-argument lookup of it finds no
     * such constructor.
     */
    public class Data implements Serializable{

        private String id;//商品ID
        private String uid;//创建者统统是 1
        private String pid;//公共商品统一是0
        private String category_id;// 商品分类
        private String root;//公司根节点
        private String sbid;
        private String type;
        private String shop_name;
        private String shop_code;
        /**
         * down_payments, price and zen_price are Strings, so totals need parsing; new
         * BigDecimal("99.00") keeps both decimals exactly, while Double.parseDouble cannot
         * represent a value such as 0.1 exactly.
         */
        private String down_payments;//商品可抵扣押金金额
        private String price;//C端价格
        private String zen_price;
        private String sales_volume;//总销量
        private String get_integral;
        /**
         * stock, sales_volume and stage_num are Strings too; Integer.parseInt throws
         * NumberFormatException on null or on text such as "10.0".
         */
        private String stock;//库存
        private String remarks;//备注
        /**
         * images is a single String, unlike content_img, which is a typed list; nothing here
         * splits it into separate entries.
         */
        private String images;//轮播图 字符串数组
        /**
         * content_img reads null until setContent_img runs, and getContent_img returns that same
         * list, so edits through it change this Data.
         */
        private List<Content_img> content_img;//套系列表图 数组
        private String thumb;// 图
        private String introduce;// 介绍
        private String parameter;// 商品参数
        private String parts_id;// 配件产品套餐
        private String video_tutorial;//视频教程
        private String shop_images;// 示例
        private String create_time;//创建时间
        private String stage_num;// 最多分期期数
        private String status;//状态
        private String thumb_path;
        /**
         * is_parts is an int, so an unset value reads 0, which matches neither documented value; a
         * test written as is_parts != 1 therefore also matches an unset field.
         */
        private int is_parts;// 是否是配件 1、是 2不是

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return this.uid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPid() {
            return this.pid;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_id() {
            return this.category_id;
        }

        public void setRoot(String root) {
            this.root = root;
        }

        public String getRoot() {
            return this.root;
        }

        public void setSbid(String sbid) {
            this.sbid = sbid;
        }

        public String getSbid() {
            return this.sbid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name() {
            return this.shop_name;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        public String getShop_code() {
            return this.shop_code;
        }

        public void setDown_payments(String down_payments) {
            this.down_payments = down_payments;
        }

        public String getDown_payments() {
            return this.down_payments;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return this.price;
        }

        public void setZen_price(String zen_price) {
            this.zen_price = zen_price;
        }

        public String getZen_price() {
            return this.zen_price;
        }

        public void setSales_volume(String sales_volume) {
            this.sales_volume = sales_volume;
        }

        public String getSales_volume() {
            return this.sales_volume;
        }

        public void setGet_integral(String get_integral) {
            this.get_integral = get_integral;
        }

        public String getGet_integral() {
            return this.get_integral;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStock() {
            return this.stock;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return this.remarks;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages() {
            return this.images;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumb() {
            return this.thumb;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIntroduce() {
            return this.introduce;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getParameter() {
            return this.parameter;
        }

        public void setParts_id(String parts_id) {
            this.parts_id = parts_id;
        }

        public String getParts_id() {
            return this.parts_id;
        }

        public void setVideo_tutorial(String video_tutorial) {
            this.video_tutorial = video_tutorial;
        }

        public String getVideo_tutorial() {
            return this.video_tutorial;
        }

        public void setShop_images(String shop_images) {
            this.shop_images = shop_images;
        }

        public String getShop_images() {
            return this.shop_images;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return this.create_time;
        }

        public void setStage_num(String stage_num) {
            this.stage_num = stage_num;
        }

        public String getStage_num() {
            return this.stage_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return this.status;
        }

        public void setThumb_path(String thumb_path) {
            this.thumb_path = thumb_path;
        }

        public String getThumb_path() {
            return this.thumb_path;
        }

        public void setContent_img(List<Content_img> content_img) {
            this.content_img = content_img;
        }

        public List<Content_img> getContent_img() {
            return this.content_img;
        }

        public void setIs_parts(int is_parts) {
            this.is_parts = is_parts;
        }

        public int getIs_parts() {
            return this.is_parts;
        }

        /**
         * Content_img is inner to Data, so it is built as data.new Content_img(), and serializing
         * one also writes its Data and that Data's enclosing bean.
         */
        public class Content_img implements Serializable {

            private String id;
            private String path;
            private String url;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return this.id;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getPath() {
                return this.path;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return this.url;
            }

        }

    }

}
