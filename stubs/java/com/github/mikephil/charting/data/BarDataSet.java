// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// BarDataSet: bars with a colour, plus the bar border colour/width and shadow colour the caller sets.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mBarBorderColor = Color.BLACK;
    private float mBarBorderWidth = 0f;
    private int mBarShadowColor = 0xFFD7D7D7; // Color.rgb(215, 215, 215)

    public BarDataSet(List<BarEntry> yVals, String label) { super(yVals, label); }

    public void setBarBorderColor(int color) { mBarBorderColor = color; }

    @Override public int getBarBorderColor() { return mBarBorderColor; }

    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }

    @Override public float getBarBorderWidth() { return mBarBorderWidth; }

    public void setBarShadowColor(int color) { mBarShadowColor = color; }

    @Override public int getBarShadowColor() { return mBarShadowColor; }
}
