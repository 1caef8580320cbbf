/*
 * Holds a reply made of a String code, a String message, a String store_adjust and a nested
 * DataBean of ten int values. Each value has a private field and a plain getter and setter pair,
 * with no checks. getData() returns null until setData is called, so readers test it before
 * reading the int values. The names match RFMCCommandBean's DataBean, but there rf_tx is a String,
 * so copying between the two beans is not a field-for-field assignment.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class RfMCQueryParameterBean {

    private String code;
    private String message;
    private DataBean data;
    /**
     * store_adjust is held as a String and read back unchanged; it starts as null.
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
         * All ten fields are int, so a field that is never set reads as 0, with no way to tell it
         * from a real 0.
         */
        private int rf_sw;
        private int rf_temp;
        private int rf_jsq;
        private int rf_zds;
        private int rf_cool;
        private int rf_energy;
        /**
         * rf_dj has the same name and type as in RFMCCommandBean, so it copies across directly.
         */
        private int rf_dj;
        private int rf_mc_jg;
        private int rf_mc_mk;
        /**
         * rf_tx is an int here but a String in RFMCCommandBean, so going from one to the other
         * needs String.valueOf or Integer.parseInt, and parseInt throws NumberFormatException on
         * text that is not a number.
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

        public int getRf_mc_jg() {
            return rf_mc_jg;
        }

        public void setRf_mc_jg(int rf_mc_jg) {
            this.rf_mc_jg = rf_mc_jg;
        }

        public int getRf_mc_mk() {
            return rf_mc_mk;
        }

        public void setRf_mc_mk(int rf_mc_mk) {
            this.rf_mc_mk = rf_mc_mk;
        }

        public int getRf_tx() {
            return rf_tx;
        }

        public void setRf_tx(int rf_tx) {
            this.rf_tx = rf_tx;
        }
    }
}
