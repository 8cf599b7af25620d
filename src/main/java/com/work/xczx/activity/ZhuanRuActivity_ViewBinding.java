/*
 * Connects a ZhuanRuActivity to its inflated layout. It stores the left, title and right text
 * views in the activity's fields. Only the left view gets a debouncing listener, which forwards
 * clicks to onViewClicked. unbind undoes this once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class ZhuanRuActivity_ViewBinding implements Unbinder {
  private ZhuanRuActivity target;

  private View view2131232089;

  public ZhuanRuActivity_ViewBinding(ZhuanRuActivity target) {
    // Uses the decor view as the search root, so this constructor only works after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanRuActivity_ViewBinding(final ZhuanRuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131232089 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing a
    // click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuanRuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Detaching the anonymous listener removes the view's reference to the activity, which the
    // listener captured.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
  }
}
