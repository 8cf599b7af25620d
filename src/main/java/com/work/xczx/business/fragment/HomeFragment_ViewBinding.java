/*
 * Binds the home fragment's seven view fields and wires the tvChongzhi view to onViewClicked
 * through a debouncing listener. That view is held in a field so unbind can remove its listener,
 * and unbind nulls every bound field so code running after the view is destroyed sees null.
 */
package com.work.xczx.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131231888;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.todayNum = Utils.findRequiredViewAsType(source, R.id.todayNum, "field 'todayNum'", TextView.class);
    target.todayAllPrice = Utils.findRequiredViewAsType(source, R.id.todayAllPrice, "field 'todayAllPrice'", TextView.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'ivTitleRight'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The description string names the method for the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvChongzhi, "method 'onViewClicked'");
    view2131231888 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, on top of the fragment's own verifyClickTime check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvItem = null;
    target.todayNum = null;
    target.todayAllPrice = null;
    target.lltitle = null;
    target.tv_title = null;
    target.ivTitleRight = null;
    target.srl = null;

    // Removing the listener drops its reference to the fragment before the view field is cleared.
    view2131231888.setOnClickListener(null);
    view2131231888 = null;
  }
}
