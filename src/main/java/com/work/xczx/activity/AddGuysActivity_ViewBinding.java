/*
 * Binds tvLeft, tvTitle, tabBar and vpData on AddGuysActivity by id, from the window's decor view
 * or a given source view. tvLeft clicks go to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and a second unbind throws.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.indicator.MagicIndicator;

public class AddGuysActivity_ViewBinding implements Unbinder {
  private AddGuysActivity target;

  private View tvLeftView;

  public AddGuysActivity_ViewBinding(AddGuysActivity target) {
    // With no source view given, the lookup uses the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddGuysActivity_ViewBinding(final AddGuysActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the source.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddGuysActivity target = this.target;
    // A non-null target marks the bindings as live, and it is cleared first so a repeated unbind
    // is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.vpData = null;

    // The view reference is kept only so its click listener can be removed here.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
