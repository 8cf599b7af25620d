/*
 * Parses an OkGo response body into T. A type passed to the constructor wins; otherwise T is read
 * from the subclass's generic superclass. A null body yields null, a String target gets the raw
 * text, and any other type goes through Gson.
 */
package com.work.xczx.business.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 把返回内容转成 T：String 原样返回，其他类型用 Gson 解析
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        Type target = type;
        if (target == null) {
            // This needs the direct superclass to be a parameterized JsonCallback, as in new
            // JsonCallback<Foo>(){}. A raw subclass, or a subclass one level deeper, makes this
            // cast throw.
            target = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        // string() consumes the body stream, so it can be read only once.
        String text = body.string();
        if (target == String.class) {
            return (T) text;
        }
        return new Gson().fromJson(text, target);
    }
}
