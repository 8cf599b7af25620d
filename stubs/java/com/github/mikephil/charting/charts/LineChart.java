// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// LineChart: draws each data set as a line through its entries, with a dot on each, in the data set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public LineData getLineData() { return mData; }

    @Override
    protected float xSpace() { return 0f; }

    @Override
    protected void drawData(Canvas c) {
        mPaint.setStrokeWidth(dp(1));
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            Entry prev = null;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                mPaint.setStyle(Paint.Style.FILL);
                c.drawCircle(px(e.getX()), py(e.getY()), dp(2.5f), mPaint);
                if (prev != null) c.drawLine(px(prev.getX()), py(prev.getY()), px(e.getX()), py(e.getY()), mPaint);
                prev = e;
            }
        }
    }
}
