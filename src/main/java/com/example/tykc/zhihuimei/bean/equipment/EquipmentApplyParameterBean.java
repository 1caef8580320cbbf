/*
 * Holds one flat set of settings for several device groups, each marked by a field prefix: ipl,
 * elight, shr, yag, hzm and rf. Each field is private and has a plain public getter and setter,
 * and no method reads any other field, validates input or converts a value. Callers can therefore
 * fill the object through the setters and read it back through the getters in any order. An int
 * field that was never set reads as 0 and a String field reads as null, so a reader cannot tell an
 * explicit 0 from a value that was never set.
 */
package com.example.tykc.zhihuimei.bean.equipment;

/**
 * Each accessor name is its field name with the first letter capitalized, so JavaBeans
 * introspection reports every property under its exact field name, underscores included; for
 * example, getIpl_mcjg yields the property ipl_mcjg.
 */
public class EquipmentApplyParameterBean {
    /**
     * The ipl group has eight fields: seven int fields and the String ipl_tx. Every one of them
     * has a getter and a setter further down.
     */
    private int ipl_mcjg;
    private int ipl_fdjg;
    private int ipl_mk;
    private int ipl_zmc;
    private int ipl_cool;
    private int ipl_energy;
    private String ipl_tx;
    private int ipl_dj;


    /**
     * The elight group has the same names as the ipl group plus elight_sp, giving nine fields, all
     * of which have accessors.
     */
    private int elight_mcjg;
    private int elight_fdjg;
    private int elight_mk;
    private int elight_zmc;
    private int elight_sp;
    private int elight_cool;
    private int elight_energy;
    private String elight_tx;
    private int elight_dj;


    /**
     * The shr group has eleven fields. It has the same shape as elight, but it keeps two Strings,
     * shr_ddtm_tx and shr_hdtm_tx, and it adds shr_hdtm_pl.
     */
    private int  shr_mcjg;
    private int  shr_fdjg;
    private int  shr_mk;
    private int  shr_zmc;
    private int  shr_sp;
    private int  shr_cool;
    private String shr_ddtm_tx;
    private int   shr_energy;

    /**
     * shr_dj, shr_hdtm_pl and shr_hdtm_tx have the same names and types as fields in
     * HDTMDeviceCommandBean.DataBean, so their values can be copied across one to one without
     * conversion.
     */
    private int shr_dj;
    private int shr_hdtm_pl;
    private String shr_hdtm_tx;


    /**
     * The yag group has three int fields and two String fields, with no cool or mk fields like the
     * groups above.
     */
    private int yag_pl;
    private int yag_energy;
    private String yag_ddw_tx;
    private String yag_sdw_tx;
    private int yag_dj;


    /**
     * The hzm group holds both hzm_yag_tx and hzm_hlww_tx as String. HZMYAGDeviceCommandBean and
     * HLWWDeviceCommandBean each carry only one of these two fields. HZMYAGQueryBean holds both as
     * int, so copying from that bean into this one needs an int-to-String conversion.
     */
    private int hzm_dj;
    private int hzm_energy;
    private String hzm_yag_tx;
    private String hzm_hlww_tx;
    private int hzm_pl;


    /**
     * The rf names put an underscore inside mc_jg, unlike the mcjg of the ipl, elight and shr
     * groups. Any code that matches keys by name must use rf_mc_jg and rf_mc_mk exactly as
     * written.
     */
    private int rf_dj;
    private int rf_lx_time;
    private String rf_tx;
    private int rf_mc_jg;
    private int rf_mc_mk;
    private int rf_energy;
    private int rf_cool;

    /**
     * Accessors do not follow field order. This shr_hdtm_tx pair comes first, then the rf, hzm and
     * yag groups, then shr, and finally ipl and elight.
     */
    public String getShr_hdtm_tx() {
        return shr_hdtm_tx;
    }

    /**
     * Setters store the argument as given, with no null, range or sign check. Passing null here
     * clears the stored String.
     */
    public void setShr_hdtm_tx(String shr_hdtm_tx) {
        this.shr_hdtm_tx = shr_hdtm_tx;
    }

    /**
     * Getters return the stored value directly; an rf int that was never set returns 0.
     */
    public int getRf_cool() {
        return rf_cool;
    }

    public void setRf_cool(int rf_cool) {
        this.rf_cool = rf_cool;
    }

    public int getRf_energy() {
        return rf_energy;
    }

    public void setRf_energy(int rf_energy) {
        this.rf_energy = rf_energy;
    }

    public int getRf_dj() {
        return rf_dj;
    }

    public void setRf_dj(int rf_dj) {
        this.rf_dj = rf_dj;
    }

    public int getRf_lx_time() {
        return rf_lx_time;
    }

    public void setRf_lx_time(int rf_lx_time) {
        this.rf_lx_time = rf_lx_time;
    }

    public String getRf_tx() {
        return rf_tx;
    }

    public void setRf_tx(String rf_tx) {
        this.rf_tx = rf_tx;
    }

    public int getRf_mc_jg() {
        return rf_mc_jg;
    }

    public void setRf_mc_jg(int rf_mc_jg) {
        this.rf_mc_jg = rf_mc_jg;
    }

    public int getRf_mc_mk() {
        return rf_mc_mk;
    }

    public void setRf_mc_mk(int rf_mc_mk) {
        this.rf_mc_mk = rf_mc_mk;
    }

    /**
     * Each hzm accessor pair reads or writes only its own field, so setting hzm_pl leaves the
     * other hzm fields unchanged.
     */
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

    public String getHzm_yag_tx() {
        return hzm_yag_tx;
    }

    public void setHzm_yag_tx(String hzm_yag_tx) {
        this.hzm_yag_tx = hzm_yag_tx;
    }

    public String getHzm_hlww_tx() {
        return hzm_hlww_tx;
    }

    public void setHzm_hlww_tx(String hzm_hlww_tx) {
        this.hzm_hlww_tx = hzm_hlww_tx;
    }

    public int getHzm_dj() {
        return hzm_dj;
    }

    public void setHzm_dj(int hzm_dj) {
        this.hzm_dj = hzm_dj;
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

    public String getYag_ddw_tx() {
        return yag_ddw_tx;
    }

    public void setYag_ddw_tx(String yag_ddw_tx) {
        this.yag_ddw_tx = yag_ddw_tx;
    }

    public String getYag_sdw_tx() {
        return yag_sdw_tx;
    }

    public void setYag_sdw_tx(String yag_sdw_tx) {
        this.yag_sdw_tx = yag_sdw_tx;
    }

    public int getYag_dj() {
        return yag_dj;
    }

    public void setYag_dj(int yag_dj) {
        this.yag_dj = yag_dj;
    }

    public int getShr_mcjg() {
        return shr_mcjg;
    }

    public void setShr_mcjg(int shr_mcjg) {
        this.shr_mcjg = shr_mcjg;
    }

    public int getShr_fdjg() {
        return shr_fdjg;
    }

    public void setShr_fdjg(int shr_fdjg) {
        this.shr_fdjg = shr_fdjg;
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

    /**
     * This is the second String in the shr group; it is independent of shr_hdtm_tx, and setting
     * one does not touch the other.
     */
    public String getShr_ddtm_tx() {
        return shr_ddtm_tx;
    }

    public void setShr_ddtm_tx(String shr_ddtm_tx) {
        this.shr_ddtm_tx = shr_ddtm_tx;
    }

    public int getShr_energy() {
        return shr_energy;
    }

    public void setShr_energy(int shr_energy) {
        this.shr_energy = shr_energy;
    }

    public int getShr_dj() {
        return shr_dj;
    }

    public void setShr_dj(int shr_dj) {
        this.shr_dj = shr_dj;
    }

    public int getShr_hdtm_pl() {
        return shr_hdtm_pl;
    }

    public void setShr_hdtm_pl(int shr_hdtm_pl) {
        this.shr_hdtm_pl = shr_hdtm_pl;
    }

    /**
     * The ipl accessors start here and cover all eight ipl fields, including the String ipl_tx.
     */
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

    public String getIpl_tx() {
        return ipl_tx;
    }

    public void setIpl_tx(String ipl_tx) {
        this.ipl_tx = ipl_tx;
    }

    public int getIpl_dj() {
        return ipl_dj;
    }

    public void setIpl_dj(int ipl_dj) {
        this.ipl_dj = ipl_dj;
    }

    /**
     * The elight accessors close the class and cover all nine elight fields.
     */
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

    public String getElight_tx() {
        return elight_tx;
    }

    public void setElight_tx(String elight_tx) {
        this.elight_tx = elight_tx;
    }

    public int getElight_dj() {
        return elight_dj;
    }

    public void setElight_dj(int elight_dj) {
        this.elight_dj = elight_dj;
    }
}
