/*
 * Looks up each view MyBillActivity needs, assigns it to the activity's package-visible fields and
 * attaches a debouncing listener to the six clickable ones, keeping each clickable view in its own
 * field. unbind later nulls those activity fields, removes each listener and forgets the views.
 * Binding must happen on the UI thread before the activity touches any bound field. A second call
 * to unbind throws.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

/**
 * Binds MyBillActivity's views. Clicks on tvLeft, tv_right, tvType1, tvType2, tvBeginTime and
 * tvEndTime go to onViewClicked.
 */
public class MyBillActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind uses this to reject a second call.
   */
  private MyBillActivity target;

  private View tvLeftView;

  private View tv_rightView;

  private View tvType1View;

  private View tvType2View;

  private View tvBeginTimeView;

  private View tvEndTimeView;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // With no explicit root the lookups search the whole window through its decor view, so the
    // content view must already be set, as initUI does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the uncast view can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are looked up and cast in one step; a view with the right id but
    // the wrong class fails with IllegalStateException instead of a ClassCastException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tv_rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvType1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tvType1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tvType2, "field 'tvType2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBeginTime, "field 'tvBeginTime' and method 'onViewClicked'");
    target.tvBeginTime = Utils.castView(view, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    tvBeginTimeView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the clears below still reach the
    // activity.
    MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvEmpty = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;

    // Each listener is detached before its view is forgotten, so a later click no longer reaches
    // onViewClicked.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tv_rightView.setOnClickListener(null);
    tv_rightView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvBeginTimeView.setOnClickListener(null);
    tvBeginTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
