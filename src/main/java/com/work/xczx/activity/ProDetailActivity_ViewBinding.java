/*
 * Connects ProDetailActivity's annotated fields to views and routes clicks on tvLeft, tvBm and
 * btnBuy to onViewClicked. btnBuy gets only a listener and no field, so the activity reaches it
 * only through the click. The view references kept for the three clickable views let unbind detach
 * their listeners after clearing the activity's fields, and a second unbind throws.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class ProDetailActivity_ViewBinding implements Unbinder {
  private ProDetailActivity target;

  private View tvLeftView;

  private View tvBmView;

  private View btnBuyView;

  public ProDetailActivity_ViewBinding(ProDetailActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProDetailActivity_ViewBinding(final ProDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent from
    // the layout; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rivZ1 = Utils.findRequiredViewAsType(source, R.id.rivZ1, "field 'rivZ1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvMoneyed = Utils.findRequiredViewAsType(source, R.id.tvMoneyed, "field 'tvMoneyed'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBm, "field 'tvBm' and method 'onViewClicked'");
    target.tvBm = Utils.castView(view, R.id.tvBm, "field 'tvBm'", TextView.class);
    tvBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onViewClicked'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProDetailActivity target = this.target;
    // target is nulled on the first call, so repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rivZ1 = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvMoneyed = null;
    target.tvContent = null;
    target.tvBm = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
