/*
 * Connects FragmentNewDataItem's nine view fields to views found by id, and routes clicks on
 * tagTeam, tagZhi and tvTime to its onViewClicked. The three clickable views are also kept here,
 * so unbind can remove their listeners after setting the fragment's fields to null. A second
 * unbind throws.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class FragmentNewDataItem_ViewBinding implements Unbinder {
  private FragmentNewDataItem target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View viewTagTeam;

  private View viewTagZhi;

  private View viewTvTime;

  public FragmentNewDataItem_ViewBinding(final FragmentNewDataItem target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // findRequiredView followed by castView is used where the view also gets a click listener.
    // Both calls throw if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.tagTeam, "field 'tagTeam' and method 'onViewClicked'");
    target.tagTeam = Utils.castView(view, R.id.tagTeam, "field 'tagTeam'", TextView.class);
    viewTagTeam = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession. The
    // fragment's own verifyClickTime check still applies after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which switches on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagZhi, "field 'tagZhi' and method 'onViewClicked'");
    target.tagZhi = Utils.castView(view, R.id.tagZhi, "field 'tagZhi'", TextView.class);
    viewTagZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvGrade = Utils.findRequiredViewAsType(source, R.id.rlvGrade, "field 'rlvGrade'", RecyclerView.class);
    target.rlvImg = Utils.findRequiredViewAsType(source, R.id.rlvImg, "field 'rlvImg'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNewDataItem target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.tagTeam = null;
    target.tagZhi = null;
    target.rlvGrade = null;
    target.rlvImg = null;
    target.lineChart = null;
    target.tvIntro = null;
    target.tvAllPrice = null;
    target.tvTime = null;

    // Detaching the listeners stops these views from calling into a fragment whose view fields are
    // now null.
    viewTagTeam.setOnClickListener(null);
    viewTagTeam = null;
    viewTagZhi.setOnClickListener(null);
    viewTagZhi = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
