/*
 * Holds a reply made of a String code, a String message, a String store_adjust and a nested
 * DataBean of twelve int values. Its DataBean holds both yag_ddw_tx and yag_sdw_tx, so it covers
 * the fields of both SYAGDeviceCommandBean and YAGDeviceCommandBean, though as ints where those
 * beans use Strings. Each value has a plain getter and setter with no checks. getData() returns
 * null until setData is called, so callers test it before reading.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class YAGSingleQueryBean {

    private String code;
    private String message;
    private DataBean data;
    /**
     * store_adjust is a String with no parsing; it is null until set.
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
         * power_status, license_data and work have the same names and int type as in
         * IplQueryPatmeterBean's DataBean.
         */
        private int power_status;
        private int license_data;
        private int work;
        private int yag_sw;
        private int yag_temp;
        private int yag_jsq;
        private int yag_zds;
        private int yag_pl;
        private int yag_energy;
        /**
         * yag_ddw_tx and yag_sdw_tx are both int here, while each command bean holds one of them
         * as a String.
         */
        private int yag_ddw_tx;
        /**
         * yag_dj is the int that the command beans expose as dj.
         */
        private int yag_dj;
        private int yag_sdw_tx;

        /**
         * The yag_sdw_tx accessors come first, ahead of field order, so find members by name
         * rather than by position.
         */
        public int getYag_sdw_tx() {
            return yag_sdw_tx;
        }

        public void setYag_sdw_tx(int yag_sdw_tx) {
            this.yag_sdw_tx = yag_sdw_tx;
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

        public int getYag_sw() {
            return yag_sw;
        }

        public void setYag_sw(int yag_sw) {
            this.yag_sw = yag_sw;
        }

        public int getYag_temp() {
            return yag_temp;
        }

        public void setYag_temp(int yag_temp) {
            this.yag_temp = yag_temp;
        }

        public int getYag_jsq() {
            return yag_jsq;
        }

        public void setYag_jsq(int yag_jsq) {
            this.yag_jsq = yag_jsq;
        }

        public int getYag_zds() {
            return yag_zds;
        }

        public void setYag_zds(int yag_zds) {
            this.yag_zds = yag_zds;
        }

        public int getYag_pl() {
            return yag_pl;
        }

        public void setYag_pl(int yag_pl) {
            this.yag_pl = yag_pl;
        }

        public int getYag_energy() {
            return yag_energy;
        }

        public void setYag_energy(int yag_energy) {
            this.yag_energy = yag_energy;
        }

        public int getYag_ddw_tx() {
            return yag_ddw_tx;
        }

        public void setYag_ddw_tx(int yag_ddw_tx) {
            this.yag_ddw_tx = yag_ddw_tx;
        }

        public int getYag_dj() {
            return yag_dj;
        }

        public void setYag_dj(int yag_dj) {
            this.yag_dj = yag_dj;
        }
    }
}
