/*
 * Binds MyJskActivity's header labels, refresh layout and sliding list, and sends clicks on the
 * back label and the add-card button to onViewClicked through debouncing listeners. unbind clears
 * the target, nulls the four fields and removes both listeners. It throws if it was already
 * called.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;
import com.work.xczx.widget.SlideRecyclerView;

public class MyJskActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what the repeated-call check tests.
   */
  private MyJskActivity target;

  private View tvLeftView;

  /**
   * The add-card view has no activity field, so this reference is the only way unbind can reach
   * it.
   */
  private View addJskView;

  public MyJskActivity_ViewBinding(MyJskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJskActivity_ViewBinding(final MyJskActivity target, View source) {
    this.target = target;

    View view;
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
    // The list must be a SlideRecyclerView in the layout; a plain RecyclerView with this id would
    // fail the type check.
    target.srlvItem = Utils.findRequiredViewAsType(source, R.id.srlvItem, "field 'srlvItem'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addJsk, "method 'onViewClicked'");
    addJskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyJskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.srl = null;
    target.srlvItem = null;

    // Listeners are removed last, through the saved views, because the fields above are already
    // null.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    addJskView.setOnClickListener(null);
    addJskView = null;
  }
}
