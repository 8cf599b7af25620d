// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// BarLineChartBase: a chart with x axis, left/right y axes and legend; draws the plot frame, labels and legend, subclasses the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The value window shown in the plot area: x in [xLo, xHi], y in [yLo, yHi]. */
    protected float xLo, xHi, yLo, yHi;
    protected final RectF mArea = new RectF();

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public boolean isDrawGridBackgroundEnabled() { return mDrawGridBackground; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public boolean isDrawBordersEnabled() { return mDrawBorders; }

    /** Half the x space kept around the first and last entry. */
    protected abstract float xSpace();

    /** Draws the data sets into mArea, using px/py. */
    protected abstract void drawData(Canvas c);

    protected float px(float x) { return mArea.left + (x - xLo) / (xHi - xLo) * mArea.width(); }

    protected float py(float y) { return mArea.bottom - (y - yLo) / (yHi - yLo) * mArea.height(); }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        yLo = Math.min(0f, mData.getYMin());
        yHi = Math.max(0f, mData.getYMax());
        if (yHi == yLo) yHi = yLo + 1f;
        float space = Math.max(xSpace(), mData.getXMax() == mData.getXMin() ? 0.5f : 0f);
        xLo = mData.getXMin() - space;
        xHi = mData.getXMax() + space;

        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float xText = dp(mXAxis.getTextSize()) + dp(4);
        float legendH = mLegend.isEnabled() ? dp(Math.max(mLegend.getTextSize(), 8f)) + dp(6) : 0f;
        float left = dp(8), right = getWidth() - dp(8);
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        if (mAxisLeft.isEnabled()) left += axisLabelWidth(mAxisLeft);
        mPaint.setTextSize(dp(mAxisRight.getTextSize()));
        if (mAxisRight.isEnabled()) right -= axisLabelWidth(mAxisRight);
        float top = dp(8) + (mXAxis.isEnabled() && xTop ? xText : 0f);
        float bottom = getHeight() - dp(4) - legendH - (mXAxis.isEnabled() && !xTop ? xText : 0f);
        mArea.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mArea, mPaint);
        }
        drawData(c);
        // Only the plot frame or one x-side line is drawn here, with no grid lines, unlike the
        // library, which by default draws grid lines and an axis line for every enabled axis.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(Color.GRAY);
        if (mDrawBorders) c.drawRect(mArea, mPaint);
        else c.drawLine(mArea.left, xTop ? mArea.top : mArea.bottom, mArea.right, xTop ? mArea.top : mArea.bottom, mPaint);
        mPaint.setStyle(Paint.Style.FILL);

        if (mXAxis.isEnabled()) drawXLabels(c, xTop ? mArea.top - dp(4) : mArea.bottom + xText - dp(2));
        if (mAxisLeft.isEnabled()) drawYLabels(c, mAxisLeft, mArea.left - dp(2), Paint.Align.RIGHT);
        if (mAxisRight.isEnabled()) drawYLabels(c, mAxisRight, mArea.right + dp(2), Paint.Align.LEFT);
        if (mLegend.isEnabled()) drawLegend(c, getHeight() - dp(6));
        String desc = mDescription.getText();
        if (mDescription.isEnabled() && desc != null && desc.length() > 0) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(desc, getWidth() - dp(4), getHeight() - dp(4), mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private float axisLabelWidth(YAxis axis) {
        return Math.max(mPaint.measureText(axis.getFormattedLabel(yLo)), mPaint.measureText(axis.getFormattedLabel(yHi))) + dp(4);
    }

    private void drawXLabels(Canvas c, float baseline) {
        float range = mData.getXMax() - mData.getXMin();
        float step = (float) Math.max(Math.ceil(range / 6f), 1e-3);
        if (mXAxis.isGranularityEnabled()) step = Math.max(step, mXAxis.getGranularity());
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(mData.getXMin() / step) * step; x <= mData.getXMax(); x += step) {
            c.drawText(mXAxis.getFormattedLabel(x), px(x), baseline, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawYLabels(Canvas c, YAxis axis, float x, Paint.Align align) {
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
        // Always five labels evenly spaced from yLo to yHi, so uneven values such as 2.5 can
        // appear; the library defaults to six labels at rounded steps.
        for (int i = 0; i <= 4; i++) {
            float y = yLo + (yHi - yLo) * i / 4f;
            c.drawText(axis.getFormattedLabel(y), x, py(y) + dp(axis.getTextSize()) / 3f, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** One colour form and label per data set that has a label, left to right. */
    private void drawLegend(Canvas c, float baseline) {
        float x = dp(8);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set.getLabel() == null || set.getLabel().length() == 0) continue;
            float size = dp(8), lineWidth = dp(3);
            if (set instanceof DataSet) {
                DataSet<?> ds = (DataSet<?>) set;
                if (!Float.isNaN(ds.getFormSize())) size = dp(ds.getFormSize());
                if (!Float.isNaN(ds.getFormLineWidth())) lineWidth = dp(ds.getFormLineWidth());
            }
            mPaint.setColor(set.getColor());
            float mid = baseline - dp(mLegend.getTextSize()) / 3f;
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(lineWidth);
                c.drawLine(x, mid, x + size, mid, mPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY) {
                // CIRCLE and DEFAULT also get a square here, where the library draws a circle for
                // CIRCLE.
                c.drawRect(x, mid - size / 2, x + size, mid + size / 2, mPaint);
            }
            x += size + dp(4);
            mPaint.setColor(mLegend.getTextColor());
            c.drawText(set.getLabel(), x, baseline, mPaint);
            x += mPaint.measureText(set.getLabel()) + dp(10);
        }
    }
}
