/*
 * Models the reply for one employee's return-visit logs: data.us names the employee once and
 * data.log lists the visits, each with customer name, message content, time, like count, the
 * caller's own like flag, send method, comments (re) and likers (lk_name). The structure mirrors
 * the store-wide visit reply minus the per-log author, and its comment type subclasses that
 * reply's comment type so both can be handled the same way.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某个员工的回访日志（含评论、点赞）
 */
public class SeeVisitIndivInfoBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private UsBean us;
        private List<LogBean> log;

        public UsBean getUs() {
            return us;
        }

        public List<LogBean> getLog() {
            return log;
        }

        public static class UsBean implements Serializable {
            private String name;
            private String group_name;
            private String portrait_path;

            public String getName() {
                return name;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getPortrait_path() {
                return portrait_path;
            }
        }

        public static class LogBean implements Serializable {
            private String id;
            private String cus_name;
            private String content;
            private String create_time;
            /** 点赞数 */
            private String lk;
            /** 自己是否赞过: "1" 赞过 */
            private String me;
            /** 回访方式: "1" 短信, 其它 微信 */
            private String send_model;
            private List<ReBean> re;
            private List<LkNameBean> lk_name;

            public String getId() {
                return id;
            }

            public String getCus_name() {
                return cus_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLk() {
                return lk;
            }

            public String getMe() {
                return me;
            }

            /**
             * The one writable reply field: lets the caller flip the own-like flag locally, for
             * example to "1", without reloading; lk is left untouched, so the shown count does not
             * follow.
             */
            public void setMe(String me) {
                this.me = me;
            }

            /**
             * Compared as a string: only exactly "1" counts as SMS, so null or "2" both fall into
             * the WeChat case.
             */
            public String getSend_model() {
                return send_model;
            }

            public List<ReBean> getRe() {
                return re;
            }

            public List<LkNameBean> getLk_name() {
                return lk_name;
            }

            /**
             * 评论: 与门店回访的评论同一结构（SeeVisitDiaryActivity 把它也当门店回访的评论读取所属日志位置）
             */
            public static class ReBean extends SeeVisitShopInfoBean.DataBean.LogBean.ReBean {
            }

            public static class LkNameBean implements Serializable {
                private String like_name;

                public String getLike_name() {
                    return like_name;
                }
            }
        }
    }
}
