/*
 * Result of a picture upload: a status code, a message and the new picture's numeric id.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 图片上传结果: id 为图片id
 */
public class UpLoadPictureBean implements Serializable {
    private String code;
    private String message;
    /**
     * id is a primitive int, so it reads 0 until a value is assigned.
     */
    private int id;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }
}
