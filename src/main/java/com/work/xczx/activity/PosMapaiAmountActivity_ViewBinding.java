/*
 * Connects PosMapaiAmountActivity's annotated fields to views in its layout and routes clicks on
 * tvLeft to onViewClicked. The constructor looks up each view by id under the given root, and each
 * lookup fails with a message naming the field if the view is absent or of another type. unbind
 * reverses the work by clearing the activity's view fields and the click listener, and then
 * refuses a second call.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class PosMapaiAmountActivity_ViewBinding implements Unbinder {
  private PosMapaiAmountActivity target;

  private View tvLeftView;

  public PosMapaiAmountActivity_ViewBinding(PosMapaiAmountActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PosMapaiAmountActivity_ViewBinding(final PosMapaiAmountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a click that arrives right after another one before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.etString = Utils.findRequiredViewAsType(source, R.id.etString, "field 'etString'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.llmapai = Utils.findRequiredViewAsType(source, R.id.llmapai, "field 'llmapai'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PosMapaiAmountActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_right = null;
    target.tvTitle = null;
    target.srl = null;
    target.rlvItem = null;
    target.etString = null;
    target.tvEmpty = null;
    target.llmapai = null;

    // The listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
