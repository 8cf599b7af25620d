/*
 * Holds at most one CommonNavigator as its only child and forwards the three ViewPager page
 * callbacks to it; with no navigator set, those callbacks do nothing. Swapping navigators detaches
 * the old one first, then adds the new one and calls its attach hook, which is what makes it build
 * its titles.
 */
package com.work.xczx.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.work.xczx.widget.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * 标签栏容器（按开源库 MagicIndicator 的用法精简而来）：放一个 CommonNavigator，
 * 把 ViewPager 的翻页事件转给它。和 ViewPager 的联动见 ViewPagerHelper.bind。
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting the same instance again returns early, so it is not rebuilt; passing null detaches
     * the old navigator and leaves the container empty.
     */
    public void setNavigator(CommonNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        // Removes the old navigator's view before the new one goes in, so only one ever sits here.
        removeAllViews();
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
