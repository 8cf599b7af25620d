/*
 * Describes one row of a profile page. The constructor sets all five fields and only getters
 * follow, so changing a row means building a new MyItem.
 */
package com.work.xczx.business.bean;

/**
 * 商户“我的”页面的一行：图标、标题、右侧内容、动作编号（IntentUtils.MineItemToActivity 按它处理）和是否显示分割线
 */
public class MyItem {

    private int icon;//图标（drawable/mipmap 资源 id）
    private String title;//标题
    private String content;//右侧内容，为空时不显示
    private int action;//动作编号，与位置无关
    private boolean line;//是否显示底部分割线

    /**
     * Arguments come in the order icon, title, content, action, line. title and content are both
     * Strings, so swapping them still compiles and only shows up on screen.
     */
    public MyItem(int icon, String title, String content, int action, boolean line) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.action = action;
        this.line = line;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getAction() {
        return action;
    }

    public boolean isLine() {
        return line;
    }
}
