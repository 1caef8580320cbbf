/*
 * Holds a parsed list of log entries: a code string and a DataBean whose log list holds LogBean
 * items, each with a UsBean block, lists of ReBean and LkNameBean entries and a list of path
 * strings. Almost every field is read only through its getter, so the data is fixed once the
 * object is filled. Only setMe and setItem_position let local code change state afterwards. Every
 * nested class implements Serializable, which Java serialization needs for each object in the
 * graph, so the whole tree can be written out in one piece.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店全部护理日志（含评论、点赞）
 */
public class SeeAllLogDetailsBean implements Serializable {
    /**
     * Kept as a plain string and never checked here, so each reader decides which values mean
     * success before it trusts data.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Has no initializer and no setter, so it stays null unless the object was filled with a
         * log array; callers must check for null before they iterate.
         */
        private List<LogBean> log;

        public List<LogBean> getLog() {
            return log;
        }

        public static class LogBean implements Serializable {
            private String id;
            private UsBean us;
            private String c_name;
            private String content;
            private String create_time;
            /** 点赞数 */
            private String lk;
            /** 自己是否赞过: "1" 赞过 */
            private String me;
            /**
             * Like the other lists, the getter hands out this same list object rather than a copy,
             * so changes made through it show up in the bean.
             */
            private List<String> n_path;
            private List<ReBean> re;
            private List<LkNameBean> lk_name;

            public String getId() {
                return id;
            }

            public UsBean getUs() {
                return us;
            }

            public String getC_name() {
                return c_name;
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
             * The only setter on LogBean, so a caller can change this flag in place after a toggle
             * and redraw the list without a fresh load.
             */
            public void setMe(String me) {
                this.me = me;
            }

            public List<String> getN_path() {
                return n_path;
            }

            public List<ReBean> getRe() {
                return re;
            }

            public List<LkNameBean> getLk_name() {
                return lk_name;
            }

            public static class UsBean implements Serializable {
                private String name;
                private String group_name;
                private String portrait_path;
                private String shopname;

                public String getName() {
                    return name;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public String getPortrait_path() {
                    return portrait_path;
                }

                public String getShopname() {
                    return shopname;
                }
            }

            public static class ReBean implements Serializable {
                private String re_id;
                private String re_name;
                private String party_name;
                private String content;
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

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public int getItem_position() {
                    return item_position;
                }

                /**
                 * Set only by local code. The field defaults to 0 until it is set, which is also a
                 * valid first position, so an unset value can't be told apart from position 0.
                 */
                public void setItem_position(int item_position) {
                    this.item_position = item_position;
                }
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
