// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: a small working replacement.
// Description: the small text in the chart's bottom-right corner ("Description Label" unless changed or disabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() { mTextSize = 8f; }

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
