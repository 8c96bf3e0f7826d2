/*
 * Reuses the privacy policy layout to show the user agreement. It retitles the page and hides the
 * layout's turn-on button. It then sets up an immersive status bar with dark icons and loads the
 * agreement from the app's bundled assets into the layout's WebView. It has no presenter.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.R;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Shows the user agreement, the page beside SecurityPrivacyActivity's privacy policy.
 */
public class UserPrivacyActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        // NEW_TASK lets a non-Activity context start it, and SINGLE_TOP keeps a second launch from
        // stacking another copy on top.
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
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.set_user_agreement);
        // The shared layout's button belongs to the privacy page, so it is hidden here.
        findViewById(R.id.btn_turn_on).setVisibility(View.GONE);
        // Dark status bar icons are requested, with a 0.2 alpha bar as the fallback where dark
        // icons are unsupported.
        ImmersionBar.with(this)
                .statusBarView(R.id.view_status_bar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        ((WebView) findViewById(R.id.wv_security)).loadUrl("file:///android_asset/user_agreement.html");
    }
}
