/*
 * Callback contract for OkGo string requests: request start, success text, or error code and
 * message.
 */
package com.example.tykc.zhihuimei.common.inter;

import com.lzy.okgo.request.base.Request;

public interface HttpUtilsInterface {

    void onSuccess(String result);

    void onStart(Request<String, ? extends Request> request);

    void onError(int code, String errorMsg);

}
