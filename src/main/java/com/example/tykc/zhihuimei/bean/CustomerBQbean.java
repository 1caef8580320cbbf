/*
 * Wraps a list of customer label entries, each pairing a title with a selection flag that setters
 * can change after parsing.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 顾客标签
 */
public class CustomerBQbean implements Serializable {
    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String label_title;
        private boolean is_choosed;

        public String getLabel_title() {
            return label_title;
        }

        public void setLabel_title(String label_title) {
            this.label_title = label_title;
        }

        /**
         * The getter takes the field's name rather than isIs_choosed. The flag defaults to false
         * when the response omits it, so every label starts unselected unless the server marks it.
         */
        public boolean is_choosed() {
            return is_choosed;
        }

        public void setIs_choosed(boolean is_choosed) {
            this.is_choosed = is_choosed;
        }
    }
}
