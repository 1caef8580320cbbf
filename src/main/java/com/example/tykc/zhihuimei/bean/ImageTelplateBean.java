/*
 * Maps an image template list with code and message. Each entry holds just a detail image
 * reference, and the list is null when the response carries no data.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 图片模板列表 (/Shopservice/getprojectmodinfo)
 */
public class ImageTelplateBean {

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
     * 一个图片模板: 详情图地址
     */
    public static class DataEntity {
        private String detailimg;

        public String getDetailimg() {
            return detailimg;
        }
    }
}
