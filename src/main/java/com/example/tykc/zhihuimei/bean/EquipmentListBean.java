/*
 * Holds a three-level tree of equipment records. The top object carries a code, a message and a
 * list of DataBean; each DataBean carries a list of EquipmentGroupBean; and each
 * EquipmentGroupBean carries its own fields plus a list of InfoBean children with nearly the same
 * fields. Every class is a plain mutable holder: fields start null, setters store whatever
 * reference they are given, and getters hand back that same reference. All four classes implement
 * Serializable, so a whole tree can be written out as one object graph as long as every value it
 * holds is serializable too.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, the runtime computes one from the class structure, so adding,
 * removing or retyping a member changes it and earlier serialized copies will no longer read back.
 */
public class EquipmentListBean implements Serializable{

    /**
     * code is held as text, not a number, so any comparison against an expected value has to be
     * done on the string form.
     */
    private String code;
    private String message;
    /**
     * Stays null until setData is called; a null list and an empty list are different states and
     * both can occur.
     */
    private List<DataBean> data;

    /**
     * Returns the stored string unchanged, or null if setCode was never called.
     */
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
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying or checking it, so later changes the
     * caller makes to that list show up here; null is accepted.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance carries no hidden link to an EquipmentListBean and can be
     * created or serialized on its own.
     */
    public static class DataBean implements Serializable{
        /**
         * The only field of this wrapper, so a DataBean with a null or empty list contributes no
         * groups to the tree.
         */
        private List<EquipmentGroupBean> equipment_group;

        public List<EquipmentGroupBean> getEquipment_group() {
            return equipment_group;
        }

        /**
         * Replaces the whole list reference; entries from any earlier list are not merged in.
         */
        public void setEquipment_group(List<EquipmentGroupBean> equipment_group) {
            this.equipment_group = equipment_group;
        }

        /**
         * One equipment entry at group level; besides its own fields it owns the info list of
         * InfoBean children one level down.
         */
        public static class EquipmentGroupBean implements Serializable{

            /**
             * id, store_id and equipment_id are independent String fields; nothing in this class
             * checks that they are consistent with one another.
             */
            private String id;
            private String store_id;
            private String equipment_name;
            private String type_name;
            private String equipment_id;
            /**
             * Declared Object rather than String, so it holds whatever value was assigned and a
             * reader must test the runtime type before casting; InfoBean types the field of the
             * same name as String.
             */
            private Object parameter_data;
            private String parameter;
            /**
             * Also Object here but String in InfoBean, so copying it into an InfoBean needs a type
             * check and a cast or conversion first.
             */
            private Object parameter_readonly;
            /**
             * create_time is kept as raw text; nothing here parses or validates it as a date.
             */
            private String create_time;
            /**
             * operation_time, e_data, abnormal, e_address, equipment_type_id, path, user_id and
             * gw_id are typed Object both here and in InfoBean, so each may hold a value of any
             * type or null.
             */
            private Object operation_time;
            private Object e_data;
            private String e_img;
            private Object abnormal;
            private String store_adjust;
            /**
             * status, e_status and b_status are three separate fields with their own setters;
             * setting one never changes the others.
             */
            private String status;
            private String e_status;
            private Object e_address;
            private Object equipment_type_id;
            private String pid;
            private Object path;
            private String equipment_code;
            private String is_work;
            private Object user_id;
            private Object gw_id;
            private String b_status;
            /**
             * Child records for this group; null until setInfo is called, and the list reference
             * is shared with whoever passed it in.
             */
            private List<InfoBean> info;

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

            /**
             * The result is typed Object, so the caller needs to know or test the concrete type
             * the value was set with.
             */
            public Object getParameter_data() {
                return parameter_data;
            }

            /**
             * Accepts any object, including null. When the tree is serialized, the assigned value
             * must itself be serializable or writing fails with NotSerializableException.
             */
            public void setParameter_data(Object parameter_data) {
                this.parameter_data = parameter_data;
            }

            public String getParameter() {
                return parameter;
            }

            public void setParameter(String parameter) {
                this.parameter = parameter;
            }

            /**
             * Returns Object, unlike InfoBean's getter of the same name, which returns String.
             */
            public Object getParameter_readonly() {
                return parameter_readonly;
            }

            public void setParameter_readonly(Object parameter_readonly) {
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

            public Object getE_data() {
                return e_data;
            }

            /**
             * Stores the reference as given; for serialization the same rule as for parameter_data
             * applies to this value.
             */
            public void setE_data(Object e_data) {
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

            public Object getE_address() {
                return e_address;
            }

            public void setE_address(Object e_address) {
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

            public Object getGw_id() {
                return gw_id;
            }

            public void setGw_id(Object gw_id) {
                this.gw_id = gw_id;
            }

            public String getB_status() {
                return b_status;
            }

            public void setB_status(String b_status) {
                this.b_status = b_status;
            }

            /**
             * Returns the live child list, so edits through it alter this group directly.
             */
            public List<InfoBean> getInfo() {
                return info;
            }

            /**
             * Replaces the children wholesale with the caller's list; no copy is taken, and null
             * is accepted.
             */
            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            /**
             * Has the same field names as EquipmentGroupBean except info, so it cannot hold its
             * own children and the tree stops at this level. Its parameter_data and
             * parameter_readonly are typed String instead of Object.
             */
            public static class InfoBean implements Serializable{

                private String id;
                private String store_id;
                private String equipment_name;
                private String type_name;
                private String equipment_id;
                /**
                 * String here, unlike the Object-typed field of the same name in
                 * EquipmentGroupBean, so only text or null can be stored.
                 */
                private String parameter_data;
                private String parameter;
                private String parameter_readonly;
                private String create_time;
                private Object operation_time;
                private Object e_data;
                private String e_img;
                private Object abnormal;
                private String store_adjust;
                private String status;
                private String e_status;
                private Object e_address;
                private Object equipment_type_id;
                private String pid;
                private Object path;
                private String equipment_code;
                private String is_work;
                private Object user_id;
                private Object gw_id;
                private String b_status;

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

                /**
                 * Takes only a String, so a value arriving as another type must be converted
                 * before this call.
                 */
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

                /**
                 * Same String-only rule as setParameter_data; Object-typed values from the group
                 * level need converting first.
                 */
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

                public Object getE_data() {
                    return e_data;
                }

                public void setE_data(Object e_data) {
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

                public Object getE_address() {
                    return e_address;
                }

                public void setE_address(Object e_address) {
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

                /**
                 * Returns null until set, and the result needs a cast before it can be used as any
                 * specific type.
                 */
                public Object getGw_id() {
                    return gw_id;
                }

                public void setGw_id(Object gw_id) {
                    this.gw_id = gw_id;
                }

                public String getB_status() {
                    return b_status;
                }

                /**
                 * Like every setter here, it stores the value with no null check or default.
                 */
                public void setB_status(String b_status) {
                    this.b_status = b_status;
                }
            }
        }
    }
}
