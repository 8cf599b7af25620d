/*
 * Binds TeamFragment's views and clicks to a layout. The constructor looks up each required view,
 * stores it in the fragment's field, and sends taps on four layouts to onViewClicked. unbind
 * reverses this once, so the binding keeps its own references to the four clickable views to
 * remove their listeners.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  private View rlDataView;
  private View rlAddGuysView;
  private View rlShView;
  private View rlJjjView;

  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string is
    // what that error names.
    view = Utils.findRequiredView(source, R.id.rlData, "field 'rlData' and method 'onViewClicked'");
    target.rlData = Utils.castView(view, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    rlDataView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this handler, which receives the tapped view and can
        // branch on its id.
        target.onViewClicked(v);
      }
    });
    // Lookup and cast happen in one step, so a view of the wrong class under this id throws here,
    // at bind time.
    target.tvdayAmount = Utils.findRequiredViewAsType(source, R.id.tvdayAmount, "field 'tvdayAmount'", TextView.class);
    target.todayTrans = Utils.findRequiredViewAsType(source, R.id.todayTrans, "field 'todayTrans'", TextView.class);
    target.todayTransNum = Utils.findRequiredViewAsType(source, R.id.todayTransNum, "field 'todayTransNum'", TextView.class);
    target.tvXinzeng = Utils.findRequiredViewAsType(source, R.id.tvXinzeng, "field 'tvXinzeng'", TextView.class);
    target.todayNewPartner = Utils.findRequiredViewAsType(source, R.id.todayNewPartner, "field 'todayNewPartner'", TextView.class);
    target.tvXinzeng2 = Utils.findRequiredViewAsType(source, R.id.tvXinzeng2, "field 'tvXinzeng2'", TextView.class);
    target.todayNewMerch = Utils.findRequiredViewAsType(source, R.id.todayNewMerch, "field 'todayNewMerch'", TextView.class);
    target.partnerAll = Utils.findRequiredViewAsType(source, R.id.partnerAll, "field 'partnerAll'", TextView.class);
    target.flagNum = Utils.findRequiredViewAsType(source, R.id.flagNum, "field 'flagNum'", TextView.class);
    target.activeRate = Utils.findRequiredViewAsType(source, R.id.activeRate, "field 'activeRate'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // rlAddGuys, rlSh and rlJjj have no field in the fragment, so these saved references are
    // unbind's only handle on them.
    view = Utils.findRequiredView(source, R.id.rlAddGuys, "method 'onViewClicked'");
    rlAddGuysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSh, "method 'onViewClicked'");
    rlShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlJjj, "method 'onViewClicked'");
    rlJjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlData = null;
    target.tvdayAmount = null;
    target.todayTrans = null;
    target.todayTransNum = null;
    target.tvXinzeng = null;
    target.todayNewPartner = null;
    target.tvXinzeng2 = null;
    target.todayNewMerch = null;
    target.partnerAll = null;
    target.flagNum = null;
    target.activeRate = null;
    target.srl = null;

    // Removing the listeners drops the anonymous classes that capture target, so the old views no
    // longer reach the fragment.
    rlDataView.setOnClickListener(null);
    rlDataView = null;
    rlAddGuysView.setOnClickListener(null);
    rlAddGuysView = null;
    rlShView.setOnClickListener(null);
    rlShView = null;
    rlJjjView.setOnClickListener(null);
    rlJjjView = null;
  }
}
