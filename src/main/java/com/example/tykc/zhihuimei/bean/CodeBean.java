/*
 * Unlike most beans here, code is an int, so compare it with 200 numerically.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 短信验证码返回，code 为 200 表示发送成功
 */
public class CodeBean implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
