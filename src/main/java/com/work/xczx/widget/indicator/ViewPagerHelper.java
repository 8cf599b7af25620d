/*
 * Registers a listener that relays every ViewPager page callback to the MagicIndicator, then
 * reports the pager's current page once as selected. The listener is never removed, so binding the
 * same pair twice relays each event twice.
 */
package com.work.xczx.widget.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 让标签栏跟随 ViewPager：翻页时选中对应标题，滑动时下划线跟着移动。
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // 绑定时 ViewPager 已不在第一页的话，标签栏从它的当前页开始
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
