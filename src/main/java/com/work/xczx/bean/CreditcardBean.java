/*
 * Holds a card listing: an int code, a message and a data block with an int count and two lists of
 * card entries. NotSingleCardListBean and SingleCardListBean declare the same twenty-one fields
 * with the same types and accessors, but they share no supertype. Code that handles both must
 * therefore be written once for each, and a field added to one must be added to the other to keep
 * them aligned. Every field is private and is reached only through its getter and setter, which
 * read or store it directly with no checks or copies.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * Not Serializable, unlike most response holders in this package, so it cannot be passed where a
 * Serializable is required.
 */
public class CreditcardBean {

    private String msg;
    /**
     * code is 0 until set, so a zero here cannot tell an unset code from a real zero.
     */
    private int code;
    /**
     * data stays null until set, so getData().getCount() throws NullPointerException on a bean
     * without data.
     */
    private DataBean data;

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

    /**
     * May return null; check it before reading count or the lists.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the count with the two card lists; nothing here keeps count equal to either list's
     * size or to their sum.
     */
    public static class DataBean {

        private int count;
        /**
         * Either list may be null when never set, so callers should treat null and empty alike
         * before iterating.
         */
        private List<NotSingleCardListBean> notSingleCardList;
        private List<SingleCardListBean> singleCardList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<NotSingleCardListBean> getNotSingleCardList() {
            return notSingleCardList;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list change this bean too.
         */
        public void setNotSingleCardList(List<NotSingleCardListBean> notSingleCardList) {
            this.notSingleCardList = notSingleCardList;
        }

        /**
         * Returns the singleCardList reference as stored: null until set, and shared with whoever
         * set it.
         */
        public List<SingleCardListBean> getSingleCardList() {
            return singleCardList;
        }

        public void setSingleCardList(List<SingleCardListBean> singleCardList) {
            this.singleCardList = singleCardList;
        }

        /**
         * Entry type for notSingleCardList; its fields mirror SingleCardListBean one for one.
         */
        public static class NotSingleCardListBean {

            /**
             * A double, so sums of card amounts carry binary rounding: adding 0.1 and 0.2 gives
             * 0.30000000000000004, not 0.3.
             */
            private double cardAmount;
            /**
             * merCardId, bankId and gatewayId are int ids that are 0 when unset, so 0 cannot be
             * told apart from a missing id.
             */
            private int merCardId;
            /**
             * buttonFlag and littleFlag are text rather than booleans, so tests must compare
             * string values with equals, not ==.
             */
            private String buttonFlag;
            private String littleFlag;
            private String cardType;
            private String cardContent;
            private String labelTitle;
            /**
             * leadPage is an int stored apart from leadPageUrl; nothing here ties the number to
             * whether the URL is set.
             */
            private int leadPage;
            /**
             * auditType is free text; no set of allowed values is enforced here.
             */
            private String auditType;
            /**
             * creditSingleUrl and leadPageUrl are plain strings with no format check, so a blank
             * or malformed link passes through unchanged.
             */
            private String creditSingleUrl;
            /**
             * sort is only stored; neither list is ordered by it within this class.
             */
            private int sort;
            /**
             * isApi and delStatus are plain ints with no range check, so any value received is
             * kept as it is.
             */
            private int isApi;
            private String cardTitle;
            private String leadPageUrl;
            private int bankId;
            /**
             * settlementRules, cardContent and supportCity are free-form strings that stay null
             * when unset.
             */
            private String settlementRules;
            private int delStatus;
            private String merCardName;
            private String supportCity;
            private String merCardImg;
            private int gatewayId;

            public double getCardAmount() {
                return cardAmount;
            }

            public void setCardAmount(double cardAmount) {
                this.cardAmount = cardAmount;
            }

            public int getMerCardId() {
                return merCardId;
            }

            public void setMerCardId(int merCardId) {
                this.merCardId = merCardId;
            }

            public String getButtonFlag() {
                return buttonFlag;
            }

            public void setButtonFlag(String buttonFlag) {
                this.buttonFlag = buttonFlag;
            }

            public String getLittleFlag() {
                return littleFlag;
            }

            public void setLittleFlag(String littleFlag) {
                this.littleFlag = littleFlag;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCardContent() {
                return cardContent;
            }

            public void setCardContent(String cardContent) {
                this.cardContent = cardContent;
            }

            public String getLabelTitle() {
                return labelTitle;
            }

            public void setLabelTitle(String labelTitle) {
                this.labelTitle = labelTitle;
            }

            public int getLeadPage() {
                return leadPage;
            }

            public void setLeadPage(int leadPage) {
                this.leadPage = leadPage;
            }

            public String getAuditType() {
                return auditType;
            }

            public void setAuditType(String auditType) {
                this.auditType = auditType;

            }

            public String getCreditSingleUrl() {
                return creditSingleUrl;
            }

            public void setCreditSingleUrl(String creditSingleUrl) {
                this.creditSingleUrl = creditSingleUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getIsApi() {
                return isApi;
            }

            public void setIsApi(int isApi) {
                this.isApi = isApi;
            }

            public String getCardTitle() {
                return cardTitle;
            }

            public void setCardTitle(String cardTitle) {
                this.cardTitle = cardTitle;
            }

            public String getLeadPageUrl() {
                return leadPageUrl;
            }

            public void setLeadPageUrl(String leadPageUrl) {
                this.leadPageUrl = leadPageUrl;
            }

            public int getBankId() {
                return bankId;
            }

            public void setBankId(int bankId) {
                this.bankId = bankId;
            }

            public String getSettlementRules() {
                return settlementRules;
            }

            public void setSettlementRules(String settlementRules) {
                this.settlementRules = settlementRules;
            }

            public int getDelStatus() {
                return delStatus;
            }

            public void setDelStatus(int delStatus) {
                this.delStatus = delStatus;
            }

            public String getMerCardName() {
                return merCardName;
            }

            public void setMerCardName(String merCardName) {
                this.merCardName = merCardName;
            }

            public String getSupportCity() {
                return supportCity;
            }

            public void setSupportCity(String supportCity) {
                this.supportCity = supportCity;
            }

            public String getMerCardImg() {
                return merCardImg;
            }

            public void setMerCardImg(String merCardImg) {
                this.merCardImg = merCardImg;
            }

            public int getGatewayId() {
                return gatewayId;
            }

            public void setGatewayId(int gatewayId) {
                this.gatewayId = gatewayId;
            }
        }

        /**
         * Entry type for singleCardList, with the same fields and types as NotSingleCardListBean
         * and no shared supertype.
         */
        public static class SingleCardListBean {

            /**
             * The same double rounding applies when amounts from both lists are added together.
             */
            private double cardAmount;
            private int merCardId;
            private String buttonFlag;
            private String littleFlag;
            private String cardType;
            private String cardContent;
            private String labelTitle;
            /**
             * leadPage and leadPageUrl are independent here, as in the other entry type.
             */
            private int leadPage;
            private String auditType;
            private String creditSingleUrl;
            private int sort;
            private int isApi;
            private String cardTitle;
            private String leadPageUrl;
            /**
             * bankId and gatewayId, like merCardId, stay 0 when unset.
             */
            private int bankId;
            private String settlementRules;
            private int delStatus;
            private String merCardName;
            private String supportCity;
            private String merCardImg;
            private int gatewayId;

            /**
             * Accessors here start with gatewayId instead of following the field order; method
             * order has no effect on behaviour.
             */
            public int getGatewayId() {
                return gatewayId;
            }

            public void setGatewayId(int gatewayId) {
                this.gatewayId = gatewayId;
            }



            public double getCardAmount() {
                return cardAmount;
            }

            public void setCardAmount(double cardAmount) {
                this.cardAmount = cardAmount;
            }

            public int getMerCardId() {
                return merCardId;
            }

            public void setMerCardId(int merCardId) {
                this.merCardId = merCardId;
            }

            public String getButtonFlag() {
                return buttonFlag;
            }

            public void setButtonFlag(String buttonFlag) {
                this.buttonFlag = buttonFlag;
            }

            public String getLittleFlag() {
                return littleFlag;
            }

            public void setLittleFlag(String littleFlag) {
                this.littleFlag = littleFlag;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCardContent() {
                return cardContent;
            }

            public void setCardContent(String cardContent) {
                this.cardContent = cardContent;
            }

            public String getLabelTitle() {
                return labelTitle;
            }

            public void setLabelTitle(String labelTitle) {
                this.labelTitle = labelTitle;
            }

            public int getLeadPage() {
                return leadPage;
            }

            public void setLeadPage(int leadPage) {
                this.leadPage = leadPage;
            }

            public String getAuditType() {
                return auditType;
            }

            public void setAuditType(String auditType) {

                this.auditType = auditType;

            }

            public String getCreditSingleUrl() {
                return creditSingleUrl;
            }

            public void setCreditSingleUrl(String creditSingleUrl) {
                this.creditSingleUrl = creditSingleUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getIsApi() {
                return isApi;
            }

            public void setIsApi(int isApi) {
                this.isApi = isApi;
            }

            public String getCardTitle() {
                return cardTitle;
            }

            public void setCardTitle(String cardTitle) {
                this.cardTitle = cardTitle;
            }

            public String getLeadPageUrl() {
                return leadPageUrl;
            }

            public void setLeadPageUrl(String leadPageUrl) {
                this.leadPageUrl = leadPageUrl;
            }

            public int getBankId() {
                return bankId;
            }

            public void setBankId(int bankId) {
                this.bankId = bankId;
            }

            public String getSettlementRules() {
                return settlementRules;
            }

            public void setSettlementRules(String settlementRules) {
                this.settlementRules = settlementRules;
            }

            public int getDelStatus() {
                return delStatus;
            }

            public void setDelStatus(int delStatus) {
                this.delStatus = delStatus;
            }

            public String getMerCardName() {
                return merCardName;
            }

            public void setMerCardName(String merCardName) {
                this.merCardName = merCardName;
            }

            public String getSupportCity() {
                return supportCity;
            }

            public void setSupportCity(String supportCity) {
                this.supportCity = supportCity;
            }

            public String getMerCardImg() {
                return merCardImg;
            }

            public void setMerCardImg(String merCardImg) {
                this.merCardImg = merCardImg;
            }
        }
    }
}
