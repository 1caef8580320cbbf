/*
 * Serializable record of one skin concern: an int id and a title given from outside, plus two
 * boolean flags, isChioos and isDelete, that start false and change only through their setters.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 顾客的--》皮肤诊断的bean皮肤问题
 */

public class SkinConcernsBean implements Serializable{
    private int id;
    private String skin_title;
    private boolean isChioos=false;

    /**
     * Declared above its field; the getter uses the boolean is-prefix form, so through the
     * accessors the property is named delete.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    private boolean isDelete=false;

    public boolean isChioos() {
        return isChioos;
    }

    public void setChioos(boolean chioos) {
        isChioos = chioos;
    }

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

}
