/*
 * Connects a HelperCenterActivity to its views and disconnects it later. The constructor finds
 * tvLeft, tvTitle, tab and vp under the source view, which defaults to the window's decor view,
 * and puts them in the activity's fields. tvLeft's clicks go through a debouncing listener to
 * onViewClicked. unbind nulls every field, clears that listener and can be called only once.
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

public class HelperCenterActivity_ViewBinding implements Unbinder {
  private HelperCenterActivity target;

  /**
   * Holds the clickable view so that unbind can still reach it after target.tvLeft has been
   * cleared.
   */
  private View tvLeftView;

  public HelperCenterActivity_ViewBinding(HelperCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelperCenterActivity_ViewBinding(final HelperCenterActivity target, View source) {
    this.target = target;

    View view;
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
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HelperCenterActivity target = this.target;
    // target is nulled by the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tab = null;
    target.vp = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
