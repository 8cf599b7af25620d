/*
 * Connects LiquidationRecordActivity's annotated fields to views in its layout and sends clicks on
 * five of them to onViewClicked; unbind undoes all of it. Lookups go through findRequiredView, so
 * a missing id throws during binding instead of leaving a null field. Each clickable view is also
 * kept in a field of this class so that unbind can remove its listener later, while views that are
 * not clickable are only written into the activity. The one-argument constructor searches from the
 * window's decor view.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class LiquidationRecordActivity_ViewBinding implements Unbinder {
  private LiquidationRecordActivity target;

  private View tvLeftView;

  private View tvzdqsView;

  private View tvtxjlView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  public LiquidationRecordActivity_ViewBinding(LiquidationRecordActivity target) {
    // Searches from the decor view, so setContentView must already have run; initUI calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public LiquidationRecordActivity_ViewBinding(final LiquidationRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception raised if the id is missing; the same
    // view fills the field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one; this is in addition to the activity's own verifyClickTime check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvzdqs, "field 'tvzdqs' and method 'onViewClicked'");
    target.tvzdqs = Utils.castView(view, R.id.tvzdqs, "field 'tvzdqs'", TextView.class);
    tvzdqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvline1 = Utils.findRequiredViewAsType(source, R.id.tvline1, "field 'tvline1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvtxjl, "field 'tvtxjl' and method 'onViewClicked'");
    target.tvtxjl = Utils.castView(view, R.id.tvtxjl, "field 'tvtxjl'", TextView.class);
    tvtxjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvline2 = Utils.findRequiredViewAsType(source, R.id.tvline2, "field 'tvline2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAllPrice = Utils.findRequiredViewAsType(source, R.id.llAllPrice, "field 'llAllPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiquidationRecordActivity target = this.target;
    // A second call throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvEmpty = null;
    target.tvzdqs = null;
    target.tvline1 = null;
    target.tvtxjl = null;
    target.tvline2 = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llAllPrice = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which keep a
    // reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvzdqsView.setOnClickListener(null);
    tvzdqsView = null;
    tvtxjlView.setOnClickListener(null);
    tvtxjlView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
