/*
 * Response envelope with a status code and a list of merchant rows. Each row carries two numeric
 * ids used for different follow-up actions, the merchant name and number, a rejection remark, a
 * status code string and a time.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 下级商户列表（/merchApi/getSubMerch），按审核状态分页
 */
public class SubMerchEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int applyId;   //进件申请ID，查看详情、驳回后编辑用
        private int merchId;   //商户ID，绑机用
        private String merchName;
        private String merchNo;
        private String remark; //驳回原因
        /**
         * A string, so compare it with equals, for example "3".equals(status), to pick the rows
         * whose remark should be shown.
         */
        private String status; //1 审核中 2 已成功 3 已驳回
        private String time;   //入网时间

        public int getApplyId() {
            return applyId;
        }

        public int getMerchId() {
            return merchId;
        }

        public String getMerchName() {
            return merchName;
        }

        public String getMerchNo() {
            return merchNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
