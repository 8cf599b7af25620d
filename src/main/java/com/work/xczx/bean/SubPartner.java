/*
 * Response envelope with a status code and a list of partner rows, each with an int id, a name, a
 * mobile number and an auth flag, all read through getters.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的下级合伙人（/partnerApi/getSubPartner）。DataBean 经 Intent 传递，所以可序列化。
 */
public class SubPartner {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int partnerId;
        private String partnerName;
        private String partnerMobile;
        /**
         * Compare as text, for example "1".equals(isAuth), so a null flag counts as not verified
         * without throwing.
         */
        private String isAuth; //"1" 已实名

        public int getPartnerId() {
            return partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getPartnerMobile() {
            return partnerMobile;
        }

        public String getIsAuth() {
            return isAuth;
        }
    }
}
