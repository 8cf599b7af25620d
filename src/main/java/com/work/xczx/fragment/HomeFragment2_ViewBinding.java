/*
 * Looks up the views of a HomeFragment2 layout inside a given root view and stores them in the
 * fragment's fields. Clicks on fourteen of those views go to the fragment's single onClick(View)
 * handler through debouncing listeners. The constructor does all of the binding in one pass, and
 * unbind() reverses it by clearing the fragment's fields and detaching every listener. The
 * clickable views are also kept in this object's own fields, so unbind() can still reach them
 * after the fragment's references are gone. The two calls must happen in that order and only once
 * each, because unbind() throws if the target has already been cleared.
 */
package com.work.xczx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the result of binding can release all of
 * these views through one unbind() call.
 */
public class HomeFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; unbind() sets it to null, which is also how a second
     * unbind() call is detected.
     */
    private HomeFragment2 target;

    /**
     * Each of these fields holds a clickable view found in the constructor. They are kept apart
     * from the fragment's typed fields because unbind() nulls those fields first and still needs
     * these references to remove the listeners.
     */
    private View homeInviteView;
    private View homePromotionView;
    private View homePerformanceWlglView;
    private View homePerformanceWlcgView;
    private View homePerformanceShjjView;
    private View homePerformanceWdshView;
    private View homePerformanceWdhbView;
    private View homePerformanceXxxyView;
    private View homePerformanceCydView;
    private View homePerformanceMoreView;
    private View homePerformanceKsbkView;
    private View homeNewsView;
    private View homePraxisView;
    private View homeProgramView;

    /**
     * Binding follows the layout one view at a time. If source lacks any id used here, Utils
     * throws, and the quoted description in the message names the field and method involved, so
     * the layout must contain every one of these ids.
     */
    public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
        this.target = target;

        // A view with no listener is found and cast in a single step.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        View view;
        // For clickable views the lookup and the cast are split. findRequiredView returns the raw
        // View, castView checks that it is a TextView, and that same raw view then receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.home_invite, "field 'homeInvite' and method 'onClick'");
        target.homeInvite = Utils.castView(view, R.id.home_invite, "field 'homeInvite'", TextView.class);
        homeInviteView = view;
        // The debouncing listener drops rapid repeated taps before forwarding them. All fourteen
        // listeners call the same onClick, so the fragment has to tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_promotion, "field 'homePromotion' and method 'onClick'");
        target.homePromotion = Utils.castView(view, R.id.home_promotion, "field 'homePromotion'", TextView.class);
        homePromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_performance_wlgl, "field 'homePerformanceWlgl' and method 'onClick'");
        target.homePerformanceWlgl = Utils.castView(view, R.id.home_performance_wlgl, "field 'homePerformanceWlgl'", TextView.class);
        homePerformanceWlglView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_performance_wlcg, "field 'homePerformanceWlcg' and method 'onClick'");
        target.homePerformanceWlcg = Utils.castView(view, R.id.home_performance_wlcg, "field 'homePerformanceWlcg'", TextView.class);
        homePerformanceWlcgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_performance_shjj, "field 'homePerformanceShjj' and method 'onClick'");
        target.homePerformanceShjj = Utils.castView(view, R.id.home_performance_shjj, "field 'homePerformanceShjj'", TextView.class);
        homePerformanceShjjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_performance_wdsh, "field 'homePerformanceWdsh' and method 'onClick'");
        target.homePerformanceWdsh = Utils.castView(view, R.id.home_performance_wdsh, "field 'homePerformanceWdsh'", TextView.class);
        homePerformanceWdshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_performance_wdhb, "field 'homePerformanceWdhb' and method 'onClick'");
        target.homePerformanceWdhb = Utils.castView(view, R.id.home_performance_wdhb, "field 'homePerformanceWdhb'", TextView.class);
        homePerformanceWdhbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_performance_xxxy, "field 'homePerformanceXxxy' and method 'onClick'");
        target.homePerformanceXxxy = Utils.castView(view, R.id.home_performance_xxxy, "field 'homePerformanceXxxy'", TextView.class);
        homePerformanceXxxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_performance_cyd, "field 'homePerformanceCyd' and method 'onClick'");
        target.homePerformanceCyd = Utils.castView(view, R.id.home_performance_cyd, "field 'homePerformanceCyd'", TextView.class);
        homePerformanceCydView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views like this one get no listener and no entry among this object's View
        // fields, so unbind() only nulls the fragment field.
        target.homePerformanceRootByyj = Utils.findRequiredViewAsType(source, R.id.home_performance_root_byyj, "field 'homePerformanceRootByyj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_performance_more, "field 'homePerformanceMore' and method 'onClick'");
        target.homePerformanceMore = Utils.castView(view, R.id.home_performance_more, "field 'homePerformanceMore'", TextView.class);
        homePerformanceMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.homePerformanceJyje = Utils.findRequiredViewAsType(source, R.id.home_performance_jyje, "field 'homePerformanceJyje'", TextView.class);
        target.homePerformanceRootLjhb = Utils.findRequiredViewAsType(source, R.id.home_performance_root_ljhb, "field 'homePerformanceRootLjhb'", TextView.class);
        target.homePerformanceRootLjsh = Utils.findRequiredViewAsType(source, R.id.home_performance_root_ljsh, "field 'homePerformanceRootLjsh'", TextView.class);
        // This fragment field keeps the underscore spelling home_performance_ksbk. The description
        // string and the line in unbind() must use that same name.
        view = Utils.findRequiredView(source, R.id.home_performance_ksbk, "field 'home_performance_ksbk' and method 'onClick'");
        target.home_performance_ksbk = Utils.castView(view, R.id.home_performance_ksbk, "field 'home_performance_ksbk'", TextView.class);
        homePerformanceKsbkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_news, "field 'homeNews' and method 'onClick'");
        // The last three clickable views are cast to ImageView rather than TextView. If their type
        // changed in the layout, castView would throw.
        target.homeNews = Utils.castView(view, R.id.home_news, "field 'homeNews'", ImageView.class);
        homeNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_praxis, "field 'homePraxis' and method 'onClick'");
        target.homePraxis = Utils.castView(view, R.id.home_praxis, "field 'homePraxis'", ImageView.class);
        homePraxisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_program, "field 'homeProgram' and method 'onClick'");
        target.homeProgram = Utils.castView(view, R.id.home_program, "field 'homeProgram'", ImageView.class);
        homeProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The refresh layout and the two bottom containers are bound last and get no listeners.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.home_bottom_title = Utils.findRequiredViewAsType(source, R.id.home_bottom_title, "field 'home_bottom_title'", ConstraintLayout.class);
        target.home_bottom_center = Utils.findRequiredViewAsType(source, R.id.home_bottom_center, "field 'home_bottom_center'", LinearLayout.class);
    }

    /**
     * Copies target into a local and nulls the field before doing anything else, so a repeated
     * call hits the check and throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        HomeFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference the constructor placed on the fragment, so the fragment no
        // longer holds views from the layout it was bound to.
        target.banner = null;
        target.homeInvite = null;
        target.homePromotion = null;
        target.homePerformanceWlgl = null;
        target.homePerformanceWlcg = null;
        target.homePerformanceShjj = null;
        target.homePerformanceWdsh = null;
        target.homePerformanceWdhb = null;
        target.homePerformanceXxxy = null;
        target.homePerformanceCyd = null;
        target.homePerformanceRootByyj = null;
        target.homePerformanceMore = null;
        target.homePerformanceJyje = null;
        target.homePerformanceRootLjhb = null;
        target.homePerformanceRootLjsh = null;
        target.home_performance_ksbk = null;
        target.homeNews = null;
        target.homePraxis = null;
        target.homeProgram = null;
        target.srl = null;
        target.home_bottom_title = null;
        target.home_bottom_center = null;

        // Detaches each listener through this object's own reference and then drops that
        // reference. Each anonymous listener captured the fragment, so a listener left attached
        // would keep the fragment reachable from its view.
        homeInviteView.setOnClickListener(null);
        homeInviteView = null;
        homePromotionView.setOnClickListener(null);
        homePromotionView = null;
        homePerformanceWlglView.setOnClickListener(null);
        homePerformanceWlglView = null;
        homePerformanceWlcgView.setOnClickListener(null);
        homePerformanceWlcgView = null;
        homePerformanceShjjView.setOnClickListener(null);
        homePerformanceShjjView = null;
        homePerformanceWdshView.setOnClickListener(null);
        homePerformanceWdshView = null;
        homePerformanceWdhbView.setOnClickListener(null);
        homePerformanceWdhbView = null;
        homePerformanceXxxyView.setOnClickListener(null);
        homePerformanceXxxyView = null;
        homePerformanceCydView.setOnClickListener(null);
        homePerformanceCydView = null;
        homePerformanceMoreView.setOnClickListener(null);
        homePerformanceMoreView = null;
        homePerformanceKsbkView.setOnClickListener(null);
        homePerformanceKsbkView = null;
        homeNewsView.setOnClickListener(null);
        homeNewsView = null;
        homePraxisView.setOnClickListener(null);
        homePraxisView = null;
        homeProgramView.setOnClickListener(null);
        homeProgramView = null;
    }
}
