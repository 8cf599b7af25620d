/*
 * Connects SelectShopActivity's view fields to the views with matching ids, and routes clicks on
 * five views to its onViewClicked. unbind later reverses both steps. Each clickable view is kept
 * in its own field so its listener can be removed there. Utils.findRequiredView fails when an id
 * is missing, and the description string names the field or method that needed it.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class SelectShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectShopActivity target;

  private View tvLeftView;

  private View tvSelectAllView;

  private View tvSureView;

  private View tvCancelView;

  private View selectedView;

  @UiThread
  public SelectShopActivity_ViewBinding(SelectShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The DebouncingOnClickListener from ButterKnife filters rapid repeat clicks before doClick
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.etParam = Utils.findRequiredViewAsType(source, R.id.etParam, "field 'etParam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBootom = Utils.findRequiredViewAsType(source, R.id.llBootom, "field 'llBootom'", LinearLayout.class);
    // tvSure, tvCancel and selected get click handlers only. The activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected, "method 'onViewClicked'");
    selectedView = view;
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
    SelectShopActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so they no longer point at the old layout.
    target.tvLeft = null;
    target.tvTitle = null;
    target.rlvItem = null;
    target.srl = null;
    target.etParam = null;
    target.tvSelectAll = null;
    target.llBootom = null;

    // Removes each listener so that no view keeps a reference back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
  }
}
