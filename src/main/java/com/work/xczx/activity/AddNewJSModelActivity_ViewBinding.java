/*
 * Binds AddNewJSModelActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's declared type and assigns it to the activity. It also attaches debouncing
 * click listeners on tvLeft, rlSelect and btn that all call the activity's onViewClicked. Those
 * three views are held here so unbind can remove their listeners; unbind also clears every bound
 * field, and calling it twice throws IllegalStateException.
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

public class AddNewJSModelActivity_ViewBinding implements Unbinder {
    /**
     * Also serves as the unbound marker: unbind reads it, throws if it is already null, and nulls
     * it before clearing anything else.
     */
    private AddNewJSModelActivity target;

    /**
     * Holds tvLeft for listener removal; the next two fields hold rlSelect and btn the same way.
     */
    private View view2131232089;

    private View view2131231669;

    private View view2131230870;

    public AddNewJSModelActivity_ViewBinding(AddNewJSModelActivity target) {
        // Searches from the decor view, so setContentView must already have run, as initUI does
        // before it binds.
        this(target, target.getWindow().getDecorView());
    }

    public AddNewJSModelActivity_ViewBinding(final AddNewJSModelActivity target, View source) {
        this.target = target;

        View view;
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
        target.tvYsName = Utils.findRequiredViewAsType(source, R.id.tvYsName, "field 'tvYsName'", TextView.class);
        target.tvPartnerNum = Utils.findRequiredViewAsType(source, R.id.tvPartnerNum, "field 'tvPartnerNum'", TextView.class);
        target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
        // rlSelect is both a field and a click target, so it is fetched untyped, cast separately
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.rlSelect, "field 'rlSelect' and method 'onViewClicked'");
        target.rlSelect = Utils.castView(view, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
        view2131231669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rate inputs are typed as EditText; a layout view of another class would make the
        // lookup throw, with the field named in the message.
        target.tvPosCreditRate = Utils.findRequiredViewAsType(source, R.id.tvPosCreditRate, "field 'tvPosCreditRate'", EditText.class);
        target.tvPosDebitRate = Utils.findRequiredViewAsType(source, R.id.tvPosDebitRate, "field 'tvPosDebitRate'", EditText.class);
        target.tvPosDebitMax = Utils.findRequiredViewAsType(source, R.id.tvPosDebitMax, "field 'tvPosDebitMax'", EditText.class);
        target.tvZfbRate = Utils.findRequiredViewAsType(source, R.id.tvZfbRate, "field 'tvZfbRate'", EditText.class);
        target.tvWexinRate = Utils.findRequiredViewAsType(source, R.id.tvWexinRate, "field 'tvWexinRate'", EditText.class);
        target.tvYcreditRate = Utils.findRequiredViewAsType(source, R.id.tvYcreditRate, "field 'tvYcreditRate'", EditText.class);
        target.tvysDebitRate = Utils.findRequiredViewAsType(source, R.id.tvysDebitRate, "field 'tvysDebitRate'", EditText.class);
        target.etModelName = Utils.findRequiredViewAsType(source, R.id.etModelName, "field 'etModelName'", EditText.class);
        // btn has no activity field, so only this binding keeps a reference to it.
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
        AddNewJSModelActivity target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvYsName = null;
        target.tvPartnerNum = null;
        target.tvDeviceNum = null;
        target.llDetail = null;
        target.rlSelect = null;
        target.tvPosCreditRate = null;
        target.tvPosDebitRate = null;
        target.tvPosDebitMax = null;
        target.tvZfbRate = null;
        target.tvWexinRate = null;
        target.tvYcreditRate = null;
        target.tvysDebitRate = null;
        target.etModelName = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity alive after unbind.
        view2131232089.setOnClickListener(null);
        view2131232089 = null;
        view2131231669.setOnClickListener(null);
        view2131231669 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
    }
}
