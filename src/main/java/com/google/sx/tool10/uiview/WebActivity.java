package com.google.sx.tool10.uiview;

import android.webkit.WebView;

import com.google.sx.tool10.base.BasicActivity;

/**
 * Shows the page whose address is in the "kj" extra.
 */
public class WebActivity extends BasicActivity {

    @Override
    public void init() {
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("kj"));
    }
}
