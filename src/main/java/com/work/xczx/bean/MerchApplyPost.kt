package com.work.xczx.bean

/*
提交商家审核参数
* */
data class MerchApplyPost(

        /**
         * 账户类型
         */
        var accountType: Int,


        /**
         * 法人名称
         */
        var legalPersonName: String,

        /**
         * 法人身份证号码
         */
        var legalPersonIdCardNo: String,

        /**
         * 法人身份证有效期
         */
        var legalPersonIdCardExpiryDate: String,


        /**
         * 营业执照编码
         */
        var licenseNo: String,

        /**
         * 营业执照商家名称
         */
        var merchantName: String,


        /**
         * 法人身份证正面
         */
        var legalPersonIdCardFront: String,


        /**
         * 法人身份证反面
         */
        var legalPersonIdCardReverse: String,


        /**
         * 营业执照
         */
        var licensePic: String,


        /**
         * 开户许可证
         */
        var permitForOpeningBankAccount: String,


        /**
         * 店面门头照片
         */
        var storeHeader: String,

        /**
         * 收银台照片
         */
        var storeCashier: String,

        /**
         * 店面内景
         */
        var storeIndoor: String

)
