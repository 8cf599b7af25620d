/*
 * Connects MyIncomeActivity's annotated fields and click handler to views in a layout, and later
 * undoes that. The constructor finds each required view and stores it into the activity. It also
 * installs debouncing listeners on the back label and the income row, and both call onViewClicked.
 * unbind nulls every field and detaches those listeners.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MyIncomeActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners even after the
   * activity fields are cleared.
   */
  private View tvLeftView;

  private View rlMyIncomeView;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or belongs to
    // another view type, so the layout must contain every bound id.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAllProfit = Utils.findRequiredViewAsType(source, R.id.tvAllProfit, "field 'tvAllProfit'", TextView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tvAllIncome, "field 'tvAllIncome'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayIncome, "field 'tvTodayIncome'", TextView.class);
    target.tvAllProfit2 = Utils.findRequiredViewAsType(source, R.id.tvAllProfit2, "field 'tvAllProfit2'", TextView.class);
    target.tvAllIncome2 = Utils.findRequiredViewAsType(source, R.id.tvAllIncome2, "field 'tvAllIncome2'", TextView.class);
    target.tvTodayIncome2 = Utils.findRequiredViewAsType(source, R.id.tvTodayIncome2, "field 'tvTodayIncome2'", TextView.class);
    // This row is looked up only to attach the click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rlMyIncome, "method 'onViewClicked'");
    rlMyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_head = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvAllProfit = null;
    target.tvAllIncome = null;
    target.tvTodayIncome = null;
    target.tvAllProfit2 = null;
    target.tvAllIncome2 = null;
    target.tvTodayIncome2 = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rlMyIncomeView.setOnClickListener(null);
    rlMyIncomeView = null;
  }
}
