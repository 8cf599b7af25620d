/*
 * Mirrors a response envelope with an int code, a msg and one nested DataBean, as the sample in
 * the comment below shows.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;

public class ActiveCouponBean implements Serializable {
    //    "code": 200,
//            "msg": "操作成功",
//            "data": {
//        "code": "SUCCESS",
//                "message": "成功"
//    }
//    }
    public int code;
    public String msg;
    public DataBean data;

    /**
     * Carries a second status code and message, both Strings, so success has to be checked at both
     * levels.
     */
    public static class DataBean implements Serializable{
        public String code;
        public String message;
    }


}
