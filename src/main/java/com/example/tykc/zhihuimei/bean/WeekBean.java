/*
 * Pairs a list of chosen weekday strings with a rest flag; the attendance date screen stores it as
 * one Serializable object through ACache under a key such as "1001week".
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * wifi考勤的工作日: 选中的星期和是否休息 (按用户缓存)
 */
public class WeekBean implements Serializable {
    private boolean rest;
    private ArrayList<String> weeks;

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public void setWeeks(ArrayList<String> weeks) {
        this.weeks = weeks;
    }

    public boolean isRest() {
        return rest;
    }

    public ArrayList<String> getWeeks() {
        return weeks;
    }
}
