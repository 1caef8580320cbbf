/*
 * Holds the staff list reply: a code, a message and a list of DataEntity rows, one per staff
 * member. The server fields have getters only. Each row also carries a checked flag that list
 * screens set and read. The whole tree is Serializable, so a parsed list or a single row can be
 * put into an Intent or Bundle.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工列表 (Work/stafflist; is_sq=1 时为申请加入的员工)
 */
public class StaffListBean implements Serializable {
    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One staff member. Every field except group is a String, so values that look numeric, such as
     * age or tel, stay exactly as sent.
     */
    public static class DataEntity implements Serializable {
        private String id;
        private String uid;
        private String saff_name;
        private String saff_portraitpath;
        private String sex;
        private String age;
        private String tel;
        /**
         * group is a primitive int, so it reads 0 until a value is assigned, never null.
         */
        private int group;
        private String home_address;
        private String industry_time;
        private String train_content;
        /**
         * 列表中是否选中 (界面状态, 不来自服务器)
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getSaff_name() {
            return saff_name;
        }

        public String getSaff_portraitpath() {
            return saff_portraitpath;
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

        public int getGroup() {
            return group;
        }

        public String getHome_address() {
            return home_address;
        }

        public String getIndustry_time() {
            return industry_time;
        }

        public String getTrain_content() {
            return train_content;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * This is the only setter in the class. Because the flag lives on the row object, a
         * selection stays with its row when the adapter rebinds views.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
