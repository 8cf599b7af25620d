/*
 * Mirrors a store lookup response in the errcode, errmsg and datas envelope, with one DatasBean
 * per store.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class StoreQueryBean implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     * datas : [{"id":12,"name":"水电费地方","code":"","contacts":"123123134","phone":"","address":"","email":""}]
     */

    public int errcode;
    public String errmsg;
    public List<DatasBean> datas;

    public static class DatasBean implements Serializable {
        /**
         * id : 12
         * name : 水电费地方
         * code :
         * contacts : 123123134
         * phone :
         * address :
         * email :
         */

        public int id;
        public String name;
        public String code;
        public String contacts;
        public String phone;
        public String address;
        public String email;
    }
}
