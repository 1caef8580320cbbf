/*
 * Holds the device list for the debugging screen. Each DataBean carries the device id, name, code
 * and image path, all as Strings.
 */
package com.example.tykc.zhihuimei.bean.equipment;

import java.util.List;

/**
 * 设备列表（Work/equipmentlist），调试页用
 */
public class NewEquipmentListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A fuller view of the same device list that DeviceListBean reads with the id only.
     */
    public static class DataBean {

        private String equipment_id;
        private String equipment_name;
        private String equipment_code;
        /**
         * Image path as sent by the server; any prefix needed to load it is added by the caller.
         */
        private String eimg_path;

        public String getEquipment_id() {
            return equipment_id;
        }

        public String getEquipment_name() {
            return equipment_name;
        }

        public String getEquipment_code() {
            return equipment_code;
        }

        public String getEimg_path() {
            return eimg_path;
        }
    }
}
