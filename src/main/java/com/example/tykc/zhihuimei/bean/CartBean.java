/*
 * Mutable Serializable holder for an item id, a user id and a token. The two ids are ints and the
 * token is a string.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 加入进货单的商品
 */
public class CartBean implements Serializable {
    private int shopID;
    private int uid;
    private String token;

    public int getShopID() {
        return shopID;
    }

    public void setShopID(int shopID) {
        this.shopID = shopID;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
