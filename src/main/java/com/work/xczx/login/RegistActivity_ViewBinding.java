/*
 * Connects RegistActivity to its layout. The constructor finds each required view under a root
 * view, stores the typed ones in the activity's fields, and routes clicks on eight views to
 * onViewClicked through debouncing listeners. It keeps its own references to those eight views so
 * unbind() can detach the listeners. unbind() may run only once; it clears the activity's fields,
 * removes each listener it set and drops its own references.
 */
package com.work.xczx.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private RegistActivity target;

  /**
   * Held only so unbind() can remove the click listeners. btnSure and tvBack have no field in the
   * activity, so these are the only references to them here.
   */
  private View tvLoginView;
  private View tvMsgLoginView;
  private View cbAgreeView;
  private View txtAgreementView;
  private View tvCodeView;
  private View ivEyeView;
  private View btnSureView;
  private View tvBackView;

  /**
   * Uses the window's decor view as the root, so the activity must have called setContentView
   * before this runs.
   */
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and its message names the field
    // and method that needed the view. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run. It then forwards the clicked view, so the activity's switch can pick the case by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMsgLogin, "field 'tvMsgLogin' and method 'onViewClicked'");
    target.tvMsgLogin = Utils.castView(view, R.id.tvMsgLogin, "field 'tvMsgLogin'", TextView.class);
    tvMsgLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are only read, shown or hidden get no listener. findRequiredViewAsType does the
    // lookup and the type check in one call.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.llSao = Utils.findRequiredViewAsType(source, R.id.llSao, "field 'llSao'", LinearLayout.class);
    target.tilYqr = Utils.findRequiredViewAsType(source, R.id.tilYqr, "field 'tilYqr'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etYqr = Utils.findRequiredViewAsType(source, R.id.etYqr, "field 'etYqr'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The checkbox is both stored and wired. The submit case reads its checked state, while its
    // own click case does nothing.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cb_agree' and method 'onViewClicked'");
    target.cb_agree = Utils.castView(view, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    cbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agreement, "field 'txt_agreement' and method 'onViewClicked'");
    target.txt_agreement = Utils.castView(view, R.id.txt_agreement, "field 'txt_agreement'", TextView.class);
    txtAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnSure and tvBack are wired for clicks but never stored in the activity, so their lookup
    // messages mention only the method.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second call throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views. Any later use of these fields
    // in the activity finds null.
    target.tvLogin = null;
    target.tvMsgLogin = null;
    target.llSelect = null;
    target.llSao = null;
    target.tilYqr = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etYqr = null;
    target.etCode = null;
    target.cb_agree = null;
    target.txt_agreement = null;
    target.tvCode = null;
    target.ivEye = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvMsgLoginView.setOnClickListener(null);
    tvMsgLoginView = null;
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
    txtAgreementView.setOnClickListener(null);
    txtAgreementView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
