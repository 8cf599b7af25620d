/*
 * Binds WLGLActivity's header texts, TabLayout and ViewPager to its fields, and sends taps on
 * tvLeft and tvRight to onViewClicked. Views are looked up under the given root or the window's
 * decor view. Each required lookup throws when its id is missing, so the layout must contain all
 * five. unbind clears the fields and both listeners and throws on a second call.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.work.xczx.R;

public class WLGLActivity_ViewBinding implements Unbinder {
  private WLGLActivity target;

  private View view2131232089;

  /**
   * Holds the tvRight view so its click listener can be removed in unbind.
   */
  private View view2131232100;

  @UiThread
  public WLGLActivity_ViewBinding(WLGLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WLGLActivity_ViewBinding(final WLGLActivity target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131232100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab and vp are bound without listeners, so unbind only nulls them.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WLGLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tab = null;
    target.vp = null;

    // Each saved view has its listener removed before the reference is dropped, so the views no
    // longer call into the activity.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131232100.setOnClickListener(null);
    view2131232100 = null;
  }
}
