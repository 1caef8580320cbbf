/*
 * Converts Chinese text to toneless ASCII pinyin with an ICU Transliterator that is created on
 * first use and kept in a static field.
 */
package com.example.tykc.zhihuimei.common.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音工具：顾客列表按拼音首字母排序、搜索时使用。
 */
public class PinyinUtils {

    private static Transliterator sHanToLatin;

    /**
     * 把字符串中的汉字转成不带声调的拼音（如 "张三" → "zhangsan"），其他字符原样保留。
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        if (sHanToLatin == null) {
            // Han-Latin/Names applies name readings and Latin-ASCII strips tone marks. All
            // whitespace is then removed, including spaces that were already in the input.
            sHanToLatin = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
        }
        return sHanToLatin.transliterate(inputString).replaceAll("\\s+", "");
    }
}
