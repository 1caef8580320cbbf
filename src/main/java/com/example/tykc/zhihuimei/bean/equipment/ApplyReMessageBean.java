/*
 * Holds a code and a data object whose one field is the parameter text.
 */
package com.example.tykc.zhihuimei.bean.equipment;

/**
 * 远程调节结果（work/remessage）：data.parameter 是上级设定的参数，本身是一段 JSON 字符串，
 * 由 EquipmentApplyParameterBean 再解析一次
 */
public class ApplyReMessageBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Declared as a String, so its content stays as one unparsed text until that second parse.
         */
        private String parameter;

        public String getParameter() {
            return parameter;
        }
    }
}
