/*
 * Wires AddNewModelActivity's annotated fields and its click handler to the views in its layout.
 * The constructor finds each view by id under a root view, checks its type, and stores it in the
 * matching activity field. It gives tvLeft, rlSelect and btn a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this: it clears the fields, detaches the three
 * listeners, and can run only once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class AddNewModelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private AddNewModelActivity target;

  /**
   * This field and the two below keep the three clickable views so unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View view2131232089;

  private View view2131231669;

  private View view2131230870;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * content.
   */
  public AddNewModelActivity_ViewBinding(AddNewModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewModelActivity_ViewBinding(final AddNewModelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method so
    // the error points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131232089 = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, then passes the clicked view to the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvslelect = Utils.findRequiredViewAsType(source, R.id.tvslelect, "field 'tvslelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSelect, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
    view2131231669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    target.etdoDrawfee = Utils.findRequiredViewAsType(source, R.id.etdoDrawfee, "field 'etdoDrawfee'", EditText.class);
    target.etdoTaxation = Utils.findRequiredViewAsType(source, R.id.etdoTaxation, "field 'etdoTaxation'", EditText.class);
    target.etdrawfee = Utils.findRequiredViewAsType(source, R.id.etdrawfee, "field 'etdrawfee'", EditText.class);
    target.etdsDrawfee = Utils.findRequiredViewAsType(source, R.id.etdsDrawfee, "field 'etdsDrawfee'", EditText.class);
    target.etdsTaxation = Utils.findRequiredViewAsType(source, R.id.etdsTaxation, "field 'etdsTaxation'", EditText.class);
    target.etdwDrawfee = Utils.findRequiredViewAsType(source, R.id.etdwDrawfee, "field 'etdwDrawfee'", EditText.class);
    target.etdwTaxation = Utils.findRequiredViewAsType(source, R.id.etdwTaxation, "field 'etdwTaxation'", EditText.class);
    target.etpolicyName = Utils.findRequiredViewAsType(source, R.id.etpolicyName, "field 'etpolicyName'", EditText.class);
    target.etshareDrawfee = Utils.findRequiredViewAsType(source, R.id.etshareDrawfee, "field 'etshareDrawfee'", EditText.class);
    target.etshareTaxation = Utils.findRequiredViewAsType(source, R.id.etshareTaxation, "field 'etshareTaxation'", EditText.class);
    target.ettaxation = Utils.findRequiredViewAsType(source, R.id.ettaxation, "field 'ettaxation'", EditText.class);
    // btn has no field in the activity; the view is kept here only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewModelActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvslelect = null;
    target.rlSelect = null;
    target.llDetail = null;
    target.etdoDrawfee = null;
    target.etdoTaxation = null;
    target.etdrawfee = null;
    target.etdsDrawfee = null;
    target.etdsTaxation = null;
    target.etdwDrawfee = null;
    target.etdwTaxation = null;
    target.etpolicyName = null;
    target.etshareDrawfee = null;
    target.etshareTaxation = null;
    target.ettaxation = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // forwarding callbacks.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131231669.setOnClickListener(null);
    view2131231669 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
  }
}
