/*
 * Assigns TongjiActivity's tvLeft and tvTitle from the views with ids tv_left and tv_title,
 * searching the window's decor view when only the activity is given, and clears both in unbind().
 * No click listeners are set.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class TongjiActivity_ViewBinding implements Unbinder {
    private TongjiActivity target;

    @UiThread
    public TongjiActivity_ViewBinding(TongjiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TongjiActivity_ViewBinding(final TongjiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TongjiActivity target = this.target;
        // unbind throws on a second call, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
    }
}
