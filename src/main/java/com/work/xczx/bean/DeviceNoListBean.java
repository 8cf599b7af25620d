/*
 * Pairs a list of strings with a selected flag; the constructor and setter keep the given list
 * itself, not a copy.
 */
package com.work.xczx.bean;

import java.util.List;

public class DeviceNoListBean {
    public List<String> stringList;
    public boolean isSelect;

    public DeviceNoListBean() {
    }

    public DeviceNoListBean(List<String> stringList, boolean isSelect) {
        this.stringList = stringList;
        this.isSelect = isSelect;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    /**
     * Reads the same value as the public isSelect field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
