/*
 * Wraps a String code with a nested DataBean of eleven ipl int settings, using the same wrapper
 * shape as the other command beans. Both levels are mutable and have no logic. The data field is
 * null until setData is called, and each int field reads 0 until it is set.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class IPLDeviceCommandBean {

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
     * The class is static, so it can be constructed independently and then handed to setData.
     */
    public static class DataBean {

        /**
         * ipl_mcjg, ipl_fdjg, ipl_mk, ipl_zmc, ipl_cool, ipl_energy and ipl_dj match
         * EquipmentApplyParameterBean in both name and type, so they copy across one to one.
         */
        private int ipl_mcjg;
        private int ipl_fdjg;
        private int ipl_mk;
        private int ipl_zmc;
        private int ipl_cool;
        private int ipl_energy;
        /**
         * ipl_sw, ipl_temp, ipl_jsq and ipl_zds have no field of the same name in
         * EquipmentApplyParameterBean.
         */
        private int ipl_sw;
        private int ipl_temp;
        private int ipl_jsq;
        private int ipl_zds;
        /**
         * This DataBean has no ipl_tx field, even though EquipmentApplyParameterBean holds ipl_tx
         * as a String, so that value has nowhere to go in this bean.
         */
        private int ipl_dj;

        public int getIpl_mcjg() {
            return ipl_mcjg;
        }

        public void setIpl_mcjg(int ipl_mcjg) {
            this.ipl_mcjg = ipl_mcjg;
        }

        public int getIpl_fdjg() {
            return ipl_fdjg;
        }

        public void setIpl_fdjg(int ipl_fdjg) {
            this.ipl_fdjg = ipl_fdjg;
        }

        public int getIpl_mk() {
            return ipl_mk;
        }

        public void setIpl_mk(int ipl_mk) {
            this.ipl_mk = ipl_mk;
        }

        public int getIpl_zmc() {
            return ipl_zmc;
        }

        public void setIpl_zmc(int ipl_zmc) {
            this.ipl_zmc = ipl_zmc;
        }

        public int getIpl_cool() {
            return ipl_cool;
        }

        public void setIpl_cool(int ipl_cool) {
            this.ipl_cool = ipl_cool;
        }

        public int getIpl_energy() {
            return ipl_energy;
        }

        public void setIpl_energy(int ipl_energy) {
            this.ipl_energy = ipl_energy;
        }

        public int getIpl_sw() {
            return ipl_sw;
        }

        public void setIpl_sw(int ipl_sw) {
            this.ipl_sw = ipl_sw;
        }

        public int getIpl_temp() {
            return ipl_temp;
        }

        public void setIpl_temp(int ipl_temp) {
            this.ipl_temp = ipl_temp;
        }

        public int getIpl_jsq() {
            return ipl_jsq;
        }

        public void setIpl_jsq(int ipl_jsq) {
            this.ipl_jsq = ipl_jsq;
        }

        public int getIpl_zds() {
            return ipl_zds;
        }

        public void setIpl_zds(int ipl_zds) {
            this.ipl_zds = ipl_zds;
        }

        public int getIpl_dj() {
            return ipl_dj;
        }

        public void setIpl_dj(int ipl_dj) {
            this.ipl_dj = ipl_dj;
        }
    }
}
