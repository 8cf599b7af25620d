/*
 * Binds WebViewActivity2's back text, title and WebView fields from its layout and forwards
 * back-text taps to onViewClicked. unbind clears all three fields and the listener, and throws if
 * run twice.
 */
package com.work.xczx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.xczx.R;

public class WebViewActivity2_ViewBinding implements Unbinder {
  private WebViewActivity2 target;

  private View tvLeftView;

  public WebViewActivity2_ViewBinding(WebViewActivity2 target) {
    // The root is the decor view, so the content view must be set before binding, as initUI does.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity2_ViewBinding(WebViewActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is not declared final, but the listener can capture it because it is never
        // reassigned in this constructor.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The layout id is lowercase webview while the field is webView; the lookup is driven by the
    // id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.webView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
