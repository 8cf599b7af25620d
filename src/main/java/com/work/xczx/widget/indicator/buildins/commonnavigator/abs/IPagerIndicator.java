package com.work.xczx.widget.indicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * 标题下方的指示器（实现类同时是一个 View，铺满标题行）
 */
public interface IPagerIndicator {

    /**
     * 每次布局后给出各标题在标题行里的边界，下标即页码
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    /**
     * 从第 position 页向下一页滑动了 positionOffset（0~1）
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
