/*
 * Wires up SqtkActivity's views. It finds tv_left and tv_title by id and assigns them to the
 * activity's fields, then attaches click listeners to tv_left and btn_tk that both forward to
 * onViewClicked. The clickable views are kept in their own fields so unbind can detach their
 * listeners before dropping the references.
 */
package com.work.xczx.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class SqtkActivity_ViewBinding implements Unbinder {
    private SqtkActivity target;

    private View tvLeftView;
    /**
     * btn_tk has no field on the activity, so this is the only reference that lets unbind reach
     * its listener.
     */
    private View btnTkView;

    public SqtkActivity_ViewBinding(SqtkActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SqtkActivity_ViewBinding(final SqtkActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id error says which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        tvLeftView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_tk, "method 'onViewClicked'");
        btnTkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SqtkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;

        // Each anonymous listener holds the activity through target, so detaching them stops the
        // views from keeping the activity reachable.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;

        btnTkView.setOnClickListener(null);
        btnTkView = null;
    }
}
