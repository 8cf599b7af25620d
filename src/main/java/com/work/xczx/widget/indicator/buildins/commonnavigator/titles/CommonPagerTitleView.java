/*
 * A FrameLayout title whose content comes from an inflated layout. Its selection changes are
 * passed to one listener and are dropped when none is set.
 */
package com.work.xczx.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 内容由布局决定的标题：setContentView 放入布局，选中状态通过 OnPagerTitleChangeListener 交给调用方处理
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    /**
     * 布局根节点的 layout_* 属性不生效，内容总是铺满整个标题
     */
    public void setContentView(int layoutId) {
        // Inflating without a parent is why the root's own attributes are dropped. Old content is
        // removed first, so a second call replaces the content instead of stacking it.
        View child = LayoutInflater.from(getContext()).inflate(layoutId, null);
        removeAllViews();
        addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only one listener is kept; a new call replaces it, and null stops the callbacks.
     */
    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        this.onPagerTitleChangeListener = onPagerTitleChangeListener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    /**
     * As an interface, it makes every implementer supply all four methods, including onLeave and
     * onEnter.
     */
    public interface OnPagerTitleChangeListener {

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        /**
         * 滑动经过时标题的进入/离开进度；本标签栏只分发选中和取消选中，这两个不会被调用
         */
        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
