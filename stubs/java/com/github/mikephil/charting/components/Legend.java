// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// Legend: the row of data set colours and labels; keeps its form, alignment, orientation and inside/outside setting.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm mShape = LegendForm.SQUARE;
    /**
     * Alignment, orientation and the inside setting are only stored; the legend is always drawn as
     * one row at the bottom left, unlike the library, which places it by them.
     */
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside = false;

    public void setForm(LegendForm shape) { mShape = shape; }

    public LegendForm getForm() { return mShape; }

    public void setVerticalAlignment(LegendVerticalAlignment value) { mVerticalAlignment = value; }

    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { mHorizontalAlignment = value; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }

    public void setOrientation(LegendOrientation value) { mOrientation = value; }

    public LegendOrientation getOrientation() { return mOrientation; }

    public void setDrawInside(boolean value) { mDrawInside = value; }

    public boolean isDrawInsideEnabled() { return mDrawInside; }
}
