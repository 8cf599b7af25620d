/*
 * Connects ZCModelActivity's annotated fields to views in its window and routes clicks on tvLeft
 * to onViewClicked through a debouncing listener. unbind nulls those fields and removes the click
 * listener, and it can run only once.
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

public class ZCModelActivity_ViewBinding implements Unbinder {
  private ZCModelActivity target;

  private View tvLeftView;

  public ZCModelActivity_ViewBinding(ZCModelActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZCModelActivity_ViewBinding(final ZCModelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is only used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, before
    // onViewClicked's own time check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.vpZc = Utils.findRequiredViewAsType(source, R.id.vpZc, "field 'vpZc'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZCModelActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.vpZc = null;

    // tvLeftView is kept only so its listener can be removed here.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
