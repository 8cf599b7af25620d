/*
 * Fills ZTSHActivity's four view fields from the given root and sends debounced clicks on tvLeft
 * to onViewClicked. unbind clears the fields and that listener, and throws if it is called a
 * second time.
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

public class ZTSHActivity_ViewBinding implements Unbinder {
  private ZTSHActivity target;

  private View viewTvLeft;

  public ZTSHActivity_ViewBinding(ZTSHActivity target) {
    // Relies on the decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ZTSHActivity_ViewBinding(final ZTSHActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // tvLeft is the only view with a listener, so it alone is kept for unbind.
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZTSHActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.srl = null;
    target.rlvItem = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
