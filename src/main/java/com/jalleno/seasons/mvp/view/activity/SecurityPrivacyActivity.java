/*
 * Shows the security and privacy page: a title bar whose back icon closes the screen, a WebView
 * holding a bundled HTML page picked by the install channel, and two buttons. All of the wiring
 * happens in initView, and the screen registers no presenters and keeps no state of its own.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AdConfig;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.ChannelResolver;
import com.jalleno.seasons.R;
import com.jalleno.seasons.mvp.view.fragment.DisagreeFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {

    /**
     * NEW_TASK lets callers start this screen from a non-Activity context. SINGLE_TOP reuses an
     * instance already on top of the stack instead of stacking a second copy.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.txt_title)).setText(R.string.set_security_privacy);

        ImmersionBar.with(this)
                .statusBarView(R.id.view_status_bar)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.wv_security);

        // Only the exact channel string "oppo" gets the alternate page. Any other value, including
        // null, falls through to the default privacy.html.
        if(TextUtils.equals("oppo", ChannelResolver.resolve(this))){
            webView.loadUrl("file:///android_asset/privacy_o.html");
        }else{
            webView.loadUrl("file:///android_asset/privacy.html");
        }

        // A WebViewClient that defers to the default keeps link clicks inside this WebView rather
        // than handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The not-remember button stays hidden unless both flags are true.
        if (AdConfig.isEnabled() && AppPreferences.isAree()) {
            View btnNotRemember = findViewById(R.id.btn_not_remember);
            btnNotRemember.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btn_turn_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisagreeFragment.show(getSupportFragmentManager());
            }
        });
    }
}
