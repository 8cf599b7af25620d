/*
 * CommonNavigator calls these on each rebuild: getCount, then getTitleView for each index below
 * it, then getIndicator once.
 */
package com.work.xczx.widget.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * 为 CommonNavigator 提供标题个数、每个标题的 View 和下划线 View
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
