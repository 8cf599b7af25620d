/*
 * Connects FragmentZCJL's single RecyclerView field to a view by id and nulls it on unbind. A
 * missing or mistyped view makes the lookup throw.
 */
package com.work.xczx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class FragmentZCJL_ViewBinding implements Unbinder {
  private FragmentZCJL target;

  public FragmentZCJL_ViewBinding(FragmentZCJL target, View source) {
    this.target = target;

    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentZCJL target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvItem = null;
  }
}
