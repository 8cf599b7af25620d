/*
 * Binds TgshActivity's tvLeft, tvTitle and ivImg fields and sends taps on tvLeft and ivImg to
 * onViewClicked through debouncing listeners. Views are found under the supplied root, or under
 * the window's decor view in the one-argument form. unbind nulls the fields, detaches both click
 * listeners and throws on a second call.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class TgshActivity_ViewBinding implements Unbinder {
  private TgshActivity target;

  private View view2131232089;

  /**
   * Holds the ivImg view so unbind can clear its click listener.
   */
  private View view2131231263;

  @UiThread
  public TgshActivity_ViewBinding(TgshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TgshActivity_ViewBinding(final TgshActivity target, View source) {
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
    // The click listener set here is separate from the long-click listener that the activity adds
    // in initData, so both gestures stay active.
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TgshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later unbind throw at the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.ivImg = null;

    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
  }
}
