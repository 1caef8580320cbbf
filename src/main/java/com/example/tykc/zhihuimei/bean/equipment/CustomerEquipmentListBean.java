/*
 * Plain data holder: an outer object with a code string, a message string and a list of nested
 * DataBean records. Each DataBean is a flat set of 28 fields, each with one getter and one setter
 * and no other logic. Both classes implement Serializable, so a filled bean and its list can go
 * through Java serialization together. Nothing here validates, converts or orders values, so each
 * value reads back exactly as it was set, and a field never set reads as null.
 */
package com.example.tykc.zhihuimei.bean.equipment;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM computes one from the class structure. Adding,
 * removing or retyping a member changes that number, and previously serialized instances then fail
 * to deserialize with InvalidClassException.
 */
public class CustomerEquipmentListBean implements Serializable {

    /**
     * Kept as a String rather than a number; it is null until setCode is called.
     */
    private String code;
    private String message;
    /**
     * Holds the list reference itself and is null until setData runs, so code that iterates
     * getData() needs a null check first.
     */
    private List<DataBean> data;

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

    /**
     * Returns the stored list, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list as is: later changes the caller makes show through getData(), and
     * passing null leaves the bean with no list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so records can be created without an outer instance and then placed
     * into the list. It is Serializable as well, which the outer bean needs for its list to
     * serialize.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String store_id;
        private String equipment_name;
        private String type_name;
        private String equipment_id;
        /**
         * parameter_data, parameter and parameter_readonly are three separate Strings with no link
         * kept between them, so setting one leaves the others as they were.
         */
        private String parameter_data;
        private String parameter;
        private String parameter_readonly;
        /**
         * Held as plain text, so no date parsing or format check happens when it is set.
         */
        private String create_time;
        /**
         * The five Object-typed fields (operation_time, abnormal, path, user_id and code) accept
         * any value, so readers must check the runtime type before casting. A stored value that is
         * not Serializable makes serializing the whole bean throw NotSerializableException.
         */
        private Object operation_time;
        private String e_data;
        private String e_img;
        private Object abnormal;
        private String store_adjust;
        private String e_status;
        private String e_address;
        private String status;
        /**
         * String here, while DeanEquipmentListBean.DataBean, which otherwise has the same fields,
         * declares equipment_type_id as Object. Code moving records between the two types must
         * convert this one field.
         */
        private String equipment_type_id;
        private String pid;
        private Object path;
        private String equipment_code;
        private String is_work;
        private Object user_id;
        private String gw_id;
        private String b_status;
        private String eimg_path;
        /**
         * This record-level code is an Object and is separate from the outer bean's String code;
         * getCode() on a record returns this one, not the outer value.
         */
        private Object code;
        private String store_name;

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

        public String getEquipment_name() {
            return equipment_name;
        }

        public void setEquipment_name(String equipment_name) {
            this.equipment_name = equipment_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getEquipment_id() {
            return equipment_id;
        }

        public void setEquipment_id(String equipment_id) {
            this.equipment_id = equipment_id;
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

        public Object getOperation_time() {
            return operation_time;
        }

        public void setOperation_time(Object operation_time) {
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

        public String getEquipment_type_id() {
            return equipment_type_id;
        }

        public void setEquipment_type_id(String equipment_type_id) {
            this.equipment_type_id = equipment_type_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getPath() {
            return path;
        }

        public void setPath(Object path) {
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

        public String getEimg_path() {
            return eimg_path;
        }

        public void setEimg_path(String eimg_path) {
            this.eimg_path = eimg_path;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }
    }
}
