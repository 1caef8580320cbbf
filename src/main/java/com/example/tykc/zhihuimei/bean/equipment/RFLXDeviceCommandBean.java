/*
 * Pairs a String code with a nested DataBean of nine values, eight int and one String (rf_tx),
 * each behind a plain getter and setter. It carries no message or store_adjust field, unlike the
 * query beans in this package. Until they are set, fields keep Java defaults: 0 for the ints, null
 * for rf_tx, code and data.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class RFLXDeviceCommandBean {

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
         * rf_tx is a String here, while RfLXQueryParameterBean holds an int of the same name, so
         * copying between the two needs an explicit conversion such as Integer.parseInt or
         * String.valueOf.
         */
        private String rf_tx;
        private int rf_cool;
        private int rf_energy;
        private int rf_lx_time;
        /**
         * dj has no rf_ prefix here, while the query bean names the matching int rf_dj, so the
         * getters to pair are getDj and getRf_dj.
         */
        private int dj;

        /**
         * Getters and setters are not in field order, so find members by name.
         */
        public int getRf_lx_time() {
            return rf_lx_time;
        }

        public void setRf_lx_time(int rf_lx_time) {
            this.rf_lx_time = rf_lx_time;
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

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }
    }
}
