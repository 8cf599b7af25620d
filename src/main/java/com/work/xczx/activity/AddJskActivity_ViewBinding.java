/*
 * Binds AddJskActivity's views and clicks. The constructor looks up each required view under
 * source and assigns the target's fields. It also attaches debouncing listeners to the back text,
 * the confirm button and the card select icon, and all three route to onViewClicked, which
 * switches on the view id. unbind reverses this by clearing the fields and listeners and nulling
 * target, so a second unbind call throws.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class AddJskActivity_ViewBinding implements Unbinder {
  private AddJskActivity target;

  private View viewTvLeft;

  private View viewBtnSure;

  private View viewIvSelectBankcard;

  public AddJskActivity_ViewBinding(AddJskActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddJskActivity_ViewBinding(final AddJskActivity target, View source) {
    this.target = target;

    View view;
    // tvLeft is both a bound field and a click target, so it is found once, cast for the field,
    // and also kept for unbind.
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
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // btnSure and the select icon have no fields; their views are stored only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect_bankcard, "method 'onViewClicked'");
    viewIvSelectBankcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddJskActivity target = this.target;
    // target is nulled on the first unbind, so this check makes a repeated unbind fail at once
    // instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.etBankNum = null;
    target.etPhone = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewIvSelectBankcard.setOnClickListener(null);
    viewIvSelectBankcard = null;
  }
}
