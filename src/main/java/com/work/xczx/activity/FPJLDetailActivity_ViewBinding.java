/*
 * Connects an FPJLDetailActivity to the views in its layout and later disconnects it. The
 * constructor finds each required view under the source view, which is the window's decor view by
 * default, and stores it in the activity's matching field. The tv_left view also gets a debouncing
 * click listener that calls the activity's onViewClicked. unbind clears those fields and the
 * listener, and it can run only once per binding.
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

public class FPJLDetailActivity_ViewBinding implements Unbinder {
  private FPJLDetailActivity target;

  /**
   * Holds the tv_left view itself so that unbind can still remove its click listener after the
   * activity's tvLeft field has been set to null.
   */
  private View tvLeftView;

  public FPJLDetailActivity_ViewBinding(FPJLDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FPJLDetailActivity_ViewBinding(final FPJLDetailActivity target, View source) {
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
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FPJLDetailActivity target = this.target;
    // target is set to null on the first unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rlvItem = null;
    target.srl = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
