/*
 * Looks up the back button, title, name, time and content views of an InformationDetailActivity
 * and assigns them to its fields. Debounced back-button clicks are forwarded to onViewClicked.
 * unbind reverses this exactly once, setting the fields to null and removing the listener.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  private View tvLeftView;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must be inflated before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing-view error points to
    // both uses of tvLeft.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
