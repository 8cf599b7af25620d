/*
 * Connects a JSZHActivity to its layout. The back label, title and right label are found under a
 * source view and stored in the activity's fields. Both labels send their clicks to onViewClicked
 * through debouncing listeners. unbind nulls the fields, removes both listeners and throws if
 * called a second time.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class JSZHActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and nulled by unbind, which makes it both the bound flag and the object to
   * clear.
   */
  private JSZHActivity target;

  private View tvLeftView;

  private View tvRightView;

  public JSZHActivity_ViewBinding(JSZHActivity target) {
    // The search starts at the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public JSZHActivity_ViewBinding(final JSZHActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Clicks arriving too close together are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view variable is reassigned here, which is why the first label was saved in tvLeftView
    // above.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JSZHActivity target = this.target;
    // unbind has already run if target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Removing the listeners breaks the labels' hold on the activity through the anonymous
    // classes.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
