/*
 * Holds team statistics: a code, a message and one DataBean of today's, monthly and overall
 * figures. Every field is private, with a getter and setter pair that only reads or assigns it, so
 * no call order matters. Only the nested DataBean implements Serializable, so it can be written
 * out or passed on by itself.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class TeamBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check getData() before reading any
     * figure.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Today's figures come in triples for transactions, new partners and new merchants: a total, a
     * Dict part and a NoDict part, each set separately. Nothing here keeps a total equal to the
     * sum of its parts. If the parts are set to 5 and 3, the total still holds whatever value was
     * last assigned to it.
     */
    public static class DataBean implements Serializable {

        private double todayAmount;
        private double todayDictTrans;
        private double todayNoDictTrans;
        /**
         * This is a double, while its Dict and NoDict counterparts below are ints. Java widens an
         * int argument to double, so setTodayTransNum(3) stores 3.0.
         */
        private double todayTransNum;
        /**
         * Int counters start at 0, so a zero here also covers the case where the value was never
         * set.
         */
        private int todayDictTransNum;
        private int todayNoDictTransNum;
        private int todayNewPartner;
        private int todayDictNewPartner;
        private int todayNoDictNewPartner;
        private int todayNewMerch;
        private int todayDictNewMerch;
        private int todayNoDictNewMerch;
        /**
         * These totals are doubles even where they hold whole numbers, so a value of 12 prints as
         * "12.0" through String.valueOf.
         */
        private double partnerAll;
        private double merchAll;
        private double flagNum;
        /**
         * Stored exactly as given; nothing here scales or bounds it, so its range depends entirely
         * on the code that sets it.
         */
        private double activeRate;
        private double monthTrans;
        private double newActiveNum;
        /**
         * Declared last, but its accessor pair sits second, right after todayAmount's; the order
         * of fields and methods has no effect on behavior.
         */
        private double todayTrans;

        public double getTodayAmount() {
            return todayAmount;
        }

        public void setTodayAmount(double todayAmount) {
            this.todayAmount = todayAmount;
        }

        public double getTodayTrans() {
            return todayTrans;
        }

        public void setTodayTrans(double todayTrans) {
            this.todayTrans = todayTrans;
        }

        public double getTodayDictTrans() {
            return todayDictTrans;
        }

        public void setTodayDictTrans(double todayDictTrans) {
            this.todayDictTrans = todayDictTrans;
        }

        public double getTodayNoDictTrans() {
            return todayNoDictTrans;
        }

        public void setTodayNoDictTrans(double todayNoDictTrans) {
            this.todayNoDictTrans = todayNoDictTrans;
        }

        public double getTodayTransNum() {
            return todayTransNum;
        }

        public void setTodayTransNum(double todayTransNum) {
            this.todayTransNum = todayTransNum;
        }

        public int getTodayDictTransNum() {
            return todayDictTransNum;
        }

        public void setTodayDictTransNum(int todayDictTransNum) {
            this.todayDictTransNum = todayDictTransNum;
        }

        public int getTodayNoDictTransNum() {
            return todayNoDictTransNum;
        }

        public void setTodayNoDictTransNum(int todayNoDictTransNum) {
            this.todayNoDictTransNum = todayNoDictTransNum;
        }

        public int getTodayNewPartner() {
            return todayNewPartner;
        }

        public void setTodayNewPartner(int todayNewPartner) {
            this.todayNewPartner = todayNewPartner;
        }

        public int getTodayDictNewPartner() {
            return todayDictNewPartner;
        }

        public void setTodayDictNewPartner(int todayDictNewPartner) {
            this.todayDictNewPartner = todayDictNewPartner;
        }

        public int getTodayNoDictNewPartner() {
            return todayNoDictNewPartner;
        }

        public void setTodayNoDictNewPartner(int todayNoDictNewPartner) {
            this.todayNoDictNewPartner = todayNoDictNewPartner;
        }

        public int getTodayNewMerch() {
            return todayNewMerch;
        }

        public void setTodayNewMerch(int todayNewMerch) {
            this.todayNewMerch = todayNewMerch;
        }

        public int getTodayDictNewMerch() {
            return todayDictNewMerch;
        }

        public void setTodayDictNewMerch(int todayDictNewMerch) {
            this.todayDictNewMerch = todayDictNewMerch;
        }

        public int getTodayNoDictNewMerch() {
            return todayNoDictNewMerch;
        }

        public void setTodayNoDictNewMerch(int todayNoDictNewMerch) {
            this.todayNoDictNewMerch = todayNoDictNewMerch;
        }

        public double getPartnerAll() {
            return partnerAll;
        }

        public void setPartnerAll(double partnerAll) {
            this.partnerAll = partnerAll;
        }

        public double getMerchAll() {
            return merchAll;
        }

        public void setMerchAll(double merchAll) {
            this.merchAll = merchAll;
        }

        public double getFlagNum() {
            return flagNum;
        }

        public void setFlagNum(double flagNum) {
            this.flagNum = flagNum;
        }

        public double getActiveRate() {
            return activeRate;
        }

        public void setActiveRate(double activeRate) {
            this.activeRate = activeRate;
        }

        public double getMonthTrans() {
            return monthTrans;
        }

        public void setMonthTrans(double monthTrans) {
            this.monthTrans = monthTrans;
        }

        public double getNewActiveNum() {
            return newActiveNum;
        }

        public void setNewActiveNum(double newActiveNum) {
            this.newActiveNum = newActiveNum;
        }

    }
}
