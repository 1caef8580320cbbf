/*
 * Parses a key={value};key={value} result string and keeps only resultStatus and result. Other
 * keys such as memo are matched but ignored. Both fields stay null for empty input or when their
 * key is absent.
 */
package com.example.tykc.zhihuimei.common.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝同步返回结果：resultStatus={...};result={...};memo={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // 值在 {} 里，值本身可能含 ; 和 }，所以按“;下一个键={”切分
        Matcher m = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL).matcher(rawResult);
        while (m.find()) {
            if (m.group(1).equals("resultStatus")) {
                resultStatus = m.group(2);
            } else if (m.group(1).equals("result")) {
                result = m.group(2);
            }
        }
    }

    /**
     * 9000 成功，8000 确认中，其他失败
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
