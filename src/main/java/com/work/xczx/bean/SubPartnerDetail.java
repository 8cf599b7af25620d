/*
 * Response envelope with a status code and a list of partner rows. Each row holds identity fields
 * (name, mobile, auth flag, grade) and team statistics (partner, merchant and device counts, team
 * volume, average per device and contributed share), all as strings read through getters.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 直推伙伴列表（/partnerApi/getSubPartnerDetail）
 */
public class SubPartnerDetail {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String partnerName;
        private String mobile;
        /**
         * Compare as text, for example "1".equals(isAuth), so a null value is treated as
         * unverified without an exception.
         */
        private String isAuth;       //"1" 已实名
        private String gradeName;    //等级名称
        private String partnerNum;   //推广伙伴数
        private String teamTransSum; //团队流水
        /**
         * averageTrans arrives as its own value; it is not computed here from teamTransSum and
         * deviceSum.
         */
        private String averageTrans; //台均交易
        private String merchNum;     //推广用户数
        private String shareAmount;  //贡献分润
        private String deviceSum;    //机具总数

        public String getPartnerName() {
            return partnerName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getPartnerNum() {
            return partnerNum;
        }

        public String getTeamTransSum() {
            return teamTransSum;
        }

        public String getAverageTrans() {
            return averageTrans;
        }

        public String getMerchNum() {
            return merchNum;
        }

        public String getShareAmount() {
            return shareAmount;
        }

        public String getDeviceSum() {
            return deviceSum;
        }
    }
}
