/*
 * Turns request parameters into a single encoded "apidata" value for the server API. Each method
 * gets JSON from Gson, or takes a ready string, and Base64-encodes it. It then places that text
 * between the first and last 16 characters of the MD5 of the static key and Base64-encodes the
 * whole string again. The methods differ only in input value type, in whether they return a
 * one-entry map or the bare string, and in which exceptions they catch. The singleton holds no
 * state of its own, and every call recomputes the digest from the static key.
 */
package com.example.tykc.zhihuimei.common;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import com.example.tykc.zhihuimei.common.util.Md5;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 加密
 */

public class EncryptionJson {


    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static EncryptionJson encryptionJson = null;
    /**
     * Every payload is wrapped in the two 16-character halves of this key's MD5 digest, so
     * changing it changes the apidata of every request.
     */
    private static String key = "ENCRYPTION_KEY_PLACEHOLDER";

    private EncryptionJson() {
    }


    /**
     * 获取单例对象
     *
     * @return encryptionJson
     */
    public static EncryptionJson getInstance() {
        // The unlocked check skips synchronization once the instance exists.
        if (encryptionJson == null) {

            synchronized (EncryptionJson.class) {
                // Checked again under the class lock, so a thread that waited for the lock does
                // not create a second instance.
                if (encryptionJson == null) {
                    encryptionJson = new EncryptionJson();
                }
            }
        }
        return encryptionJson;
    }

    /**
     * 加密Json
     *
     * @param map 加密数据
     * @return Map
     */
    public Map<String, String> getEncryptionJson(Map<String, String> map) {
        // A null map gives null, not an empty map, so callers must handle both results.
        if (map == null) {
            return null;
        }
        String apidata = null;
        Map<String, String> stringMap = new HashMap<>();
        Gson gsonWithoutTypeAdapters = new Gson();
        try {
            // getMD5 must return at least 32 characters, or the substrings below throw
            // StringIndexOutOfBoundsException, which this method does not catch.
            String md5 = Md5.getMD5(key);
            String json = gsonWithoutTypeAdapters.toJson(map);
            // 签名前16位 + Base64(json) + 签名后16位，再整体Base64
            String s2 = md5.substring(0, 16) + Base64.encodeToString(json.getBytes(Xml.Encoding.UTF_8.toString()), 0) + md5.substring(16, 32);
            // Worked sizes: the 9-byte JSON {"a":"1"} gives 12 Base64 characters plus the trailing
            // newline that flag 0 (Base64.DEFAULT) adds. That makes s2 16 + 13 + 16 = 45
            // characters, and apidata 60 characters plus a newline.
            apidata = Base64.encodeToString(s2.getBytes(Xml.Encoding.UTF_8.toString()), 0);
            stringMap.put("apidata", apidata);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // After a caught exception the map is returned empty, with no "apidata" entry.
        return stringMap;
    }

    /**
     * 加密Json
     *
     * @param record 字符数据
     * @return Map
     */
    public Map<String, String> getEncryptionJson(String record) {
        // TextUtils.isEmpty treats both null and "" as empty, and either returns null.
        if (TextUtils.isEmpty(record)) {
            return null;
        }
        String apidata = null;
        Map<String, String> stringMap = new HashMap<>();
        Gson gsonWithoutTypeAdapters = new Gson();
        try {
            String md5 = Md5.getMD5(key);
            // The record is encoded as given without going through Gson, so the caller supplies
            // the finished text.
            String s2 = md5.substring(0, 16) + Base64.encodeToString(record.getBytes(Xml.Encoding.UTF_8.toString()), 0) + md5.substring(16, 32);
            apidata = Base64.encodeToString(s2.getBytes(Xml.Encoding.UTF_8.toString()), 0);
            stringMap.put("apidata", apidata);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return stringMap;
    }


    /**
     * 加密Json
     *
     * @return String
     */
    public String getEncryptionMap(Map<String, String> map) {
        // Returns the bare apidata string; the result is null on null input or after a caught
        // exception.
        if (map == null) {
            return null;
        }
        String apidata = null;
        Gson gsonWithoutTypeAdapters = new Gson();
        try {
            String md5 = Md5.getMD5(key);
            final String json = gsonWithoutTypeAdapters.toJson(map);
            String s2 = md5.substring(0, 16) + Base64.encodeToString(json.getBytes(Xml.Encoding.UTF_8.toString()), 0) + md5.substring(16, 32);
            apidata = Base64.encodeToString(s2.getBytes(Xml.Encoding.UTF_8.toString()), 0);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return apidata;
    }


    /**
     * 加密Json
     *
     * @param map 加密数据
     * @return Map
     */
    public Map<String, String> getEncryptionJson2(Map<String, Integer> map) {
        if (map == null) {
            return null;
        }
        String apidata = null;
        Map<String, String> stringMap = new HashMap<>();
        Gson gsonWithoutTypeAdapters = new Gson();
        try {
            String md5 = Md5.getMD5(key);
            // Gson writes the Integer values as JSON numbers rather than quoted strings.
            String json = gsonWithoutTypeAdapters.toJson(map);
            String s2 = md5.substring(0, 16) + Base64.encodeToString(json.getBytes(Xml.Encoding.UTF_8.toString()), 0) + md5.substring(16, 32);
            apidata = Base64.encodeToString(s2.getBytes(Xml.Encoding.UTF_8.toString()), 0);
            stringMap.put("apidata", apidata);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return stringMap;
    }

    /**
     * 加密Json
     *
     * @param map 加密数据
     * @return Map
     */
    public Map<String, String> getEncryptionJson3(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        String apidata = null;
        Map<String, String> stringMap = new HashMap<>();
        Gson gsonWithoutTypeAdapters = new Gson();
        try {
            String md5 = Md5.getMD5(key);
            String json = gsonWithoutTypeAdapters.toJson(map);
            // The plain JSON is logged at error level before it is encoded.
            Log.e("getEncryptionJson33333: ", json);
            String s2 = md5.substring(0, 16) + Base64.encodeToString(json.getBytes(Xml.Encoding.UTF_8.toString()), 0) + md5.substring(16, 32);
            apidata = Base64.encodeToString(s2.getBytes(Xml.Encoding.UTF_8.toString()), 0);
            stringMap.put("apidata", apidata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringMap;
    }
}
