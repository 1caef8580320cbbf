/*
 * Describes one card consumption record: ids, customer and staff names, an image, card fields,
 * money and time, all kept as strings. Each of the fourteen fields has a setter, but only the
 * customer name, image, staff name, card type and money have getters. The class is Serializable,
 * so a whole record can travel inside an Intent or Bundle.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 耗卡消费一条: 次卡、套卡的耗卡记录合成一个列表 (card_type 1 次卡, 2 套卡)
 */
public class ConusCardBean implements Serializable {
    private String id;
    private String uid;
    private String store_id;
    private String customer_id;
    private String customer_name;
    private String image;
    private String staff_name;
    private String cardId;
    private String card_name;
    /**
     * card_type is a string, so test for "1" or "2" with equals rather than numeric comparison.
     */
    private String card_type;
    private String card_price;
    private String detailed_type;
    /**
     * money is text, for example "199.00", and must be parsed before any arithmetic such as
     * summing records.
     */
    private String money;
    private String time;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    /**
     * This getter lets a merged list tell the two card kinds apart after records of both kinds are
     * combined.
     */
    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCard_price(String card_price) {
        this.card_price = card_price;
    }

    public void setDetailed_type(String detailed_type) {
        this.detailed_type = detailed_type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
