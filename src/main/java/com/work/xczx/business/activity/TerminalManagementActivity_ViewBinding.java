/*
 * Connects TerminalManagementActivity's annotated fields and its onViewClicked handler to the
 * layout, and undoes this in unbind(). Seven views are assigned to fields. Clicks on tv_left,
 * tvAll and tvOptionSelect are forwarded to onViewClicked through debouncing listeners. The three
 * clickable views are also kept here, so unbind() can clear their listeners after nulling the
 * activity's fields; unbind() may run only once.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class TerminalManagementActivity_ViewBinding implements Unbinder {
    private TerminalManagementActivity target;

    private View tvLeftView;
    private View tvAllView;
    private View tvOptionSelectView;

    @UiThread
    public TerminalManagementActivity_ViewBinding(TerminalManagementActivity target) {
        // The one-argument constructor uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerminalManagementActivity_ViewBinding(final TerminalManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
        // tvAll is both a field and a click source, so it is looked up once, cast to TextView and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.etParam = Utils.findRequiredViewAsType(source, R.id.etParam, "field 'etParam'", EditText.class);
        // tvOptionSelect has only a click handler, so its view is held here and nowhere on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tvOptionSelect, "method 'onViewClicked'");
        tvOptionSelectView = view;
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
        TerminalManagementActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;
        target.srl = null;
        target.rlvItem = null;
        target.tvAll = null;
        target.tvEmpty = null;
        target.etParam = null;

        // Listeners are removed so the views no longer call into the released activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvOptionSelectView.setOnClickListener(null);
        tvOptionSelectView = null;
    }
}
