/*
 * Binds a TaskBigImgActivity's header title, header back view and image pager to its fields, and
 * sends taps on the back view to the no-argument onClick. Views are found under the given root or,
 * in the one-argument constructor, under the window's decor view. unbind clears the three fields
 * and the listener, and throws if it is called twice.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class TaskBigImgActivity_ViewBinding implements Unbinder {
  private TaskBigImgActivity target;

  private View view2131232089;

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBigImgActivity_ViewBinding(final TaskBigImgActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'headerTitle'", TextView.class);
    // The field headerLeftImg is bound to the tvLeft id and headerTitle to the tvTitle id, so
    // field names and layout ids differ here.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'headerLeftImg' and method 'onClick'");
    target.headerLeftImg = Utils.castView(view, R.id.tvLeft, "field 'headerLeftImg'", TextView.class);
    view2131232089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no arguments.
        target.onClick();
      }
    });
    target.bigImgVp = Utils.findRequiredViewAsType(source, R.id.big_img_vp, "field 'bigImgVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerLeftImg = null;
    target.bigImgVp = null;

    view2131232089.setOnClickListener(null);
    view2131232089 = null;
  }
}
