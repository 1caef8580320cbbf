/*
 * Minimal response shape holding a code and a message string, both read-only.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 通用返回: code / message
 */
public class BaseEntry implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
