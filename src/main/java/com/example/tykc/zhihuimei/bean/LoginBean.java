/*
 * Maps the login response: code and message plus one DataEntity with two token strings, the user
 * id and a nested UserinfoEntity describing the signed-in user's profile, group, store and flags.
 * All three levels are Serializable, so the whole result can be stored or passed on with standard
 * Java serialization. Any field missing from the response stays null.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 登录返回
 */
public class LoginBean implements Serializable {
    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        /**
         * token and access_token are separate fields, and nothing here relates one to the other,
         * so each caller picks the one its request needs.
         */
        private String token;
        private String access_token;
        private String uid;
        private UserinfoEntity userinfo;

        public String getToken() {
            return token;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getUid() {
            return uid;
        }

        public UserinfoEntity getUserinfo() {
            return userinfo;
        }

        public static class UserinfoEntity implements Serializable {
            private String username;
            private String name;
            private String sex;
            private String portrait_path;
            private String group;
            private String group_name;
            private String store_name;
            private String organization_code;
            /**
             * is_join and card_power are flags kept as strings, so checks must compare text, and a
             * null value must be handled before comparing.
             */
            private String is_join;
            private String card_power;

            public String getUsername() {
                return username;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getPortrait_path() {
                return portrait_path;
            }

            public String getGroup() {
                return group;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getOrganization_code() {
                return organization_code;
            }

            public String getIs_join() {
                return is_join;
            }

            public String getCard_power() {
                return card_power;
            }
        }
    }
}
