/*
 * Read-only reset-password response holding a code and a message, both strings.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 重置密码返回
 */
public class ChangePasswordBean implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
