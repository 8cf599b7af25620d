/*
 * Wires DataNewFragment's fields to views found by id in the given root. tvData and tvPartner also
 * get debounced click listeners that forward to onViewClicked. unbind nulls every bound field,
 * removes both listeners and works once; a second call throws IllegalStateException.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.work.xczx.R;

public class DataNewFragment_ViewBinding implements Unbinder {
  private DataNewFragment target;

  /**
   * These references are kept so unbind can remove the click listeners after the target's fields
   * have been nulled.
   */
  private View tvDataView;
  private View tvPartnerView;

  public DataNewFragment_ViewBinding(final DataNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and this description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvData, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tvData, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPartner, "field 'tvPartner' and method 'onViewClicked'");
    target.tvPartner = Utils.castView(view, R.id.tvPartner, "field 'tvPartner'", TextView.class);
    tvPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views only get a lookup and cast, with no listeners.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tvSmrz, "field 'tvSmrz'", TextView.class);
  }

  @Override
  public void unbind() {
    DataNewFragment target = this.target;
    // Clearing target first marks the binding as used, which is why a second unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvPartner = null;
    target.tab = null;
    target.vp = null;
    target.tvGrade = null;
    target.tvUsername = null;
    target.tvSmrz = null;

    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvPartnerView.setOnClickListener(null);
    tvPartnerView = null;
  }
}
