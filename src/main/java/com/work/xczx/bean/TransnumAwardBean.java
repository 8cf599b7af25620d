/*
 * A public Serializable holder for a code, a msg and a DataBean holding merchantCount, bonus and
 * planned ints plus a plannedList of per-merchant rows.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class TransnumAwardBean implements Serializable {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int merchantCount;
        public int bonus;
        public int planned;
        public List<PlannedListBean> plannedList;

        /**
         * Each row keeps statisticsPeriod, merchantNo and merchantName as strings and four counts
         * as ints, and the ints read 0 when never assigned.
         */
        public static class PlannedListBean implements Serializable {

            public String statisticsPeriod;
            public int invalidDays;
            public String merchantNo;
            public int transNum;
            public String merchantName;
            public int awardsNum;
            public int standardNum;
        }
    }
}
