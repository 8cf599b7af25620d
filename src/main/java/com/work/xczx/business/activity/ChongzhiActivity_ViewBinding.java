/*
 * Connects ChongzhiActivity's annotated fields and click method to real views. It looks up each id
 * in a source view, casts the results into the activity's fields, and attaches listeners that
 * forward clicks from tv_left, tvSqTk and btn_cz to onViewClicked. The view fields keep the
 * clicked views so that unbind can detach their listeners and clear the references.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class ChongzhiActivity_ViewBinding implements Unbinder {
  private ChongzhiActivity target;

  private View view2131232089;

  private View view2131232001;

  private View view2131230887;

  public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
    // This constructor uses the window's decor view as the source, so it only works after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout. The
    // same view then serves as both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view2131232089 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before the activity's own
    // verifyClickTime check sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSqTk, "field 'tvSqTk' and method 'onViewClicked'");
    target.tvSqTk = Utils.castView(view, R.id.tvSqTk, "field 'tvSqTk'", TextView.class);
    view2131232001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cz has no field on the activity, so this reference is the only thing holding it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_cz, "method 'onViewClicked'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChongzhiActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.tvSqTk = null;

    // Removing the listeners drops the views' references to the activity, whose onViewClicked they
    // captured.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131232001.setOnClickListener(null);
    view2131232001 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
