/*
 * Wraps a summary of profit and transaction figures: a code, a message and one DataBean of totals.
 * The fields are public and also have getter and setter pairs, so callers may use either path and
 * both see the same value. Nine of the totals are doubles. The tenth, directlyProfit, is a
 * BigDecimal with no accessor pair, so it is read and written only through the field itself.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RateSum implements Serializable {

    public int code;
    public DataBean data;
    public String msg;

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

    public static class DataBean implements Serializable {

        /**
         * Doubles start at 0.0 and cannot store most decimal fractions exactly. For example, 0.1 +
         * 0.2 gives 0.30000000000000004, so a displayed sum needs rounding to the places intended.
         */
        public double yestDayProfit;
        public double yestDayTrans;
        public double monthProfit;
        public double teamProfit;
        public double yestDayTeamProfit;
        public double allProfit;
        public double sumTrans;
        public double todayNew;
        public double sumBalance;
        /**
         * Unlike the doubles above, this starts as null rather than zero, so calling a BigDecimal
         * method on it before it is assigned throws NullPointerException.
         */
        public BigDecimal directlyProfit;

        public double getYestDayProfit() {
            return yestDayProfit;
        }

        public void setYestDayProfit(double yestDayProfit) {
            this.yestDayProfit = yestDayProfit;
        }

        public double getYestDayTrans() {
            return yestDayTrans;
        }

        public void setYestDayTrans(double yestDayTrans) {
            this.yestDayTrans = yestDayTrans;
        }

        public double getMonthProfit() {
            return monthProfit;
        }

        public void setMonthProfit(double monthProfit) {
            this.monthProfit = monthProfit;
        }

        public double getTeamProfit() {
            return teamProfit;
        }

        public void setTeamProfit(double teamProfit) {
            this.teamProfit = teamProfit;
        }

        public double getYestDayTeamProfit() {
            return yestDayTeamProfit;
        }

        public void setYestDayTeamProfit(double yestDayTeamProfit) {
            this.yestDayTeamProfit = yestDayTeamProfit;
        }

        public double getAllProfit() {
            return allProfit;
        }

        public void setAllProfit(double allProfit) {
            this.allProfit = allProfit;
        }

        public double getSumTrans() {
            return sumTrans;
        }

        public void setSumTrans(double sumTrans) {
            this.sumTrans = sumTrans;
        }

        public double getTodayNew() {
            return todayNew;
        }

        public void setTodayNew(double todayNew) {
            this.todayNew = todayNew;
        }

        public double getSumBalance() {
            return sumBalance;
        }

        public void setSumBalance(double sumBalance) {
            this.sumBalance = sumBalance;
        }
    }
}
