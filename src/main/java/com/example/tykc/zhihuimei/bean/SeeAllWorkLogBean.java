/*
 * Models the reply listing a store's work logs: data.log holds one LogBean per log with its author
 * (us), the report text fields, who liked it (name) and the replies (reply). Everything below only
 * exposes getters except ReplyBean.item_position, the one value the app writes itself after
 * parsing. All levels implement Serializable, so a LogBean can be serialized as long as its
 * contents can.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店全部工作日志（含回复、点赞）
 */
public class SeeAllWorkLogBean implements Serializable {
    private String code;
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

        public static class LogBean implements Serializable {
            private String id;
            private UsBean us;
            /** 今日完成工作 */
            private Object todaywork;
            /** 未完成工作 */
            private String undone;
            /** 今日总结 */
            private String todaysum;
            /** 备注 */
            private String out_remark;
            /** 明日安排 */
            private String tomorrow;
            private String create_time;
            /** 自己是否赞过: 1 及以上为赞过 */
            private String lk;
            /** 点赞的人 */
            private List<NameBean> name;
            private List<ReplyBean> reply;

            public String getId() {
                return id;
            }

            public UsBean getUs() {
                return us;
            }

            /**
             * Returns the raw Object as parsed, so callers must check its runtime type before
             * casting; Java serialization of the LogBean fails with NotSerializableException
             * unless the object held here is itself serializable.
             */
            public Object getTodaywork() {
                return todaywork;
            }

            public String getUndone() {
                return undone;
            }

            public String getTodaysum() {
                return todaysum;
            }

            public String getOut_remark() {
                return out_remark;
            }

            public String getTomorrow() {
                return tomorrow;
            }

            public String getCreate_time() {
                return create_time;
            }

            /**
             * The flag is a String, so the one-or-more test needs a numeric parse: "0" means not
             * liked, "2" liked; parsing a null or non-numeric value with Integer.parseInt throws
             * NumberFormatException.
             */
            public String getLk() {
                return lk;
            }

            /**
             * Returns the likers list itself, so adding a NameBean to it changes what this log
             * reports for every holder of the bean.
             */
            public List<NameBean> getName() {
                return name;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            /**
             * Author of the log: display name, group name and portrait path, all strings.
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

            public static class NameBean implements Serializable {
                private String like_name;

                public String getLike_name() {
                    return like_name;
                }
            }

            public static class ReplyBean implements Serializable {
                private String re_id;
                private String re_name;
                private String party_name;
                private String re_content;
                private String create_time;
                /** 所属日志在列表中的位置（本地记录） */
                private int item_position;

                public String getRe_id() {
                    return re_id;
                }

                public String getRe_name() {
                    return re_name;
                }

                public String getParty_name() {
                    return party_name;
                }

                public String getRe_content() {
                    return re_content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public int getItem_position() {
                    return item_position;
                }

                /**
                 * Not part of the reply: an int that stays 0 until set here, so a reply whose
                 * position was never recorded looks the same as one belonging to the first log in
                 * the list.
                 */
                public void setItem_position(int item_position) {
                    this.item_position = item_position;
                }
            }
        }
    }
}
