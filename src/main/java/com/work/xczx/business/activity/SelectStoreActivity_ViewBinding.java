/*
 * Connects SelectStoreActivity's title bar, refresh layout, list, empty label and search field to
 * a root view. Taps on tv_left go through a debouncing listener to onViewClicked. unbind clears
 * every bound field and detaches that listener; a second call throws, since the first call sets
 * target to null.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class SelectStoreActivity_ViewBinding implements Unbinder {
    private SelectStoreActivity target;

    private View view2131232089;

    /**
     * Uses the window's decor view as the root, so setContentView must have run first, as initUI
     * does before ButterKnife.bind.
     */
    public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
        this.target = target;

        View view;
        // A missing required view throws, and the message names the field and the method that need
        // it.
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
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.etParam = Utils.findRequiredViewAsType(source, R.id.etParam, "field 'etParam'", EditText.class);
    }

    @Override
    public void unbind() {
        SelectStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;
        target.srl = null;
        target.rlvItem = null;
        target.tvEmpty = null;
        target.etParam = null;

        // Only tv_left had a listener attached, so only it is detached here.
        view2131232089.setOnClickListener(null);
        view2131232089 = null;
    }
}
