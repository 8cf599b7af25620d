/*
 * Callbacks CommonNavigator sends when this title gains or loses the selection.
 */
package com.work.xczx.widget.indicator.buildins.commonnavigator.abs;

/**
 * 标签栏里的一个标题（实现类同时是一个 View）
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
