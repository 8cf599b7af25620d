/*
 * Connects BindMerChantActivity's four view fields to its layout and sends taps on tvLeft and
 * btnSure to onViewClicked, which tells them apart by id. unbind clears the fields and both
 * listeners, and may run only once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class BindMerChantActivity_ViewBinding implements Unbinder {
  private BindMerChantActivity target;

  private View tvLeftView;

  private View btnSureView;

  public BindMerChantActivity_ViewBinding(BindMerChantActivity target) {
    // The lookup root is the decor view, so setContentView must run before binding, as initUI does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public BindMerChantActivity_ViewBinding(final BindMerChantActivity target, View source) {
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
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.etSn, "field 'etSn'", EditText.class);
    // btnSure has no field, only a listener, so its reference is kept here only so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMerChantActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvMerchant = null;
    target.etSn = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
