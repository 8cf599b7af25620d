/*
 * Connects PushSetActivity's annotated fields and click handler to the views of its window. The
 * constructor looks up each required id, stores the views into the activity's fields, and routes
 * clicks on five views to onViewClicked through debouncing listeners. Every view that gets a
 * listener is also kept in a field of this class, so unbind can detach the listener and clear all
 * references. unbind may run once; a second call throws.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class PushSetActivity_ViewBinding implements Unbinder {
    private PushSetActivity target;
    private View view2131230879;
    private View view2131231666;
    private View view2131231916;
    private View view2131232003;
    private View view2131232089;

    /**
     * Uses the window's decor view as the root, so every id is searched for in the whole window.
     */
    public PushSetActivity_ViewBinding(PushSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushSetActivity_ViewBinding(final PushSetActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout. The description names both
        // the field and the click method, which appear in that error. castView then checks that
        // the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        // Kept only so unbind can remove the listener later. The field name carries no other
        // meaning in this class.
        this.view2131232089 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier click has been
        // let through and re-enabled. The activity also does its own verifyClickTime check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views are only read or updated by the activity, so they get no listener and no
        // stored copy here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rlCheckButtom = Utils.findRequiredViewAsType(source, R.id.rlCheckButtom, "field 'rlCheckButtom'", RelativeLayout.class);
        target.tvPushMsgLeft = Utils.findRequiredViewAsType(source, R.id.tvPushMsgLeft, "field 'tvPushMsgLeft'", TextView.class);
        target.tvPushMsgRight = Utils.findRequiredViewAsType(source, R.id.tvPushMsgRight, "field 'tvPushMsgRight'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view2, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        this.view2131232003 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view3, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        this.view2131231916 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rlPushMsg has no field in the activity; it is bound only for clicks, so the view is kept
        // just for unbind.
        View view4 = Utils.findRequiredView(source, R.id.rlPushMsg, "method 'onViewClicked'");
        this.view2131231666 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btnSure, like rlPushMsg, is bound for clicks only.
        View view5 = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
        this.view2131230879 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled first, so a second unbind finds null and
        // reaches the exception below.
        PushSetActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_left = null;
            target.tv_title = null;
            target.rlCheckButtom = null;
            target.tvPushMsgLeft = null;
            target.tvPushMsgRight = null;
            target.tvStartTime = null;
            target.tvEndTime = null;
            // Detaching each listener drops the anonymous listener that holds the activity.
            this.view2131232089.setOnClickListener(null);
            this.view2131232089 = null;
            this.view2131232003.setOnClickListener(null);
            this.view2131232003 = null;
            this.view2131231916.setOnClickListener(null);
            this.view2131231916 = null;
            this.view2131231666.setOnClickListener(null);
            this.view2131231666 = null;
            this.view2131230879.setOnClickListener(null);
            this.view2131230879 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
