// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// DataSet: keeps the entries (the caller's list itself), the label, the colours and legend-form sizes, and the value range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private final String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    private float mFormLineWidth = Float.NaN;
    private float mFormSize = Float.NaN;
    protected float mYMax, mYMin, mXMax, mXMin;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(0xFF8CEAFF); // Color.rgb(140, 234, 255), the library default
        calcMinMax();
    }

    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    @Override public int getEntryCount() { return mValues.size(); }

    @Override public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override public String getLabel() { return mLabel; }

    /** Uses this one colour for every entry (the value is taken as ARGB, as the library does). */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) { mColors = colors; }

    @Override public int getColor() { return mColors.get(0); }

    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }

    @Override public List<Integer> getColors() { return mColors; }

    public void setFormLineWidth(float formLineWidth) { mFormLineWidth = formLineWidth; }

    public float getFormLineWidth() { return mFormLineWidth; }

    public void setFormSize(float formSize) { mFormSize = formSize; }

    public float getFormSize() { return mFormSize; }

    @Override
    public void calcMinMax() {
        mYMax = mXMax = -Float.MAX_VALUE;
        mYMin = mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override public float getYMin() { return mYMin; }

    @Override public float getYMax() { return mYMax; }

    @Override public float getXMin() { return mXMin; }

    @Override public float getXMax() { return mXMax; }
}
