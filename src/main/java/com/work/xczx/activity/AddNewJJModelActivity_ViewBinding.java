/*
 * Connects an AddNewJJModelActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's package-visible fields. Clicks on five views are routed to
 * the activity's single onViewClicked handler through debouncing listeners. The five clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind clears the activity's view fields and those listeners, and a second call throws
 * IllegalStateException.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class AddNewJJModelActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private AddNewJJModelActivity target;

    /**
     * Keeps the tvLeft view so unbind can remove the click listener put on it. The following view
     * fields do the same for rlSelect, rlSelectTime, rlSelectTime2 and btn, in constructor order.
     */
    private View view2131232089;

    private View view2131231669;

    private View view2131231671;

    private View view2131231672;

    private View view2131230870;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs; otherwise the required lookups throw.
     */
    public AddNewJJModelActivity_ViewBinding(AddNewJJModelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNewJJModelActivity_ViewBinding(final AddNewJJModelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string only feeds that
        // error message, naming both the field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view2131232089 = view;
        // The debouncing listener ignores repeated clicks that arrive before it re-enables itself,
        // then forwards to the activity's shared handler, which tells views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only looked up and cast. A view of a different class than the declared
        // type makes findRequiredViewAsType throw, naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
        target.tvYsName = Utils.findRequiredViewAsType(source, R.id.tvYsName, "field 'tvYsName'", TextView.class);
        target.etDevicePolicyName = Utils.findRequiredViewAsType(source, R.id.etDevicePolicyName, "field 'etDevicePolicyName'", EditText.class);
        target.etActiveDrawfee = Utils.findRequiredViewAsType(source, R.id.etActiveDrawfee, "field 'etActiveDrawfee'", EditText.class);
        target.etActivateTerm = Utils.findRequiredViewAsType(source, R.id.etActivateTerm, "field 'etActivateTerm'", EditText.class);
        target.etActivateReward = Utils.findRequiredViewAsType(source, R.id.etActivateReward, "field 'etActivateReward'", EditText.class);
        target.tvActivateEndTime = Utils.findRequiredViewAsType(source, R.id.tvActivateEndTime, "field 'tvActivateEndTime'", TextView.class);
        target.etStandardTerm = Utils.findRequiredViewAsType(source, R.id.etStandardTerm, "field 'etStandardTerm'", EditText.class);
        target.etStandardReward = Utils.findRequiredViewAsType(source, R.id.etStandardReward, "field 'etStandardReward'", EditText.class);
        target.tvStandardEndTime = Utils.findRequiredViewAsType(source, R.id.tvStandardEndTime, "field 'tvStandardEndTime'", TextView.class);
        target.tvXH = Utils.findRequiredViewAsType(source, R.id.tvXH, "field 'tvXH'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvBindNum = Utils.findRequiredViewAsType(source, R.id.tvBindNum, "field 'tvBindNum'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'tvDeviceType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlSelect, "field 'rlSelect' and method 'onViewClicked'");
        target.rlSelect = Utils.castView(view, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
        view2131231669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlSelectTime and rlSelectTime2 have no matching activity field; only their listeners are
        // set, so only this object's view fields refer to them.
        view = Utils.findRequiredView(source, R.id.rlSelectTime, "method 'onViewClicked'");
        view2131231671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSelectTime2, "method 'onViewClicked'");
        view2131231672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewJJModelActivity target = this.target;
        // target is nulled before any other work, so a second call sees null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected after unbind even if the
        // activity object lives on.
        target.tvLeft = null;
        target.tvTitle = null;
        target.llDetail = null;
        target.tvYsName = null;
        target.etDevicePolicyName = null;
        target.etActiveDrawfee = null;
        target.etActivateTerm = null;
        target.etActivateReward = null;
        target.tvActivateEndTime = null;
        target.etStandardTerm = null;
        target.etStandardReward = null;
        target.tvStandardEndTime = null;
        target.tvXH = null;
        target.tvNum = null;
        target.tvBindNum = null;
        target.tvDeviceType = null;
        target.rlSelect = null;

        // Each listener captures the activity through target, so removing the listeners stops the
        // views from keeping the activity reachable.
        view2131232089.setOnClickListener(null);
        view2131232089 = null;
        view2131231669.setOnClickListener(null);
        view2131231669 = null;
        view2131231671.setOnClickListener(null);
        view2131231671 = null;
        view2131231672.setOnClickListener(null);
        view2131231672 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
    }
}
