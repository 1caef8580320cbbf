/*
 * Models a card list response made of a code, a message and a list of card entries. Each card
 * holds a name, store and boss ids, a count, service details, four price tiers, image fields,
 * creation and effective times, guketype, a status, and two fields typed as Object. Besides these
 * data fields, each card has a boolean isCheck that starts false and changes only through
 * setCheck.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataEntity is Serializable, so a single card can go through Java serialization
 * but the whole response cannot.
 */
public class CardBean {

    private String code;
    private String message;
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable, so one card can be passed on as a serialized object. Writing it succeeds only
     * if the values held in the two Object fields are themselves serializable at run time.
     */
    public static class DataEntity implements Serializable{

        private String id;
        private String card_name;
        private String store_id;
        private String boss_id;
        private String num;
        private String servicedetails;
        /**
         * The four price tiers, aprice to dprice, are strings such as "99.00", so any comparison
         * or sum must parse them first. A non-numeric value fails at that parsing step, not when
         * it is set.
         */
        private String aprice;
        private String bprice;
        private String cprice;
        private String dprice;
        private String cardimg;
        /**
         * cardmould and type are typed as Object, so a caller must check the runtime type before
         * it casts or uses either one.
         */
        private Object cardmould;
        private String create_time;
        private String effective_time;
        private String guketype;
        private Object type;
        private String status;
        private String imgpath;

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        /**
         * Declared among the accessors rather than with the other fields; it starts false for
         * every new card until setCheck changes it.
         */
        private boolean isCheck;
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setBoss_id(String boss_id) {
            this.boss_id = boss_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setServicedetails(String servicedetails) {
            this.servicedetails = servicedetails;
        }

        public void setAprice(String aprice) {
            this.aprice = aprice;
        }

        public void setBprice(String bprice) {
            this.bprice = bprice;
        }

        public void setCprice(String cprice) {
            this.cprice = cprice;
        }

        public void setDprice(String dprice) {
            this.dprice = dprice;
        }

        public void setCardimg(String cardimg) {
            this.cardimg = cardimg;
        }

        public void setCardmould(Object cardmould) {
            this.cardmould = cardmould;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEffective_time(String effective_time) {
            this.effective_time = effective_time;
        }

        public void setGuketype(String guketype) {
            this.guketype = guketype;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getBoss_id() {
            return boss_id;
        }

        public String getNum() {
            return num;
        }

        public String getServicedetails() {
            return servicedetails;
        }

        public String getAprice() {
            return aprice;
        }

        public String getBprice() {
            return bprice;
        }

        public String getCprice() {
            return cprice;
        }

        public String getDprice() {
            return dprice;
        }

        public String getCardimg() {
            return cardimg;
        }

        public Object getCardmould() {
            return cardmould;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEffective_time() {
            return effective_time;
        }

        public String getGuketype() {
            return guketype;
        }

        public Object getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
