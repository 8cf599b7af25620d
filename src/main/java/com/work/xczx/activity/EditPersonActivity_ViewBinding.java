/*
 * Wires EditPersonActivity to its views: it fills the four bound TextView fields by id and
 * attaches click listeners to tv_left, rlSex and rlYmd, which all call the same onViewClicked. The
 * three clickable views are held in fields so unbind can remove their listeners. unbind also nulls
 * the activity's fields and throws if called twice.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class EditPersonActivity_ViewBinding implements Unbinder {
  private EditPersonActivity target;

  private View tvLeftView;

  private View rlSexView;

  private View rlYmdView;

  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    // rlSex and rlYmd have no field in the activity, so they are looked up only to attach
    // listeners; a missing one throws.
    view = Utils.findRequiredView(source, R.id.rlSex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlYmd, "method 'onViewClicked'");
    rlYmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.sex = null;
    target.birthday = null;

    // Detaching the listeners drops their references to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlYmdView.setOnClickListener(null);
    rlYmdView = null;
  }
}
