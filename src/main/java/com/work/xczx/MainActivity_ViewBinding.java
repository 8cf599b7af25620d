/*
 * ButterKnife binding that fills MainActivity's rg field from the layout and clears it again in
 * unbind.
 */
package com.work.xczx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.xczx.widget.CaiNiaoRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", CaiNiaoRadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
  }
}
