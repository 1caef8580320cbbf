/*
 * Maps equipment parameter warnings as a list of devices, each with a name and a list of parameter
 * rows. Every row carries energy, step count and a max/min range as strings, so any bounds check
 * must parse them first. equipment_name appears both on the device and on each row.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备参数预警
 */
public class EanrlyParamsBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String equipment_name;
        private List<ParameterBean> parameter;

        public String getEquipment_name() {
            return equipment_name;
        }

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public static class ParameterBean implements Serializable {
            private String equipment_name;
            private String equipment_code;
            private String energy;
            private String step_num;
            /**
             * max and min are text, so compare them as numbers: as strings "10" sorts before "9".
             */
            private String max;
            private String min;

            public String getEquipment_name() {
                return equipment_name;
            }

            public String getEquipment_code() {
                return equipment_code;
            }

            public String getEnergy() {
                return energy;
            }

            public String getStep_num() {
                return step_num;
            }

            public String getMax() {
                return max;
            }

            public String getMin() {
                return min;
            }
        }
    }
}
