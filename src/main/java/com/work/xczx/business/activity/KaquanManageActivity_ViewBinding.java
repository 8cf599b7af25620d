/*
 * Binds KaquanManageActivity's tab, pager and title bar views to its fields and routes clicks on
 * the back view to onViewClicked. Only tv_left gets a listener, so it is the only view kept for
 * unbinding. unbind clears the fields and that listener and throws if run twice.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.work.xczx.R;

public class KaquanManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private KaquanManageActivity target;

  /**
   * Kept only so unbind can detach the single click listener.
   */
  private View tvLeftView;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public KaquanManageActivity_ViewBinding(KaquanManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaquanManageActivity_ViewBinding(final KaquanManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws when tv_left is not in the layout; the same holds for each required lookup below.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // Debounces rapid clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // tv_right is bound but has no click handling on this screen.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KaquanManageActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.tv_title = null;
    target.tab = null;
    target.vp = null;

    // Removing the listener keeps the view from calling into the activity after unbinding.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
