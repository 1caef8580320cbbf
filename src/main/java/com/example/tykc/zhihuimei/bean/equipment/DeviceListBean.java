/*
 * Holds the device list reply: a code, a message and DataBean entries.
 */
package com.example.tykc.zhihuimei.bean.equipment;

import java.util.List;

/**
 * 设备列表（Work/equipmentlist）
 */
public class DeviceListBean {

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

    public static class DataBean {

        /**
         * Only equipment_id is declared here, so this bean keeps the id alone;
         * NewEquipmentListBean reads name, code and image as well.
         */
        private String equipment_id;

        public String getEquipment_id() {
            return equipment_id;
        }
    }
}
