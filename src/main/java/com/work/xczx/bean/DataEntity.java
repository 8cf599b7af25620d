/*
 * Response holder grouping six statistic blocks with a time string. Team, profit, trade, count and
 * shop each hold self, team and total values. These are ints in team, count and shop and doubles
 * in profit and trade; branch instead holds an int count with a double amount and profit. Nothing
 * here checks that total equals self plus team.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class DataEntity implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public TeamBean team;
        public BranchBean branch;
        public ProfitBean profit;
        public TradeBean trade;
        public CountBean count;
        public ShopBean shop;

        public static class TeamBean implements Serializable {

            public int self;
            public int team;
            public int total;
        }

        /**
         * The one block not split into self and team shares.
         */
        public static class BranchBean implements Serializable {

            public int totalCount;
            public double totalAmount;
            public double totalProfit;
        }

        public static class ProfitBean implements Serializable {

            public double self;
            public double team;
            public double total;
        }

        public static class TradeBean implements Serializable {

            public double self;
            public double team;
            public double total;
        }

        public static class CountBean implements Serializable {

            public int self;
            public int team;
            public int total;
        }

        public static class ShopBean implements Serializable {

            public int self;
            public int team;
            public int total;
        }
    }
}
