/*
 * A view that measures to a 160dp square plus padding under wrap_content and draws one filled
 * wedge per PieChartBean. Each draw sums the positive values, then sweeps each bean's share of 360
 * degrees clockwise from the top. Each wedge is coloured by looking up the bean's color as a
 * resource, falling back to the raw int. The data list is held by reference and only redrawn on
 * setDate.
 */
package com.work.xczx.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.work.xczx.business.bean.PieChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图（支付方式占比）：每个 PieChartBean 画一块扇形，角度按它的 value 占所有 value 之和的比例，
 * 颜色取它的 color（颜色资源 id）。从 12 点方向开始顺时针依次画。
 * 饼的直径是控件内容区（去掉 padding）的短边，居中；没有数据或数值之和不大于 0 时不画。
 */
public class PieChart extends View {

    private static final int DEFAULT_SIZE_DP = 160;//wrap_content 时的默认大小
    private static final float START_ANGLE = -90f;//12 点方向

    /**
     * A single anti-aliased fill paint is reused for every wedge; only its colour changes between
     * wedges.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts as an empty list, so onDraw never has to handle a null list.
     */
    private List<PieChartBean> data = new ArrayList<>();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置数据并重画。保留传入的列表（和图例列表共用同一份数据）；null 当作空列表。
     */
    public void setDate(List<PieChartBean> data) {
        // The caller's list object is kept, not copied. Later edits to it show up on the next
        // invalidate, not immediately.
        this.data = data == null ? new ArrayList<PieChartBean>() : data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 160dp at density 3 gives 480px. resolveSize caps this under AT_MOST and
        // ignores it under EXACTLY.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || data.isEmpty()) {
            return;
        }
        float total = 0;
        for (PieChartBean bean : data) {
            // Null beans and non-positive values are left out of the total here and skipped again
            // when drawing, so the drawn wedges always add up to exactly 360 degrees.
            if (bean != null && bean.getValue() > 0) {
                total += bean.getValue();
            }
        }
        if (total <= 0) {
            return;
        }
        // For example, 300x200 content gives a 100px radius centred in the content box, leaving
        // 50px empty on each side.
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float startAngle = START_ANGLE;
        for (PieChartBean bean : data) {
            if (bean == null || bean.getValue() <= 0) {
                continue;
            }
            // Example: values 30 and 10 give a total of 40. The first wedge sweeps 270 degrees
            // from -90 to 180, and the second sweeps 90 degrees from 180 back to 270.
            float sweepAngle = bean.getValue() / total * 360f;
            paint.setColor(resolveColor(bean.getColor()));
            // useCenter true closes each arc through the centre, which makes it a filled wedge.
            canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
            startAngle += sweepAngle;
        }
    }

    /**
     * color 是颜色资源 id（StringUtils.getColor 返回的）；不是资源 id 时当作颜色值本身
     */
    @SuppressWarnings("deprecation")
    private int resolveColor(int color) {
        try {
            // A value that is not a valid colour resource id throws NotFoundException and is then
            // used directly as an ARGB colour.
            return getResources().getColor(color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }
}
