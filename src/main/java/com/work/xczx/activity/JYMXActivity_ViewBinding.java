/*
 * Fills a JYMXActivity's back label, tab indicator and view pager from a source view, and unbind
 * nulls them again. No click listener is attached here because the activity sets its own listener
 * on the back label.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.indicator.MagicIndicator;

public class JYMXActivity_ViewBinding implements Unbinder {
  private JYMXActivity target;

  public JYMXActivity_ViewBinding(JYMXActivity target) {
    // The decor view is searched, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public JYMXActivity_ViewBinding(JYMXActivity target, View source) {
    this.target = target;

    // Throws if the id is absent, naming the field in the message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JYMXActivity target = this.target;
    // target is nulled just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tabBar = null;
    target.vpData = null;
  }
}
