/*
 * Keeps an ordered list of page fragments with a parallel list of tab titles and serves them to a
 * ViewPager through FragmentPagerAdapter. Each addFragment call stamps the fragment's arguments
 * with its zero-based page index and title, and optionally a typeId, before appending it.
 * setTabWidth is a separate step run after the TabLayout has built its tabs. It posts a pass that
 * narrows every tab to its text width and spreads a shared side margin that shrinks to fit the
 * row.
 */
package com.work.xczx.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager + TabLayout 的页面适配器：按 addFragment 的顺序排列页面和标签。
 * 每个页面的 arguments 里放入 "type"（第几页，从 0 开始）、"title"（标签文字），
 * 三个参数的 addFragment 再放入 "typeId"，页面自己从 getArguments() 读取。
 */
public class FragmentInfoAdapter extends FragmentPagerAdapter {

    /**
     * Parallel to titles: index i in both lists is the same page, and both addFragment overloads
     * append to both so their sizes stay equal.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentInfoAdapter(FragmentManager fm) {
        // With this behavior the pager keeps calling setUserVisibleHint on its pages, which is the
        // signal BaseLazyFragment.tryLazyLoad checks before loading.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(Fragment fragment, String title) {
        // Arguments are built before the fragment is appended, because the "type" value is read
        // from fragments.size() at that moment.
        fragment.setArguments(arguments(fragment, title));
        fragments.add(fragment);
        titles.add(title);
    }

    public void addFragment(Fragment fragment, String title, int typeId) {
        Bundle bundle = arguments(fragment, title);
        // typeId is added on top of the "type" and "title" keys that arguments() has already
        // written.
        bundle.putInt("typeId", typeId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        titles.add(title);
    }

    private Bundle arguments(Fragment fragment, String title) {
        // An existing arguments bundle is reused, so keys the caller put there survive; only
        // "type" and "title" are overwritten.
        Bundle bundle = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        // The size before appending equals the page's zero-based index: the third fragment added
        // finds two in the list and gets type 2.
        bundle.putInt("type", fragments.size());
        bundle.putString("title", title);
        return bundle;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 让每个标签只有文字那么宽（下划线随之变短），左右各留 marginDp 的间距；
     * 一排放不下时间距缩小（最小为 0），让每个标签的文字都完整显示。
     * 标签在 setupWithViewPager 之后才生成，所以等 TabLayout 下一次处理消息时再改。
     */
    public void setTabWidth(final TabLayout tabLayout, final int marginDp) {
        // Deferred with post so it runs after pending layout work, once the tab views exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The TabLayout's first child is expected to be the strip that holds the tab
                // views; without it there is nothing to resize.
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
                    return;
                }
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                List<View> tabs = new ArrayList<>();
                List<Integer> widths = new ArrayList<>();
                int total = 0;
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    TextView textView = findTextView(tabView);
                    // Tabs with no TextView or with non-LinearLayout params are skipped, since the
                    // loop below casts their params to LinearLayout.LayoutParams.
                    if (textView == null || !(tabView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                        continue;
                    }
                    int width = textView.getWidth();
                    // A zero width means the text has not been laid out yet; measure(0, 0) passes
                    // UNSPECIFIED for both sides and yields the text's natural width.
                    if (width == 0) {
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    tabs.add(tabView);
                    widths.add(width);
                    total += width;
                }
                if (tabs.isEmpty()) {
                    return;
                }
                // Falls back to the screen width while the TabLayout itself has not been measured.
                int available = tabLayout.getWidth() > 0 ? tabLayout.getWidth() : tabLayout.getResources().getDisplayMetrics().widthPixels;
                // Converts dp to pixels, rounding to nearest: 10dp at density 2.75 gives
                // (int)(27.5 + 0.5) = 28.
                int margin = (int) (marginDp * tabLayout.getResources().getDisplayMetrics().density + 0.5f);
                // Caps the margin at the free space split over two sides of every tab and floors
                // it at 0. With 1080px available, 600px of text and 4 tabs the cap is 480 / 8 =
                // 60, so 28 stays. With 1100px of text the cap is negative and the margin becomes
                // 0.
                margin = Math.max(0, Math.min(margin, (available - total) / (2 * tabs.size())));
                for (int i = 0; i < tabs.size(); i++) {
                    View tabView = tabs.get(i);
                    // Padding is cleared so the tab's width equals the measured text width
                    // exactly.
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = widths.get(i);
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    /**
     * Depth-first search that returns the first TextView found in child order, or null if the
     * subtree has none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
