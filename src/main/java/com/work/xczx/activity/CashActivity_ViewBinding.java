/*
 * Connects CashActivity's bound view fields and its onViewClicked handler to views found under a
 * root view, and unbind undoes it. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. Each clickable view gets a
 * DebouncingOnClickListener that forwards to onViewClicked and is kept in a field so unbind can
 * detach its listener. unbind works once; a second call throws.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class CashActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null target marks the bindings as cleared.
	 */
	private CashActivity target;

	/**
	 * These held views exist so unbind can remove the listeners set in the constructor.
	 */
	private View view2131232089;
	private View view2131232100;
	private View view2131231694;
	private View view2131231885;
	private View view2131230879;

	public CashActivity_ViewBinding(CashActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CashActivity_ViewBinding(final CashActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent under source; the description string names
		// the field and method in that error.
		view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
		target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
		view2131232089 = view;
		// The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
		// which then applies its own verifyClickTime check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
		view2131232100 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views that take no clicks are found and cast in one step, with no held reference.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvUppwd = Utils.findRequiredViewAsType(source, R.id.tvUppwd, "field 'tvUppwd'", TextView.class);
		target.tvCatchMoney = Utils.findRequiredViewAsType(source, R.id.tvCatchMoney, "field 'tvCatchMoney'", TextView.class);
		target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
		target.etAliCount = Utils.findRequiredViewAsType(source, R.id.etAliCount, "field 'etAliCount'", EditText.class);
		target.rlAli = Utils.findRequiredViewAsType(source, R.id.rlAli, "field 'rlAli'", RelativeLayout.class);
		// rlselectCard, tvCatchAll and btnSure are bound for clicks only, with no field on the
		// activity.
		view = Utils.findRequiredView(source, R.id.rlselectCard, "method 'onViewClicked'");
		view2131231694 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvCatchAll, "method 'onViewClicked'");
		view2131231885 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
		view2131230879 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CashActivity target = this.target;
		// Guards against a second unbind, which would otherwise hit null on the held views below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvLeft = null;
		target.tvRight = null;
		target.tvTitle = null;
		target.tvUppwd = null;
		target.tvCatchMoney = null;
		target.etMoney = null;
		target.etAliCount = null;
		target.rlAli = null;

		// Detaching the listeners drops their references to target, so the views no longer call
		// into the activity.
		view2131232089.setOnClickListener(null);
		view2131232089 = null;
		view2131232100.setOnClickListener(null);
		view2131232100 = null;
		view2131231694.setOnClickListener(null);
		view2131231694 = null;
		view2131231885.setOnClickListener(null);
		view2131231885 = null;
		view2131230879.setOnClickListener(null);
		view2131230879 = null;
	}
}
