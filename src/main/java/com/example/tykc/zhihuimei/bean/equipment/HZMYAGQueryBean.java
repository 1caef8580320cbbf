/*
 * Holds a response made of three String fields, code, message and store_adjust, plus a nested
 * DataBean of twelve int fields. Three of those int fields have no prefix: power_status,
 * license_data and work. The other nine are hzm-prefixed. Every DataBean field is int, including
 * hzm_yag_tx and hzm_hlww_tx, which are String in the command beans and in
 * EquipmentApplyParameterBean. The data field is null until it is set.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class HZMYAGQueryBean {

    /**
     * All three top-level fields are String, and code has the same name and type as the code field
     * of the command beans.
     */
    private String code;
    private String message;
    private String store_adjust;
    private DataBean data;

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

    /**
     * The store_adjust accessors come after the data accessors, out of field order; this has no
     * effect on behavior.
     */
    public String getStore_adjust() {
        return store_adjust;
    }

    public void setStore_adjust(String store_adjust) {
        this.store_adjust = store_adjust;
    }

    /**
     * Unlike the command DataBeans, this class carries hzm_yag_tx and hzm_hlww_tx together, and it
     * uses hzm_dj rather than dj, so its hzm names line up with EquipmentApplyParameterBean.
     */
    public static class DataBean {

        /**
         * These three fields have no prefix and no field of the same name in any other bean here.
         */
        private int power_status;
        private int license_data;
        private int work;
        private int hzm_sw;
        private int hzm_temp;
        private int hzm_jsq;
        private int hzm_zds;
        private int hzm_pl;
        private int hzm_energy;
        /**
         * These two fields are int, so copying them into the String fields elsewhere needs
         * something such as String.valueOf. An int has no null, so an unset value reads as 0 and
         * would be copied as "0".
         */
        private int hzm_yag_tx;
        private int hzm_hlww_tx;
        private int hzm_dj;

        /**
         * The hzm_hlww_tx accessors come first, out of field order.
         */
        public int getHzm_hlww_tx() {
            return hzm_hlww_tx;
        }

        public void setHzm_hlww_tx(int hzm_hlww_tx) {
            this.hzm_hlww_tx = hzm_hlww_tx;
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

        public int getHzm_sw() {
            return hzm_sw;
        }

        public void setHzm_sw(int hzm_sw) {
            this.hzm_sw = hzm_sw;
        }

        public int getHzm_temp() {
            return hzm_temp;
        }

        public void setHzm_temp(int hzm_temp) {
            this.hzm_temp = hzm_temp;
        }

        public int getHzm_jsq() {
            return hzm_jsq;
        }

        public void setHzm_jsq(int hzm_jsq) {
            this.hzm_jsq = hzm_jsq;
        }

        public int getHzm_zds() {
            return hzm_zds;
        }

        public void setHzm_zds(int hzm_zds) {
            this.hzm_zds = hzm_zds;
        }

        public int getHzm_pl() {
            return hzm_pl;
        }

        public void setHzm_pl(int hzm_pl) {
            this.hzm_pl = hzm_pl;
        }

        public int getHzm_energy() {
            return hzm_energy;
        }

        public void setHzm_energy(int hzm_energy) {
            this.hzm_energy = hzm_energy;
        }

        public int getHzm_yag_tx() {
            return hzm_yag_tx;
        }

        public void setHzm_yag_tx(int hzm_yag_tx) {
            this.hzm_yag_tx = hzm_yag_tx;
        }

        public int getHzm_dj() {
            return hzm_dj;
        }

        public void setHzm_dj(int hzm_dj) {
            this.hzm_dj = hzm_dj;
        }
    }
}
