/*
 * Row model for a store performance list: a name, a performance figure and a tag, each assigned
 * through its own setter and all kept as Strings.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 门店业绩列表一行: 名字、业绩、标签
 */
public class StorePerformanceListBean {
    private String name;
    private String performanceNum;
    private String tag;

    public void setName(String name) {
        this.name = name;
    }

    public void setPerformanceNum(String performanceNum) {
        this.performanceNum = performanceNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
