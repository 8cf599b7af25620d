/*
 * Connects PosJHJLActivity to its title bar, refresh layout, list and empty-state text under a
 * given root. Missing ids make the constructor throw, and tvLeft also gets a debouncing listener
 * that forwards to onViewClicked. unbind nulls those fields and detaches the listener, and it
 * throws if called a second time.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;

public class PosJHJLActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards means the bindings are gone.
     */
    private PosJHJLActivity target;

    private View tvLeftView;

    /**
     * Searches the whole window through its decor view, so the content view must already be set.
     */
    public PosJHJLActivity_ViewBinding(PosJHJLActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public PosJHJLActivity_ViewBinding(final PosJHJLActivity target, View view) {
        this.target = target;
        // tvLeft is both a field and a click target, so it is looked up once and then cast, and
        // the raw view is kept for unbind.
        View view_tvLeft = Utils.findRequiredView(view, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view_tvLeft, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view_tvLeft;
        view_tvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view,R.id.tvTitle,"field 'tvTitle'",TextView.class);
        // The cast target is the SmartRefreshLayout class, so a different view type at this id
        // fails here.
        target.srl = Utils.findRequiredViewAsType(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rlvItem = Utils.findRequiredViewAsType(view, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        PosJHJLActivity mTarget = target;
        // Nulling target before clearing the fields makes any later unbind call throw.
        if (mTarget==null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        mTarget.tvLeft = null;
        mTarget.tvTitle = null;
        mTarget.srl = null;
        mTarget.rlvItem = null;
        mTarget.tvEmpty = null;

        // Removing the listener releases the anonymous class that captures the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
