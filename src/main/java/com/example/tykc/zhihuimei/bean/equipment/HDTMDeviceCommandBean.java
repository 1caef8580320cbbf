/*
 * Wraps a String code together with a nested DataBean of ten shr-prefixed settings, nine int
 * fields and one String. Both levels are plain mutable beans with no logic. The outer data field
 * stays null until setData is called, so a caller reading getData().getShr_mk() must set data
 * first or it gets a NullPointerException.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class HDTMDeviceCommandBean {

    /**
     * This field is null until setData runs; the getter returns it as is and never creates a
     * DataBean.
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
     * The class is static, so a DataBean can be built on its own, with no enclosing
     * HDTMDeviceCommandBean, and then passed to setData.
     */
    public static class DataBean {

        /**
         * Six of these fields match EquipmentApplyParameterBean in both name and type:
         * shr_hdtm_pl, shr_mk, shr_cool, shr_energy, shr_hdtm_tx and shr_dj.
         */
        private int shr_hdtm_pl;
        private int shr_mk;
        private int shr_cool;
        private int shr_energy;
        /**
         * shr_sw, shr_temp, shr_jsq and shr_zds have no field of the same name in
         * EquipmentApplyParameterBean, so a copy from that bean leaves them at 0.
         */
        private int shr_sw;
        private int shr_temp;
        private int shr_jsq;
        private int shr_zds;
        private String shr_hdtm_tx;
        private int shr_dj;

        public int getShr_hdtm_pl() {
            return shr_hdtm_pl;
        }

        public void setShr_hdtm_pl(int shr_hdtm_pl) {
            this.shr_hdtm_pl = shr_hdtm_pl;
        }

        public int getShr_mk() {
            return shr_mk;
        }

        public void setShr_mk(int shr_mk) {
            this.shr_mk = shr_mk;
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

        public String getShr_hdtm_tx() {
            return shr_hdtm_tx;
        }

        public void setShr_hdtm_tx(String shr_hdtm_tx) {
            this.shr_hdtm_tx = shr_hdtm_tx;
        }

        public int getShr_dj() {
            return shr_dj;
        }

        public void setShr_dj(int shr_dj) {
            this.shr_dj = shr_dj;
        }
    }
}
