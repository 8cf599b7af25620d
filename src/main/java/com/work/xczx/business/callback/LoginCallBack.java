package com.work.xczx.business.callback;

/**
 * @Description:登录结果回调接口
 */
public interface LoginCallBack {

}
