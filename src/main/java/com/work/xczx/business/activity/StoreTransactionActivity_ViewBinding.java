/*
 * Connects StoreTransactionActivity's annotated fields and its onViewClicked handler to views in
 * its layout, and releases them in unbind. The constructor resolves each id against the source
 * view, assigns the labels, the tab markers, the refresh layout and the RecyclerView to the
 * activity, and wires tv_left and the three tab rows to onViewClicked through
 * DebouncingOnClickListener. The four clickable views are kept in fields so their listeners can be
 * removed later. unbind clears every activity field it set and every listener it attached, and can
 * run only once.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class StoreTransactionActivity_ViewBinding implements Unbinder {
  private StoreTransactionActivity target;

  private View tvLeftView;

  private View llTep1View;

  private View llTep2View;

  private View llTep3View;

  public StoreTransactionActivity_ViewBinding(StoreTransactionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreTransactionActivity_ViewBinding(final StoreTransactionActivity target, View source) {
    this.target = target;

    View view;
    // tv_left serves both as a field and as a click source, so one lookup supplies both, and the
    // description string names both in the error raised when the id is missing.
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
    target.tv_tep1 = Utils.findRequiredViewAsType(source, R.id.tv_tep1, "field 'tv_tep1'", TextView.class);
    target.tv_tep2 = Utils.findRequiredViewAsType(source, R.id.tv_tep2, "field 'tv_tep2'", TextView.class);
    target.tv_tep3 = Utils.findRequiredViewAsType(source, R.id.tv_tep3, "field 'tv_tep3'", TextView.class);
    // The cast to SmartRefreshLayout and RecyclerView fails when the view with that id has another
    // type, and the field description appears in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // The three tab rows have no field on the activity; they are looked up only to attach their
    // listeners and are stored here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_tep1, "method 'onViewClicked'");
    llTep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tep2, "method 'onViewClicked'");
    llTep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tep3, "method 'onViewClicked'");
    llTep3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreTransactionActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.tv_tep1 = null;
    target.tv_tep2 = null;
    target.tv_tep3 = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvEmpty = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;

    // Each listener holds a reference to the activity, so detaching them here lets the views stop
    // pointing at it.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llTep1View.setOnClickListener(null);
    llTep1View = null;
    llTep2View.setOnClickListener(null);
    llTep2View = null;
    llTep3View.setOnClickListener(null);
    llTep3View = null;
  }
}
