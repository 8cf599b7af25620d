/*
 * Attaches StatisticalReportActivity's views to its fields and sends taps on four views to one
 * onViewClicked, which tells them apart by id; unbind reverses this. tv_left and tvOptionSelect
 * are both bound fields and click targets. rlPayType and rlDesc are click targets only, with no
 * field, so their views are kept here just for unbind. Lookups use the decor view unless a root is
 * passed, and a missing id fails with the quoted description.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class StatisticalReportActivity_ViewBinding implements Unbinder {
  private StatisticalReportActivity target;

  /**
   * These four views carry click listeners and are kept so unbind can clear them.
   */
  private View tvLeftView;

  private View tvOptionSelectView;

  private View rlPayTypeView;

  private View rlDescView;

  public StatisticalReportActivity_ViewBinding(StatisticalReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalReportActivity_ViewBinding(final StatisticalReportActivity target,
                                               View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a RelativeLayout.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", RelativeLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tvOptionSelect, "field 'tvOptionSelect' and method 'onViewClicked'");
    target.tvOptionSelect = Utils.castView(view, R.id.tvOptionSelect, "field 'tvOptionSelect'", TextView.class);
    tvOptionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tvAmt, "field 'tvAmt'", TextView.class);
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tvPoundage, "field 'tvPoundage'", TextView.class);
    target.tvBx = Utils.findRequiredViewAsType(source, R.id.tvBx, "field 'tvBx'", TextView.class);
    target.tvBxlast = Utils.findRequiredViewAsType(source, R.id.tvBxlast, "field 'tvBxlast'", TextView.class);
    target.tvBxqs = Utils.findRequiredViewAsType(source, R.id.tvBxqs, "field 'tvBxqs'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    // Bound for its click only, so the description names just the method and no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.rlPayType, "method 'onViewClicked'");
    rlPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDesc, "method 'onViewClicked'");
    rlDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticalReportActivity target = this.target;
    // Throws on a second call, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor set is set back to null.
    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.tvOptionSelect = null;
    target.tvBalance = null;
    target.tvAmt = null;
    target.tvPoundage = null;
    target.tvBx = null;
    target.tvBxlast = null;
    target.tvBxqs = null;
    target.tvAll = null;

    // Each listener holds the activity, so clearing them stops the views from keeping it
    // reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvOptionSelectView.setOnClickListener(null);
    tvOptionSelectView = null;
    rlPayTypeView.setOnClickListener(null);
    rlPayTypeView = null;
    rlDescView.setOnClickListener(null);
    rlDescView = null;
  }
}
