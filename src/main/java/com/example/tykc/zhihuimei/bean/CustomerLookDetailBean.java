/*
 * Maps the detail of a single service record: a code and one DataBean with the staff name, times,
 * project list, equipment, product, remarks, four payment amounts and two photo lists. Projects
 * and photos arrive as small wrapper objects with a single field, so reading a name or a photo
 * address takes one extra getter call per element.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 一条服务记录的详情：美容师、项目、设备、产品、时长、支付方式和护理前后照片
 */
public class CustomerLookDetailBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * cash : 现金
         * balance : 储值卡余额支付
         * qiankuan : 欠款
         * member_card : 会员卡
         */
        private String staffname;
        private String create_time;
        private List<ProjectBean> project;
        private String equipment;
        /**
         * use_time, usetimestart and usetimeend are three separate strings. Nothing here computes
         * a duration from start and end, so a caller showing all three must not assume they agree.
         */
        private String use_time;
        private String product;
        private String remarks;
        private String usetimestart;
        private String usetimeend;
        /**
         * The payment amounts are strings: summing them needs parsing, and a payment method absent
         * from the response reads as null rather than zero.
         */
        private String cash;
        private String balance;
        private String qiankuan;
        private String member_card;
        /**
         * The before and after photos use distinct element types that share the same path field,
         * so a shared adapter must be typed for each list or must map both lists to strings.
         */
        private List<NursinBeforePathBean> nursin_before_path;
        private List<NursingBackPathBean> nursing_back_path;

        public String getStaffname() {
            return staffname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ProjectBean> getProject() {
            return project;
        }

        public String getEquipment() {
            return equipment;
        }

        public String getUse_time() {
            return use_time;
        }

        public String getProduct() {
            return product;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUsetimestart() {
            return usetimestart;
        }

        public String getUsetimeend() {
            return usetimeend;
        }

        public String getCash() {
            return cash;
        }

        public String getBalance() {
            return balance;
        }

        public String getQiankuan() {
            return qiankuan;
        }

        public String getMember_card() {
            return member_card;
        }

        public List<NursinBeforePathBean> getNursin_before_path() {
            return nursin_before_path;
        }

        public List<NursingBackPathBean> getNursing_back_path() {
            return nursing_back_path;
        }

        public static class ProjectBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class NursinBeforePathBean {
            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class NursingBackPathBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
