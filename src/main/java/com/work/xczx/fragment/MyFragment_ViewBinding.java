/*
 * Connects a MyFragment to its inflated layout. The constructor assigns six views to the
 * fragment's fields and attaches debounced click listeners to seven views. Every listener forwards
 * to target.onViewClicked, which switches on the view id. tvSharecode is both a field and a click
 * source. unbind() nulls the six fields and detaches all seven listeners; it may run only once,
 * and a second call throws.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These hold the clickable views only so unbind() can detach their listeners; apart from
   * tvSharecode, none is assigned to a fragment field.
   */
  private View view7f0903e2;

  private View view7f080330;

  private View view7f0902a3;

  private View view7f0902a6;

  private View view7f0902a2;

  private View view7f0903e7;

  private View view7f0903e1;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so layout
    // mismatches surface when the fragment binds.
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tvSmrz, "field 'tvSmrz'", TextView.class);
    // tvSharecode needs both a typed field and a listener. It is looked up once as a plain View,
    // castView checks its type before storing it, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSharecode, "field 'tvSharecode' and method 'onViewClicked'");
    target.tvSharecode = Utils.castView(view, R.id.tvSharecode, "field 'tvSharecode'", TextView.class);
    view7f0903e2 = view;
    // DebouncingOnClickListener lets through one click from a burst; MyFragment.onViewClicked
    // still applies its own verifyClickTime check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    view7f080330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtvOrder, "method 'onViewClicked'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtvZd, "method 'onViewClicked'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtvKj, "method 'onViewClicked'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtvZdOrder, "method 'onViewClicked'");
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rz, "method 'onViewClicked'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind() already ran; clearing it first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvItem = null;
    target.srl = null;
    target.tvGrade = null;
    target.tvUsername = null;
    target.tvSmrz = null;
    target.tvSharecode = null;

    // Each listener is removed so the views no longer hold the anonymous listeners that reference
    // target.
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f080330.setOnClickListener(null);
    view7f080330 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
