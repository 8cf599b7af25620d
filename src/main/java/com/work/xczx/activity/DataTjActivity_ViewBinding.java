/*
 * Connects DataTjActivity's tvLeft, tvTitle, tabBar and vpData fields to views found under a root
 * view, and routes tvLeft clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view, so the content view must already be set. unbind clears the fields and the listener,
 * and it works once.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.indicator.MagicIndicator;

public class DataTjActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which marks the bindings as cleared.
	 */
	private DataTjActivity target;

	/**
	 * Held only so unbind can remove its click listener.
	 */
	private View view2131232089;

	public DataTjActivity_ViewBinding(DataTjActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public DataTjActivity_ViewBinding(final DataTjActivity target, View source) {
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
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		// The field tabBar is bound to the view with id magic_indicator, so the field name and the
		// layout id differ.
		target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
		target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
	}

	@Override
	public void unbind() {
		DataTjActivity target = this.target;
		// A second unbind fails here instead of dereferencing the cleared view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvLeft = null;
		target.tvTitle = null;
		target.tabBar = null;
		target.vpData = null;

		view2131232089.setOnClickListener(null);
		view2131232089 = null;
	}
}
