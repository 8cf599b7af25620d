/*
 * Connects a ZyzsyActivity to its inflated layout. The constructor stores eight views in the
 * activity's fields by id. It attaches debouncing listeners to three views: the back text and two
 * layout rows, which have no fields and exist only as click sources. All three listeners call the
 * same onViewClicked, which branches on the view's id. Each clickable view is also kept in its own
 * field so that unbind can detach its listener.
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

public class ZyzsyActivity_ViewBinding implements Unbinder {
  private ZyzsyActivity target;

  private View view2131232089;

  private View view2131231329;

  private View view2131231353;

  public ZyzsyActivity_ViewBinding(ZyzsyActivity target) {
    // Lookups start from the window's decor view, so the layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZyzsyActivity_ViewBinding(final ZyzsyActivity target, View source) {
    this.target = target;

    View view;
    // tvLeft serves both as a field and as a click source, so one lookup provides both. The
    // description names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131232089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    // A missing llAll or llSort makes binding throw here, even though neither is stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.llAll, "method 'onViewClicked'");
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSort, "method 'onViewClicked'");
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZyzsyActivity target = this.target;
    // The first unbind clears target, so a later call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvEmpty = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvAll = null;
    target.tvSort = null;
    target.tvIntro = null;

    // Each of the three stored views has its listener removed, which drops the references those
    // listeners hold to the activity.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
  }
}
