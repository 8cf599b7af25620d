/*
 * Connects an SHDetailActivity to its layout: tvLeft and tvTitle are stored into the activity, and
 * tvLeft, tvjsfl, tvjszh and btnNext all send clicks to the same onViewClicked, which tells them
 * apart by id. Each clickable view is also held in a field here so unbind() can strip its listener
 * and release it; unbind() may be called only once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class SHDetailActivity_ViewBinding implements Unbinder {
  private SHDetailActivity target;

  private View tvLeftView;

  private View tvJsflView;

  private View tvJszhView;

  private View btnNextView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public SHDetailActivity_ViewBinding(SHDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDetailActivity_ViewBinding(final SHDetailActivity target, View source) {
    this.target = target;

    View view;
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
    // tvjsfl, tvjszh and btnNext are looked up only for their clicks, not stored in the activity;
    // a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tvjsfl, "method 'onViewClicked'");
    tvJsflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvjszh, "method 'onViewClicked'");
    tvJszhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDetailActivity target = this.target;
    // Guards against a second call, since the first one nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvJsflView.setOnClickListener(null);
    tvJsflView = null;
    tvJszhView.setOnClickListener(null);
    tvJszhView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
