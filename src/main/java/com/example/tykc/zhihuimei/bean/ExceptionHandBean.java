/*
 * Holds a code, a message and a list of DataEntity records. Each record is a flat set of String
 * fields covering ids, sign and signout times, several status values, an error reason and a staff
 * name. Setters and getters only store and return references, with no checks or conversions, and
 * every field stays null until set. Neither class implements Serializable.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

public class ExceptionHandBean {

    private String code;
    private String message;
    /**
     * Null until setData runs; getData returns this same list, not a copy, so changes through it
     * affect this object.
     */
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list without copying; later changes the caller makes to it are seen here.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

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
     * Static nested, so a record can be built without an ExceptionHandBean. Every field is a
     * String, so sign_time, signout_time and create_time arrive as text and are not parsed here.
     */
    public static class DataEntity {

        private String id;
        private String store_id;
        private String staff_id;
        private String sign_time;
        private String signout_time;
        /**
         * q_status, on_status, out_status, status, error_status and signstatus are independent
         * fields; nothing here keeps them consistent with one another.
         */
        private String q_status;
        private String on_status;
        private String out_status;
        private String status;
        private String error_status;
        /**
         * error_reason is plain text with no link enforced to error_status; either can be set
         * without the other.
         */
        private String error_reason;
        private String signstatus;
        private String create_time;
        private String staff_name;
        /**
         * cyue is kept as named and, like the other fields, is stored and returned unchanged.
         */
        private String cyue;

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

        public void setError_reason(String error_reason) {
            this.error_reason = error_reason;
        }

        public void setSignstatus(String signstatus) {
            this.signstatus = signstatus;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public void setCyue(String cyue) {
            this.cyue = cyue;
        }

        /**
         * Getters follow the setters in this class; each pair touches only its own field, so the
         * order in which different fields are set does not matter.
         */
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

        public String getError_reason() {
            return error_reason;
        }

        public String getSignstatus() {
            return signstatus;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getCyue() {
            return cyue;
        }
    }
}
