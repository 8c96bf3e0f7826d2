/*
 * Opens a URL in a WebView that fills the activity, using the title passed in the intent as the
 * page title; start launches it for a result under the caller's request code.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a web page (an H5 activity page) full screen, titled with the given title. */
public class BrowserActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public static void start(Activity activity, String url, int requestCode, String title) {
        Intent intent = new Intent(activity, BrowserActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing url extra leaves the WebView blank instead of failing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
