/*
 * Connects SMRZActivity's 22 view fields to the views of its layout and routes taps on nine views
 * to onViewClicked. The constructor looks up each view by id in source, which by default is the
 * activity window's decor view, casts it to the field's declared type and stores it on the target.
 * Each clickable view is also kept in a numbered field of this class so unbind can remove its
 * listener after clearing the activity's fields. unbind can succeed only once per instance.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

/**
 * Holds the bound activity until unbind, which treats a null target as a sign it has already run.
 */
public class SMRZActivity_ViewBinding implements Unbinder {
  private SMRZActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be cleared later;
   * view2131232089, for instance, is the tvLeft view assigned in the constructor.
   */
  private View view2131232089;

  private View view2131231278;

  private View view2131231277;

  private View view2131230897;

  private View view2131230880;

  private View view2131230881;

  private View view2131230882;

  private View view2131231670;

  private View view2131231671;

  public SMRZActivity_ViewBinding(SMRZActivity target) {
    // Uses the whole window's decor view as the search root, so it has to run after the content
    // view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SMRZActivity_ViewBinding(final SMRZActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id isn't found; the description string names the field and
    // method so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it's stored on the activity.
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131232089 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, then
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", ImageView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", ImageView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.view_Step_line1 = Utils.findRequiredView(source, R.id.view_Step_line1, "field 'view_Step_line1'");
    target.view_Step_line2 = Utils.findRequiredView(source, R.id.view_Step_line2, "field 'view_Step_line2'");
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.llStep1, "field 'llStep1'", LinearLayout.class);
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.llStep2, "field 'llStep2'", LinearLayout.class);
    target.llStep3 = Utils.findRequiredViewAsType(source, R.id.llStep3, "field 'llStep3'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankTitle = Utils.findRequiredViewAsType(source, R.id.etBankTitle, "field 'etBankTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_zm, "field 'iv_card_zm' and method 'onViewClicked'");
    target.iv_card_zm = Utils.castView(view, R.id.iv_card_zm, "field 'iv_card_zm'", ImageView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_fm, "field 'iv_card_fm' and method 'onViewClicked'");
    target.iv_card_fm = Utils.castView(view, R.id.iv_card_fm, "field 'iv_card_fm'", ImageView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llsmed = Utils.findRequiredViewAsType(source, R.id.llsmed, "field 'llsmed'", LinearLayout.class);
    target.llsmrz = Utils.findRequiredViewAsType(source, R.id.llsmrz, "field 'llsmrz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlSelectBankArea, "field 'rlSelectBankArea' and method 'onViewClicked'");
    target.rlSelectBankArea = Utils.castView(view, R.id.rlSelectBankArea, "field 'rlSelectBankArea'", RelativeLayout.class);
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSelectTime, the three confirm buttons and btnfinish have no field in the activity; only
    // their listener is set, and the view is kept here so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.rlSelectTime, "method 'onViewClicked'");
    view2131231671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure1, "method 'onViewClicked'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure2, "method 'onViewClicked'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure3, "method 'onViewClicked'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnfinish, "method 'onViewClicked'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMRZActivity target = this.target;
    // A second call fails with IllegalStateException, because the first call sets the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvTime = null;
    target.view_Step_line1 = null;
    target.view_Step_line2 = null;
    target.llStep1 = null;
    target.llStep2 = null;
    target.llStep3 = null;
    target.etUserName = null;
    target.etIdCard = null;
    target.etBankNum = null;
    target.etBankName = null;
    target.etBankTitle = null;
    target.etPhone = null;
    target.iv_card_zm = null;
    target.iv_card_fm = null;
    target.llsmed = null;
    target.llsmrz = null;
    target.rlSelectBankArea = null;

    // Removing each click listener stops later taps from reaching the activity through
    // onViewClicked.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231671.setOnClickListener(null);
    view2131231671 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
  }
}
