/*
 * Maps a help article list into id and title rows. Only the row type is Serializable, so rows can
 * go through Java serialization but the wrapper cannot.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心列表（Article/index，按 child_catid）
 */
public class HelpCenterBean {
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
