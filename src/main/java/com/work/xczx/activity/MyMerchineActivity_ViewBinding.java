/*
 * Connects MyMerchineActivity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. For tvLeft, llAll and llSort it also keeps the view
 * and attaches a debounced listener that forwards to onViewClicked. unbind clears the target
 * fields and those listeners, and may run only once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class MyMerchineActivity_ViewBinding implements Unbinder {
  private MyMerchineActivity target;

  private View tvLeftView;

  private View llAllView;

  private View llSortView;

  public MyMerchineActivity_ViewBinding(MyMerchineActivity target) {
    // Searching from the window's decor view means the content view must already be set, as initUI
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MyMerchineActivity_ViewBinding(final MyMerchineActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with an error that quotes the field and
    // method description.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.etString = Utils.findRequiredViewAsType(source, R.id.etString, "field 'etString'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llAll, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSort, "method 'onViewClicked'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyMerchineActivity target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvAll = null;
    target.tvSort = null;
    target.etString = null;

    // Removing the listeners drops their captured reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}
