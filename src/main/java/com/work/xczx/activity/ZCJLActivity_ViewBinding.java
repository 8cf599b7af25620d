/*
 * Connects ZCJLActivity's annotated fields and click handler to views found in a layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each required view by id and fails with the given description if the view is missing or has the
 * wrong type. Clicks on tvLeft and tvConnect go to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners and can run only once.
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

public class ZCJLActivity_ViewBinding implements Unbinder {
  private ZCJLActivity target;

  /**
   * These are kept so unbind can detach the click listeners; tvConnect has no matching field on
   * the activity.
   */
  private View tvLeftView;
  private View tvConnectView;

  public ZCJLActivity_ViewBinding(ZCJLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZCJLActivity_ViewBinding(final ZCJLActivity target, View source) {
    this.target = target;

    View view;
    // tvLeft is both a field and a click source, so it is found once and reused for the cast and
    // for the listener.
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
    target.tvPartnerNum = Utils.findRequiredViewAsType(source, R.id.tvPartnerNum, "field 'tvPartnerNum'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvConnect, "method 'onViewClicked'");
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZCJLActivity target = this.target;
    // A second call throws here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvPartnerNum = null;
    target.tvDeviceNum = null;
    target.tab = null;
    target.vp = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
  }
}
