/*
 * Connects FragmentWLGL's refresh layout and list fields to views in the inflated layout by id,
 * and nulls them on unbind. A view that is absent or has the wrong type makes
 * findRequiredViewAsType throw.
 */
package com.work.xczx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class FragmentWLGL_ViewBinding implements Unbinder {
  private FragmentWLGL target;

  public FragmentWLGL_ViewBinding(FragmentWLGL target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentWLGL target = this.target;
    // The target is cleared on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rlvItem = null;
  }
}
