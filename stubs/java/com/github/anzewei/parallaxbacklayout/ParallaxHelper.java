// Stand-in for ParallaxBackLayout (com.github.anzewei.parallaxbacklayout), not served by any registry:
// a minimal replacement without the swipe-back gesture. ParallaxHelper: singleton, one layout per activity.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

public final class ParallaxHelper implements Application.ActivityLifecycleCallbacks {

    private static final ParallaxHelper INSTANCE = new ParallaxHelper();
    private static final Map<Activity, ParallaxBackLayout> LAYOUTS = new WeakHashMap<Activity, ParallaxBackLayout>();

    private ParallaxHelper() {
    }

    public static ParallaxHelper getInstance() {
        return INSTANCE;
    }

    /** Returns the layout kept for this activity, creating it (detached, no gesture) on first use. */
    public static synchronized ParallaxBackLayout getParallaxBackLayout(Activity activity) {
        ParallaxBackLayout layout = LAYOUTS.get(activity);
        if (layout == null) {
            layout = new ParallaxBackLayout(activity);
            LAYOUTS.put(activity, layout);
        }
        return layout;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
