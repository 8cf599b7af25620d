/*
 * Connects BankKhnameActivity's seven view fields to its layout and sends taps on five views to
 * the activity's single onViewClicked handler, which must tell them apart by view id. The
 * constructor finds every view under the given root and throws if an id is missing or the view has
 * the wrong type. It also keeps its own reference to each clickable view so unbind can remove the
 * listeners later. unbind reverses both steps and may run only once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class BankKhnameActivity_ViewBinding implements Unbinder {
  private BankKhnameActivity target;
  private View tvLeftView;
  private View imgSearchView;
  private View llSelectBankView;
  private View llSelectShengView;
  private View llSelectShiView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public BankKhnameActivity_ViewBinding(BankKhnameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankKhnameActivity_ViewBinding(final BankKhnameActivity target, View source) {
    this.target = target;

    View view;
    // tvLeft is both a field and a click source, so it is found once, cast for the field, and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive close together, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    // imgSearch and the three llSelect rows get listeners but no fields, so the only reference to
    // each view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectBank, "method 'onViewClicked'");
    llSelectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectSheng, "method 'onViewClicked'");
    llSelectShengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectShi, "method 'onViewClicked'");
    llSelectShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankKhnameActivity target = this.target;
    // target is set to null first, which marks the binding as released; any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the view tree; code in the activity
    // that reads them afterwards gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etName = null;
    target.rlvItem = null;
    target.tvBank = null;
    target.tvSheng = null;
    target.tvShi = null;

    // Removing the listeners drops the anonymous listeners, which hold target, from the views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    llSelectBankView.setOnClickListener(null);
    llSelectBankView = null;
    llSelectShengView.setOnClickListener(null);
    llSelectShengView = null;
    llSelectShiView.setOnClickListener(null);
    llSelectShiView = null;
  }
}
