// Replacement for OkGo's com.lzy.okgo.request.base.Request (not served): a request being built
// (url, tag, form fields, files) that is turned into an okhttp3 request and sent through
// OkGo's client.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> implements Serializable {

    protected String url;
    protected transient Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> files = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R url(String url) {
        this.url = url;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** Adds a file part; the request is then sent as multipart/form-data. */
    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Map<String, String> getParams() {
        return params;
    }

    protected RequestBody generateRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            File file = e.getValue();
            // Every file part is sent as application/octet-stream here, whereas OkGo guesses each
            // part's type from the file name.
            multipart.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multipart.build();
    }

    public abstract okhttp3.Request generateRequest(RequestBody body);

    /** Sends the request on OkGo's client; the callback runs on okhttp's thread. */
    public Call execute(Callback callback) {
        // OkGo's own execute takes an OkGo callback and returns nothing. This one enqueues an
        // okhttp3 callback directly and returns the Call, with no result conversion.
        okhttp3.Request request = generateRequest(generateRequestBody());
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }
}
