/*
 * Wires MyZCActivity's annotated fields and click methods to the views in its content hierarchy
 * and undoes that wiring on unbind. The constructor finds each required view by id, stores it in
 * the activity's field, and sends clicks on tvLeft, tvRight and tvConnect to onViewClicked through
 * debouncing listeners. unbind clears the target, every bound field and those three listeners, and
 * may be called once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.indicator.MagicIndicator;

public class MyZCActivity_ViewBinding implements Unbinder {
  private MyZCActivity target;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewTvConnect;

  public MyZCActivity_ViewBinding(MyZCActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyZCActivity_ViewBinding(final MyZCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description text appears in that error.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, on top of
    // verifyClickTime in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.vpZc = Utils.findRequiredViewAsType(source, R.id.vpZc, "field 'vpZc'", ViewPager.class);
    target.rlvPolicy = Utils.findRequiredViewAsType(source, R.id.rlvPolicy, "field 'rlvPolicy'", RecyclerView.class);
    // tvConnect gets no field, only a click listener, so the view is kept here just to clear that
    // listener later.
    view = Utils.findRequiredView(source, R.id.tvConnect, "method 'onViewClicked'");
    viewTvConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyZCActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvIntro = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tabBar = null;
    target.vpZc = null;
    target.rlvPolicy = null;

    // The listeners are removed so the views no longer refer back to the activity through
    // onViewClicked.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvConnect.setOnClickListener(null);
    viewTvConnect = null;
  }
}
