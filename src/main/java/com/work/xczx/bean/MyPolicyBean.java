/*
 * Holds a nested policy record: an outer wrapper with a numeric code, a message string and one
 * DataBean, which in turn carries two parent strings, one WithdrawalPolicyBean, one
 * SettlePlicyBean and a list of DevicePolicyBean entries. Every field is private and is reached
 * only through its getter and setter pair. No method does more than read or assign a single field,
 * so no call order is required and each value stays as last assigned. None of these classes
 * implements Serializable. Fee and rate values are all held as strings, so any arithmetic on them
 * means parsing in the caller.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * Outer wrapper whose code, msg and data are set independently of one another. Callers must
 * null-check getData() before reaching any nested policy, because data stays null until setData is
 * called.
 */
public class MyPolicyBean {

    /**
     * A primitive int starts at 0 when never assigned, so a zero here cannot be told apart from an
     * unset code.
     */
    private int code;
    private DataBean data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an enclosing MyPolicyBean and attached
     * later through setData.
     */
    public static class DataBean {

        /**
         * Plain strings that stay null until set; nothing here checks their format or content.
         */
        private String parentMobile;
        private String parentPartner;
        private WithdrawalPolicyBean withdrawalPolicy;
        private SettlePlicyBean settlePlicy;
        /**
         * Stays null until setDevicePolicy is called, so a missing list and an empty list are
         * different states for callers.
         */
        private List<DevicePolicyBean> devicePolicy;

        public String getParentMobile() {
            return parentMobile;
        }

        public void setParentMobile(String parentMobile) {
            this.parentMobile = parentMobile;
        }

        public String getParentPartner() {
            return parentPartner;
        }

        public void setParentPartner(String parentPartner) {
            this.parentPartner = parentPartner;
        }

        /**
         * Returns null until setWithdrawalPolicy has run; the settle-policy and device-policy
         * getters behave the same way for their own fields.
         */
        public WithdrawalPolicyBean getWithdrawalPolicy() {
            return withdrawalPolicy;
        }

        public void setWithdrawalPolicy(WithdrawalPolicyBean withdrawalPolicy) {
            this.withdrawalPolicy = withdrawalPolicy;
        }

        public SettlePlicyBean getSettlePlicy() {
            return settlePlicy;
        }

        public void setSettlePlicy(SettlePlicyBean settlePlicy) {
            this.settlePlicy = settlePlicy;
        }

        public List<DevicePolicyBean> getDevicePolicy() {
            return devicePolicy;
        }

        /**
         * Stores the caller's list reference as is, so later changes made through that same list
         * are visible through getDevicePolicy.
         */
        public void setDevicePolicy(List<DevicePolicyBean> devicePolicy) {
            this.devicePolicy = devicePolicy;
        }

        /**
         * Each Taxation string has a matching Drawfee string: one plain pair, one pair with the
         * share prefix, and one pair each with the dw, ds and do prefixes. The prefixes carry no
         * logic here; they are only parts of the field names.
         */
        public static class WithdrawalPolicyBean {

            /**
             * Defaults to 0 when never set; it is the only numeric identifier in this class, and
             * everything else except partnerNum is text.
             */
            private int policyId;
            private String policyName;
            /**
             * Being strings, these fields keep an empty value and a missing value apart, with ""
             * versus null, whereas the int fields fall back to 0 in both cases.
             */
            private String shareTaxation;
            private String shareDrawfee;
            private String taxation;
            private String drawfee;
            /**
             * A primitive int, so it reads 0 rather than null when nothing was assigned;
             * partnerNum in the settle and device policy classes behaves the same way.
             */
            private int partnerNum;
            private String dwTaxation;
            private String dwDrawfee;
            private String dsTaxation;
            private String dsDrawfee;
            private String doTaxation;
            private String doDrawfee;

            public int getPolicyId() {
                return policyId;
            }

            public void setPolicyId(int policyId) {
                this.policyId = policyId;
            }

            public String getPolicyName() {
                return policyName;
            }

            public void setPolicyName(String policyName) {
                this.policyName = policyName;
            }

            public String getShareTaxation() {
                return shareTaxation;
            }

            public void setShareTaxation(String shareTaxation) {
                this.shareTaxation = shareTaxation;
            }

            public String getShareDrawfee() {
                return shareDrawfee;
            }

            public void setShareDrawfee(String shareDrawfee) {
                this.shareDrawfee = shareDrawfee;
            }

            public String getTaxation() {
                return taxation;
            }

            public void setTaxation(String taxation) {
                this.taxation = taxation;
            }

            public String getDrawfee() {
                return drawfee;
            }

            public void setDrawfee(String drawfee) {
                this.drawfee = drawfee;
            }

            public int getPartnerNum() {
                return partnerNum;
            }

            public void setPartnerNum(int partnerNum) {
                this.partnerNum = partnerNum;
            }

            public String getDwTaxation() {
                return dwTaxation;
            }

            public void setDwTaxation(String dwTaxation) {
                this.dwTaxation = dwTaxation;
            }

            public String getDwDrawfee() {
                return dwDrawfee;
            }

            public void setDwDrawfee(String dwDrawfee) {
                this.dwDrawfee = dwDrawfee;
            }

            public String getDsTaxation() {
                return dsTaxation;
            }

            public void setDsTaxation(String dsTaxation) {
                this.dsTaxation = dsTaxation;
            }

            public String getDsDrawfee() {
                return dsDrawfee;
            }

            public void setDsDrawfee(String dsDrawfee) {
                this.dsDrawfee = dsDrawfee;
            }

            public String getDoTaxation() {
                return doTaxation;
            }

            public void setDoTaxation(String doTaxation) {
                this.doTaxation = doTaxation;
            }

            public String getDoDrawfee() {
                return doDrawfee;
            }

            public void setDoDrawfee(String doDrawfee) {
                this.doDrawfee = doDrawfee;
            }
        }

        /**
         * All rate fields are strings, so comparing two of them with compareTo orders them as text
         * rather than as numbers: "10" sorts before "9".
         */
        public static class SettlePlicyBean {

            /**
             * Defaults to 0 when unset, like policyId and devicePolicyId in the sibling classes.
             */
            private int settlePolicyId;
            private String settlePolicyName;
            private String posCreditRate;
            private String posDebitRate;
            /**
             * Held as a string like the rates. Turning it into a number, for example with new
             * BigDecimal(posDebitMax), throws NullPointerException on null and
             * NumberFormatException on text that is not numeric.
             */
            private String posDebitMax;
            /**
             * Each of these per-channel rate strings is independent; nothing here links them to
             * one another or to posCreditRate and posDebitRate.
             */
            private String wexinRate;
            private String zfbRate;
            private String ysCreditRate;
            private String ysDebitRate;
            private String quickRate;
            private String unionPayRate;
            private String otherPayRate;
            private int partnerNum;

            public int getSettlePolicyId() {
                return settlePolicyId;
            }

            public void setSettlePolicyId(int settlePolicyId) {
                this.settlePolicyId = settlePolicyId;
            }

            public String getSettlePolicyName() {
                return settlePolicyName;
            }

            public void setSettlePolicyName(String settlePolicyName) {
                this.settlePolicyName = settlePolicyName;
            }

            public String getPosCreditRate() {
                return posCreditRate;
            }

            public void setPosCreditRate(String posCreditRate) {
                this.posCreditRate = posCreditRate;
            }

            public String getPosDebitRate() {
                return posDebitRate;
            }

            public void setPosDebitRate(String posDebitRate) {
                this.posDebitRate = posDebitRate;
            }

            public String getPosDebitMax() {
                return posDebitMax;
            }

            public void setPosDebitMax(String posDebitMax) {
                this.posDebitMax = posDebitMax;
            }

            public String getWexinRate() {
                return wexinRate;
            }

            public void setWexinRate(String wexinRate) {
                this.wexinRate = wexinRate;
            }

            public String getZfbRate() {
                return zfbRate;
            }

            public void setZfbRate(String zfbRate) {
                this.zfbRate = zfbRate;
            }

            public String getYsCreditRate() {
                return ysCreditRate;
            }

            public void setYsCreditRate(String ysCreditRate) {
                this.ysCreditRate = ysCreditRate;
            }

            public String getYsDebitRate() {
                return ysDebitRate;
            }

            public void setYsDebitRate(String ysDebitRate) {
                this.ysDebitRate = ysDebitRate;
            }

            public String getQuickRate() {
                return quickRate;
            }

            public void setQuickRate(String quickRate) {
                this.quickRate = quickRate;
            }

            public String getUnionPayRate() {
                return unionPayRate;
            }

            public void setUnionPayRate(String unionPayRate) {
                this.unionPayRate = unionPayRate;
            }

            public String getOtherPayRate() {
                return otherPayRate;
            }

            public void setOtherPayRate(String otherPayRate) {
                this.otherPayRate = otherPayRate;
            }

            public int getPartnerNum() {
                return partnerNum;
            }

            public void setPartnerNum(int partnerNum) {
                this.partnerNum = partnerNum;
            }
        }

        /**
         * Holds two parallel term, reward and end-time triples, one activate and one standard,
         * plus a device type, a drawfee and an untyped typeId. The end times are plain strings, so
         * any date parsing or comparison is left to the caller.
         */
        public static class DevicePolicyBean {

            private int devicePolicyId;
            private String devicePolicyName;
            /**
             * Term, reward and end-time values are stored unparsed; a reward such as "50.00" stays
             * text until a caller converts it.
             */
            private String activateTerm;
            private String activateReward;
            private String activateEndTime;
            private String standardTerm;
            private String standardReward;
            private String standardEndTime;
            private int partnerNum;
            private String deviceType;
            private String activeDrawfee;
            /**
             * Declared as Object, so it holds whatever was assigned. A caller must test the value
             * with instanceof before casting it, or a ClassCastException follows.
             */
            private Object typeId;

            public int getDevicePolicyId() {
                return devicePolicyId;
            }

            public void setDevicePolicyId(int devicePolicyId) {
                this.devicePolicyId = devicePolicyId;
            }

            public String getDevicePolicyName() {
                return devicePolicyName;
            }

            public void setDevicePolicyName(String devicePolicyName) {
                this.devicePolicyName = devicePolicyName;
            }

            public String getActivateTerm() {
                return activateTerm;
            }

            public void setActivateTerm(String activateTerm) {
                this.activateTerm = activateTerm;
            }

            public String getActivateReward() {
                return activateReward;
            }

            public void setActivateReward(String activateReward) {
                this.activateReward = activateReward;
            }

            public String getActivateEndTime() {
                return activateEndTime;
            }

            public void setActivateEndTime(String activateEndTime) {
                this.activateEndTime = activateEndTime;
            }

            public String getStandardTerm() {
                return standardTerm;
            }

            public void setStandardTerm(String standardTerm) {
                this.standardTerm = standardTerm;
            }

            public String getStandardReward() {
                return standardReward;
            }

            public void setStandardReward(String standardReward) {
                this.standardReward = standardReward;
            }

            public String getStandardEndTime() {
                return standardEndTime;
            }

            public void setStandardEndTime(String standardEndTime) {
                this.standardEndTime = standardEndTime;
            }

            public int getPartnerNum() {
                return partnerNum;
            }

            public void setPartnerNum(int partnerNum) {
                this.partnerNum = partnerNum;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getActiveDrawfee() {
                return activeDrawfee;
            }

            public void setActiveDrawfee(String activeDrawfee) {
                this.activeDrawfee = activeDrawfee;
            }

            /**
             * Returns the stored reference with its static type as Object, so every use needs a
             * check or a cast.
             */
            public Object getTypeId() {
                return typeId;
            }

            public void setTypeId(Object typeId) {
                this.typeId = typeId;
            }
        }
    }
}
