/*
 * Binds a ShopCodeActivity's layout views to its fields and sends taps on tvLeft and save_btn to
 * onViewClicked through ButterKnife's debouncing listeners. The two-argument constructor looks
 * views up under a given root; the one-argument form uses the activity window's decor view. unbind
 * reverses the binding by nulling the fields and detaching both listeners.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class ShopCodeActivity_ViewBinding implements Unbinder {
  private ShopCodeActivity target;

  /**
   * Kept so unbind can still reach the tvLeft view and detach its listener after the activity's
   * field has been cleared.
   */
  private View view2131232089;

  private View view2131231713;

  @UiThread
  public ShopCodeActivity_ViewBinding(ShopCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCodeActivity_ViewBinding(final ShopCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131232089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.code_iv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'code_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onViewClicked'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", Button.class);
    view2131231713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCodeActivity target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so a repeated call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.code_iv = null;
    target.save_btn = null;
    target.code_tv = null;
    target.rl = null;

    // Listeners are detached through the saved view references because the activity's fields were
    // already nulled above.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131231713.setOnClickListener(null);
    view2131231713 = null;
  }
}
