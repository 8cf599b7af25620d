/*
 * Connects BankCardEditActivity's annotated fields and its click handler to the views in its
 * layout. The constructor resolves each required view by id under the given root, which is the
 * window's decor view by default. tv_left and btnShowUpdata each get a debouncing listener that
 * forwards to the same onViewClicked, which tells them apart by view id. unbind nulls every field
 * and detaches both listeners, and a second call throws.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class BankCardEditActivity_ViewBinding implements Unbinder {
  private BankCardEditActivity target;

  /**
   * The two clickable views are kept here apart from the activity's fields, so unbind can detach
   * their listeners after those fields are cleared.
   */
  private View tvLeftView;

  private View btnShowUpdataView;

  public BankCardEditActivity_ViewBinding(BankCardEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardEditActivity_ViewBinding(final BankCardEditActivity target, View source) {
    this.target = target;

    View view;
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", RelativeLayout.class);
    // Clickable views are found once as a plain View, then cast for the field, so the same
    // reference can carry the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The error text names both the field and the method, since this id must exist for the bound
    // field and for the click binding.
    view = Utils.findRequiredView(source, R.id.btnShowUpdata, "field 'btnShowUpdata' and method 'onViewClicked'");
    target.btnShowUpdata = Utils.castView(view, R.id.btnShowUpdata, "field 'btnShowUpdata'", Button.class);
    btnShowUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining view is only assigned; a missing id or a wrong type throws here and stops the
    // whole binding.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tvBank_title = Utils.findRequiredViewAsType(source, R.id.tvBank_title, "field 'tvBank_title'", TextView.class);
    target.tvBank_address = Utils.findRequiredViewAsType(source, R.id.tvBank_address, "field 'tvBank_address'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvBank_no = Utils.findRequiredViewAsType(source, R.id.tvBank_no, "field 'tvBank_no'", TextView.class);
    target.rl_bank_bg = Utils.findRequiredViewAsType(source, R.id.rl_bank_bg, "field 'rl_bank_bg'", RelativeLayout.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankCardEditActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.btnShowUpdata = null;
    target.sv = null;
    target.tvBank_title = null;
    target.tvBank_address = null;
    target.tvUsername = null;
    target.tvBank_no = null;
    target.rl_bank_bg = null;
    target.iv_bank_icon = null;

    // The listeners are removed last, through the saved references, because the activity's fields
    // were already set to null above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnShowUpdataView.setOnClickListener(null);
    btnShowUpdataView = null;
  }
}
