/*
 * A WebView that installs a default WebViewClient when constructed, so links clicked in a page
 * load inside this view instead of being handed to another app.
 */
package com.work.xczx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在本页内打开链接的 WebView
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }
}
