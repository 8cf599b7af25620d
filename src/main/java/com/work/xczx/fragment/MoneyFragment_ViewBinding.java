/*
 * Connects a MoneyFragment to its inflated layout. The constructor looks up nine views by id and
 * stores them in the fragment's fields. It then attaches debounced click listeners to three more
 * views, each forwarding to target.onViewClicked. unbind() reverses this by nulling those fields
 * and detaching every listener, so it must run once while the views still exist; a second call
 * throws.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class MoneyFragment_ViewBinding implements Unbinder {
  private MoneyFragment target;

  /**
   * These three views are not assigned to any target field, so these fields are the only way
   * unbind() can reach them to detach their listeners.
   */
  private View view7f0903c7;

  private View view7f080194;

  private View view7f080377;

  public MoneyFragment_ViewBinding(final MoneyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change that drops one of these views fails at bind time rather than later.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tvMonthPrice, "field 'tvMonthPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tvTodayPrice, "field 'tvTodayPrice'", TextView.class);
    target.tvYuer = Utils.findRequiredViewAsType(source, R.id.tvYuer, "field 'tvYuer'", TextView.class);
    target.tvJhprice = Utils.findRequiredViewAsType(source, R.id.tvJhprice, "field 'tvJhprice'", TextView.class);
    target.tvDbprice = Utils.findRequiredViewAsType(source, R.id.tvDbprice, "field 'tvDbprice'", TextView.class);
    target.tvTeamprice = Utils.findRequiredViewAsType(source, R.id.tvTeamprice, "field 'tvTeamprice'", TextView.class);
    target.tvMjprice = Utils.findRequiredViewAsType(source, R.id.tvMjprice, "field 'tvMjprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGetCash, "method 'onViewClicked'");
    view7f0903c7 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onViewClicked once. All three views share that one handler,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPriceDetail, "method 'onViewClicked'");
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tlJsk, "method 'onViewClicked'");
    view7f080377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyFragment target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.tvMonthPrice = null;
    target.tvAllPrice = null;
    target.tvTodayPrice = null;
    target.tvYuer = null;
    target.tvJhprice = null;
    target.tvDbprice = null;
    target.tvTeamprice = null;
    target.tvMjprice = null;

    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080377.setOnClickListener(null);
    view7f080377 = null;
  }
}
