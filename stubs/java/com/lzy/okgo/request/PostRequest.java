// Replacement for OkGo's com.lzy.okgo.request.PostRequest (not served): a POST with a form or
// multipart body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest(RequestBody body) {
        return new okhttp3.Request.Builder().url(url).tag(tag).post(body).build();
    }
}
