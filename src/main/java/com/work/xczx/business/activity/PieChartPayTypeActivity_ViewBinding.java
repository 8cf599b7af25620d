/*
 * Binds PieChartPayTypeActivity's five annotated views and sends clicks on tv_left to
 * onViewClicked through a debouncing listener; unbind sets those fields to null and removes that
 * listener. tv_left is the only view also kept in a field of this class, because it is the only
 * one whose listener must be removed later.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.PieChart;

public class PieChartPayTypeActivity_ViewBinding implements Unbinder {
  private PieChartPayTypeActivity target;

  private View tvLeftView;

  public PieChartPayTypeActivity_ViewBinding(PieChartPayTypeActivity target) {
    // Searches from the decor view, so the content view must be set first, as initUI does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PieChartPayTypeActivity_ViewBinding(final PieChartPayTypeActivity target, View source) {
    this.target = target;

    View view;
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
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PieChartPayTypeActivity target = this.target;
    // A second call throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.pieChart = null;
    target.rlvItem = null;
    target.tvDate = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
