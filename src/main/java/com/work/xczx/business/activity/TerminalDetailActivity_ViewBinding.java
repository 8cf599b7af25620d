/*
 * Wires TerminalDetailActivity's annotated fields and click handler to views in its layout, and
 * removes that wiring in unbind(). The constructor looks up each id under the source view and
 * assigns the TextViews. It also sends clicks on tv_left and btn_change_store to onViewClicked.
 * unbind() nulls those fields and listeners and may run only once.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class TerminalDetailActivity_ViewBinding implements Unbinder {
    private TerminalDetailActivity target;

    private View tvLeftView;
    private View btnChangeStoreView;

    @UiThread
    public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerminalDetailActivity_ViewBinding(final TerminalDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the quoted text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        tvLeftView = view;
        // Clicks pass through a debouncing listener first, and onViewClicked then applies its own
        // verifyClickTime check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvZDnum = Utils.findRequiredViewAsType(source, R.id.tvZDnum, "field 'tvZDnum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvIsbind = Utils.findRequiredViewAsType(source, R.id.tvIsbind, "field 'tvIsbind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_store, "method 'onViewClicked'");
        // btn_change_store has no field on the activity, so this reference is the only way unbind
        // can reach it to remove its listener.
        btnChangeStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;
        target.tvZDnum = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvIsbind = null;

        // Listeners are cleared so the views stop calling into the released activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        btnChangeStoreView.setOnClickListener(null);
        btnChangeStoreView = null;
    }
}
