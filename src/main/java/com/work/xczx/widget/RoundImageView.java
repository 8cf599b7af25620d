/*
 * An ImageView whose onDraw clips the canvas to a rounded rectangle over the padded content area
 * before letting ImageView draw the drawable. The corner radius is 6dp, limited to half the
 * shorter side.
 */
package com.work.xczx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：内容按控件（去掉 padding）的圆角矩形裁剪后绘制，圆角半径 6dp，
 * 控件比两倍半径还小时按短边的一半，即画成圆形（资讯列表的配图）
 */
public class RoundImageView extends ImageView {

    private static final float RADIUS_DP = 6;//圆角半径

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The radius is converted to pixels once at construction, e.g. 6dp at density 3 is 18px.
        radius = RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example at 18px: a 30x20 content area gets min(18, 10) = 10. The short sides become full
        // semicircles, so only a square area turns into a circle.
        float r = Math.min(radius, Math.min(width, height) / 2f);
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        clipPath.reset();
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
        // Saving and restoring around the draw keeps the clip from affecting anything drawn after
        // ImageView's onDraw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
