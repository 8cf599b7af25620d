/*
 * Binds HomeAllItemActivity's back text and title fields and attaches a click listener to each of
 * ten views. Every listener forwards to the activity's onViewClicked, which must distinguish the
 * views by id. Nine of those views are never stored on the activity, so the binding keeps its own
 * reference to each for unbind to detach. Construction throws if any id is missing from the
 * layout; unbind nulls the two fields, detaches all ten listeners and throws if called again.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class HomeAllItemActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there is what makes a repeated unbind throw.
   */
  private HomeAllItemActivity target;

  private View tvLeftView;

  private View tvshhbView;

  private View tvjjglView;

  private View tvgrgdView;

  private View tvddglView;

  private View tvsqglView;

  private View tvtjjxView;

  private View tvzhView;

  private View tvzcmbView;

  private View tvsmrzView;

  /**
   * Looks up views under the window's decor view, so the activity's content must already be set.
   */
  public HomeAllItemActivity_ViewBinding(HomeAllItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAllItemActivity_ViewBinding(final HomeAllItemActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception message when a view is missing or has
    // another type.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Each listener captures the final target, so the activity stays reachable from these views
    // until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A new menu entry needs a lookup and listener here, a field for its view, and a matching
    // removal in unbind. Without the removal, the view keeps the activity referenced.
    view = Utils.findRequiredView(source, R.id.tvshhb, "method 'onViewClicked'");
    tvshhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvjjgl, "method 'onViewClicked'");
    tvjjglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvgrgd, "method 'onViewClicked'");
    tvgrgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvddgl, "method 'onViewClicked'");
    tvddglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsqgl, "method 'onViewClicked'");
    tvsqglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvtjjx, "method 'onViewClicked'");
    tvtjjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvzh, "method 'onViewClicked'");
    tvzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvzcmb, "method 'onViewClicked'");
    tvzcmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsmrz, "method 'onViewClicked'");
    tvsmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeAllItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two fields live on the activity; the other view references belong to this
    // binding.
    target.tvLeft = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvshhbView.setOnClickListener(null);
    tvshhbView = null;
    tvjjglView.setOnClickListener(null);
    tvjjglView = null;
    tvgrgdView.setOnClickListener(null);
    tvgrgdView = null;
    tvddglView.setOnClickListener(null);
    tvddglView = null;
    tvsqglView.setOnClickListener(null);
    tvsqglView = null;
    tvtjjxView.setOnClickListener(null);
    tvtjjxView = null;
    tvzhView.setOnClickListener(null);
    tvzhView = null;
    tvzcmbView.setOnClickListener(null);
    tvzcmbView = null;
    tvsmrzView.setOnClickListener(null);
    tvsmrzView = null;
  }
}
