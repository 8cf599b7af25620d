/*
 * Assigns FragmentZCJLtx.rlvItem from the view with id rlvItem, failing if that view is missing or
 * is not a RecyclerView. unbind sets the field to null. Once the target is cleared, calling unbind
 * again throws.
 */
package com.work.xczx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class FragmentZCJLtx_ViewBinding implements Unbinder {
  private FragmentZCJLtx target;

  public FragmentZCJLtx_ViewBinding(FragmentZCJLtx target, View source) {
    this.target = target;

    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentZCJLtx target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvItem = null;
  }
}
