/*
 * Serializable holder for one item record made of nine String fields, each public and also
 * reachable through a getter and setter pair. No method does more than read or write its own
 * field, so each value is whatever was last stored, null by default. Because every field is a
 * String, and String is itself serializable, a whole instance can be written through Java object
 * serialization.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 销售统计，消费明细的item
 * 和皮肤管理--》护理项 的---》护理记录的item
 */

public class ServiceItemsBean implements Serializable{

    //消费项目的id
    public String  service_items;

    //项目名称
    public String  use_device;


    /**
     * Accessors sit above the field declarations; Java resolves fields by name regardless of where
     * they are declared, so moving either block changes nothing.
     */
    public String getBeautician_name() {
        return beautician_name;
    }

    public void setBeautician_name(String beautician_name) {
        this.beautician_name = beautician_name;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getService_items() {
        return service_items;
    }

    public void setService_items(String service_items) {
        this.service_items = service_items;
    }

    public String getUse_device() {
        return use_device;
    }

    public void setUse_device(String use_device) {
        this.use_device = use_device;
    }

    public String getMatch_product() {
        return match_product;
    }

    public void setMatch_product(String match_product) {
        this.match_product = match_product;
    }

    public String getStarting_time() {
        return starting_time;
    }

    public void setStarting_time(String starting_time) {
        this.starting_time = starting_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getService_notes() {
        return service_notes;
    }

    public void setService_notes(String service_notes) {
        this.service_notes = service_notes;
    }

    /**
     * Because the fields are public, code elsewhere may write them directly and skip these
     * setters, so any logic added to a setter would not cover every write.
     */
    public String getConsumption_amount() {
        return consumption_amount;
    }

    public void setConsumption_amount(String consumption_amount) {
        this.consumption_amount = consumption_amount;
    }

    //消耗时间
    public String  consumption_amount;

    //开始时间
    public String  starting_time;
    //结束时间
    public String  start_time;

    //护理备注
    public String  beautician_name;

    //价格
    public String  use_time;
    //服务人员
    public String  match_product;

    //消费时间
    public String   service_notes;

}
