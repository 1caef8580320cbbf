/*
 * Holds the code, message and a list of card templates; each template exposes only a cover image
 * address string.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 卡项图像模板列表 (/Shopservice/getmcardmodinfo)
 */
public class CardTemplateBean {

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
     * 一个卡项模板: 封面图地址
     */
    public static class DataEntity {
        private String coverimg;

        public String getCoverimg() {
            return coverimg;
        }
    }
}
