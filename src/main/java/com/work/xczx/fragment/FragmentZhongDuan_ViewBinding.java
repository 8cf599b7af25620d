/*
 * Assigns refreshLayout, rlvItem and tvEmpty of FragmentZhongDuan from the inflated view by id.
 * Each lookup fails if its view is missing or has a different type. unbind sets all three fields
 * to null and drops the target.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class FragmentZhongDuan_ViewBinding implements Unbinder {
  private FragmentZhongDuan target;

  public FragmentZhongDuan_ViewBinding(FragmentZhongDuan target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentZhongDuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of touching the fragment
    // again.
    this.target = null;

    target.refreshLayout = null;
    target.rlvItem = null;
    target.tvEmpty = null;
  }
}
