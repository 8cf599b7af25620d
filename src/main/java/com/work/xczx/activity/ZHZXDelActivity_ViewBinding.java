/*
 * Connects a ZHZXDelActivity to its view tree. The constructor looks up the tvLeft, tvTitle and
 * tvAcount text views and stores them in the activity's fields. It also sends clicks on tvLeft and
 * btnSure to the activity's onViewClicked through debounced listeners. unbind undoes this once,
 * clearing the fields and listeners so the views stop pointing back at the activity.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class ZHZXDelActivity_ViewBinding implements Unbinder {
  private ZHZXDelActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewTvLeft;

  private View viewBtnSure;

  /**
   * Binds against the window's decor view, which holds the layout only after the activity has
   * called setContentView.
   */
  public ZHZXDelActivity_ViewBinding(ZHZXDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZHZXDelActivity_ViewBinding(final ZHZXDelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tvAcount, "field 'tvAcount'", TextView.class);
    // btnSure is looked up only for its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZHZXDelActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvAcount = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
