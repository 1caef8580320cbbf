/*
 * Holds a device-application operation reply: a code plus staff entries, each with an id and a
 * name, grouped into nested lists.
 */
package com.example.tykc.zhihuimei.bean.equipment;

import java.io.Serializable;
import java.util.List;

/**
 * 设备申请操作列表
 */
public class ApplyListOperationBean implements Serializable {
    private String code;
    /**
     * A list of lists, so callers index twice; for example, getData().get(0).get(1) is the second
     * entry of the first group.
     */
    private List<List<DataBean>> data;

    public String getCode() {
        return code;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String saff_name;

        public String getId() {
            return id;
        }

        public String getSaff_name() {
            return saff_name;
        }
    }
}
