/*
 * Write-only holder for a device id and name, filled through setters.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 设备
 */
public class DeviceBean {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
