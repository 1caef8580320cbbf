/*
 * Models the reply for one employee's work logs: data.us identifies the employee once, and data.wk
 * lists that employee's logs, each with report text, like count, the caller's own like flag,
 * likers (l_name) and replies (re). Unlike the store-wide work log reply, the author is not
 * repeated per entry and the like count arrives as its own field. Only ReBean.item_position has a
 * setter; the app fills it in, not the reply.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某个员工的工作日志（含回复、点赞）
 */
public class SeeSingerWorkLogBean implements Serializable {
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
        private List<WkBean> wk;

        public UsBean getUs() {
            return us;
        }

        public List<WkBean> getWk() {
            return wk;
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

        public static class WkBean implements Serializable {
            private String id;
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
            /** 点赞数 */
            private String lkcount;
            /** 自己是否赞过: 1 及以上为赞过 */
            private String melk;
            /** 点赞的人 */
            private List<LNameBean> l_name;
            private List<ReBean> re;

            public String getId() {
                return id;
            }

            /**
             * Returns the raw Object as parsed; callers must check its type before casting, and
             * Java serialization of the WkBean fails unless this object is itself serializable.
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
             * The count arrives as a String such as "3"; any arithmetic on it, for example adding
             * one, needs a parse first, and parsing a null count throws NumberFormatException.
             */
            public String getLkcount() {
                return lkcount;
            }

            /**
             * Held as a String like the count, so "0" means not liked and "1" or more means liked
             * only after a numeric parse.
             */
            public String getMelk() {
                return melk;
            }

            public List<LNameBean> getL_name() {
                return l_name;
            }

            /**
             * Returns the live reply list; entries appended to it become part of this log for
             * every holder.
             */
            public List<ReBean> getRe() {
                return re;
            }

            public static class LNameBean implements Serializable {
                private String like_name;

                public String getLike_name() {
                    return like_name;
                }
            }

            public static class ReBean implements Serializable {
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
                 * Defaults to 0 until set, which is also the index of the first log, so an unset
                 * position points at the first entry of wk.
                 */
                public void setItem_position(int item_position) {
                    this.item_position = item_position;
                }
            }
        }
    }
}
