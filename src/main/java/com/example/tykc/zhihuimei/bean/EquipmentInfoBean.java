/*
 * Models a response made of a code, a message and a single equipment record. The record carries
 * several id fields, a name and a code, three parameter strings, times, data and image fields,
 * several status values, an address, a path, an is_work string, and an energy value with today,
 * day7 and yue values beside it. Every field is read and written through its own plain accessor,
 * and none is computed from another.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * data here is one object rather than a list, so getData() returns null if data is never set.
 */
public class EquipmentInfoBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, so a DataBean cannot go through Java serialization the way
     * CardBean.DataEntity can.
     */
    public static class DataBean {
        private String id;
        private String store_id;
        private String equipment_id;
        private String equipment_name;
        /**
         * parameter_data, parameter and parameter_readonly are separate raw strings; nothing here
         * parses them or keeps them consistent with one another.
         */
        private String parameter_data;
        private String parameter;
        private String parameter_readonly;
        private String create_time;
        private String operation_time;
        private String e_data;
        private String e_img;
        /**
         * abnormal, equipment_type_id, user_id and son_status are typed as Object, so each holds
         * whatever value was set, and callers must check the type before casting.
         */
        private Object abnormal;
        private String store_adjust;
        /**
         * e_status, status and b_status are independent strings, and setting one never changes the
         * others or son_status.
         */
        private String e_status;
        private String e_address;
        private String status;
        private Object equipment_type_id;
        private String pid;
        private String path;
        private String equipment_code;
        /**
         * is_work is a string, not a boolean, so any test must compare its text.
         */
        private String is_work;
        private Object user_id;
        private String gw_id;
        private String b_status;
        private Object son_status;
        /**
         * energy, today, day7 and yue are strings, so they must be parsed before any arithmetic;
         * adding "1.5" and "2" gives 3.5 only after both are parsed.
         */
        private String energy;
        private String today;
        private String day7;
        private String yue;
        /**
         * type_name is stored apart from equipment_type_id, and setting one does not update the
         * other.
         */
        private String type_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getEquipment_id() {
            return equipment_id;
        }

        public void setEquipment_id(String equipment_id) {
            this.equipment_id = equipment_id;
        }

        public String getEquipment_name() {
            return equipment_name;
        }

        public void setEquipment_name(String equipment_name) {
            this.equipment_name = equipment_name;
        }

        public String getParameter_data() {
            return parameter_data;
        }

        public void setParameter_data(String parameter_data) {
            this.parameter_data = parameter_data;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getParameter_readonly() {
            return parameter_readonly;
        }

        public void setParameter_readonly(String parameter_readonly) {
            this.parameter_readonly = parameter_readonly;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOperation_time() {
            return operation_time;
        }

        public void setOperation_time(String operation_time) {
            this.operation_time = operation_time;
        }

        public String getE_data() {
            return e_data;
        }

        public void setE_data(String e_data) {
            this.e_data = e_data;
        }

        public String getE_img() {
            return e_img;
        }

        public void setE_img(String e_img) {
            this.e_img = e_img;
        }

        public Object getAbnormal() {
            return abnormal;
        }

        public void setAbnormal(Object abnormal) {
            this.abnormal = abnormal;
        }

        public String getStore_adjust() {
            return store_adjust;
        }

        public void setStore_adjust(String store_adjust) {
            this.store_adjust = store_adjust;
        }

        public String getE_status() {
            return e_status;
        }

        public void setE_status(String e_status) {
            this.e_status = e_status;
        }

        public String getE_address() {
            return e_address;
        }

        public void setE_address(String e_address) {
            this.e_address = e_address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getEquipment_type_id() {
            return equipment_type_id;
        }

        public void setEquipment_type_id(Object equipment_type_id) {
            this.equipment_type_id = equipment_type_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getEquipment_code() {
            return equipment_code;
        }

        public void setEquipment_code(String equipment_code) {
            this.equipment_code = equipment_code;
        }

        public String getIs_work() {
            return is_work;
        }

        public void setIs_work(String is_work) {
            this.is_work = is_work;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public String getGw_id() {
            return gw_id;
        }

        public void setGw_id(String gw_id) {
            this.gw_id = gw_id;
        }

        public String getB_status() {
            return b_status;
        }

        public void setB_status(String b_status) {
            this.b_status = b_status;
        }

        public Object getSon_status() {
            return son_status;
        }

        public void setSon_status(Object son_status) {
            this.son_status = son_status;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getDay7() {
            return day7;
        }

        public void setDay7(String day7) {
            this.day7 = day7;
        }

        public String getYue() {
            return yue;
        }

        public void setYue(String yue) {
            this.yue = yue;
        }

    }
}
