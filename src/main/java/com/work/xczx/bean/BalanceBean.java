/*
 * Response holder with an int code, a message and a list of balances, each a double amount with a
 * type and a name.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public double balance;
        public String balanceType;
        public String balanceName;
    }
}
