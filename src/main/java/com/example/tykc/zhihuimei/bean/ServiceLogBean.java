/*
 * Holds a customer's service records reply: a code and a list of entries, each with an id, the
 * record type and a creation time.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 顾客的服务记录列表（服务项目、产品购买等）
 */
public class ServiceLogBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Neither class implements Serializable, unlike most reply beans here.
     */
    public static class DataBean {
        /**
         * service_type : 记录类型，如 服务项目
         */
        private String id;
        private String service_type;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getService_type() {
            return service_type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
