/*
 * Holds one customer's follow-up records. The reply nests as data, then the log list, then
 * LogBean. Each LogBean carries its author (UsBean), the text and time, a like count, the viewer's
 * own like flag, the send mode, a list of replies (ReBean) and the likers (ClkNameBean). Counts
 * and flags are all Strings, so callers compare them as text, for example "1" for a like by the
 * viewer.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某个顾客的回访记录（含评论、点赞）
 */
public class VisitLogBean implements Serializable {
    private String code;
    /**
     * data is a single object, not a list; the records sit one level down in DataBean.log.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<LogBean> log;

        public List<LogBean> getLog() {
            return log;
        }

        /**
         * One follow-up record. lk is text, so a count of 3 arrives as "3" and must be parsed
         * before it can be incremented after a like.
         */
        public static class LogBean implements Serializable {
            private UsBean us;
            private String cus_name;
            private String content;
            /**
             * Kept as the String sent by the server; any date formatting is left to the caller.
             */
            private String create_time;
            /** 点赞数 */
            private String lk;
            /** 自己是否赞过: "1" 赞过 */
            private String me;
            /** 回访方式: "1" 短信, 其它 微信 */
            private String send_model;
            /**
             * Replies under this record, held in the order the list was received.
             */
            private List<ReBean> re;
            /** 点赞的人 */
            private List<ClkNameBean> clk_name;

            public UsBean getUs() {
                return us;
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

            public String getSend_model() {
                return send_model;
            }

            public List<ReBean> getRe() {
                return re;
            }

            public List<ClkNameBean> getClk_name() {
                return clk_name;
            }

            /**
             * A separate class from VisitDiaryBean's UsBean, with no id. The author can be shown
             * by name, group and portrait but cannot be identified by id from this reply.
             */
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

            /**
             * One reply: two name fields, its text and its creation time, all Strings.
             */
            public static class ReBean implements Serializable {
                private String re_name;
                private String party_name;
                private String content;
                private String create_time;

                public String getRe_name() {
                    return re_name;
                }

                public String getParty_name() {
                    return party_name;
                }

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }

            /**
             * Each liker's name is wrapped in its own object, so building a plain list of names
             * means calling getClike_name on every element of clk_name.
             */
            public static class ClkNameBean implements Serializable {
                private String clike_name;

                public String getClike_name() {
                    return clike_name;
                }
            }
        }
    }
}
