/*
 * Holds a code, msg and a DataBean of merchant application fields: ids as ints, identity, licence,
 * settlement and rate values as strings, and many fields typed Object. Its field set matches
 * MerchDetailEntity apart from the declared types of three fields. The nested ParamsBean declares
 * no fields, so an instance holds no data of its own. Every class implements Serializable, so Java
 * serialization also needs each runtime value in an Object field to be serializable.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class MerchDetailApplyBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int id;
        public int partnerid;
        public String type;
        /**
         * Object-typed fields such as this one have no fixed type; readers must check the runtime
         * value before casting.
         */
        public Object accounttype;
        public String merchantalias;
        public Object merchantcompany;
        public String contactpersonname;
        public String contactpersonphone;
        public Object servicephone;
        public Object contactpersonemail;
        public String merchantname;
        public String licenseno;
        /**
         * Dates here are strings while some date fields are Object, so comparisons need type
         * checks and parsing.
         */
        public String licenseeffectdate;
        public Object licenseexpirydate;
        public Object licensetype;
        public String businesstype;
        public Object permitforopeningbankaccount;
        public String contactpersonidcardno;
        public Object contactpersonidcardfront;
        public Object standardrate;
        public String bankName;
        public Object settlementaccountname;
        public String settlementaccountno;
        public Object settlementaccountphone;
        public String settlementaccountbankbranchno;
        public String settlementaccountbankbranchname;
        public Object settlementcardfront;
        public Object settlementcardreverse;
        public Object settlementpersonidcardfront;
        public String admdivcode;
        public String settlementpersonidcardno;
        public String settlementpersonidcardeffectdate;
        public String settlementpersonidcardexpirydate;
        public Object settlementpersonidcardreverse;
        public Object settlementtype;
        public String businessaddress;
        public String legalpersonname;
        public String legalpersonidcardno;
        public Object legalpersonidcardfront;
        public Object legalpersonidcardreverse;
        public Object legalpersonholdingidcard;
        public Object legalpersonidcardeffectdate;
        public String legalpersonidcardexpirydate;
        public Object mcccode;
        public Object storecashier;
        public Object storeheader;
        public Object storeindoor;
        public Object notifyurl;
        public Object searchValue;
        public Object createBy;
        public String createTime;
        public Object updateBy;
        /**
         * updateTime and remark are Object here, while MerchDetailEntity declares them as String.
         */
        public Object updateTime;
        public Object remark;
        public ParamsBean params;
        /**
         * Rates are strings, stored without numeric checks.
         */
        public String rateAlipay;
        public String rateWx;
        public String rateUnionpay;
        public Object admdivcode1;
        public String status;
        public Object deviceNoList;
        public Object taxregistrationcertificate;
        public Object authorizationletter;
        public Object organizationcodecertificate;
        public Object licensepic;
        public String merchantno;
        public Object mcccode1;
        public String cardPhone;
        public String artifPhone;
        public String classify;
        /**
         * A String here, unlike the Object-typed cardName of MerchDetailEntity.
         */
        public String cardName;

        public static class ParamsBean implements Serializable {
        }
    }
}
