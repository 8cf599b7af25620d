/*
 * Wires KaquanAddActivity's fields to the views in its layout and routes clicks on five views to
 * its onViewClicked. The constructor looks up each view by id, casts it to the field's type and,
 * for clickable views, installs a debouncing listener and keeps the view so unbind can detach it.
 * unbind clears every field and listener and may run only once.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class KaquanAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private KaquanAddActivity target;

  /**
   * Kept only so unbind can remove the click listeners; rlBeginTime and rlEndTime have no matching
   * field in the activity.
   */
  private View tvLeftView;
  private View tvRightView;
  private View btnSureView;
  private View rlBeginTimeView;
  private View rlEndTimeView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  public KaquanAddActivity_ViewBinding(KaquanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing from source, so a layout without any of these views
   * fails here rather than later with a null field.
   */
  public KaquanAddActivity_ViewBinding(final KaquanAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before calling
    // doClick, adding to the activity's own verifyClickTime check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // These views are only assigned to fields; they get no click handling.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.etFaxingNum = Utils.findRequiredViewAsType(source, R.id.etFaxingNum, "field 'etFaxingNum'", EditText.class);
    target.etAllPrice = Utils.findRequiredViewAsType(source, R.id.etAllPrice, "field 'etAllPrice'", EditText.class);
    target.etKqPrice = Utils.findRequiredViewAsType(source, R.id.etKqPrice, "field 'etKqPrice'", EditText.class);
    target.etTextIntro = Utils.findRequiredViewAsType(source, R.id.etTextIntro, "field 'etTextIntro'", EditText.class);
    target.etUserNum = Utils.findRequiredViewAsType(source, R.id.etUserNum, "field 'etUserNum'", EditText.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // Click-only view: its listener goes straight to onViewClicked and no activity field is set.
    view = Utils.findRequiredView(source, R.id.rlBeginTime, "method 'onViewClicked'");
    rlBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEndTime, "method 'onViewClicked'");
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    KaquanAddActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.tv_title = null;
    target.etTitle = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.etFaxingNum = null;
    target.etAllPrice = null;
    target.etKqPrice = null;
    target.etTextIntro = null;
    target.etUserNum = null;
    target.cb_agree = null;
    target.btnSure = null;

    // Detaching the listeners stops the views from calling back into an unbound activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    rlBeginTimeView.setOnClickListener(null);
    rlBeginTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
  }
}
