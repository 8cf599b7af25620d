package com.work.xczx.bean;

import java.io.File;

/**
 * Each File is null until the matching photo is chosen. This class is not Serializable.
 */
public class RequestFileEntity {

    public File bussinessCard; //名片
    public File identityBody; // 身份证正面


    public File identityFaceCopy; //身份证正面副本（身份证人像面）
    public File identityBackCopy; //身份证反面副本（身份证国徽面）

    public File identityFace; //身份证正面（身份证人像面）
    public File identityBack; //身份证反面（身份证国徽面）
    public File bussiness; //营业执照
    public File merchantCheck; //门头/验店照片
    public File merchantHead; //商户与法人合照
    public File otherPhoto3; //银行卡正面
    public File otherPhoto4; //结算银行卡
    public File cardFace; //持卡照
    public String shopId;
}
