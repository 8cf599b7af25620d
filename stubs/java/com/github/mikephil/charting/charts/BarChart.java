// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// BarChart: draws one rectangle per entry, from 0 to its value, in its data set's colour (shadow and border if set).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    /**
     * Only stored and read back; nothing here highlights, while the library uses this flag to
     * highlight the whole stacked bar on tap.
     */
    private boolean mHighlightFullBarEnabled = false;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public BarData getBarData() { return mData; }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }

    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }

    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }

    @Override
    protected float xSpace() { return mData.getBarWidth() / 2f; }

    /**
     * Draws no value text on the bars, unlike the library, which draws each entry's value by
     * default.
     */
    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float l = px(e.getX() - half), r = px(e.getX() + half);
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mPaint.setColor(set.getBarShadowColor());
                    c.drawRect(l, mArea.top, r, mArea.bottom, mPaint);
                }
                float t = Math.min(py(e.getY()), py(0)), b = Math.max(py(e.getY()), py(0));
                mPaint.setColor(set.getColor(j));
                c.drawRect(l, t, r, b, mPaint);
                if (set.getBarBorderWidth() > 0f) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(set.getBarBorderWidth()));
                    mPaint.setColor(set.getBarBorderColor());
                    c.drawRect(l, t, r, b, mPaint);
                }
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
