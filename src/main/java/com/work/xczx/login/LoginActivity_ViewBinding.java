/*
 * Connects LoginActivity's @BindView fields and its onViewClicked handler to views found under a
 * given root. Seven views get a debouncing click listener that forwards to onViewClicked, and nine
 * fields are assigned. References to the clickable views are kept so unbind can detach their
 * listeners. unbind clears the fields, the listeners and the target reference, and a second call
 * throws.
 */
package com.work.xczx.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    private LoginActivity target;

    private View tvDLLoginView;
    private View codeView;
    private View eyeView;
    private View zhzcView;
    private View btnSureView;
    private View zhmmView;
    private View tvForgetView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set
     * (initUI calls setContentView before bind).
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description text is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.tvDLLogin, "field 'tvDLLogin' and method 'onViewClicked'");
        target.tvDLLogin = Utils.castView(view, R.id.tvDLLogin, "field 'tvDLLogin'", TextView.class);
        tvDLLoginView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views have no click binding, so they are found and cast in one step.
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.llPwd, "field 'llPwd'", LinearLayout.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
        eyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhzc, "field 'zhzc' and method 'onViewClicked'");
        target.zhzc = Utils.castView(view, R.id.zhzc, "field 'zhzc'", TextView.class);
        zhzcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btnSure, zhmm and tvForget get only a listener and no field. Their views are kept only
        // so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhmm, "method 'onViewClicked'");
        zhmmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForget, "method 'onViewClicked'");
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call fails here instead of dereferencing the views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer reference the views.
        target.tvDLLogin = null;
        target.llPwd = null;
        target.llCode = null;
        target.etPhone = null;
        target.etPwd = null;
        target.etCode = null;
        target.tvCode = null;
        target.ivEye = null;
        target.zhzc = null;

        // Removing each listener drops the anonymous classes that capture target, and then the
        // view references are cleared.
        tvDLLoginView.setOnClickListener(null);
        tvDLLoginView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;
        zhzcView.setOnClickListener(null);
        zhzcView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        zhmmView.setOnClickListener(null);
        zhmmView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
    }
}
