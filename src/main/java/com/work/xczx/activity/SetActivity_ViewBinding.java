/*
 * Connects SetActivity's views to its fields and to its click handler, and undoes that link on
 * request. The constructor looks up each id under a root view and stores the four text views into
 * the activity's fields. It gives each of the eight clickable views a debouncing listener that
 * forwards to onViewClicked. It keeps its own reference to each clickable view so unbind can
 * remove the listeners later, and unbind may run only once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View tvLeftView;
  private View tvSafeView;
  private View tvXieyView;
  private View tvXiey2View;
  private View tvCheckView;
  private View tvClearCacheView;
  private View btnSureView;
  private View tvSendView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    // tvLeft is both a bound field and a click target, so the found view is cast once and also
    // kept as tvLeftView.
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Each listener passes the tapped view to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // tvSafe and the ids after it are click targets only, so they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.tvSafe, "method 'onViewClicked'");
    tvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXiey, "method 'onViewClicked'");
    tvXieyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXiey2, "method 'onViewClicked'");
    tvXiey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck, "method 'onViewClicked'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClearCache, "method 'onViewClicked'");
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvNum = null;

    // Removing each listener drops the reference from the view back to the activity held by the
    // anonymous listener class.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSafeView.setOnClickListener(null);
    tvSafeView = null;
    tvXieyView.setOnClickListener(null);
    tvXieyView = null;
    tvXiey2View.setOnClickListener(null);
    tvXiey2View = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
