/*
 * Connects a ZhongDuanActivity to its inflated layout. The constructor looks up the back text
 * view, title, tab strip and pager by id and stores each in the activity's fields. It also
 * attaches a debouncing click listener to the back view that forwards clicks to onViewClicked.
 * unbind reverses this exactly once, clearing the fields and detaching the listener.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.work.xczx.R;

public class ZhongDuanActivity_ViewBinding implements Unbinder {
  private ZhongDuanActivity target;

  private View view2131232089;

  public ZhongDuanActivity_ViewBinding(ZhongDuanActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhongDuanActivity_ViewBinding(final ZhongDuanActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description when the id is missing, so a layout without tvLeft
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131232089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZhongDuanActivity target = this.target;
    // Clearing target first makes any second call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tab = null;
    target.vp = null;

    view2131232089.setOnClickListener(null);
    view2131232089 = null;
  }
}
