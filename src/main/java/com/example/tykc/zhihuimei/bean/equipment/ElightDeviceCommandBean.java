/*
 * Pairs a code string with one nested DataBean of twelve int values, each with a getter and setter
 * and no logic. Its layout follows DDTMDeviceCommandBean, with elight_ in place of shr_ and no
 * String field, and it is not Serializable.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class ElightDeviceCommandBean {

    /**
     * Null until setData runs, so reading a value through getData() needs a null check first.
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
     * A static nested class, so a record can be built and filled independently and then passed to
     * setData.
     */
    public static class DataBean {

        /**
         * The int fields default to 0 and can never be null, so an unset value and an explicit 0
         * look the same to a reader.
         */
        private int elight_mcjg;
        private int elight_fdjg;
        private int elight_mk;
        private int elight_zmc;
        private int elight_sp;
        private int elight_cool;
        private int elight_energy;
        /**
         * elight_sw, elight_temp and the other int values are not range-checked, so any int,
         * including a negative one, is stored as given.
         */
        private int elight_sw;
        private int elight_temp;
        private int elight_jsq;
        private int elight_zds;
        private int dj;

        public int getElight_mcjg() {
            return elight_mcjg;
        }

        public void setElight_mcjg(int elight_mcjg) {
            this.elight_mcjg = elight_mcjg;
        }

        public int getElight_fdjg() {
            return elight_fdjg;
        }

        public void setElight_fdjg(int elight_fdjg) {
            this.elight_fdjg = elight_fdjg;
        }

        public int getElight_mk() {
            return elight_mk;
        }

        public void setElight_mk(int elight_mk) {
            this.elight_mk = elight_mk;
        }

        public int getElight_zmc() {
            return elight_zmc;
        }

        public void setElight_zmc(int elight_zmc) {
            this.elight_zmc = elight_zmc;
        }

        public int getElight_sp() {
            return elight_sp;
        }

        public void setElight_sp(int elight_sp) {
            this.elight_sp = elight_sp;
        }

        public int getElight_cool() {
            return elight_cool;
        }

        public void setElight_cool(int elight_cool) {
            this.elight_cool = elight_cool;
        }

        public int getElight_energy() {
            return elight_energy;
        }

        public void setElight_energy(int elight_energy) {
            this.elight_energy = elight_energy;
        }

        public int getElight_sw() {
            return elight_sw;
        }

        public void setElight_sw(int elight_sw) {
            this.elight_sw = elight_sw;
        }

        public int getElight_temp() {
            return elight_temp;
        }

        public void setElight_temp(int elight_temp) {
            this.elight_temp = elight_temp;
        }

        public int getElight_jsq() {
            return elight_jsq;
        }

        public void setElight_jsq(int elight_jsq) {
            this.elight_jsq = elight_jsq;
        }

        public int getElight_zds() {
            return elight_zds;
        }

        public void setElight_zds(int elight_zds) {
            this.elight_zds = elight_zds;
        }

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }
    }
}
