/*
 * Holds a single code string, readable only through getCode.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

public class LoginDeBean implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
