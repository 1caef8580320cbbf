/*
 * Holds a reply made of a String code, a String message, a String store_adjust and a nested
 * DataBean of fourteen int values. Each value sits in a private field that is reached only through
 * its own getter and setter, with no checks, conversion or defaults beyond Java's own. The outer
 * object and its DataBean share no state, so callers read getData() and then the int getters on
 * the result. Until setData is called, data is null, and any reader must test it before use.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class IplQueryPatmeterBean {

    /**
     * code is a String, so comparing it needs equals rather than ==; it stays null until setCode
     * is called.
     */
    private String code;
    private String message;
    /**
     * A new object has data == null, and getData hands back that null rather than an empty
     * DataBean.
     */
    private DataBean data;
    /**
     * store_adjust keeps its underscore name in the field, the getter and the setter alike.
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

    /**
     * Being static, DataBean can be built with no outer instance, for example new
     * IplQueryPatmeterBean.DataBean(), filled through its setters and then passed to setData.
     */
    public static class DataBean {

        /**
         * Every field in DataBean is a primitive int, so one that is never set reads as 0, and a
         * real 0 cannot be told apart from a missing value.
         */
        private int power_status;
        /**
         * power_status, license_data and work also appear, with the same names and int type, in
         * the DataBean of YAGSingleQueryBean.
         */
        private int license_data;
        private int work;
        private int ipl_sw;
        private int ipl_temp;
        private int ipl_jsq;
        private int ipl_zds;
        private int ipl_mcjg;
        private int ipl_fdjg;
        private int ipl_mk;
        private int ipl_zmc;
        private int ipl_cool;
        private int ipl_energy;
        private int ipl_dj;

        public int getPower_status() {
            return power_status;
        }

        public void setPower_status(int power_status) {
            this.power_status = power_status;
        }

        public int getLicense_data() {
            return license_data;
        }

        public void setLicense_data(int license_data) {
            this.license_data = license_data;
        }

        public int getWork() {
            return work;
        }

        public void setWork(int work) {
            this.work = work;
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

        public int getIpl_dj() {
            return ipl_dj;
        }

        public void setIpl_dj(int ipl_dj) {
            this.ipl_dj = ipl_dj;
        }
    }
}
