/*
 * Builds OkGo POST requests and sends every one through execute, which passes OkHttp results on to
 * HttpUtilsInterface. Each public method rewrites the URL with serverUrl, tags the request with
 * the Context, adds form fields or a file part, then calls execute. The callback must be non-null,
 * because onStart is called on it directly.
 */
package com.example.tykc.zhihuimei.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络请求：OkGo POST（表单字段 / 文件上传），请求以 Context 为 tag（OkGo.getInstance().cancelTag 可取消）。
 * 回调都在主线程：先 onStart(request)，HTTP 200 时 onSuccess(返回内容)，否则 onError(状态码, 信息)，
 * 没有响应（连接失败、超时）时 onError(-1, 信息)；已取消的请求不再回调。
 * 设置了系统属性 zhm.server（如 http://127.0.0.1:8080）时，请求发往该服务器，保留原地址的路径和参数。
 */
public class NetHelpUtils {

    /**
     * Bound to the main looper, so every posted callback runs on the UI thread whatever thread the
     * result arrived on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * POST 表单
     */
    public static void okgoPostString(Context context, String url, Map<String, String> params, HttpUtilsInterface httpUtilsInterface) {
        PostRequest<String> request = OkGo.<String>post(serverUrl(url)).tag(context).params(params);
        execute(request, httpUtilsInterface);
    }

    /**
     * POST 不带参数
     */
    public static void okgoPostString(Context context, String url, HttpUtilsInterface httpUtilsInterface) {
        PostRequest<String> request = OkGo.<String>post(serverUrl(url)).tag(context);
        execute(request, httpUtilsInterface);
    }

    /**
     * 上传文件（multipart，字段名 key）
     */
    public static void uploadFile(Context context, String url, String key, File file, HttpUtilsInterface httpUtilsInterface) {
        PostRequest<String> request = OkGo.<String>post(serverUrl(url)).tag(context).params(key, file);
        execute(request, httpUtilsInterface);
    }

    /**
     * 设置了 zhm.server 时把地址换到该服务器（保留路径和参数），否则原样返回
     */
    static String serverUrl(String url) {
        String server = System.getProperty("zhm.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        String path = url;
        int scheme = url.indexOf("://");
        if (scheme >= 0) {
            int slash = url.indexOf('/', scheme + 3);
            path = slash >= 0 ? url.substring(slash) : "/";
        }
        // A URL without a scheme is treated as a path, so api/login becomes /api/login.
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + path;
    }

    private static void execute(final PostRequest<String> request, final HttpUtilsInterface callback) {
        // onStart runs at once on the caller's thread, before the request is sent.
        callback.onStart(request);
        try {
            // Results are re-posted through mainHandler because these callback methods need not
            // run on the main thread.
            request.execute(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Cancellation arrives here as an IOException, and the early return keeps it
                    // out of onError.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e("request failed: " + request.getUrl() + " " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text null
                            // instead of passing null on.
                            callback.onError(-1, String.valueOf(e.getMessage()));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final int code = response.code();
                    final String message = response.message();
                    String body = null;
                    try {
                        // The body is read on this thread before posting to the main thread; a
                        // missing body becomes an empty string.
                        body = response.body() != null ? response.body().string() : "";
                    } catch (IOException e) {
                        // A failed body read is reported like a network failure, with code -1, and
                        // the return skips the success path. The finally block still closes the
                        // response.
                        onFailure(call, e);
                        return;
                    } finally {
                        // The finally block frees the connection whether or not the read
                        // succeeded.
                        response.close();
                    }
                    if (call.isCanceled()) {
                        return;
                    }
                    final String result = body;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only exactly 200 counts as success; other 2xx codes such as 201 or
                            // 204 go to onError with the response's status message.
                            if (code == 200) {
                                callback.onSuccess(result);
                            } else {
                                callback.onError(code, message);
                            }
                        }
                    });
                }
            });
        } catch (IllegalArgumentException e) {
            // 地址无法解析
            callback.onError(-1, String.valueOf(e.getMessage()));
        }
    }
}
