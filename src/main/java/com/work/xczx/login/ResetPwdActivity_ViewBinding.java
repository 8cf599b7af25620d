/*
 * Binds ResetPwdActivity's four input fields and its code button to the activity's fields. It
 * routes clicks on the code button, the next button and the back row to onViewClicked through
 * debouncing listeners, and unbind() reverses all of this once.
 */
package com.work.xczx.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.work.xczx.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * Held only for unbind(); btnNext and llBack have no field in the activity.
   */
  private View tvCodeView;
  private View btnNextView;
  private View llBackView;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Roots the lookup at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextInputEditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextInputEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", TextInputEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", TextInputEditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'etRePwd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind() throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.tvCode = null;

    // The listeners capture target, so removing them stops the views from reaching the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
