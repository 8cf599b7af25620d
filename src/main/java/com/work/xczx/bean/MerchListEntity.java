/*
 * Holds code, msg, time and a list of merchant records; each DataBean is a flat set of public
 * fields, mostly strings, with int ids and flags, one double rate and no nested objects. Every
 * value is stored as given, with no parsing or validation.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class MerchListEntity implements Serializable {

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;
    public static class DataBean implements Serializable {
        public String identityNo;
        public String identityName;
        public String identityTyp;
        public String bankname;
        public String logo;
        public String status_text;
        public String status;
        public int user_id;
        /**
         * These code and msg belong to each list entry and are separate from the outer code and
         * msg.
         */
        public String code;
        public String licenseMatch;
        public String haveLicenseNo;
        public String msg;
        public int taskStatus;
        public String applicationId;
        public int id;
        public String cprRegNmCn;
        public String cprRegAddr;
        public String createtime;
        public String independentModel;
        public String parentMno;
        /**
         * The only double field; as binary floating point it may not hold a decimal rate exactly.
         */
        public double rate;
        public String lbnkNo;
        public String lbnkNm;
        public String actTyp;
        public String actNo;
        public String actNm;
        public String qrcode;
        public String csTelNo;
        public String wxApply;
        public String regCityCd;
        public String regProvCd;
        public String regDistCd;

        public String onlineTypeInfo;
        public String onlineType;
        public String mblNo;
        public String fqrcode;
        public String repoInfo;
        public String mccCd;
        public String mno;
        public String mecDisNm;
        public String registCode;
        public String reqId;
        public String stmManIdNo;
        public int aid;
        public int cid;
        public String depoProvCd;
        public String depoBank;
        public String depoCityCd;
        public String settleType;
        /**
         * An int rather than a boolean, so the meaning of each value is left to the reader.
         */
        public int isVoice;
        public String onlineName;
        public int pid;
        public String operationalType;
        public String mecTypeFlag;
        public String sxfMno;
    }
}
