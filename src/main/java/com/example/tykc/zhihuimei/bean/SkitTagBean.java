/*
 * Holds the skin-type tag reply: a code and a list of tags, each with an int id, a title and a
 * local chosen flag.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 肤质标签
 */
public class SkitTagBean implements Serializable {
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Unlike most beans here, every field has a setter; id is an int, so an unassigned id reads 0,
     * and chioos starts false.
     */
    public static class DataEntity implements Serializable {
        private int id;
        private String skin_title;
        private boolean chioos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkin_title() {
            return skin_title;
        }

        public void setSkin_title(String skin_title) {
            this.skin_title = skin_title;
        }

        public boolean isChioos() {
            return chioos;
        }

        public void setChioos(boolean chioos) {
            this.chioos = chioos;
        }
    }
}
