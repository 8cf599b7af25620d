/*
 * Connects FPJLActivity's seven bound fields to views found by id, and routes clicks on tv_left,
 * llAll and llTime to onViewClicked. Each clickable view is kept in a field so unbind can remove
 * its listener. unbind also nulls the activity's view fields and throws on a second call. A
 * missing view throws during construction, so the layout must contain all nine ids.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class FPJLActivity_ViewBinding implements Unbinder {
  private FPJLActivity target;

  private View tvLeftView;

  private View llAllView;

  private View llTimeView;

  public FPJLActivity_ViewBinding(FPJLActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FPJLActivity_ViewBinding(final FPJLActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // ivEmpty is cast as a TextView to match its declared field type.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // llAll and llTime have no activity fields; they are found only to attach listeners.
    view = Utils.findRequiredView(source, R.id.llAll, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FPJLActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rlvItem = null;
    target.tvAll = null;
    target.tvTime = null;
    target.ivEmpty = null;
    target.srl = null;

    // Removing the listeners drops the references they hold to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
