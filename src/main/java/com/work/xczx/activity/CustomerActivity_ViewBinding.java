/*
 * Connects CustomerActivity's tvLeft and tvTitle fields to views found under a root view. Clicks
 * on tvLeft, rlCopyWx and rlCallPhone are routed to onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view, so the
 * content view must already be set. unbind clears the fields, detaches every listener and works
 * once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class CustomerActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which marks the bindings as cleared.
	 */
	private CustomerActivity target;

	/**
	 * Held only so unbind can remove the listeners.
	 */
	private View view2131232089;
	private View view2131231645;
	private View view2131231640;

	public CustomerActivity_ViewBinding(CustomerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
		this.target = target;

		View view;
		// Throws if tvLeft is missing under source; tvLeft is both a field and a click target.
		view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
		target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
		view2131232089 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// tvTitle takes no clicks and is only found and cast.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		// rlCopyWx and rlCallPhone are click targets only, with no field on the activity.
		view = Utils.findRequiredView(source, R.id.rlCopyWx, "method 'onViewClicked'");
		view2131231645 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlCallPhone, "method 'onViewClicked'");
		view2131231640 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CustomerActivity target = this.target;
		// A second unbind fails here instead of dereferencing cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvLeft = null;
		target.tvTitle = null;

		// Removing the listeners drops their references to target.
		view2131232089.setOnClickListener(null);
		view2131232089 = null;
		view2131231645.setOnClickListener(null);
		view2131231645 = null;
		view2131231640.setOnClickListener(null);
		view2131231640 = null;
	}
}
