/*
 * Looks up the RecyclerView with id rlvItem in the inflated view and assigns it to
 * FragmentZCJLjj.rlvItem, failing if it is missing or of another type. unbind clears that field,
 * and a second unbind call throws IllegalStateException.
 */
package com.work.xczx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class FragmentZCJLjj_ViewBinding implements Unbinder {
  private FragmentZCJLjj target;

  public FragmentZCJLjj_ViewBinding(FragmentZCJLjj target, View source) {
    this.target = target;

    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentZCJLjj target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvItem = null;
  }
}
