// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: a small working replacement over okhttp3.
// Response: the result handed to onSuccess/onError (converted body or the failure, plus the raw HTTP status).
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        return new Response<T>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        return new Response<T>(null, exception, rawResponse);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** HTTP status code, or -1 when no HTTP response was received. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** HTTP reason phrase, or null when no HTTP response was received. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public String toString() {
        return "Response{code=" + code() + ", message=" + message() + ", body=" + body
                + ", exception=" + exception + "}";
    }
}
