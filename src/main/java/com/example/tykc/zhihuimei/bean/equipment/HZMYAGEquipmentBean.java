/*
 * Mirrors the other parameter-range beans for the HZM/YAG/SHR devices: a code, a message and a
 * list of DataBean entries.
 */
package com.example.tykc.zhihuimei.bean.equipment;

import java.util.List;

/**
 * HZM/YAG/SHR 参数范围列表（Work/getparameter）；页面只看 code，范围在页面里固定设置
 */
public class HZMYAGEquipmentBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Declares no fields, so an entry records only that it exists; the list's size is all that
     * remains readable.
     */
    public static class DataBean {
    }
}
