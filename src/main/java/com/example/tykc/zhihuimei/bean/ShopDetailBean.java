/*
 * A serializable holder for a pending store's name, read-only through getName.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 待审核店铺
 */
public class ShopDetailBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
