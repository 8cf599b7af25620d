/*
 * Connects CashierActivity to its layout. It looks up six views by id into the activity's fields,
 * and gives twenty views click listeners that all call the activity's onViewClicked, which tells
 * them apart by id. Each clickable view is also kept in its own field so unbind can detach its
 * listener. Binding must happen after the layout is set, since every lookup is required. unbind
 * reverses all of it and may be called only once per binding.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private CashierActivity target;

  /**
   * Each of the twenty view fields below holds one clickable view so that unbind can later remove
   * its listener.
   */
  private View view2131232089;

  private View view2131232129;

  private View view2131232187;

  private View view2131232134;

  private View view2131232130;

  private View view2131232141;

  private View view2131232142;

  private View view2131231998;

  private View view2131231692;

  private View view2131232143;

  private View view2131231835;

  private View view2131231836;

  private View view2131231837;

  private View view2131231838;

  private View view2131231839;

  private View view2131231840;

  private View view2131231841;

  private View view2131231842;

  private View view2131231843;

  private View view2131231844;

  public CashierActivity_ViewBinding(CashierActivity target) {
    // Uses the window's decor view as the root, so the views can be found only once setContentView
    // has run, as initUI does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, with the quoted description, if the id is missing or the view has
    // another type, so the layout and the field types must agree.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", RelativeLayout.class);
    // tv_left is both a field and a click source, so it is looked up once, cast to TextView,
    // stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view2131232089 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and the switch on its id in onViewClicked decides what
        // happens.
        target.onViewClicked(p0);
      }
    });
    // The list and the two text views are only read and written by the activity, so they get
    // fields but no listeners.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvAnther = Utils.findRequiredViewAsType(source, R.id.tvAnther, "field 'tvAnther'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    // From here on, views are bound for clicks only: the activity has no field for them and
    // reaches them through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvac, "method 'onViewClicked'");
    view2131232129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four operator buttons share one branch in onViewClicked, which casts the view to
    // TextView to read its symbol, so these ids must be TextViews or subclasses in the layout.
    view = Utils.findRequiredView(source, R.id.tvxg, "method 'onViewClicked'");
    view2131232187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvcf, "method 'onViewClicked'");
    view2131232134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdel, "method 'onViewClicked'");
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvadd, "method 'onViewClicked'");
    view2131232130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Equals button; the activity routes it to dengyu.
    view = Utils.findRequiredView(source, R.id.tvdengyu, "method 'onViewClicked'");
    view2131232142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pay button. The debounce drops only clicks that arrive before the previous one is handled,
    // so later presses still each post their own order request.
    view = Utils.findRequiredView(source, R.id.tvSkuan, "method 'onViewClicked'");
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the backspace; unlike the keypad keys it is never cast to TextView, so any view type
    // works for this id.
    view = Utils.findRequiredView(source, R.id.rldelnum, "method 'onViewClicked'");
    view2131231692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dot and the ten digit keys follow. onViewClicked appends each key's text, so the label
    // on the key is exactly what gets typed.
    view = Utils.findRequiredView(source, R.id.tvdian, "method 'onViewClicked'");
    view2131232143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv0, "method 'onViewClicked'");
    view2131231835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    view2131231836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    view2131231837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    view2131231838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    view2131231839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onViewClicked'");
    view2131231840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "method 'onViewClicked'");
    view2131231841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "method 'onViewClicked'");
    view2131231842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "method 'onViewClicked'");
    view2131231843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the twenty click bindings. Each new clickable id needs a field, a listener here and
    // a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.tv9, "method 'onViewClicked'");
    view2131231844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be nulled before the views are cleared.
    CashierActivity target = this.target;
    // A second call finds target null and throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the released view tree.
    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.rlvItem = null;
    target.tvAnther = null;
    target.tvEdit = null;

    // Removing each listener also drops that listener's reference to the activity; the stored view
    // is then cleared.
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131232129.setOnClickListener(null);
    view2131232129 = null;
    view2131232187.setOnClickListener(null);
    view2131232187 = null;
    view2131232134.setOnClickListener(null);
    view2131232134 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
    view2131232130.setOnClickListener(null);
    view2131232130 = null;
    view2131232142.setOnClickListener(null);
    view2131232142 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131232143.setOnClickListener(null);
    view2131232143 = null;
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231836.setOnClickListener(null);
    view2131231836 = null;
    view2131231837.setOnClickListener(null);
    view2131231837 = null;
    view2131231838.setOnClickListener(null);
    view2131231838 = null;
    view2131231839.setOnClickListener(null);
    view2131231839 = null;
    view2131231840.setOnClickListener(null);
    view2131231840 = null;
    view2131231841.setOnClickListener(null);
    view2131231841 = null;
    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131231843.setOnClickListener(null);
    view2131231843 = null;
    view2131231844.setOnClickListener(null);
    view2131231844 = null;
  }
}
