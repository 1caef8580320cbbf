package com.example.tykc.zhihuimei.bean.equipment;

import java.io.Serializable;
import java.util.List;

/**
 * 设备消息列表（work/message_list）：待处理的参数调节申请；可放进 Bundle 传给 MessageCenterActivity
 */
public class MessageCenterListBean implements Serializable {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;              //申请 id（xid）
        private String code;            //项目代码，如 ELIGHT_QUDOU、HZM_YAG
        private String equipment_id;
        private String equipment_name;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getEquipment_id() {
            return equipment_id;
        }

        public String getEquipment_name() {
            return equipment_name;
        }
    }
}
