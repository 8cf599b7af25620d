/*
 * Connects QRcodeActivity's annotated fields and click handler to its window's views. The
 * constructor finds the four required views, stores them into the activity, and sends clicks on
 * tv_left and btnChange to onViewClicked through debouncing listeners. It keeps those two views so
 * that unbind, which may run only once, can detach them and clear the activity's fields.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
    private QRcodeActivity target;
    private View view2131230873;
    private View view2131232089;

    /**
     * Searches the whole window by starting from the decor view.
     */
    public QRcodeActivity_ViewBinding(QRcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRcodeActivity_ViewBinding(final QRcodeActivity target, View source) {
        this.target = target;
        // Throws if tv_left is missing or is not a TextView; the description names the field and
        // the method.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        this.view2131232089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
        // btnChange is bound only for clicks and has no field in the activity.
        View view2 = Utils.findRequiredView(source, R.id.btnChange, "method 'onViewClicked'");
        this.view2131230873 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second call fall through to the exception.
        QRcodeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_left = null;
            target.tv_title = null;
            target.tvPrice = null;
            target.ivQrcode = null;
            // Removing the listeners drops their references to the activity.
            this.view2131232089.setOnClickListener(null);
            this.view2131232089 = null;
            this.view2131230873.setOnClickListener(null);
            this.view2131230873 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
