/*
 * Holds one immutable record of text fields read from a bank card, a business license and an ID
 * card, plus the ocrResult flag, with no behavior of its own.
 */
package com.work.xczx.bean

/**
 * All twenty-one properties are non-null and read-only, so a producer must supply every value, and
 * the data class gives value-based equals, hashCode, toString and copy.
 */
data class ImageOrcData(
    val ocrBankCardNo: String,
    val ocrBizLicenseAddress: String,
    val ocrBizLicenseCapital: String,
    val ocrBizLicenseEffectDate: String,
    val ocrBizLicenseExpiryDate: String,
    val ocrBizLicenseLegalPersonName: String,
    val ocrBizLicenseLongTerm: Boolean,
    val ocrBizLicenseName: String,
    val ocrBizLicenseNo: String,
    val ocrBizLicenseScope: String,
    val ocrBizLicenseType: String,
    val ocrIdCardEffectDate: String,
    val ocrIdCardExpiryDate: String,
    val ocrIdCardLongTerm: Boolean,
    val ocrIdCardNo: String,
    val ocrResult: Boolean,
    val orcIdCardAddress: String,
    val orcIdCardBirthday: String,
    val orcIdCardName: String,
    val orcIdCardNationality: String,
    val orcIdCardSex: String
)
