/*
 * Holds a store detail response: code and message strings plus one Data object with the store's
 * profile fields, counts, photo fields, a pro_list of strings and several customer figures. Data
 * is a non-static inner class, so creating one needs an enclosing instance, as in outer.new
 * Data(). Every member is a plain getter or setter with no checks, so values arrive and leave
 * exactly as stored, and anything unset reads as null or 0.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店详情
 */

public class StoreDetailBean {
    private String code;
    /**
     * Null until setData runs, so getData() results need a null check before use.
     */
    private Data data;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Being an inner, non-static class, each Data holds a hidden reference to the StoreDetailBean
     * that created it; plain new Data() compiles only inside an instance of the outer class.
     */
    public class Data implements Serializable{
        private String id;
        //门头图
        private String bid;
        private String shopowner;
        private String store_name;
        private String shop_date;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Counts such as clerk_num, bed_num and member_num are Strings, so sums or comparisons
         * need parsing; with "12" and "9", string comparison puts "12" first while the numbers go
         * the other way.
         */
        private String clerk_num;
        private String bed_num;
        private String member_num;
        private String activity_num;
        /**
         * turnover is text; parsing it with new BigDecimal keeps its digits exactly, while
         * Double.parseDouble may round.
         */
        private String turnover;
        private String beauty_project;
        //预留手机号
        private String tel;
        private String equipment;
        private String join_brand;
        /**
         * Each photo field is one String, and this class does no splitting or parsing of it.
         */
        private String equipment_photo;
        private String es_photo;
        private String qualifications_photo;
        private String organization_code;
        //老板id
        private String boss_id;
        private String grade;
        private String status;
        private String create_time;
        //品牌名称
        private String username;
        private String thumb;
        //智能设备，有几个设备就给几个数--》对应image的数量
        private String equipment_num;
        /**
         * staff_num, product_num and chuqin_num are Strings but que_num, chu_lv, cust_all and
         * old_cust_rate are ints; the ints read 0 when never set, the Strings read null.
         */
        private String staff_num;
        private String product_num;
        private String chuqin_num;
        private int que_num;
        private int chu_lv;
        /**
         * pro_list keeps the list reference given to setPro_list, so later changes to that list
         * show through getPro_list(); it is null, not empty, until set.
         */
        private List<String> pro_list;
        /**
         * today_cust_add and today_cust_old are Strings while cust_all is an int, so adding the
         * two today values needs parsing first: "3" and "5" parse to a sum of 8, but "3" + "5" in
         * Java gives "35".
         */
        private String today_cust_add;
        private String today_cust_old;
        private int cust_all;
        /**
         * Being an int, old_cust_rate holds whole numbers only, and nothing in this class derives
         * it from cust_all or the today counts.
         */
        private int old_cust_rate;
        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }
        public void setShopowner(String shopowner) {
            this.shopowner = shopowner;
        }
        public String getShopowner() {
            return shopowner;
        }
        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
        public String getStore_name() {
            return store_name;
        }
        public void setShop_date(String shop_date) {
            this.shop_date = shop_date;
        }
        public String getShop_date() {
            return shop_date;
        }
        public void setProvince(String province) {
            this.province = province;
        }
        public String getProvince() {
            return province;
        }
        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }
        public void setArea(String area) {
            this.area = area;
        }
        public String getArea() {
            return area;
        }
        public void setAddress(String address) {
            this.address = address;
        }
        public String getAddress() {
            return address;
        }
        public void setClerk_num(String clerk_num) {
            this.clerk_num = clerk_num;
        }
        public String getClerk_num() {
            return clerk_num;
        }
        public void setBed_num(String bed_num) {
            this.bed_num = bed_num;
        }
        public String getBed_num() {
            return bed_num;
        }
        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }
        public String getMember_num() {
            return member_num;
        }
        public void setActivity_num(String activity_num) {
            this.activity_num = activity_num;
        }
        public String getActivity_num() {
            return activity_num;
        }
        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }
        public String getTurnover() {
            return turnover;
        }
        public void setBeauty_project(String beauty_project) {
            this.beauty_project = beauty_project;
        }
        public String getBeauty_project() {
            return beauty_project;
        }
        public void setTel(String tel) {
            this.tel = tel;
        }
        public String getTel() {
            return tel;
        }
        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }
        public String getEquipment() {
            return equipment;
        }
        public void setJoin_brand(String join_brand) {
            this.join_brand = join_brand;
        }
        public String getJoin_brand() {
            return join_brand;
        }
        public void setEquipment_photo(String equipment_photo) {
            this.equipment_photo = equipment_photo;
        }
        public String getEquipment_photo() {
            return equipment_photo;
        }
        public void setEs_photo(String es_photo) {
            this.es_photo = es_photo;
        }
        public String getEs_photo() {
            return es_photo;
        }
        public void setQualifications_photo(String qualifications_photo) {
            this.qualifications_photo = qualifications_photo;
        }
        public String getQualifications_photo() {
            return qualifications_photo;
        }
        public void setOrganization_code(String organization_code) {
            this.organization_code = organization_code;
        }
        public String getOrganization_code() {
            return organization_code;
        }
        public void setBoss_id(String boss_id) {
            this.boss_id = boss_id;
        }
        public String getBoss_id() {
            return boss_id;
        }
        public void setGrade(String grade) {
            this.grade = grade;
        }
        public String getGrade() {
            return grade;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }
        public void setBid(String bid) {
            this.bid = bid;
        }
        public String getBid() {
            return bid;
        }
        public void setUsername(String username) {
            this.username = username;
        }
        public String getUsername() {
            return username;
        }
        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
        public String getThumb() {
            return thumb;
        }

        public void setToday_cust_add(String today_cust_add) {
            this.today_cust_add = today_cust_add;
        }
        public String getToday_cust_add() {
            return today_cust_add;
        }
        public void setToday_cust_old(String today_cust_old) {
            this.today_cust_old = today_cust_old;
        }
        public String getToday_cust_old() {
            return today_cust_old;
        }
        /**
         * cust_all is set independently of member_num; nothing in this class keeps the two in
         * step.
         */
        public void setCust_all(int cust_all) {
            this.cust_all = cust_all;
        }
        public int getCust_all() {
            return cust_all;
        }
        public void setOld_cust_rate(int old_cust_rate) {
            this.old_cust_rate = old_cust_rate;
        }
        public int getOld_cust_rate() {
            return old_cust_rate;
        }
        public void setEquipment_num(String equipment_num) {
            this.equipment_num = equipment_num;
        }
        public String getEquipment_num() {
            return equipment_num;
        }
        public void setStaff_num(String staff_num) {
            this.staff_num = staff_num;
        }
        public String getStaff_num() {
            return staff_num;
        }
        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }
        public String getProduct_num() {
            return product_num;
        }
        public void setChuqin_num(String chuqin_num) {
            this.chuqin_num = chuqin_num;
        }
        public String getChuqin_num() {
            return chuqin_num;
        }
        public void setQue_num(int que_num) {
            this.que_num = que_num;
        }
        public int getQue_num() {
            return que_num;
        }
        public void setChu_lv(int chu_lv) {
            this.chu_lv = chu_lv;
        }
        public int getChu_lv() {
            return chu_lv;
        }
        /**
         * Like the other setters it stores the argument with no copy and no null check.
         */
        public void setPro_list(List<String> pro_list) {this.pro_list = pro_list;}
        public List<String> getPro_list() {
            return pro_list;
        }
    }
}
