/*
 * Connects StoreMessageActivity's annotated view fields and its onViewClicked handler to views in
 * the layout, and detaches them again in unbind. The constructor looks up each id, assigns the
 * result to the matching activity field, and routes tv_left, btnReset and btnEdit to onViewClicked
 * through DebouncingOnClickListener. Those three clickable views are kept in fields so that unbind
 * can remove their listeners afterwards. unbind also nulls every view field on the activity, and
 * it can succeed only once.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class StoreMessageActivity_ViewBinding implements Unbinder {
  private StoreMessageActivity target;

  private View tvLeftView;

  private View btnResetView;

  private View btnEditView;

  public StoreMessageActivity_ViewBinding(StoreMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMessageActivity_ViewBinding(final StoreMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error that is raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etConnect = Utils.findRequiredViewAsType(source, R.id.etConnect, "field 'etConnect'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // btnReset and btnEdit have no activity field, so they only get a listener and are kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onViewClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMessageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.etName = null;
    target.tvCode = null;
    target.etAddress = null;
    target.etConnect = null;
    target.etPhone = null;
    target.etEmail = null;

    // Removing the listeners drops their references to the activity, which is held by the
    // anonymous listeners.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
