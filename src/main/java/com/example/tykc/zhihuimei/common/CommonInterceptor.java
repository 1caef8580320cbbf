/*
 * Rewrites every outgoing request: it adds three credential headers and can redirect the request
 * to a different server. The credentials are fixed when the interceptor is built, so new values
 * need a new interceptor and client. The redirect target is read from a system property on each
 * request.
 */
package com.example.tykc.zhihuimei.common;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retrofit 公共拦截器：每个请求带上 uid、token、access_token 请求头。
 * 设置了系统属性 zhm.server（如 http://127.0.0.1:8080）时，请求发往该服务器，保留原地址的路径和参数。
 */
public class CommonInterceptor implements Interceptor {

    private final String uid;
    private final String token;
    private final String accessToken;

    public CommonInterceptor(String uid, String token, String accessToken) {
        this.uid = uid;
        this.token = token;
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // header replaces any existing header of the same name. A null credential is sent as an
        // empty string, because OkHttp rejects null header values.
        Request.Builder builder = oldRequest.newBuilder()
                .header("uid", uid == null ? "" : uid)
                .header("token", token == null ? "" : token)
                .header("access_token", accessToken == null ? "" : accessToken);

        // Read on every request, so setting or clearing the property takes effect on the next call
        // without rebuilding the client.
        String server = System.getProperty("zhm.server");
        if (server != null && !server.isEmpty()) {
            // HttpUrl.parse returns null for text that is not an http or https URL; the request
            // then keeps its original address.
            HttpUrl target = HttpUrl.parse(server);
            if (target != null) {
                // Only scheme, host and port change. With a property using http and port 8080, a
                // request for /Work/stafflist?x=1 keeps that path and query. If the property names
                // no port, target.port() gives the scheme's default.
                HttpUrl url = oldRequest.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                builder.url(url);
            }
        }
        return chain.proceed(builder.build());
    }
}
