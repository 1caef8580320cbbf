/*
 * Holds the mall home data: a code plus one data object with two lists, banner images and product
 * categories. No class here has a setter or constructor, so every field stays null until something
 * outside these classes fills it.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 商城首页 (Shop/shopcategory)：轮播图和商品分类
 */
public class MallCategoryBean {

    private String code;
    /**
     * Null until filled, so check it before reading banner or shopcategory through it.
     */
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<BannerEntity> banner;
        private List<ShopcategoryEntity> shopcategory;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<ShopcategoryEntity> getShopcategory() {
            return shopcategory;
        }

        /**
         * 轮播图
         */
        public static class BannerEntity {
            private String content_img;

            public String getContent_img() {
                return content_img;
            }
        }

        /**
         * 商品分类（频道）
         */
        public static class ShopcategoryEntity {
            /**
             * Id, name and thumb are all held as Strings.
             */
            private String id;
            private String name;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
