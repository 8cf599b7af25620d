/*
 * Connects ScancodeActivity's views and click handler to a given root view, and clears them again
 * in unbind. The constructor finds each required view by id and assigns the four view fields. It
 * wires tv_left and llChange to onViewClicked through debouncing listeners, and keeps both
 * clickable views so unbind can detach their listeners.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class ScancodeActivity_ViewBinding implements Unbinder {
    private ScancodeActivity target;

    private View view2131232089;
    private View view2131231333;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set.
     */
    public ScancodeActivity_ViewBinding(ScancodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScancodeActivity_ViewBinding(final ScancodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the quoted text names the field and
        // method that need it.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        view2131232089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.scan_window = Utils.findRequiredViewAsType(source, R.id.scan_window, "field 'scan_window'", RelativeLayout.class);
        target.scanner_line = Utils.findRequiredViewAsType(source, R.id.scanner_line, "field 'scanner_line'", ImageView.class);
        // llChange has no field and is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.llChange, "method 'onViewClicked'");
        view2131231333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScancodeActivity target = this.target;
        // Because the first call clears target, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;
        target.scan_window = null;
        target.scanner_line = null;

        view2131232089.setOnClickListener(null);
        view2131232089 = null;
        view2131231333.setOnClickListener(null);
        view2131231333 = null;
    }
}
