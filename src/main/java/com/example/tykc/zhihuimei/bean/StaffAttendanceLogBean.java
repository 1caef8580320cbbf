/*
 * Three-level holder for a response: the top object carries code, message and a DataEntity;
 * DataEntity carries a StaffEntity, four counters and a KaoqinEntity; KaoqinEntity wraps a List of
 * KaoqinlistEntity rows, each a flat set of fields. Reading a row means walking
 * getData().getKaoqin().getKaoqinlist().get(i), and each link in that chain is null until set, so
 * each step needs a check. The nested types are static, so each can be built on its own without an
 * outer instance. Nothing here computes, validates or copies; setters store references as given.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 员工的考勤日志
 */

public class StaffAttendanceLogBean {

    private String code;
    private String message;
    /**
     * Null until setData runs; callers reading staff or counters must check it first.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Name, time and sign fields for one staff entry, kept apart from the per-row entries
         * reached through kaoqin.
         */
        private StaffEntity staff;

        public void setStaff(StaffEntity staff) {
            this.staff = staff;
        }

        public StaffEntity getStaff() {
            return staff;
        }

        /**
         * staff_num and chuqin_num are Strings while que_num and chu_lv are ints, so the ints read
         * 0 whenever no value was set, with no way to tell 0 from absent; the Strings read null
         * instead.
         */
        private String staff_num;
        private String chuqin_num;
        private int que_num;
        private int chu_lv;

        public void setStaff_num(String staff_num) {
            this.staff_num = staff_num;
        }

        public void setChuqin_num(String chuqin_num) {
            this.chuqin_num = chuqin_num;
        }

        public void setQue_num(int que_num) {
            this.que_num = que_num;
        }

        public void setChu_lv(int chu_lv) {
            this.chu_lv = chu_lv;
        }

        /**
         * The kaoqin setter and getter sit above the field declared at the bottom of the class;
         * declaration order does not matter to Java.
         */
        public void setKaoqin(KaoqinEntity kaoqin) {
            this.kaoqin = kaoqin;
        }

        public String getStaff_num() {
            return staff_num;
        }

        public String getChuqin_num() {
            return chuqin_num;
        }

        public int getQue_num() {
            return que_num;
        }

        public int getChu_lv() {
            return chu_lv;
        }

        public KaoqinEntity getKaoqin() {
            return kaoqin;
        }

        private KaoqinEntity kaoqin;

        public static class KaoqinEntity {
            /**
             * Stores the given list reference itself, so later changes to that list show through
             * getKaoqinlist().
             */
            public void setKaoqinlist(List<KaoqinlistEntity> kaoqinlist) {
                this.kaoqinlist = kaoqinlist;
            }

            /**
             * Returns the stored list or null; callers that iterate must handle null separately
             * from an empty list.
             */
            public List<KaoqinlistEntity> getKaoqinlist() {
                return kaoqinlist;
            }

            private List<KaoqinlistEntity> kaoqinlist;

            public static class KaoqinlistEntity {
                /**
                 * Every row field except error_reason is a String; error_reason is an Object, so
                 * it holds whatever type was stored and callers must check its type before
                 * casting.
                 */
                private String id;
                private String store_id;
                private String staff_id;
                /**
                 * sign_time and signout_time appear both here and in StaffEntity; the two copies
                 * are separate fields, and setting one never updates the other.
                 */
                private String sign_time;
                private String signout_time;
                private String q_status;
                /**
                 * The status fields (q_status, on_status, out_status, status, error_status,
                 * signstatus) are kept as raw strings; this class attaches no meaning or allowed
                 * values to them.
                 */
                private String on_status;
                private String out_status;
                private String status;
                private String error_status;
                private Object error_reason;
                private String signstatus;
                private String create_time;

                public void setId(String id) {
                    this.id = id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public void setStaff_id(String staff_id) {
                    this.staff_id = staff_id;
                }

                public void setSign_time(String sign_time) {
                    this.sign_time = sign_time;
                }

                public void setSignout_time(String signout_time) {
                    this.signout_time = signout_time;
                }

                public void setQ_status(String q_status) {
                    this.q_status = q_status;
                }

                public void setOn_status(String on_status) {
                    this.on_status = on_status;
                }

                public void setOut_status(String out_status) {
                    this.out_status = out_status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setError_status(String error_status) {
                    this.error_status = error_status;
                }

                public void setError_reason(Object error_reason) {
                    this.error_reason = error_reason;
                }

                public void setSignstatus(String signstatus) {
                    this.signstatus = signstatus;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getId() {
                    return id;
                }

                public String getStore_id() {
                    return store_id;
                }

                public String getStaff_id() {
                    return staff_id;
                }

                public String getSign_time() {
                    return sign_time;
                }

                public String getSignout_time() {
                    return signout_time;
                }

                public String getQ_status() {
                    return q_status;
                }

                public String getOn_status() {
                    return on_status;
                }

                public String getOut_status() {
                    return out_status;
                }

                public String getStatus() {
                    return status;
                }

                public String getError_status() {
                    return error_status;
                }

                public Object getError_reason() {
                    return error_reason;
                }

                public String getSignstatus() {
                    return signstatus;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }

        /**
         * Holds four Strings with no ids or counters, and in this structure it is reached through
         * DataEntity.getStaff().
         */
        public static class StaffEntity {
            private String staff_name;
            private String c_time;
            private String sign_time;
            private String signout_time;

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public void setSign_time(String sign_time) {
                this.sign_time = sign_time;
            }

            public void setSignout_time(String signout_time) {
                this.signout_time = signout_time;
            }

            public String getStaff_name() {
                return staff_name;
            }

            public String getC_time() {
                return c_time;
            }

            public String getSign_time() {
                return sign_time;
            }

            public String getSignout_time() {
                return signout_time;
            }
        }
    }
}
