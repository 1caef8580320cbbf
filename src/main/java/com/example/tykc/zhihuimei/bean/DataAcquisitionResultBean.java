/*
 * Generic result with code, message and a data field that Gson fills as a String through the
 * DataText adapter, whatever JSON shape data has.
 */
package com.example.tykc.zhihuimei.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 通用返回: data 为提示文字
 */
public class DataAcquisitionResultBean implements Serializable {
    private String code;
    private String message;
    @JsonAdapter(DataText.class)
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    /**
     * 列表接口也先用本类只看 code: data 是对象或数组时按其 JSON 文本读
     */
    static class DataText implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A primitive gives its plain text, so a JSON 5 becomes "5". An object or array is
            // turned back into JSON text, so {"a":1} becomes the string {"a":1} and does not fail
            // the parse with a type mismatch.
            return json.isJsonPrimitive() ? json.getAsString() : json.toString();
        }
    }
}
