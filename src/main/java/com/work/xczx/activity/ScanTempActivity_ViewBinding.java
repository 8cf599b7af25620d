/*
 * Wires the views of ScanTempActivity's window into its fields and routes taps on tv_left to
 * onViewClicked through a debouncing listener; unbind reverses this once.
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

public class ScanTempActivity_ViewBinding implements Unbinder {
  private ScanTempActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvLeftView;

  public ScanTempActivity_ViewBinding(ScanTempActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScanTempActivity_ViewBinding(final ScanTempActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no tv_left; the same view then serves as both
    // field and click source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.scan_window = Utils.findRequiredViewAsType(source, R.id.scan_window, "field 'scan_window'", RelativeLayout.class);
    target.scanner_line = Utils.findRequiredViewAsType(source, R.id.scanner_line, "field 'scanner_line'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanTempActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.scan_window = null;
    target.scanner_line = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
