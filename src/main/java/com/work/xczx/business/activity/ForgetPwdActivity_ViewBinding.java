/*
 * Connects ForgetPwdActivity's annotated fields and click method to real views. It looks up and
 * casts the title, both TextViews and the four input fields from the source view. Clicks on
 * tv_left, tvGetCode and btnSure are forwarded to onViewClicked through debouncing listeners. The
 * three clickable views are kept in fields so that unbind can detach their listeners after nulling
 * the activity's references.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view2131232089;

  private View view2131231923;

  private View view2131230879;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is used as the source, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // tv_left is both a field and a click source, so one lookup fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view2131232089 = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked applies its own
    // verifyClickTime check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The four input fields get no listeners. Their text is read only when btnSure or tvGetCode is
    // clicked.
    target.etAcount = Utils.findRequiredViewAsType(source, R.id.etAcount, "field 'etAcount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.etResetPwd, "field 'etResetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131231923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSure exists only as a click source with no activity field, so this reference is what lets
    // unbind clear its listener.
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
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // After the first unbind, target is null, and a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.etAcount = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.etResetPwd = null;
    target.tvGetCode = null;

    // Clearing each listener releases the view's hold on the activity captured by the forwarding
    // callback.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131231923.setOnClickListener(null);
    view2131231923 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
