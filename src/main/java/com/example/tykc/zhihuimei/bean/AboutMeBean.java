/*
 * Holds only a response code string, readable through its single getter.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 关于我们
 */
public class AboutMeBean implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
