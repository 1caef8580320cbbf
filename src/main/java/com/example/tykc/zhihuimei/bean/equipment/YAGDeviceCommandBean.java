/*
 * Pairs a String code with a nested DataBean of eight values, seven int and one String
 * (yag_sdw_tx), each behind a plain getter and setter. It matches SYAGDeviceCommandBean except for
 * that one field name, so code that handles both must pick getYag_sdw_tx or getYag_ddw_tx to suit.
 * Fields keep Java defaults until set: 0 for ints, null otherwise.
 */
package com.example.tykc.zhihuimei.bean.equipment;

public class YAGDeviceCommandBean {

    private String code;
    private DataBean data;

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

    public static class DataBean {

        private int yag_sw;
        private int yag_temp;
        private int yag_jsq;
        private int yag_zds;
        /**
         * yag_sdw_tx is a String here but an int in YAGSingleQueryBean, so copying across needs
         * Integer.parseInt or String.valueOf.
         */
        private String yag_sdw_tx;
        private int yag_energy;
        private int yag_pl;
        /**
         * The int named dj here pairs with yag_dj in YAGSingleQueryBean.
         */
        private int dj;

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

        public String getYag_sdw_tx() {
            return yag_sdw_tx;
        }

        public void setYag_sdw_tx(String yag_sdw_tx) {
            this.yag_sdw_tx = yag_sdw_tx;
        }

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }
    }
}
