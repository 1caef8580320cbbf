/*
 * Checks whether a push tag or alias uses only allowed characters.
 */
package com.example.tykc.zhihuimei.service.recyver;

import java.util.regex.Pattern;

/**
 * 推送别名、标签的校验
 */
public class ExampleUtil {

    // 只能是数字、英文字母、中文和 _!@#$&*+=.|
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * The regex is anchored and needs at least one character, so an empty string returns false.
     */
    public static boolean isValidTagAndAlias(String s) {
        return TAG_ALIAS.matcher(s).matches();
    }
}
