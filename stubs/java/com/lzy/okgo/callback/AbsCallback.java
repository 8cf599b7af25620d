// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: a small working replacement over okhttp3.
// AbsCallback: Callback with empty hooks; subclasses supply convertResponse.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
