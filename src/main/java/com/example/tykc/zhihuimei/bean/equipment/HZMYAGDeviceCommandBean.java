/*
 * Pairs a String code with a nested DataBean of eight settings, seven int fields and the String
 * hzm_yag_tx. It mirrors HLWWDeviceCommandBean field for field, apart from that one String. The
 * data field stays null until setData is called.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class HZMYAGDeviceCommandBean {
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
     * The class is static, so a DataBean can be created on its own and attached later through
     * setData.
     */
    public static class DataBean {

        private int hzm_pl;
        private int hzm_energy;
        private int hzm_sw;
        private int hzm_temp;
        private int hzm_jsq;
        private int hzm_zds;
        /**
         * This field is a String here, but HZMYAGQueryBean.DataBean holds hzm_yag_tx as int, so
         * moving the value between the two needs a conversion.
         */
        private String hzm_yag_tx;
        /**
         * This field is named dj with no prefix, unlike hzm_dj elsewhere, so name-based mapping to
         * hzm_dj will not match it.
         */
        private int dj;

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

        public String getHzm_yag_tx() {
            return hzm_yag_tx;
        }

        public void setHzm_yag_tx(String hzm_yag_tx) {
            this.hzm_yag_tx = hzm_yag_tx;
        }

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }
    }
}
