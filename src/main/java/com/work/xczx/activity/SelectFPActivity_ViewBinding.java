/*
 * Butter Knife view binding for SelectFPActivity. The constructor looks up each view by id under
 * the source view and stores it in the activity's fields. For the five clickable ids it installs a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind reverses all of this,
 * and it can only run once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class SelectFPActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private SelectFPActivity target;

  /**
   * Clickable views are kept here, including the three that have no field in the activity, so
   * unbind can detach their listeners.
   */
  private View tvLeftView;

  private View tvRightView;

  private View rlSelectView;

  private View tvNextView;

  private View rlSearchView;

  public SelectFPActivity_ViewBinding(SelectFPActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as initUI does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFPActivity_ViewBinding(final SelectFPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, and this stacks with
    // the activity's own verifyClickTime check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPosCreditRate = Utils.findRequiredViewAsType(source, R.id.tvPosCreditRate, "field 'tvPosCreditRate'", TextView.class);
    target.tvPosCreditRateNum = Utils.findRequiredViewAsType(source, R.id.tvPosCreditRateNum, "field 'tvPosCreditRateNum'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tvDeviceNo, "field 'tvDeviceNo'", TextView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    // rlSelect, tvNext and rlSearch are only looked up for their click listeners; the activity has
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.rlSelect, "method 'onViewClicked'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectFPActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvPosCreditRate = null;
    target.tvPosCreditRateNum = null;
    target.tvDeviceNo = null;
    target.img_right = null;
    target.rlvItem = null;

    // Detaching the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
