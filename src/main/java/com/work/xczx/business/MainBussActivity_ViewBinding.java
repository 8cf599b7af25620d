/*
 * Binds the three views MainBussActivity marks with BindView, looking each up by id under a root
 * view and casting it to the field's type, and clears those fields again in unbind.
 */
package com.work.xczx.business;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.CaiNiaoRadioGroup;

public class MainBussActivity_ViewBinding implements Unbinder {
    private MainBussActivity target;

    public MainBussActivity_ViewBinding(MainBussActivity target) {
        // With no root given, the activity window's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainBussActivity_ViewBinding(MainBussActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // view has another type.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", CaiNiaoRadioGroup.class);
        target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
        target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainBussActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
        target.rb_1 = null;
        target.rb_2 = null;
    }
}
