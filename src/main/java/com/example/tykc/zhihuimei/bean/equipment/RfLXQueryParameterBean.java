/*
 * Holds a reply made of a String code, a String message, a String store_adjust and a nested
 * DataBean of nine int values. Each value sits in a private field behind its own getter and
 * setter, which do no validation. Callers reach the values through getData(), which stays null
 * until setData is called, so it must be checked first. The field names match
 * RFLXDeviceCommandBean's DataBean apart from dj, but rf_tx differs in type, so moving values
 * between the two beans takes per-field handling.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class RfLXQueryParameterBean {

    private String code;
    private String message;
    private DataBean data;
    /**
     * store_adjust is a plain String with no parsing; it is null until setStore_adjust is called.
     */
    private String store_adjust;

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

    public String getStore_adjust() {
        return store_adjust;
    }

    public void setStore_adjust(String store_adjust) {
        this.store_adjust = store_adjust;
    }

    public static class DataBean {

        /**
         * All nine DataBean fields are int, so any that are never set read as 0, just as a set
         * value of 0 does.
         */
        private int rf_sw;
        private int rf_temp;
        private int rf_jsq;
        private int rf_zds;
        private int rf_cool;
        private int rf_energy;
        private int rf_dj;
        private int rf_lx_time;
        /**
         * rf_tx is an int here but a String in RFLXDeviceCommandBean, so filling that bean from
         * this one needs String.valueOf(getRf_tx()) or similar.
         */
        private int rf_tx;

        public int getRf_sw() {
            return rf_sw;
        }

        public void setRf_sw(int rf_sw) {
            this.rf_sw = rf_sw;
        }

        public int getRf_temp() {
            return rf_temp;
        }

        public void setRf_temp(int rf_temp) {
            this.rf_temp = rf_temp;
        }

        public int getRf_jsq() {
            return rf_jsq;
        }

        public void setRf_jsq(int rf_jsq) {
            this.rf_jsq = rf_jsq;
        }

        public int getRf_zds() {
            return rf_zds;
        }

        public void setRf_zds(int rf_zds) {
            this.rf_zds = rf_zds;
        }

        public int getRf_cool() {
            return rf_cool;
        }

        public void setRf_cool(int rf_cool) {
            this.rf_cool = rf_cool;
        }

        public int getRf_energy() {
            return rf_energy;
        }

        public void setRf_energy(int rf_energy) {
            this.rf_energy = rf_energy;
        }

        public int getRf_dj() {
            return rf_dj;
        }

        public void setRf_dj(int rf_dj) {
            this.rf_dj = rf_dj;
        }

        public int getRf_lx_time() {
            return rf_lx_time;
        }

        public void setRf_lx_time(int rf_lx_time) {
            this.rf_lx_time = rf_lx_time;
        }

        public int getRf_tx() {
            return rf_tx;
        }

        public void setRf_tx(int rf_tx) {
            this.rf_tx = rf_tx;
        }
    }
}
