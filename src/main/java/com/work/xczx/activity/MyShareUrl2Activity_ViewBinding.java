/*
 * Fills MyShareUrl2Activity's seven view fields and routes taps from tvLeft and four click-only
 * views to its onViewClicked. The fields include a list, a refresh layout, an image, its container
 * and an empty-state label. Every lookup is required, so a layout without any of these ids fails
 * at bind time with a message naming the field. unbind reverses both steps and can be used only
 * once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class MyShareUrl2Activity_ViewBinding implements Unbinder {
  private MyShareUrl2Activity target;

  private View tvLeftView;

  private View dtvWxView;

  private View dtvWxfriendView;

  private View dtvDownView;

  private View tvCancelView;

  /**
   * Uses the decor view as the root, so the content view must be set before binding.
   */
  public MyShareUrl2Activity_ViewBinding(MyShareUrl2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShareUrl2Activity_ViewBinding(final MyShareUrl2Activity target, View source) {
    this.target = target;

    View view;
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
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    // The view with this id must be a SmartRefreshLayout or a subclass, or the type check throws.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.shareImg, "field 'shareImg'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // dtvWx, dtvWxfriend, dtvDown and tvCancel get listeners but no fields; onViewClicked receives
    // the clicked view and must switch on its id.
    view = Utils.findRequiredView(source, R.id.dtvWx, "method 'onViewClicked'");
    dtvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtvWxfriend, "method 'onViewClicked'");
    dtvWxfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtvDown, "method 'onViewClicked'");
    dtvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShareUrl2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    // After this the activity's seven view fields are null, and any later code in the activity
    // that reads them gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.rlvItem = null;
    target.srl = null;
    target.shareImg = null;
    target.rlImg = null;
    target.tvEmpty = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    dtvWxView.setOnClickListener(null);
    dtvWxView = null;
    dtvWxfriendView.setOnClickListener(null);
    dtvWxfriendView = null;
    dtvDownView.setOnClickListener(null);
    dtvDownView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
