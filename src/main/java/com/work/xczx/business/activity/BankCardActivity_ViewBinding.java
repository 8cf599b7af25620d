/*
 * Connects BankCardActivity's annotated fields and its click handler to the views in its layout.
 * The constructor finds each required view by id under the given root, which is the window's decor
 * view by default, and stores it in the activity's field. It also wires tv_left to onViewClicked
 * through a debouncing listener. unbind reverses all of this by nulling every field and removing
 * the listener, and it may run only once.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  /**
   * A separate reference to the clicked view, so unbind can still remove the listener after it has
   * nulled target.tv_left.
   */
  private View tvLeftView;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", RelativeLayout.class);
    // The view is looked up once and kept as a plain View, because it serves both as the field
    // value and as the listener's owner.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debouncing wrapper drops rapid repeat clicks before onViewClicked applies its own
    // verifyClickTime check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvEmpty = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
