/*
 * Mirrors a terminal list response in the errcode, errmsg and datas envelope. Each DatasBean is
 * one terminal with its store, display name, type and creation date. Its hardware and logo fields
 * are empty strings in the sample.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class TerminalBean implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     * datas : [{"activation":1,"terminalver":"","terminalbrand":"","terminalmac":"","qrcodeno":"","paylogourl":"","payname":"支付渠道测试","terminalno":"6282bfa1b3cc4","terminalmodel":"","store_code":"123456","store_name":"中央总店","type":2,"createdate":"2022-07-22"},{"activation":1,"terminalver":"","terminalbrand":"","terminalmac":"","qrcodeno":"","paylogourl":"","payname":"测试-新增12","terminalno":"62de9beeb2c0b1","terminalmodel":"","store_code":"123456","store_name":"中央总店","type":2,"createdate":"2022-07-22"},{"activation":1,"terminalver":"","terminalbrand":"","terminalmac":"","qrcodeno":"","paylogourl":"","payname":"现场销售","terminalno":"09010266","terminalmodel":"","store_code":"123456","store_name":"中央总店","type":2,"createdate":"2022-07-21"},{"activation":1,"terminalver":"","terminalbrand":"","terminalmac":"","qrcodeno":"","paylogourl":"","payname":"现场销售","terminalno":"09010211","terminalmodel":"","store_code":"123456","store_name":"中央总店","type":2,"createdate":"2022-07-13"}]
     */

    public int errcode;
    public String errmsg;
    public List<DatasBean> datas;

    public static class DatasBean implements Serializable {
        /**
         * activation : 1
         * terminalver :
         * terminalbrand :
         * terminalmac :
         * qrcodeno :
         * paylogourl :
         * payname : 支付渠道测试
         * terminalno : 6282bfa1b3cc4
         * terminalmodel :
         * store_code : 123456
         * store_name : 中央总店
         * type : 2
         * createdate : 2022-07-22
         */

        public int activation;
        public String terminalver;
        public String terminalbrand;
        public String terminalmac;
        public String qrcodeno;
        public String paylogourl;
        public String payname;
        /**
         * Kept as a String so identifiers such as "09010266" keep their leading zero, which an int
         * would drop.
         */
        public String terminalno;
        public String terminalmodel;
        /**
         * store_code is text as well, such as "123456", so it is compared with equals.
         */
        public String store_code;
        public String store_name;
        public int type;
        public String createdate;
    }
}
