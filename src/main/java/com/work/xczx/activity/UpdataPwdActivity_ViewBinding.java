/*
 * Binds UpdataPwdActivity's header views and three password inputs, and connects tvLeft, tvRight
 * and btnSure to onViewClicked through debouncing listeners. Views are looked up under either the
 * given root or the activity window's decor view. unbind must be called at most once: it nulls the
 * six fields, removes the three listeners through the saved view references, and throws if the
 * bindings were already cleared.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class UpdataPwdActivity_ViewBinding implements Unbinder {
  private UpdataPwdActivity target;

  private View view2131232089;

  private View view2131232100;

  /**
   * btnSure has no matching field in the activity, so this reference is the only handle on it and
   * is used to detach its listener.
   */
  private View view2131230879;

  @UiThread
  public UpdataPwdActivity_ViewBinding(UpdataPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPwdActivity_ViewBinding(final UpdataPwdActivity target, View source) {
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
    // The three inputs are bound without listeners; the activity reads them only when a click
    // arrives.
    target.etOld = Utils.findRequiredViewAsType(source, R.id.etOld, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.etNew, "field 'etNew'", EditText.class);
    target.etNewReset = Utils.findRequiredViewAsType(source, R.id.etNewReset, "field 'etNewReset'", EditText.class);
    // Only the click method is bound for btnSure, which is why the error description names no
    // field.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    view2131230879 = view;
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
    UpdataPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etOld = null;
    target.etNew = null;
    target.etNewReset = null;

    // Listeners are removed after the fields are cleared, and these saved references keep the
    // views reachable for that step.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131232100.setOnClickListener(null);
    view2131232100 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
