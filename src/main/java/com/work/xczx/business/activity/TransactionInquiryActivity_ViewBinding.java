/*
 * Connects TransactionInquiryActivity's annotated fields to views under a source view. It routes
 * taps on tv_left, tvAll and tvOptionSelect to onViewClicked through debouncing listeners. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind nulls every field and detaches the three listeners, and a second call throws.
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

public class TransactionInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TransactionInquiryActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvLeftView;

  private View tvAllView;

  private View tvOptionSelectView;

  public TransactionInquiryActivity_ViewBinding(TransactionInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionInquiryActivity_ViewBinding(final TransactionInquiryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the given class. The
    // quoted text names the field in that error.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // tvAll is both a field and a click target, so it is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tvTotalAmt, "field 'tvTotalAmt'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalPoundage = Utils.findRequiredViewAsType(source, R.id.tvTotalPoundage, "field 'tvTotalPoundage'", TextView.class);
    target.tvQs = Utils.findRequiredViewAsType(source, R.id.tvQs, "field 'tvQs'", TextView.class);
    // tvOptionSelect gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvOptionSelect, "method 'onViewClicked'");
    tvOptionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionInquiryActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvEmpty = null;
    target.tvAll = null;
    target.tvTotalAmt = null;
    target.tvTotalCount = null;
    target.tvTotalPoundage = null;
    target.tvQs = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvOptionSelectView.setOnClickListener(null);
    tvOptionSelectView = null;
  }
}
