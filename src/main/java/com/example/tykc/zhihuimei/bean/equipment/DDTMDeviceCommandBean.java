/*
 * Plain holder pairing a code string with one nested DataBean of twelve int fields and one String
 * field, each with a getter and setter and no logic. Unlike the list beans it is not Serializable,
 * and it carries a single record rather than a list.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class DDTMDeviceCommandBean {

    /**
     * Null until setData runs, so callers reading values through getData() must check it first.
     */
    private DataBean data;
    private String code;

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

    /**
     * A static nested class, so a record can be built and filled on its own and then handed to
     * setData.
     */
    public static class DataBean {

        /**
         * Each int field starts at 0 and can never be null, so a value never set cannot be told
         * apart from an explicit 0.
         */
        private int shr_mcjg;
        private int shr_fdjg;
        private int shr_mk;
        private int shr_zmc;
        private int shr_sp;
        private int shr_cool;
        private int shr_energy;
        private int shr_sw;
        private int shr_temp;
        private int shr_jsq;
        private int shr_zds;
        /**
         * This is the only String in the record, so it starts as null rather than 0.
         * DingDianQueryBean.DataBean declares a field of the same name as int, so copying between
         * the two needs a conversion.
         */
        private String shr_ddtm_tx;
        private int dj;

        public int getShr_mcjg() {
            return shr_mcjg;
        }

        public void setShr_mcjg(int shr_mcjg) {
            this.shr_mcjg = shr_mcjg;
        }

        public int getShr_fdjg() {
            return shr_fdjg;
        }

        public void setShr_fdjg(int shr_fdjg) {
            this.shr_fdjg = shr_fdjg;
        }

        public int getShr_mk() {
            return shr_mk;
        }

        public void setShr_mk(int shr_mk) {
            this.shr_mk = shr_mk;
        }

        public int getShr_zmc() {
            return shr_zmc;
        }

        public void setShr_zmc(int shr_zmc) {
            this.shr_zmc = shr_zmc;
        }

        public int getShr_sp() {
            return shr_sp;
        }

        public void setShr_sp(int shr_sp) {
            this.shr_sp = shr_sp;
        }

        public int getShr_cool() {
            return shr_cool;
        }

        public void setShr_cool(int shr_cool) {
            this.shr_cool = shr_cool;
        }

        public int getShr_energy() {
            return shr_energy;
        }

        public void setShr_energy(int shr_energy) {
            this.shr_energy = shr_energy;
        }

        public int getShr_sw() {
            return shr_sw;
        }

        public void setShr_sw(int shr_sw) {
            this.shr_sw = shr_sw;
        }

        public int getShr_temp() {
            return shr_temp;
        }

        public void setShr_temp(int shr_temp) {
            this.shr_temp = shr_temp;
        }

        public int getShr_jsq() {
            return shr_jsq;
        }

        public void setShr_jsq(int shr_jsq) {
            this.shr_jsq = shr_jsq;
        }

        public int getShr_zds() {
            return shr_zds;
        }

        public void setShr_zds(int shr_zds) {
            this.shr_zds = shr_zds;
        }

        public String getShr_ddtm_tx() {
            return shr_ddtm_tx;
        }

        public void setShr_ddtm_tx(String shr_ddtm_tx) {
            this.shr_ddtm_tx = shr_ddtm_tx;
        }

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }
    }
}
