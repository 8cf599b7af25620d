// Stand-in for zhpan BannerViewPager 2.x (com.zhpan.bannerview), not served by any registry: a small working replacement.
// OnPageChangeListenerAdapter: a ViewPager.OnPageChangeListener whose methods do nothing, to override only the ones needed.
package com.zhpan.bannerview.adapter;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
