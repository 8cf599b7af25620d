/*
 * Turns OkGo responses into typed results and routes them to onSucceed or onFail. convertResponse
 * finds T by climbing the class hierarchy to the HttpCallback declaration, so a subclass of a
 * subclass still resolves. onError logs and passes null on, so subclasses override onSucceed and
 * onFail instead of the OkGo hooks.
 */
package com.work.xczx.callback

import android.util.Log
import com.google.gson.Gson
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.work.xczx.bean.BaseBean
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Kotlin 页面用的 OkGo 回调：用 Gson 把返回内容转成 T（取自匿名子类写的类型参数，如
 * `object : HttpCallback<BaseBean<ShopCartData>>()`），在主线程上：
 * BaseBean 的 code 为 0（或 T 不是 BaseBean）时调 onSucceed(data)，code 不为 0 时调 onFail(data)，
 * 网络出错、解析失败或没有内容时调 onFail(null)；最后 onFinish()。
 *
 * Request.execute 接受任意类型参数的回调，所以 `OkGo.post<Any>(url)...execute(object : HttpCallback<BaseBean<X>>() {...})`
 * 也能直接使用。
 */
open class HttpCallback<T> : AbsCallback<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun convertResponse(response: okhttp3.Response): T? {
        val text = response.body()?.string() ?: return null
        val type = dataType()
        if (type == String::class.java) {
            // T is String in this branch, so the unchecked cast matches the runtime value.
            return text as T
        }
        return Gson().fromJson<T>(text, type)
    }

    /**
     * 子类在继承 HttpCallback 时写下的类型参数
     */
    private fun dataType(): Type {
        var cls: Class<*> = javaClass
        // The loop ends at Object, whose superclass is null. For class B : A() with A :
        // HttpCallback<Foo>(), the first pass sees plain A and moves up, and the second sees
        // HttpCallback<Foo> and returns Foo.
        while (cls.superclass != null) {
            val superType = cls.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == HttpCallback::class.java) {
                return superType.actualTypeArguments[0]
            }
            cls = cls.superclass
        }
        throw IllegalStateException("HttpCallback 需要写明类型参数，如 object : HttpCallback<BaseBean<X>>()")
    }

    override fun onSuccess(response: Response<T>) {
        val data = response.body()
        if (data == null) {
            onFail(null)
            return
        }
        if (data is BaseBean<*> && data.code != 0) {
            // onFail gets the whole bean, so an override can still show its msg.
            onFail(data)
        } else {
            onSucceed(data)
        }
    }

    override fun onError(response: Response<T>) {
        super.onError(response)
        Log.e("HttpCallback", "请求失败：" + response.exception)
        // null carries no reason, and the exception reaches only the log, so onFail can't tell a
        // network error from a parse failure.
        onFail(null)
    }

    /**
     * 请求成功且 code 为 0
     */
    open fun onSucceed(data: T) {
    }

    /**
     * code 不为 0 时为服务器返回的内容；网络出错或解析失败时为 null
     */
    open fun onFail(data: T?) {
        // An override that skips the super call loses this log of code and msg.
        if (data is BaseBean<*>) {
            Log.e("HttpCallback", "code=" + data.code + " msg=" + data.msg)
        }
    }
}
