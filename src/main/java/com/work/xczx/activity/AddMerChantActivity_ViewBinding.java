/*
 * Connects the views of an AddMerChantActivity layout to the activity's fields using ButterKnife.
 * The constructor looks up each view by id under a source view and checks its type before storing
 * it in the matching activity field. Clickable views also get a debouncing listener that forwards
 * to the activity's single onViewClicked(View), and the binder keeps its own reference to each of
 * those views. The activity fields are valid only between construction and unbind(), which nulls
 * them, detaches every listener and may run once. All lookups are required, so a missing id or an
 * incompatible view type stops construction with an exception.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;
import com.work.xczx.widget.CaiNiaoRadioGroup;

/**
 * Implements Unbinder so the owner can release these bindings through the library's common
 * interface. One instance binds exactly one activity.
 */
public class AddMerChantActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value means the bindings were already
     * released, and unbind() treats a second call as an error.
     */
    private AddMerChantActivity target;

    /**
     * Each of these fields keeps one view whose click listener this binder installed, including
     * views with no activity field, so unbind() can later set that listener back to null. The
     * fields are read nowhere else.
     */
    private View view7f080559;
    private View view7f080035;
    private View view7f08003c;
    private View view7f080030;
    private View view7f08003f;
    private View view7f080034;
    private View view7f08004f;
    private View view7f08004e;
    private View view7f080050;
    private View view7f080063;
    private View view7f080061;
    private View view7f080057;
    private View view7f080059;
    private View view7f08005e;
    private View view7f08005c;
    private View view7f08005d;
    private View view7f08004d;
    private View view7f08053b;
    private View view7f08053c;
    private View view7f080036;
    private View view7f080048;
    private View view7f08004c;
    private View view7f0803fc;
    private View view7f08002e;
    private View view7f080031;
    private View view7f080037;
    private View view7f08005b;
    private View view7f080287;
    private View view7f080281;
    private View view7f080283;
    private View view7f080282;

    /**
     * Binds against the activity's whole window, because every id in the content layout is
     * reachable from the decor view at the root. The content view must already be set, or the
     * first required lookup finds nothing and throws.
     */
    public AddMerChantActivity_ViewBinding(AddMerChantActivity target) {
        // getDecorView() installs the decor view if the window has none yet, so the source passed
        // on is a real view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs all binding in one pass against source. target is final so the anonymous listeners
     * can capture it. If any lookup throws, fields assigned earlier stay set and listeners already
     * attached stay attached, since nothing here rolls them back.
     */
    public AddMerChantActivity_ViewBinding(final AddMerChantActivity target, View source) {
        // Stored so unbind() can reach the same activity later. The listeners capture the
        // parameter rather than this field, so clearing the field does not disconnect them; only
        // removing the listeners does.
        this.target = target;

        // Scratch variable reused for every click-bound lookup. Each lookup overwrites it, so each
        // view is copied into its own binder field before the next one.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source. The
        // description names both the field and the method, so the message shows which binding
        // failed.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description if
        // it is another type, instead of leaving a ClassCastException for later use.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f080559 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this binder calls the same onViewClicked and passes the tapped
                // view, so the activity can tell the sources apart only from that view.
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener and no binder copy. findRequiredViewAsType
        // does the required lookup and the type check in one call, so unbind() only has to null
        // the activity field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_mc_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_mc_tab_1, "field 'tv_mc_tab_1'", TextView.class);
        target.tv_mc_tab_11 = Utils.findRequiredViewAsType(source, R.id.tv_mc_tab_11, "field 'tv_mc_tab_11'", TextView.class);
        target.tv_mc_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_mc_tab_2, "field 'tv_mc_tab_2'", TextView.class);
        target.tv_mc_tab_22 = Utils.findRequiredViewAsType(source, R.id.tv_mc_tab_22, "field 'tv_mc_tab_22'", TextView.class);
        target.tv_mc_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_mc_tab_3, "field 'tv_mc_tab_3'", TextView.class);
        target.tv_mc_tab_33 = Utils.findRequiredViewAsType(source, R.id.tv_mc_tab_33, "field 'tv_mc_tab_33'", TextView.class);
        // The three NestedScrollView containers are separate required lookups, so a layout missing
        // any one of them fails the whole bind.
        target.activity_add_merchant1 = Utils.findRequiredViewAsType(source, R.id.activity_add_merchant1, "field 'activity_add_merchant1'", NestedScrollView.class);
        target.activity_add_merchant2 = Utils.findRequiredViewAsType(source, R.id.activity_add_merchant2, "field 'activity_add_merchant2'", NestedScrollView.class);
        target.activity_add_merchant3 = Utils.findRequiredViewAsType(source, R.id.activity_add_merchant3, "field 'activity_add_merchant3'", NestedScrollView.class);
        // Switches are bound as plain fields and no checked-change listener is attached here. Any
        // reaction to toggling must be wired by the activity itself.
        target.add_mc1_switch1 = Utils.findRequiredViewAsType(source, R.id.add_mc1_switch1, "field 'add_mc1_switch1'", Switch.class);
        target.add_mc1_switch2 = Utils.findRequiredViewAsType(source, R.id.add_mc1_switch2, "field 'add_mc1_switch2'", Switch.class);
        target.add_mc2_switch = Utils.findRequiredViewAsType(source, R.id.add_mc2_switch, "field 'add_mc2_switch'", Switch.class);
        target.add_mc3_switch1 = Utils.findRequiredViewAsType(source, R.id.add_mc3_switch1, "field 'add_mc3_switch1'", Switch.class);
        target.add_mc3_switch2 = Utils.findRequiredViewAsType(source, R.id.add_mc3_switch2, "field 'add_mc3_switch2'", Switch.class);
        // CardView containers are bound without listeners, which gives the activity direct
        // references to these containers.
        target.add_mc1_cardview = Utils.findRequiredViewAsType(source, R.id.add_mc1_cardview, "field 'add_mc1_cardview'", CardView.class);
        target.cv_detail = Utils.findRequiredViewAsType(source, R.id.cv_detail, "field 'cv_detail'", CardView.class);
        target.cv_lxr = Utils.findRequiredViewAsType(source, R.id.cv_lxr, "field 'cv_lxr'", CardView.class);
        target.cv_3_switch2 = Utils.findRequiredViewAsType(source, R.id.cv_3_switch2, "field 'cv_3_switch2'", CardView.class);
        target.cv_add_mc3_switch1 = Utils.findRequiredViewAsType(source, R.id.cv_add_mc3_switch1, "field 'cv_add_mc3_switch1'", CardView.class);
        target.cv_3_idmsg = Utils.findRequiredViewAsType(source, R.id.cv_3_idmsg, "field 'cv_3_idmsg'", CardView.class);
        target.cv_3_faren = Utils.findRequiredViewAsType(source, R.id.cv_3_faren, "field 'cv_3_faren'", CardView.class);
        // Field types must fit the layout. An EditText id would pass a TextView cast, since
        // EditText extends TextView, but a TextView id bound to an EditText field throws here.
        target.add_mc1_hylx = Utils.findRequiredViewAsType(source, R.id.add_mc1_hylx, "field 'add_mc1_hylx'", TextView.class);
        target.add_mc1_shmc = Utils.findRequiredViewAsType(source, R.id.add_mc1_shmc, "field 'add_mc1_shmc'", EditText.class);
        target.process_zjyxq = Utils.findRequiredViewAsType(source, R.id.process_zjyxq, "field 'process_zjyxq'", EditText.class);
        target.add_mc1_ssq = Utils.findRequiredViewAsType(source, R.id.add_mc1_ssq, "field 'add_mc1_ssq'", TextView.class);
        target.add_mc1_xxdz = Utils.findRequiredViewAsType(source, R.id.add_mc1_xxdz, "field 'add_mc1_xxdz'", EditText.class);
        target.add_mc1_yyzzmc = Utils.findRequiredViewAsType(source, R.id.add_mc1_yyzzmc, "field 'add_mc1_yyzzmc'", EditText.class);
        target.add_mc1_yyzzh = Utils.findRequiredViewAsType(source, R.id.add_mc1_yyzzh, "field 'add_mc1_yyzzh'", EditText.class);
        target.add_mc1_yyzzyxq = Utils.findRequiredViewAsType(source, R.id.add_mc1_yyzzyxq, "field 'add_mc1_yyzzyxq'", TextView.class);
        target.add_mc1_yyzzlx = Utils.findRequiredViewAsType(source, R.id.add_mc1_yyzzlx, "field 'add_mc1_yyzzlx'", TextView.class);
        // Clickable images follow four steps in order: required lookup, checked cast into the
        // activity field, copy into the binder field, and a listener forwarding to onViewClicked.
        // The order matters because the next lookup overwrites view.
        view = Utils.findRequiredView(source, R.id.add_mc1_mtz, "field 'add_mc1_mtz' and method 'onViewClicked'");
        target.add_mc1_mtz = Utils.castView(view, R.id.add_mc1_mtz, "field 'add_mc1_mtz'", ImageView.class);
        view7f080035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc1_sytz, "field 'add_mc1_sytz' and method 'onViewClicked'");
        target.add_mc1_sytz = Utils.castView(view, R.id.add_mc1_sytz, "field 'add_mc1_sytz'", ImageView.class);
        view7f08003c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc1_dnjyz, "field 'add_mc1_dnjyz' and method 'onViewClicked'");
        target.add_mc1_dnjyz = Utils.castView(view, R.id.add_mc1_dnjyz, "field 'add_mc1_dnjyz'", ImageView.class);
        view7f080030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc1_yyzz, "field 'add_mc1_yyzz' and method 'onViewClicked'");
        target.add_mc1_yyzz = Utils.castView(view, R.id.add_mc1_yyzz, "field 'add_mc1_yyzz'", ImageView.class);
        view7f08003f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc1_khxkz, "field 'add_mc1_khxkz' and method 'onViewClicked'");
        target.add_mc1_khxkz = Utils.castView(view, R.id.add_mc1_khxkz, "field 'add_mc1_khxkz'", ImageView.class);
        view7f080034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order of lookups only decides which missing id is reported first. No binding depends
        // on another, so entries can be reordered freely.
        view = Utils.findRequiredView(source, R.id.add_mc2_sfzzm, "field 'add_mc2_sfzzm' and method 'onViewClicked'");
        target.add_mc2_sfzzm = Utils.castView(view, R.id.add_mc2_sfzzm, "field 'add_mc2_sfzzm'", ImageView.class);
        view7f08004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc2_sfzfm, "field 'add_mc2_sfzfm' and method 'onViewClicked'");
        target.add_mc2_sfzfm = Utils.castView(view, R.id.add_mc2_sfzfm, "field 'add_mc2_sfzfm'", ImageView.class);
        view7f08004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc2_sfzzm_lxr, "field 'add_mc2_sfzzm_lxr' and method 'onViewClicked'");
        target.add_mc2_sfzzm_lxr = Utils.castView(view, R.id.add_mc2_sfzzm_lxr, "field 'add_mc2_sfzzm_lxr'", ImageView.class);
        view7f080050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text inputs are bound by type only. Reading and checking their contents happens outside
        // this binder.
        target.add_mc2_frxm = Utils.findRequiredViewAsType(source, R.id.add_mc2_frxm, "field 'add_mc2_frxm'", EditText.class);
        target.add_mc2_frsfzh = Utils.findRequiredViewAsType(source, R.id.add_mc2_frsfzh, "field 'add_mc2_frsfzh'", EditText.class);
        target.add_mc2_frsfzyxq = Utils.findRequiredViewAsType(source, R.id.add_mc2_frsfzyxq, "field 'add_mc2_frsfzyxq'", TextView.class);
        target.add_mc2_lxrxm = Utils.findRequiredViewAsType(source, R.id.add_mc2_lxrxm, "field 'add_mc2_lxrxm'", EditText.class);
        target.add_mc3_jsrxm = Utils.findRequiredViewAsType(source, R.id.add_mc3_jsrxm, "field 'add_mc3_jsrxm'", EditText.class);
        target.add_mc3_jsrsfzh = Utils.findRequiredViewAsType(source, R.id.add_mc3_jsrsfzh, "field 'add_mc3_jsrsfzh'", EditText.class);
        target.add_mc3_jssfzyxq = Utils.findRequiredViewAsType(source, R.id.add_mc3_jssfzyxq, "field 'add_mc3_jssfzyxq'", TextView.class);
        target.add_mc2_frlxdh = Utils.findRequiredViewAsType(source, R.id.add_mc2_frlxdh, "field 'add_mc2_frlxdh'", EditText.class);
        target.add_mc2_lxrdh = Utils.findRequiredViewAsType(source, R.id.add_mc2_lxrdh, "field 'add_mc2_lxrdh'", EditText.class);
        target.add_mc1_yxdz = Utils.findRequiredViewAsType(source, R.id.add_mc1_yxdz, "field 'add_mc1_yxdz'", EditText.class);
        target.add_mc2_lxrsfzh = Utils.findRequiredViewAsType(source, R.id.add_mc2_lxrsfzh, "field 'add_mc2_lxrsfzh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_mc3_yhkzm, "field 'add_mc3_yhkzm' and method 'onViewClicked'");
        target.add_mc3_yhkzm = Utils.castView(view, R.id.add_mc3_yhkzm, "field 'add_mc3_yhkzm'", ImageView.class);
        view7f080063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // add_mc3_yhkzm1 is a TextView bound apart from the clickable add_mc3_yhkzm image. This
        // binder attaches no listener to it, so a tap on it does not reach onViewClicked from
        // here.
        target.add_mc3_yhkzm1 = Utils.findRequiredViewAsType(source, R.id.add_mc3_yhkzm1, "field 'add_mc3_yhkzm1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_mc3_yhkfm, "field 'add_mc3_yhkfm' and method 'onViewClicked'");
        target.add_mc3_yhkfm = Utils.castView(view, R.id.add_mc3_yhkfm, "field 'add_mc3_yhkfm'", ImageView.class);
        view7f080061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc3_jssqs, "field 'add_mc3_jssqs' and method 'onViewClicked'");
        target.add_mc3_jssqs = Utils.castView(view, R.id.add_mc3_jssqs, "field 'add_mc3_jssqs'", ImageView.class);
        view7f080057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.add_mc3_yhkfm2 = Utils.findRequiredViewAsType(source, R.id.add_mc3_yhkfm2, "field 'add_mc3_yhkfm2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_mc3_khxkz, "field 'add_mc3_khxkz' and method 'onViewClicked'");
        target.add_mc3_khxkz = Utils.castView(view, R.id.add_mc3_khxkz, "field 'add_mc3_khxkz'", ImageView.class);
        view7f080059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.add_mc3_khxkz3 = Utils.findRequiredViewAsType(source, R.id.add_mc3_khxkz3, "field 'add_mc3_khxkz3'", TextView.class);
        // llbank1, ll_khxkz, llbank2 and llbank3 are bound as fields only. The ll_ rows near the
        // end are the opposite: they are bound for clicks only.
        target.llbank1 = Utils.findRequiredViewAsType(source, R.id.llbank1, "field 'llbank1'", LinearLayout.class);
        target.ll_khxkz = Utils.findRequiredViewAsType(source, R.id.ll_khxkz, "field 'll_khxkz'", LinearLayout.class);
        target.llbank2 = Utils.findRequiredViewAsType(source, R.id.llbank2, "field 'llbank2'", LinearLayout.class);
        target.llbank3 = Utils.findRequiredViewAsType(source, R.id.llbank3, "field 'llbank3'", LinearLayout.class);
        target.add_mc3_jshm = Utils.findRequiredViewAsType(source, R.id.add_mc3_jshm, "field 'add_mc3_jshm'", EditText.class);
        target.add_mc3_yhylsjh = Utils.findRequiredViewAsType(source, R.id.add_mc3_yhylsjh, "field 'add_mc3_yhylsjh'", EditText.class);
        target.add_mc3_jszh = Utils.findRequiredViewAsType(source, R.id.add_mc3_jszh, "field 'add_mc3_jszh'", EditText.class);
        target.add_mc3_jskhh = Utils.findRequiredViewAsType(source, R.id.add_mc3_jskhh, "field 'add_mc3_jskhh'", TextView.class);
        target.add_mc1_jyzffl = Utils.findRequiredViewAsType(source, R.id.add_mc1_jyzffl, "field 'add_mc1_jyzffl'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_mc3_sfzzm, "field 'add_mc3_sfzzm' and method 'onViewClicked'");
        target.add_mc3_sfzzm = Utils.castView(view, R.id.add_mc3_sfzzm, "field 'add_mc3_sfzzm'", ImageView.class);
        view7f08005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // add_mc3_next is a TextView but follows the clickable-image pattern. It gets both an
        // activity field and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.add_mc3_next, "field 'add_mc3_next' and method 'onViewClicked'");
        target.add_mc3_next = Utils.castView(view, R.id.add_mc3_next, "field 'add_mc3_next'", TextView.class);
        view7f08005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc3_sfzfm, "field 'add_mc3_sfzfm' and method 'onViewClicked'");
        target.add_mc3_sfzfm = Utils.castView(view, R.id.add_mc3_sfzfm, "field 'add_mc3_sfzfm'", ImageView.class);
        view7f08005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llsc_sfz is a LinearLayout field with no listener. The add_mc2_scsfz image bound right
        // after it is the clickable one.
        target.llsc_sfz = Utils.findRequiredViewAsType(source, R.id.llsc_sfz, "field 'llsc_sfz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_mc2_scsfz, "field 'add_mc2_scsfz' and method 'onViewClicked'");
        target.add_mc2_scsfz = Utils.castView(view, R.id.add_mc2_scsfz, "field 'add_mc2_scsfz'", ImageView.class);
        view7f08004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These labels are bound apart from the Switch fields above, so the activity can change a
        // label without touching its switch.
        target.tv_add_mc1_switch2 = Utils.findRequiredViewAsType(source, R.id.tv_add_mc1_switch2, "field 'tv_add_mc1_switch2'", TextView.class);
        target.tv_add_mc2_switch = Utils.findRequiredViewAsType(source, R.id.tv_add_mc2_switch, "field 'tv_add_mc2_switch'", TextView.class);
        target.tv_add_mc3_switch1 = Utils.findRequiredViewAsType(source, R.id.tv_add_mc3_switch1, "field 'tv_add_mc3_switch1'", TextView.class);
        target.tv_add_mc3_switch2 = Utils.findRequiredViewAsType(source, R.id.tv_add_mc3_switch2, "field 'tv_add_mc3_switch2'", TextView.class);
        // tvYulan and tvYulan2 each get their own field and listener. Both forward to the same
        // handler, so only the passed view separates them.
        view = Utils.findRequiredView(source, R.id.tvYulan, "field 'tvYulan' and method 'onViewClicked'");
        target.tvYulan = Utils.castView(view, R.id.tvYulan, "field 'tvYulan'", TextView.class);
        view7f08053b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvYulan2, "field 'tvYulan2' and method 'onViewClicked'");
        target.tvYulan2 = Utils.castView(view, R.id.tvYulan2, "field 'tvYulan2'", TextView.class);
        view7f08053c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType accepts the found view only if it is a CaiNiaoRadioGroup or a
        // subclass. Otherwise it throws before any assignment.
        target.crg_1_group = Utils.findRequiredViewAsType(source, R.id.crg_1_group, "field 'crg_1_group'", CaiNiaoRadioGroup.class);
        target.crg_2_group = Utils.findRequiredViewAsType(source, R.id.crg_2_group, "field 'crg_2_group'", CaiNiaoRadioGroup.class);
        target.crg_31_group = Utils.findRequiredViewAsType(source, R.id.crg_31_group, "field 'crg_31_group'", CaiNiaoRadioGroup.class);
        target.crg_3_group = Utils.findRequiredViewAsType(source, R.id.crg_3_group, "field 'crg_3_group'", CaiNiaoRadioGroup.class);
        // From here views are bound for clicks only. There is no activity field, so the binder
        // field is the only stored reference and exists so unbind() can remove the listener. The
        // description names only the method, and that is what a missing-id exception reports.
        view = Utils.findRequiredView(source, R.id.add_mc1_next, "method 'onViewClicked'");
        view7f080036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc2_last, "method 'onViewClicked'");
        view7f080048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like every click-only view, this one keeps no activity field. Code in the activity
        // cannot reach it through this binder and sees it only as the argument to onViewClicked.
        view = Utils.findRequiredView(source, R.id.add_mc2_next, "method 'onViewClicked'");
        view7f08004c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_hy_type, "method 'onViewClicked'");
        view7f0803fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc1_area, "method 'onViewClicked'");
        view7f08002e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc1_fee, "method 'onViewClicked'");
        view7f080031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_mc1_select_type, "method 'onViewClicked'");
        view7f080037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A new clickable id needs four matching edits: a lookup, a binder field, a listener here,
        // and a listener removal in unbind(). Without the removal, the view keeps a listener that
        // still calls into the activity.
        view = Utils.findRequiredView(source, R.id.add_mc3_last, "method 'onViewClicked'");
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_khh, "method 'onViewClicked'");
        view7f080287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The listener sits on the row, so onViewClicked receives the row as its argument even
        // when the tap lands on a non-clickable child. The add_mc1_yyzzyxq, add_mc3_jssfzyxq and
        // add_mc2_frsfzyxq text views bound earlier are separate fields.
        view = Utils.findRequiredView(source, R.id.ll_add_mc1_yyzzyxq, "method 'onViewClicked'");
        view7f080281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_mc3_jssfzyxq, "method 'onViewClicked'");
        view7f080283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last click binding. unbind() must remove every listener set from the start
        // of the constructor down to here.
        view = Utils.findRequiredView(source, R.id.ll_add_mc2_frsfzyxq, "method 'onViewClicked'");
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It runs at most once per binder.
     */
    @Override
    public void unbind() {
        // Copies the target into a local first, so the field can be cleared at once while the rest
        // of the method still reaches the activity.
        AddMerChantActivity target = this.target;
        // A second call finds null here and throws, so callers must not unbind the same binder
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field write. If a later step threw, another call would report the
        // bindings as cleared instead of repeating the work.
        this.target = null;

        // Nulling every activity field lets the old views be collected even if the activity
        // outlives its layout. Any later use of a field then fails with NullPointerException
        // instead of touching a detached view.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tv_mc_tab_1 = null;
        target.tv_mc_tab_11 = null;
        target.tv_mc_tab_2 = null;
        target.tv_mc_tab_22 = null;
        target.tv_mc_tab_3 = null;
        target.tv_mc_tab_33 = null;
        target.activity_add_merchant1 = null;
        target.activity_add_merchant2 = null;
        target.activity_add_merchant3 = null;
        target.add_mc1_switch1 = null;
        target.add_mc1_switch2 = null;
        target.add_mc2_switch = null;
        target.add_mc3_switch1 = null;
        target.add_mc3_switch2 = null;
        target.add_mc1_cardview = null;
        target.cv_detail = null;
        target.cv_lxr = null;
        target.cv_3_switch2 = null;
        target.cv_add_mc3_switch1 = null;
        target.cv_3_idmsg = null;
        target.cv_3_faren = null;
        target.add_mc1_hylx = null;
        target.add_mc1_shmc = null;
        target.process_zjyxq = null;
        target.add_mc1_ssq = null;
        target.add_mc1_xxdz = null;
        target.add_mc1_yyzzmc = null;
        target.add_mc1_yyzzh = null;
        target.add_mc1_yyzzyxq = null;
        target.add_mc1_yyzzlx = null;
        target.add_mc1_mtz = null;
        target.add_mc1_sytz = null;
        target.add_mc1_dnjyz = null;
        target.add_mc1_yyzz = null;
        target.add_mc1_khxkz = null;
        target.add_mc2_sfzzm = null;
        target.add_mc2_sfzfm = null;
        target.add_mc2_sfzzm_lxr = null;
        target.add_mc2_frxm = null;
        target.add_mc2_frsfzh = null;
        target.add_mc2_frsfzyxq = null;
        target.add_mc2_lxrxm = null;
        target.add_mc3_jsrxm = null;
        target.add_mc3_jsrsfzh = null;
        target.add_mc3_jssfzyxq = null;
        target.add_mc2_frlxdh = null;
        target.add_mc2_lxrdh = null;
        target.add_mc1_yxdz = null;
        target.add_mc2_lxrsfzh = null;
        target.add_mc3_yhkzm = null;
        target.add_mc3_yhkzm1 = null;
        target.add_mc3_yhkfm = null;
        target.add_mc3_jssqs = null;
        target.add_mc3_yhkfm2 = null;
        target.add_mc3_khxkz = null;
        target.add_mc3_khxkz3 = null;
        target.llbank1 = null;
        target.ll_khxkz = null;
        target.llbank2 = null;
        target.llbank3 = null;
        target.add_mc3_jshm = null;
        target.add_mc3_yhylsjh = null;
        target.add_mc3_jszh = null;
        target.add_mc3_jskhh = null;
        target.add_mc1_jyzffl = null;
        target.add_mc3_sfzzm = null;
        target.add_mc3_next = null;
        target.add_mc3_sfzfm = null;
        target.llsc_sfz = null;
        target.add_mc2_scsfz = null;
        target.tv_add_mc1_switch2 = null;
        target.tv_add_mc2_switch = null;
        target.tv_add_mc3_switch1 = null;
        target.tv_add_mc3_switch2 = null;
        target.tvYulan = null;
        target.tvYulan2 = null;
        target.crg_1_group = null;
        target.crg_2_group = null;
        target.crg_31_group = null;
        target.crg_3_group = null;

        // Listeners are removed through the binder's own copies, because click-only views have no
        // activity field. Each anonymous listener captures the activity, so a listener left on a
        // view would keep the activity reachable from that view.
        view7f080559.setOnClickListener(null);
        view7f080559 = null;
        view7f080035.setOnClickListener(null);
        view7f080035 = null;
        view7f08003c.setOnClickListener(null);
        view7f08003c = null;
        view7f080030.setOnClickListener(null);
        view7f080030 = null;
        view7f08003f.setOnClickListener(null);
        view7f08003f = null;
        view7f080034.setOnClickListener(null);
        view7f080034 = null;
        view7f08004f.setOnClickListener(null);
        view7f08004f = null;
        view7f08004e.setOnClickListener(null);
        view7f08004e = null;
        view7f080050.setOnClickListener(null);
        view7f080050 = null;
        view7f080063.setOnClickListener(null);
        view7f080063 = null;
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
        view7f080059.setOnClickListener(null);
        view7f080059 = null;
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
        view7f08005c.setOnClickListener(null);
        view7f08005c = null;
        view7f08005d.setOnClickListener(null);
        view7f08005d = null;
        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
        view7f08053b.setOnClickListener(null);
        view7f08053b = null;
        view7f08053c.setOnClickListener(null);
        view7f08053c = null;
        view7f080036.setOnClickListener(null);
        view7f080036 = null;
        view7f080048.setOnClickListener(null);
        view7f080048 = null;
        view7f08004c.setOnClickListener(null);
        view7f08004c = null;
        view7f0803fc.setOnClickListener(null);
        view7f0803fc = null;
        view7f08002e.setOnClickListener(null);
        view7f08002e = null;
        view7f080031.setOnClickListener(null);
        view7f080031 = null;
        view7f080037.setOnClickListener(null);
        view7f080037 = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f080287.setOnClickListener(null);
        view7f080287 = null;
        view7f080281.setOnClickListener(null);
        view7f080281 = null;
        view7f080283.setOnClickListener(null);
        view7f080283 = null;
        view7f080282.setOnClickListener(null);
        // After this the binder holds no view references. The order of removals does not matter,
        // but every view field set in the constructor must be cleared here, including any added
        // later.
        view7f080282 = null;
    }
}
