/*
 * Connects SHMXActivity's annotated fields to views in its layout and routes taps on tvLeft to
 * onViewClicked, failing with an exception if a required view is missing or of the wrong type;
 * unbind undoes this once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.indicator.MagicIndicator;

public class SHMXActivity_ViewBinding implements Unbinder {
  private SHMXActivity target;

  private View view7f080559;

  @UiThread
  public SHMXActivity_ViewBinding(SHMXActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHMXActivity_ViewBinding(final SHMXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // Kept so that unbind can detach the click listener.
    view7f080559 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.etSearchParam = Utils.findRequiredViewAsType(source, R.id.etSearchParam, "field 'etSearchParam'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHMXActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.vp = null;
    target.etSearchParam = null;

    view7f080559.setOnClickListener(null);
    view7f080559 = null;
  }
}
