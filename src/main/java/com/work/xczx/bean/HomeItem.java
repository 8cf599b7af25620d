/*
 * Immutable grid entry: the constructor sets an icon id, a label and a type code, and only getters
 * follow.
 */
package com.work.xczx.bean;

/**
 * 首页九宫格的一项：图标、名称、点击后 IntentUtils.actionHomeTo 用的类型
 */
public class HomeItem {

    private int itemImg;
    private String name;
    private int type;

    public HomeItem(int itemImg, String name, int type) {
        this.itemImg = itemImg;
        this.name = name;
        this.type = type;
    }

    public int getItemImg() {
        return itemImg;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
