/*
 * Shows a web page inside the app: onCreate sets up the WebView with JavaScript and DOM storage,
 * registers the activity as a script bridge, and loads the URL passed in the launching Intent.
 */
package com.to.tosdk.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lib.tosdk.R;

/**
 * <p>描述：</p>
 * 1. 支持App内web ，
 * <p>
 */
public class ToWebViewActivity extends Activity {

    public WebView webView;

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_to_web_view);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // No bridge is registered below API 17, so page scripts that call javatojs find nothing
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "javatojs");
        }
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself instead of handing it
                // to another app.
                return false;
            }
        });

        String url = getIntent().getStringExtra("key_url");
        // A missing or empty "key_url" extra leaves the page blank and reports nothing.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }
}
