/*
 * Wires OrderSureActivity's fields and click handler to views found under a root view, in line
 * with the activity's @BindView and @OnClick declarations. The constructor looks up each id,
 * assigns the typed views to the activity and wraps every clickable view in a debouncing listener
 * that forwards to onViewClicked. Clickable views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class OrderSureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which makes a second unbind fail.
   */
  private OrderSureActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View tvLeftView;
  private View rlWxView;
  private View rlJfView;
  private View rlAddressView;
  private View btnSureView;
  private View rlZfbView;
  private View llCheckView;
  private View rlCouponView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, then cast. A widget of the
    // wrong type fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views get no listener; a missing id throws at bind time instead of leaving a null
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvKdPrice = Utils.findRequiredViewAsType(source, R.id.tvKdPrice, "field 'tvKdPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.ivZfb, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
    target.ivJf = Utils.findRequiredViewAsType(source, R.id.ivJf, "field 'ivJf'", ImageView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlWx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rlWx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlJf, "field 'rlJf' and method 'onViewClicked'");
    target.rlJf = Utils.castView(view, R.id.rlJf, "field 'rlJf'", RelativeLayout.class);
    rlJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tvCouponTitle, "field 'tvCouponTitle'", TextView.class);
    // Click-only targets are not stored on the activity, just here for unbinding.
    view = Utils.findRequiredView(source, R.id.rlAddress, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZfb, "method 'onViewClicked'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheck, "method 'onViewClicked'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCoupon, "method 'onViewClicked'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSureActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that no view of the old layout stays reachable through
    // them.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvTitleName = null;
    target.tvPrice = null;
    target.tvAllPrice = null;
    target.tvKdPrice = null;
    target.tvNum = null;
    target.ivImg = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.ivJf = null;
    target.llCoupon = null;
    target.rlWx = null;
    target.rlJf = null;
    target.tvCouponTitle = null;

    // Listeners are removed so the views no longer forward clicks to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlJfView.setOnClickListener(null);
    rlJfView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
  }
}
