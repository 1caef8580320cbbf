/*
 * Models the detail response for one customer: a code and a single DataBean holding profile,
 * address, assigned staff, card and skin data. The address appears in several forms: region ids,
 * readable region names, main_address and address. Two nested lists hang off the record, one of
 * membership cards and one of skin attributes. Everything is read-only, and any field absent from
 * the response stays null.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 顾客详情
 */
public class CustomerInfoBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String full_name;
        private String sex;
        private String age;
        private String tel;
        /**
         * birthday and birthday_time are separate strings with no conversion between them here, so
         * each must be read in whatever format the response uses.
         */
        private String birthday;
        private String birthday_time;
        private String portrait_path;
        private String buyer;
        private String forever;
        private String label;
        private String remarks;
        private String store_id;
        private String saff_id;
        private String saff_name;
        /**
         * province, city and area are paired with province_name, city_name and area_name below;
         * the bean keeps both forms and derives neither from the other.
         */
        private String province;
        private String city;
        private String area;
        private String province_name;
        private String city_name;
        private String area_name;
        private String main_address;
        private String address;
        /**
         * Either list is null, not empty, when the response omits it, so iterate only after a null
         * check.
         */
        private List<McardlistBean> mcardlist;
        private List<SkinInfoBean> skin_info;

        public String getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getTel() {
            return tel;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBirthday_time() {
            return birthday_time;
        }

        public String getPortrait_path() {
            return portrait_path;
        }

        public String getBuyer() {
            return buyer;
        }

        public String getForever() {
            return forever;
        }

        public String getLabel() {
            return label;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getSaff_id() {
            return saff_id;
        }

        public String getSaff_name() {
            return saff_name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getMain_address() {
            return main_address;
        }

        public String getAddress() {
            return address;
        }

        public List<McardlistBean> getMcardlist() {
            return mcardlist;
        }

        public List<SkinInfoBean> getSkin_info() {
            return skin_info;
        }

        /**
         * One membership card owned by the customer. Price, count and time are strings, so numeric
         * use needs parsing with a fallback for null or blank text.
         */
        public static class McardlistBean implements Serializable {
            private String id;
            private String card_name;
            private String cardimg;
            private String aprice;
            private String num;
            private String employ_time;
            private String servicedetails;

            public String getId() {
                return id;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getCardimg() {
                return cardimg;
            }

            public String getAprice() {
                return aprice;
            }

            public String getNum() {
                return num;
            }

            public String getEmploy_time() {
                return employ_time;
            }

            public String getServicedetails() {
                return servicedetails;
            }
        }

        /**
         * One skin attribute. is_skin is an int flag that reads 0 when absent; any other value is
         * whatever the response sends.
         */
        public static class SkinInfoBean implements Serializable {
            private String skin_id;
            private String skin_name;
            private int is_skin;

            public String getSkin_id() {
                return skin_id;
            }

            public String getSkin_name() {
                return skin_name;
            }

            public int getIs_skin() {
                return is_skin;
            }
        }
    }
}
