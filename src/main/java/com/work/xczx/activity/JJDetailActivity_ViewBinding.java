/*
 * Binds a JJDetailActivity's back button and title to its fields and forwards debounced
 * back-button clicks to onViewClicked. unbind may run once: it sets both fields to null and
 * detaches the listener.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class JJDetailActivity_ViewBinding implements Unbinder {
  private JJDetailActivity target;

  private View tvLeftView;

  public JJDetailActivity_ViewBinding(JJDetailActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public JJDetailActivity_ViewBinding(final JJDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // The view is kept so unbind can clear its listener after the target field is set to null.
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JJDetailActivity target = this.target;
    // A repeated unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
