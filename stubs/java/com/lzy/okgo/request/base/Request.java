// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: a small working replacement over okhttp3.
// Request: the chainable request builder shared by GET and POST, and the asynchronous execute().
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

// R is left raw on purpose: Kotlin callers override onStart(Request<X, out Request<Any, Request<*, *>>>?).
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {

    private static Handler mainHandler;

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** Appends every value of the list under the same key (sent as a repeated key). */
    public R addUrlParams(String key, List<String> values) {
        params.putUrlParams(key, values);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Sets the URL and method on a builder that already carries the headers and the tag. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder) throws Exception;

    /**
     * Runs the request asynchronously. onStart runs now on the calling thread, convertResponse on
     * OkHttp's thread, then onSuccess or onError followed by onFinish on the main thread.
     * Nothing more is delivered once the call has been cancelled (OkGo.cancelTag).
     */
    public <C> void execute(final Callback<C> callback) {
        callback.onStart((Request) this);

        okhttp3.Request request;
        try {
            request = generateRequest(newBuilder());
        } catch (Throwable e) {
            deliverError(callback, null, null, e);
            return;
        }

        // The call is enqueued once, with no cache mode and no retry, unlike OkGo, which applies
        // its cache mode and retry count.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, response,
                                new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    C body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable e) {
                        deliverError(callback, call, response, e);
                        return;
                    }
                    deliverSuccess(callback, call, response, body);
                } finally {
                    response.close();
                }
            }
        });
    }

    private okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // Common headers are read here, when the request is sent, and no Accept-Language or
        // User-Agent header is added; OkGo instead copies the common headers and params into the
        // request in its constructor and adds those two headers there.
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        for (String name : common.getNames()) {
            builder.header(name, common.get(name));
        }
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    private static <C> void deliverSuccess(final Callback<C> callback, final Call call,
                                           final okhttp3.Response response, final C body) {
        runOnMain(call, new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(Response.success(body, call, response));
                callback.onFinish();
            }
        });
    }

    private static <C> void deliverError(final Callback<C> callback, final Call call,
                                         final okhttp3.Response response, final Throwable e) {
        runOnMain(call, new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<C>error(call, response, e));
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(final Call call, final Runnable action) {
        if (call != null && call.isCanceled()) {
            return;
        }
        Handler handler;
        synchronized (Request.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (call == null || !call.isCanceled()) {
                    action.run();
                }
            }
        });
    }
}
