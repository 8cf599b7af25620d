/*
 * Connects PersonDataActivity to the views of its layout, searching under a given root view. The
 * constructor looks up each required id, throws if an id is missing, and casts the view into the
 * activity's matching field. For tvLeft, tvRight, rlCode, rlAddress and rl_smrz it also attaches a
 * debouncing click listener that forwards to target.onViewClicked, so a single handler serves all
 * five. unbind undoes this: it nulls the activity's fields, detaches the listeners and clears the
 * stored views, and a second call throws.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private PersonDataActivity target;

    /**
     * Kept only so unbind can detach the click listeners; rlCode, rlAddress and rl_smrz have no
     * field on the activity, so these are the only references to them.
     */
    private View tvLeftView;
    private View tvRightView;
    private View rlCodeView;
    private View rlAddressView;
    private View rlSmrzView;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole window and the
     * layout must already be set, or every required lookup fails.
     */
    public PersonDataActivity_ViewBinding(PersonDataActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public PersonDataActivity_ViewBinding(final PersonDataActivity target, View view) {
        this.target = target;
        // findRequiredView throws when the id is absent, and the description string becomes part
        // of that error message.
        View view_tvLeft = Utils.findRequiredView(view, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view_tvLeft, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view_tvLeft;
        view_tvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup and cast in one step, for views that get a field but no click listener.
        target.tvTitle = Utils.findRequiredViewAsType(view,R.id.tvTitle,"field 'tvTitle'",TextView.class);
        View view_tvRight = Utils.findRequiredView(view,R.id.tvRight,"field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view_tvRight,R.id.tvRight,"field 'tvRight'",TextView.class);
        tvRightView = view_tvRight;
        view_tvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nickname = Utils.findRequiredViewAsType(view,R.id.nickname,"field 'nickname'",TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view,R.id.tvPhone,"field 'tvPhone'",TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(view,R.id.tvAuth,"field 'tvAuth'",TextView.class);
        target.tvTjr = Utils.findRequiredViewAsType(view,R.id.tvTjr,"field 'tvTjr'",TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(view,R.id.tvRank,"field 'tvRank'",TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(view,R.id.tvProfit,"field 'tvProfit'",TextView.class);
        // Only a click handler is bound here; the activity has no field for this row.
        View view_rlCode = Utils.findRequiredView(view,R.id.rlCode,"method 'onViewClicked'");
        rlCodeView = view_rlCode;
        view_rlCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view_rlAddress = Utils.findRequiredView(view,R.id.rlAddress,"method 'onViewClicked'");
        rlAddressView = view_rlAddress;
        view_rlAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id is rl_smrz, though the stored reference is named rlSmrzView.
        View view_rlSmrz = Utils.findRequiredView(view,R.id.rl_smrz,"method 'onViewClicked'");
        rlSmrzView = view_rlSmrz;
        view_rlSmrz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PersonDataActivity mTarget = target;
        // Reading target into a local and nulling it first makes a repeated unbind fail fast
        // instead of nulling fields twice.
        if (mTarget==null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        mTarget.tvLeft = null;
        mTarget.tvTitle = null;
        mTarget.tvRight = null;
        mTarget.nickname = null;
        mTarget.tvPhone = null;
        mTarget.tvAuth = null;
        mTarget.tvTjr = null;
        mTarget.tvRank = null;
        mTarget.tvProfit = null;

        // Each listener holds the activity through target, so removing them stops the views from
        // keeping the activity reachable.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        rlCodeView.setOnClickListener(null);
        rlCodeView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlSmrzView.setOnClickListener(null);
        rlSmrzView = null;
    }
}
