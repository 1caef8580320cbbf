/*
 * Pairs a String code with a nested DataBean of ten values, nine int and one String (rf_tx), each
 * held in a private field behind a plain getter and setter. It has no message or store_adjust
 * field. Fields keep Java defaults until set: 0 for every int, and null for rf_tx, code and data.
 * getData returns null until setData is called.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class RFMCCommandBean {

    private String code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean {

        private int rf_sw;
        private int rf_temp;
        private int rf_jsq;
        private int rf_zds;
        /**
         * rf_tx is a String here but an int in RfMCQueryParameterBean, so moving a value between
         * the two needs an explicit conversion.
         */
        private String rf_tx;
        private int rf_cool;
        private int rf_energy;
        /**
         * rf_mc_jg and rf_mc_mk have the same names and int type in RfMCQueryParameterBean, so
         * they copy across with no conversion.
         */
        private int rf_mc_jg;
        private int rf_mc_mk;
        /**
         * Here the field keeps its rf_ prefix as rf_dj, while RFLXDeviceCommandBean names its
         * counterpart dj.
         */
        private int rf_dj;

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

        public String getRf_tx() {
            return rf_tx;
        }

        public void setRf_tx(String rf_tx) {
            this.rf_tx = rf_tx;
        }

        public int getRf_dj() {
            return rf_dj;
        }

        public void setRf_dj(int rf_dj) {
            this.rf_dj = rf_dj;
        }
    }
}
