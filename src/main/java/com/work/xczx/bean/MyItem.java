/*
 * List row whose icon, content, action and divider flag are fixed at construction; only the title
 * can change afterwards.
 */
package com.work.xczx.bean;

/**
 * “我的”列表的一行：图标（0 为无图标）、标题、右侧内容、点击后 IntentUtils.actionTo 用的动作、下方是否画分隔线
 */
public class MyItem {

    private int icon;
    private String title;
    private String content;
    private int action;
    private boolean line;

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

    /**
     * The only mutator: a row can be relabeled in place while its icon, content and action stay as
     * built.
     */
    public void setTitle(String title) {
        this.title = title;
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
