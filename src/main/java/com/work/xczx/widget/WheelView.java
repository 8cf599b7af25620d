/*
 * A ScrollView around a vertical LinearLayout of fixed-height TextViews. The items are framed by
 * offset blank rows above and below, so scrollY divided by the row height is the index of the item
 * in the middle row. After a touch ends, a posted task polls the scroll position every 50ms until
 * it stops changing, then snaps to the nearest row, stores the selection and calls the listener.
 * Scroll targets are also applied in onLayout when pendingScroll is set, because ScrollView clamps
 * scrollTo while its content is too short.
 */
package com.work.xczx.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：显示 offset * 2 + 1 行文字，中间一行是选中项。
 * 滑动停下后对齐到最近的一项并回调 OnWheelViewListener.onSelected(下标, 文字)，
 * setSeletion 也会回调。下标是 setItems 传入列表里的下标。
 */
public class WheelView extends ScrollView {

    /**
     * 选中回调（类而不是接口：调用方在 onSelected 里调 super.onSelected）
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int OFF_SET_DEFAULT = 1;
    private static final int ITEM_HEIGHT_DP = 40;
    /**
     * Milliseconds between the scroll-position polls that detect the end of a scroll.
     */
    private static final int CHECK_DELAY = 50;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    /**
     * Holds offset blank rows, then one row per item, then offset blank rows; highlighting relies
     * on that order.
     */
    private LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = OFF_SET_DEFAULT;
    private int selectedIndex;
    private int itemHeight;
    /**
     * Set when the selection must be scrolled to after the next layout, when the content is tall
     * enough for scrollTo to reach it.
     */
    private boolean pendingScroll;
    /**
     * The scroll position read at the previous poll; two equal reads mean scrolling has stopped.
     */
    private int initialY;
    private Runnable scrollerTask;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A fling keeps moving after the finger lifts, so the task re-posts itself while the
        // position is still changing and settles only once two reads match.
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                if (initialY == newY) {
                    settle();
                } else {
                    initialY = newY;
                    postDelayed(scrollerTask, CHECK_DELAY);
                }
            }
        };
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A previous selection is kept if it is still in range, otherwise it falls back to the
        // first item.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        rebuild();
    }

    /**
     * 选中项上下各显示几行
     */
    public void setOffset(int offset) {
        // Negative values become 0, which shows only the selected row.
        this.offset = Math.max(0, offset);
        rebuild();
    }

    /**
     * 选中第 position 项（sic：沿用调用方的拼写）
     */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = clamp(position);
        pendingScroll = true;
        // Scrolls now, again after the pending layout, and once more in a posted runnable, so the
        // target holds even if the rows are not laid out yet.
        scrollTo(0, selectedIndex * itemHeight);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
        refreshItemView(selectedIndex);
        // The listener is called synchronously, even when the index has not changed.
        notifySelected();
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        // Returns null for an empty list instead of throwing.
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void rebuild() {
        views.removeAllViews();
        // Blank rows on both ends let the first and last items reach the middle row.
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        for (String item : items) {
            views.addView(createView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        pendingScroll = true;
        refreshItemView(selectedIndex);
        requestLayout();
    }

    private TextView createView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(COLOR_NORMAL);
        return tv;
    }

    private int clamp(int index) {
        if (index < 0) {
            return 0;
        }
        // Example: with 5 items, index 7 becomes 4 and -2 becomes 0; an empty list always gives 0.
        return Math.min(index, Math.max(0, items.size() - 1));
    }

    /**
     * 滑动停下：对齐到最近的一项并回调
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // Example with a 120px row: scrollY 190 is 1.58 rows, which rounds to 2, so the wheel
        // glides to 240.
        int index = clamp(Math.round(getScrollY() / (float) itemHeight));
        if (getScrollY() != index * itemHeight) {
            // The smooth scroll is not polled again; the selection is set to the target row at
            // once.
            smoothScrollTo(0, index * itemHeight);
        }
        selectedIndex = index;
        refreshItemView(index);
        notifySelected();
    }

    private void notifySelected() {
        if (onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * 中间一行（items 的第 index 项）用深色
     */
    private void refreshItemView(int index) {
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index + offset ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly 2 * offset + 1 rows, e.g. offset 1 with 40dp rows gives
        // 120dp, whatever the parent asks for.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll) {
            pendingScroll = false;
            // The flag is cleared first, so only the layout right after a change re-applies the
            // scroll.
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The highlight follows the row nearest the middle while scrolling, before any selection
        // is made.
        refreshItemView(clamp(Math.round(t / (float) itemHeight)));
    }

    @Override
    public void fling(int velocityY) {
        // Flings run at a third of the finger velocity, so the wheel travels fewer rows per swipe.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            initialY = getScrollY();
            // Any earlier poll is removed before posting, so only one polling chain runs at a
            // time.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }
}
