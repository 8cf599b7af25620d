/*
 * Describes one cell of a home grid as an icon resource id, a label, a content string and an
 * action number. The constructor sets all four, and nothing changes them afterwards.
 */
package com.work.xczx.business.bean;

/**
 * 商户首页的功能格子：图标、名称和点击后的动作编号（IntentUtils.HomeItemToActivity 按它打开页面）
 */
public class HomeItem {

    private int itemImg;//图标（drawable/mipmap 资源 id）
    private String name;//名称
    /**
     * content has no getter, so it is stored but can't be read from outside this class.
     */
    private String content;//说明文字，目前都是 ""
    private int action;//动作编号，与位置无关

    public HomeItem(int itemImg, String name, String content, int action) {
        this.itemImg = itemImg;
        this.name = name;
        this.content = content;
        this.action = action;
    }

    public int getItemImg() {
        return itemImg;
    }

    public String getName() {
        return name;
    }

    public int getAction() {
        return action;
    }
}
