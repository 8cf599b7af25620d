/*
 * Collects merchant, legal person, keeper, settlement card and licence values in public mutable
 * fields with no logic. Unlike the response beans, it does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.work.xczx.bean;

public class MerChantEntity {
    public String shopKeeper;
    public String shopName;
    public String shopNickname;
    public String shopAddress;
    public String cardPhone;
    public String rateWx;
    public String rateAlipay;
    public String rateUnionpay;
    /**
     * businessType, accountType and settlementType are ints, 0 on a new instance.
     */
    public int businessType;
    public int accountType;
    //法人信息
    public String artifName;
    public String identity;
    public String identityStartTime;
    public String identityExpireTime;
    public String artifIdentity;
    public String artifPhone;
    //负责人信息
    public String keeperIdentity;
    public String keeperPhone;
    //结算卡信息
    public String bankName;
    public String bankAddress;
    public String cardName;
    public String card;
    public String bankAddNo;
    public String type;
    public String email;
    public String licensePic;  //营业执照
    public String area;
    public String city;
    public String province;
    public String bussinessCardimg;
    public int partnerId;
    public String merchantNo;
    public int settlementType;
    public String licenceNo;
    public String licenceBeginDate;
    public String licenceExpireDate;
    public String classify;
}
