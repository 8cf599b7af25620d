/*
 * Mirrors a response envelope whose data is one bank-account record with an id, account fields and
 * a bank name.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;

public class BankInfoBean implements Serializable {
    //     "code": 200,
//             "msg": "操作成功",
//             "data": {
//         "id": 3,
//                 "depoBank": "中国银行"
//     }
    public int code;
    public String msg;
    public DataBean data;

    /**
     * The sample above fills only id and depoBank, so actNo and actNm may be absent from a
     * response.
     */
    public static class DataBean implements Serializable {
        public int id;
        public String actNo;
        public String actNm;
        public String depoBank;
    }


}
