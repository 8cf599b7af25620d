/*
 * Connects KjktxAmountActivity to its layout. It looks up each required view by id and stores it
 * in the activity's fields. Clicks on the back text and on the card-selection row go to
 * onViewClicked through debouncing listeners. unbind reverses this once, clearing the fields and
 * listeners, and a second call throws.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class KjktxAmountActivity_ViewBinding implements Unbinder {
  private KjktxAmountActivity target;

  private View tvLeftView;
  private View selectCardView;

  public KjktxAmountActivity_ViewBinding(KjktxAmountActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public KjktxAmountActivity_ViewBinding(final KjktxAmountActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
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
    target.rlBankView = Utils.findRequiredViewAsType(source, R.id.rlBankView, "field 'rlBankView'", RelativeLayout.class);
    target.tvUppwd = Utils.findRequiredViewAsType(source, R.id.tvUppwd, "field 'tvUppwd'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
    target.ivm = Utils.findRequiredViewAsType(source, R.id.ivm, "field 'ivm'", ImageView.class);
    // The card row only takes clicks and has no field on the activity, so it is kept here just so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rlselectCard, "method 'onViewClicked'");
    selectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KjktxAmountActivity target = this.target;
    // The target reference also serves as a flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rlBankView = null;
    target.tvUppwd = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.ivm = null;

    // Removing the listeners drops the views' references back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    selectCardView.setOnClickListener(null);
    selectCardView = null;
  }
}
