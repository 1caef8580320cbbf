/*
 * Holds one attendance time setting: the start and end of work, the start and end of a noon break,
 * whether the noon break applies, and a checked flag. Times are kept as strings and are never
 * parsed or validated here. Serializable lets an instance go through Java serialization as a
 * whole.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

public class AttendanceWifiTimeBean implements Serializable {

    private String startWork;
    private String endWork;
    private String startNoonBreak;
    private String endNoonBreak;
    /**
     * The fields keep the is prefix while the accessors drop it, as in isNoonBreak() and
     * setNoonBreak(boolean).
     */
    private boolean isNoonBreak;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isNoonBreak() {
        return isNoonBreak;
    }

    public void setNoonBreak(boolean noonBreak) {
        isNoonBreak = noonBreak;
    }

    public String getStartWork() {
        return startWork;
    }

    public void setStartWork(String startWork) {
        this.startWork = startWork;
    }

    public String getEndWork() {
        return endWork;
    }

    public void setEndWork(String endWork) {
        this.endWork = endWork;
    }

    public String getStartNoonBreak() {
        return startNoonBreak;
    }

    public void setStartNoonBreak(String startNoonBreak) {
        this.startNoonBreak = startNoonBreak;
    }

    public String getEndNoonBreak() {
        return endNoonBreak;
    }

    public void setEndNoonBreak(String endNoonBreak) {
        this.endNoonBreak = endNoonBreak;
    }

    @Override
    public String toString() {
        // Prints every field, quoting the four time strings and leaving the two flags unquoted; a
        // startWork of "09:00" appears as startWork='09:00', and a null time appears as 'null'.
        return "AttendanceWifiTimeBean{" +
                "startWork='" + startWork + '\'' +
                ", endWork='" + endWork + '\'' +
                ", startNoonBreak='" + startNoonBreak + '\'' +
                ", endNoonBreak='" + endNoonBreak + '\'' +
                ", isNoonBreak=" + isNoonBreak +
                ", isChecked=" + isChecked +
                '}';
    }
}
