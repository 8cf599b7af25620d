/*
 * Response envelope with a status code, a message and a single data object of team counts. The
 * counts cover registration, real-name auth, policy setup, activation, reaching the standard, and
 * direct and indirect referrals; all are strings read through getters.
 */
package com.work.xczx.bean;

/**
 * 团队人数统计（/partnerApi/getMyTeam、/merchApi/getMyMerchTeam）
 */
public class MyTeam {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Counts are text, so parse before summing: directNum "3" plus indirectNum "5" gives 8
         * only after conversion, while string concatenation would give "35".
         */
        private String registerNum;   //注册
        private String authNum;       //实名
        private String policyNum;     //配置政策
        private String activationNum; //激活
        private String exceedNum;     //达标
        private String directNum;     //直推
        private String indirectNum;   //间推

        public String getRegisterNum() {
            return registerNum;
        }

        public String getAuthNum() {
            return authNum;
        }

        public String getPolicyNum() {
            return policyNum;
        }

        public String getActivationNum() {
            return activationNum;
        }

        public String getExceedNum() {
            return exceedNum;
        }

        public String getDirectNum() {
            return directNum;
        }

        public String getIndirectNum() {
            return indirectNum;
        }
    }
}
