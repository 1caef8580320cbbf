/*
 * Hashes text to a lowercase hexadecimal MD5 string.
 */
package com.example.tykc.zhihuimei.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 */
public class Md5 {

    /**
     * 32 位小写十六进制 MD5（UTF-8）
     */
    public static String getMD5(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns the signed byte into 0–255 so %02x always prints two digits:
            // byte -1 becomes ff and byte 10 becomes 0a.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
