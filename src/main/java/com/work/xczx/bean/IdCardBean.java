/*
 * Holds a nested result: a code, a message and a data block with sizes, a count, an sid and a list
 * of sub-messages. Each sub-message carries an index, op, type, a rectangle and a result. That
 * result has its own sizes, angle and rectangle, a fixed set of text fields, and key-value entries
 * with position lists. Only the top data block has getters and setters; the nested types expose
 * public fields alone.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class IdCardBean implements Serializable {

    public int code;
    public String msg;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {

        /**
         * orgWidth and orgHeight are stored apart from width and height; nothing here scales one
         * pair to the other.
         */
        public int orgWidth;
        public int width;
        /**
         * count is kept apart from subMsgs; nothing here keeps it equal to the list size.
         */
        public int count;
        public int orgHeight;
        public String sid;
        public int height;
        /**
         * The accessors below and the public fields reach the same values, so a write by either
         * path is seen by the other.
         */
        public List<SubMsgsBean> subMsgs;

        public int getOrgWidth() {
            return orgWidth;
        }

        public void setOrgWidth(int orgWidth) {
            this.orgWidth = orgWidth;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getOrgHeight() {
            return orgHeight;
        }

        public void setOrgHeight(int orgHeight) {
            this.orgHeight = orgHeight;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public List<SubMsgsBean> getSubMsgs() {
            return subMsgs;
        }

        public void setSubMsgs(List<SubMsgsBean> subMsgs) {
            this.subMsgs = subMsgs;
        }

        public static class SubMsgsBean implements Serializable {

            public int index;
            public String op;
            public ResultBean result;
            public String type;
            /**
             * A separate type from the result's SliceRectBean although both hold the same eight
             * ints, so one cannot be assigned to the other.
             */
            public SliceRectBeanX sliceRect;

            public static class ResultBean implements Serializable {

                public int angle;
                public SliceRectBean sliceRect;
                public DataBean data;
                public int width;
                public int orgHeight;
                public int orgWidth;
                public int ftype;
                public List<PrismKeyValueInfoBean> prism_keyValueInfo;

                /**
                 * Eight ints named x0 to x3 and y0 to y3; no ordering or shape among them is
                 * checked.
                 */
                public static class SliceRectBean implements Serializable {

                    public int x0;
                    public int x1;
                    public int x2;
                    public int x3;
                    public int y0;
                    public int y1;
                    public int y2;
                    public int y3;
                }

                /**
                 * Its eight String fields use Chinese-character identifiers, which Java allows;
                 * renaming one changes the field name that reflection and serialization see.
                 */
                public static class DataBean implements Serializable {

                    public String 身份证号码;
                    public String 有效期限;
                    public String 性别;
                    public String 住址;
                    public String 签发机关;
                    public String 民族;
                    public String 姓名;
                    public String 出生日期;
                }

                public static class PrismKeyValueInfoBean implements Serializable {

                    public String key;
                    /**
                     * keyProb and valueProb are ints, so fractional values cannot be held.
                     */
                    public int keyProb;
                    public String value;
                    public int valueProb;
                    /**
                     * Each ValuePosBean is one x and y pair; the list stays null until set.
                     */
                    public List<ValuePosBean> valuePos;

                    public static class ValuePosBean implements Serializable {

                        public int x;
                        public int y;
                    }
                }
            }

            public static class SliceRectBeanX implements Serializable {

                public int x0;
                public int x1;
                public int x2;
                public int x3;
                public int y0;
                public int y1;
                public int y2;
                public int y3;
            }
        }
    }
}
