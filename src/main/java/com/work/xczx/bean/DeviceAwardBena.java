/*
 * Holds a response envelope with a status code, a message and a data object whose only content is
 * a list of per-device award rows. Callers reach the rows through
 * getData().getAwardsDeviceInfoList(); each row carries a serial number, a statistics period and
 * two counts.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 机具达标奖励统计（/transApi/getDeviceAward）：每台机具统计期内的有效笔数和达标笔数
 */
public class DeviceAwardBena {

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
         * Stays null unless populated, so check it before iterating.
         */
        private List<AwardsDeviceInfo> awardsDeviceInfoList;

        public List<AwardsDeviceInfo> getAwardsDeviceInfoList() {
            return awardsDeviceInfoList;
        }

        public static class AwardsDeviceInfo {

            public String terminalSerialnum;   //机具SN
            public String statisticsStartDate; //统计开始时间
            public String statisticsEndDate;   //统计结束时间
            public int transNum;               //有效笔数
            /**
             * Has a public field but no getter, unlike transNum, so callers read it directly.
             */
            public int standardNum;            //达标笔数

            public String getTerminalSerialnum() {
                return terminalSerialnum;
            }

            public String getStatisticsStartDate() {
                return statisticsStartDate;
            }

            public String getStatisticsEndDate() {
                return statisticsEndDate;
            }

            public int getTransNum() {
                return transNum;
            }
        }
    }
}
