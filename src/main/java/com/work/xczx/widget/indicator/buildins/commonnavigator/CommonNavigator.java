/*
 * Lays the adapter's title views out in a horizontally scrolling row, with the indicator view in
 * the same FrameLayout, and keeps the selected title and the indicator in step with page events.
 * init builds the views and runs only while the navigator is attached. onLayout records each
 * title's bounds, hands them to the indicator and sends the first selection once per build. After
 * that, page events update currentIndex and the indicator position. The dragging and followScroll
 * flags decide whether scroll offsets move the line or it jumps straight to the selected title.
 */
package com.work.xczx.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用标签栏：适配器给出的标题横向排成一行（超出宽度时可横向滚动），指示器画在标题行下层。
 * 选中某页时通知该标题 onSelected、原来的标题 onDeselected；第一次布局完成后分发初始选中。
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    /**
     * Each title's edges in titleContainer coordinates, refilled on every layout;
     * LinePagerIndicator keeps a reference to this same list, so it sees each refill.
     */
    private final List<Rect> titleBounds = new ArrayList<>();

    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean attached;
    /**
     * False after a rebuild until the first layout sends the initial selection; until then
     * onPageSelected only records the index.
     */
    private boolean selectionDispatched;
    private int currentIndex;
    /**
     * Last position and offset passed to the indicator, replayed after each layout so the line
     * lands on fresh bounds.
     */
    private int scrollPosition;
    private float scrollOffset;
    /**
     * 手指拖动翻页时下划线跟着 onPageScrolled 走；代码切页（点标题）时下划线直接移到选中的标题下
     */
    private boolean dragging;
    /**
     * While false, onPageScrolled is ignored. A selection outside a drag sets it false; the start
     * of a drag or an idle pager sets it back to true.
     */
    private boolean followScroll = true;
    /**
     * 快速滑过多页时是否逐个经过中间的标题（只影响 onEnter/onLeave，本标签栏不分发这两个回调）
     */
    private boolean skimOver;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * Before attach this only stores the adapter; the build waits for onAttachToMagicIndicator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            init();
        }
    }

    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    /**
     * Only clears the flag; titles already built stay in place, but a later setAdapter no longer
     * rebuilds.
     */
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    /**
     * 按适配器重建标题和指示器
     */
    private void init() {
        titleViews.clear();
        titleBounds.clear();
        titleContainer.removeAllViews();
        if (indicator instanceof View) {
            content.removeView((View) indicator);
        }
        indicator = null;
        // Reset so that the next layout sends onSelected or onDeselected to the new title views.
        selectionDispatched = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // Index 0 places it before titleContainer in content's drawing order.
            content.addView((View) indicator, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A kept index past the new count falls back to the first page: index 4 with three titles
        // becomes 0.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        scrollPosition = currentIndex;
        scrollOffset = 0;
        // Bounds and the first selection are produced in onLayout, so a new layout pass is needed.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Rebuilt from child positions on every layout, since title widths can change; the
        // indicator then redraws at the stored position.
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
            // positionOffsetPixels is passed as 0 here; LinePagerIndicator does not read it.
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        // Runs once per build. Example: three titles and currentIndex 1 give onSelected(1, 3),
        // onDeselected(0, 3) and onDeselected(2, 3), then the row scrolls to title 1.
        if (!selectionDispatched && !titleViews.isEmpty()) {
            selectionDispatched = true;
            int count = titleViews.size();
            if (currentIndex >= count) {
                currentIndex = 0;
            }
            titleViews.get(currentIndex).onSelected(currentIndex, count);
            for (int i = 0; i < count; i++) {
                if (i != currentIndex) {
                    titleViews.get(i).onDeselected(i, count);
                }
            }
            scrollToTitle(currentIndex);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followScroll) {
            moveLine(position, positionOffset, positionOffsetPixels);
        }
    }

    private void moveLine(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // Negative positions and a repeat of the current page are dropped, so a title never gets
        // onSelected twice in a row.
        if (position < 0 || position == currentIndex) {
            return;
        }
        int last = currentIndex;
        currentIndex = position;
        // Outside a drag, for example a setCurrentItem call, the line jumps to the new page and
        // the animation's scroll callbacks are ignored until the pager goes idle.
        if (!dragging) {
            followScroll = false;
            moveLine(position, 0, 0);
        }
        // A position beyond the title count also stops here, but currentIndex has already been
        // updated.
        if (!selectionDispatched || position >= titleViews.size()) {
            // 还没布局：第一次布局时按 currentIndex 分发
            return;
        }
        int count = titleViews.size();
        titleViews.get(position).onSelected(position, count);
        // After the adapter shrank, last can be past the end, so it is checked before deselecting.
        if (last < count) {
            titleViews.get(last).onDeselected(last, count);
        }
        scrollToTitle(position);
    }

    public void onPageScrollStateChanged(int state) {
        // A drag turns following back on so the line tracks the finger; SETTLING changes neither
        // flag.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            dragging = true;
            followScroll = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            // 翻页停下后下划线停在选中的标题下
            dragging = false;
            followScroll = true;
            moveLine(currentIndex, 0, 0);
        }
    }

    /**
     * 标题行比可见宽度长时，把选中的标题滚到中间
     */
    private void scrollToTitle(int index) {
        View child = titleContainer.getChildAt(index);
        // A width of 0 means the scroll view has no size yet, so there is nothing to centre
        // against.
        if (child == null || scrollView.getWidth() == 0) {
            return;
        }
        // Example: a title at left 500, 100 wide, in a 400-wide view gives 500 + 50 - 200 = 350.
        // Negative results are clamped to 0, and HorizontalScrollView clamps the far end.
        int x = child.getLeft() + child.getWidth() / 2 - scrollView.getWidth() / 2;
        scrollView.smoothScrollTo(Math.max(0, x), 0);
    }
}
