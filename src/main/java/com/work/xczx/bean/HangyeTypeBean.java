/*
 * Holds a list of named groups, each with its own string list also called data.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class HangyeTypeBean implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String name;
        public List<String> data;
    }
}
