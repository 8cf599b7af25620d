/*
 * Binds a HomeFragment's views from a root view and wires three clickable views to the fragment's
 * onViewClicked(View), and unbind() undoes both steps. Six views are stored as typed fragment
 * fields. The three click targets are kept only in this object's fields, because the constructor
 * assigns them to no fragment field.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Click targets held only here; unbind() needs them to detach their listeners.
     */
    private View rlMyIncomeView;
    private View rivMsgView;
    private View llZyzsyView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // The six display views are found and cast in one step each; a missing id makes Utils
        // throw with the quoted field name in the message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
        target.tvAllProfit = Utils.findRequiredViewAsType(source, R.id.tvAllProfit, "field 'tvAllProfit'", TextView.class);
        target.tvSumTrans = Utils.findRequiredViewAsType(source, R.id.tvSumTrans, "field 'tvSumTrans'", TextView.class);
        target.tvSumBalance = Utils.findRequiredViewAsType(source, R.id.tvSumBalance, "field 'tvSumBalance'", TextView.class);
        View view;
        // The description names only the method because this view is not stored on the fragment. A
        // missing id still throws.
        view = Utils.findRequiredView(source, R.id.rlMyIncome, "method 'onViewClicked'");
        rlMyIncomeView = view;
        // Each debounced listener forwards to the same onViewClicked, so the fragment tells the
        // three apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rivMsg, "method 'onViewClicked'");
        rivMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llZyzsy, "method 'onViewClicked'");
        llZyzsyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a repeated unbind() call throws before touching
        // anything.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.srl = null;
        target.rlvItem = null;
        target.tvAllProfit = null;
        target.tvSumTrans = null;
        target.tvSumBalance = null;

        // Listeners are removed so the views no longer hold the captured fragment.
        rlMyIncomeView.setOnClickListener(null);
        rlMyIncomeView = null;
        rivMsgView.setOnClickListener(null);
        rivMsgView = null;
        llZyzsyView.setOnClickListener(null);
        llZyzsyView = null;
    }
}
