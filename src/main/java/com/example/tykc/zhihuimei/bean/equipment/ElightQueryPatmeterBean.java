/*
 * Holds one query result: code, message and store_adjust strings plus a single nested DataBean of
 * fifteen int fields, each with a getter and setter and no logic. The record has the same eleven
 * elight_ names as ElightDeviceCommandBean, plus elight_dj, power_status, license_data and work.
 * Neither class is Serializable.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class ElightQueryPatmeterBean {

    private String code;
    private String message;
    /**
     * Single record, null until setData runs, so callers must check it before reading values.
     */
    private DataBean data;
    /**
     * Kept on the outer result next to code and message, not inside DataBean; it is null until
     * set.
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
     * A static nested class made only of primitive ints, so no field can be null and 0 is what
     * every field reads before it is set.
     */
    public static class DataBean {

        private int elight_sw;
        private int elight_temp;
        private int elight_jsq;
        private int elight_mcjg;
        private int elight_fdjg;
        private int elight_mk;
        private int elight_zmc;
        private int elight_sp;
        private int elight_cool;
        private int elight_energy;
        private int elight_zds;
        private int elight_dj;
        /**
         * power_status, license_data and work appear here but not in
         * ElightDeviceCommandBean.DataBean, so these values are available only from this query
         * type.
         */
        private int power_status;
        private int license_data;
        private int work;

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

        /**
         * Setters store any int as given, with no range check or clamping, and getters return it
         * unchanged.
         */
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

        public int getElight_zds() {
            return elight_zds;
        }

        public void setElight_zds(int elight_zds) {
            this.elight_zds = elight_zds;
        }

        public int getElight_dj() {
            return elight_dj;
        }

        public void setElight_dj(int elight_dj) {
            this.elight_dj = elight_dj;
        }
    }
}
