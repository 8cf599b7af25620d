// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// Chart: a plain View that keeps its data, description, legend and x axis; animations only redraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    /**
     * Only stored and read back: this view handles no touch, while the library's charts drag, zoom
     * and highlight on touch when this is true.
     */
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) {
        mData = data;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Recomputes the data's value range and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public void setDescription(Description desc) { if (desc != null) mDescription = desc; }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public boolean isTouchEnabled() { return mTouchEnabled; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void animateX(int durationMillis) { invalidate(); }

    public void animateY(int durationMillis) { invalidate(); }

    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }
}
