/*
 * Connects MoneyDetailActivity's fields to views in its layout and sends clicks on tvLeft, llTime
 * and llAll to its onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one accepts any root view. Each clickable
 * view is kept in a field only so unbind can detach its listener. unbind throws if it is called
 * after bindings have already been cleared.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private MoneyDetailActivity target;

  private View tvLeftView;

  private View llTimeView;

  private View llAllView;

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw IllegalStateException naming the field when the id is absent
    // from source, so a layout missing any of these ids fails at bind time rather than on first
    // use.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread runs the
    // re-enable it posts after a click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvCatch = Utils.findRequiredViewAsType(source, R.id.tvCatch, "field 'tvCatch'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
    target.tvInc = Utils.findRequiredViewAsType(source, R.id.tvInc, "field 'tvInc'", TextView.class);
    target.tvThisMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvThisMonthMoney, "field 'tvThisMonthMoney'", TextView.class);
    // llTime and llAll are bound only for clicks and no activity field receives them, so
    // onViewClicked must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAll, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // Because target is nulled right after this check, any second call to unbind lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references into the view tree once unbinding is
    // done.
    target.bg_head = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAll = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvCatch = null;
    target.tvExp = null;
    target.tvInc = null;
    target.tvThisMonthMoney = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
