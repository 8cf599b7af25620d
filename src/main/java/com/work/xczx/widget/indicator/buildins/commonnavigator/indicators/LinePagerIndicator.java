/*
 * Draws a filled bar of fixed height along the bottom edge, spanning horizontally between edges
 * interpolated from two neighbouring titles. onPositionDataProvide supplies the bounds list.
 * onPageScrolled computes left, right and the colour and asks for a redraw. onDraw adds the
 * vertical extent from the view's current height.
 */
package com.work.xczx.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选中标题下方的一条直线，滑动翻页时在相邻两个标题之间平移
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * 线宽等于标题宽度
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * 线宽等于标题内容宽度；CommonPagerTitleView 的内容铺满标题，所以和 MODE_MATCH_EDGE 一样
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titleBounds = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // 3 dp converted to pixels with the screen density.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no bounds yet or a negative position, the rect is emptied so onDraw draws nothing.
        if (titleBounds == null || titleBounds.isEmpty() || position < 0) {
            lineRect.setEmpty();
            invalidate();
            return;
        }
        int last = titleBounds.size() - 1;
        // Both indices are clamped to the last title, so on the last page next equals current and
        // the line does not move. Example: current spans 0–100, next spans 100–250, and offset 0.5
        // gives left 50 and right 175.
        Rect current = titleBounds.get(Math.min(position, last));
        Rect next = titleBounds.get(Math.min(position + 1, last));
        lineRect.left = current.left + (next.left - current.left) * positionOffset;
        lineRect.right = current.right + (next.right - current.right) * positionOffset;
        if (!colors.isEmpty()) {
            // Colour cycles by page index: with three colours, page 4 uses colors.get(1). It
            // switches the moment position changes, not gradually.
            paint.setColor(colors.get(position % colors.size()));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips the empty rect left by setEmpty, and any inverted one.
        if (lineRect.right <= lineRect.left) {
            return;
        }
        lineRect.bottom = getHeight();
        lineRect.top = lineRect.bottom - lineHeight;
        canvas.drawRect(lineRect, paint);
    }
}
