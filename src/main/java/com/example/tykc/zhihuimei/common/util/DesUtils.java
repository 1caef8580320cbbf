/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, and passes ciphertext as
 * single-line Base64. Each getInstance builds a new key from the key text. Instances built from
 * the same key text reverse each other's output, with UTF-8 used on both ends.
 */
package com.example.tykc.zhihuimei.common.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（密文为 Base64 文本），用于本地保存的账号、密码、token
 */
public class DesUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final SecretKey secretKey;

    private DesUtils(String key) throws Exception {
        // DESKeySpec takes the first 8 bytes of the UTF-8 key and throws if there are fewer than
        // 8.
        DESKeySpec spec = new DESKeySpec(key.getBytes(UTF_8));
        secretKey = SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }

    public static DesUtils getInstance(String key) throws Exception {
        return new DesUtils(key);
    }

    public String encrypt(String str) throws Exception {
        // Null is encrypted as the empty string, which still yields one padded 8-byte block.
        if (str == null) {
            str = "";
        }
        // A fresh Cipher on each call means calls share no cipher state.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.encodeToString(cipher.doFinal(str.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    /**
     * 空文本（未保存）解密为空文本
     */
    public String decrypt(String str) throws Exception {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // A different key or altered text makes doFinal throw, usually with a padding error.
        return new String(cipher.doFinal(Base64.decode(str, Base64.NO_WRAP)), UTF_8);
    }
}
