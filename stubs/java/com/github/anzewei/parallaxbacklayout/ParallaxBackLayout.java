// Stand-in for ParallaxBackLayout (com.github.anzewei.parallaxbacklayout), not served by any registry:
// a plain FrameLayout that only stores the swipe-back gesture flag (no gesture is implemented).
package com.github.anzewei.parallaxbacklayout;

import android.content.Context;
import android.widget.FrameLayout;

public class ParallaxBackLayout extends FrameLayout {

    private boolean enableGesture = true;

    public ParallaxBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }
}
