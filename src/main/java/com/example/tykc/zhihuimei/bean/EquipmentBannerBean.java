/*
 * Maps a banner list response in which each DataBean carries one image path; a null data list
 * means no banners were sent.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 设备管理页轮播图
 */
public class EquipmentBannerBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 图片地址
         */
        private String path;

        public String getPath() {
            return path;
        }
    }
}
