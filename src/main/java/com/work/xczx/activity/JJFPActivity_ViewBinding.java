/*
 * Wires the views of the JJFPActivity layout into the activity's fields and sends clicks on four
 * views to its onViewClicked method, then undoes all of that in unbind. The constructor looks up
 * each required view by id under the given root, casting it where the activity keeps a field. It
 * also keeps its own reference to each clickable view, so unbind can detach the listener later.
 * unbind clears target first, so a second call throws instead of nulling fields twice.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class JJFPActivity_ViewBinding implements Unbinder {
  private JJFPActivity target;

  private View viewTvLeft;

  private View viewBtnHuabo;

  private View viewRlNext;

  private View viewRlDeviceNo;

  /**
   * Uses the window's decor view as the lookup root, so this must run after the activity has set
   * its content view, or the required-view lookups throw.
   */
  public JJFPActivity_ViewBinding(JJFPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JJFPActivity_ViewBinding(final JJFPActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvNextName = Utils.findRequiredViewAsType(source, R.id.tvNextName, "field 'tvNextName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvNumed = Utils.findRequiredViewAsType(source, R.id.tvNumed, "field 'tvNumed'", TextView.class);
    target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tvNowNum, "field 'tvNowNum'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tvDeviceNo, "field 'tvDeviceNo'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_huabo, "field 'btn_huabo' and method 'onViewClicked'");
    target.btn_huabo = Utils.castView(view, R.id.btn_huabo, "field 'btn_huabo'", TextView.class);
    viewBtnHuabo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlNext and rlDeviceNo have no field in the activity; only this binding's own reference is
    // kept, so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onViewClicked'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDeviceNo, "method 'onViewClicked'");
    viewRlDeviceNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JJFPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNextName = null;
    target.tvType = null;
    target.tvNumed = null;
    target.tvNowNum = null;
    target.tvDeviceNo = null;
    target.etNum = null;
    target.btn_huabo = null;

    // Listeners are removed as well as references, so these views stop holding anonymous listeners
    // that capture the activity after unbind.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtnHuabo.setOnClickListener(null);
    viewBtnHuabo = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewRlDeviceNo.setOnClickListener(null);
    viewRlDeviceNo = null;
  }
}
