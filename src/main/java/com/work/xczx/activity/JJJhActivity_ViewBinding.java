/*
 * Wires a JJJhActivity to its layout. The constructor finds the back label, title, tab indicator
 * and view pager under a source view and stores them in the activity's fields. Clicks on the back
 * label are routed to the activity's onViewClicked. unbind undoes all of this and may run only
 * once.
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

public class JJJhActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a second unbind is
   * detected.
   */
  private JJJhActivity target;

  /**
   * Kept so unbind can remove the click listener from the back label.
   */
  private View tvLeftView;

  public JJJhActivity_ViewBinding(JJJhActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JJJhActivity_ViewBinding(final JJJhActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JJJhActivity target = this.target;
    // target doubles as the bound flag, so a second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.vpData = null;

    // Removing the listener lets the view release the anonymous class that refers to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
