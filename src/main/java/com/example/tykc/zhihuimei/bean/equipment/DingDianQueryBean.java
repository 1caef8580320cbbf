/*
 * Holds one query result: code, message and store_adjust strings plus a single nested DataBean of
 * eighteen int fields, all reached through plain accessors without logic. The result carries one
 * record rather than a list, and neither class is Serializable. The int fields read as 0 until
 * they are assigned, while the three outer strings read as null.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class DingDianQueryBean {

    private String code;
    private String message;
    /**
     * Single record, null until setData runs, so it needs a null check before its values are read.
     */
    private DataBean data;
    /**
     * Sits at the outer level next to code and message rather than inside DataBean, so it is read
     * from the result object itself.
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
     * A static nested class whose fields are all primitive int, so none can be null and 0 is also
     * the value before anything is set.
     */
    public static class DataBean {

        private int shr_sw;
        private int shr_temp;
        private int shr_jsq;
        private int shr_mcjg;
        private int shr_fdig;
        private int shr_mk;
        private int shr_zmc;
        private int shr_sp;
        private int shr_cool;
        private int shr_energy;
        private int shr_zds;
        /**
         * int here, while DDTMDeviceCommandBean.DataBean holds shr_ddtm_tx as a String, so passing
         * a value between the two needs a conversion in either direction.
         */
        private int shr_ddtm_tx;
        private int shr_dj;
        /**
         * power_status, license_data and work are plain ints with no named constants in this
         * class, so their meaning lives wherever the values are produced or read.
         */
        private int power_status;
        private int license_data;
        private int work;
        /**
         * shr_hdtm_pl and shr_hdtm_tx have no counterpart in DDTMDeviceCommandBean.DataBean, so
         * these values are available only from this query result.
         */
        private int shr_hdtm_pl;
        private int shr_hdtm_tx;

        public int getShr_hdtm_pl() {
            return shr_hdtm_pl;
        }

        public void setShr_hdtm_pl(int shr_hdtm_pl) {
            this.shr_hdtm_pl = shr_hdtm_pl;
        }

        public int getShr_hdtm_tx() {
            return shr_hdtm_tx;
        }

        public void setShr_hdtm_tx(int shr_hdtm_tx) {
            this.shr_hdtm_tx = shr_hdtm_tx;
        }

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

        public int getShr_mcjg() {
            return shr_mcjg;
        }

        public void setShr_mcjg(int shr_mcjg) {
            this.shr_mcjg = shr_mcjg;
        }

        public int getShr_zds() {
            return shr_zds;
        }

        public int getShr_fdig() {
            return shr_fdig;
        }

        public void setShr_fdig(int shr_fdig) {
            this.shr_fdig = shr_fdig;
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

        public int getShr_ddtm_tx() {
            return shr_ddtm_tx;
        }

        public void setShr_ddtm_tx(int shr_ddtm_tx) {
            this.shr_ddtm_tx = shr_ddtm_tx;
        }

        public int getShr_dj() {
            return shr_dj;
        }

        public void setShr_dj(int shr_dj) {
            this.shr_dj = shr_dj;
        }
    }
}
