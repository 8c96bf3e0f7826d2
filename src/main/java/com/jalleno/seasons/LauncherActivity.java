/*
 * Entry activity. If the agreement was already accepted, it enters at once. Otherwise it shows the
 * agreement dialog and waits for an AgreeEvent on EventBus2: agreeing enters, declining shows the
 * disagree dialog.
 */
package com.jalleno.seasons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.DisagreeFragment;
import com.jalleno.seasons.mvp.view.fragment.UserAgreementPrivacyFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * The app's entry. On a first run it asks for the user agreement and privacy policy; once agreed,
 * it starts the deferred components and opens the home screen. Declining offers the disagree
 * dialog, whose exit closes the app.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before registering, so this path never subscribes.
        if (AppPreferences.isAree()) {
            enter();
            return;
        }
        EventBus2.getDefault().register(this);
        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second one.
        if (savedInstanceState == null) {
            UserAgreementPrivacyFragment.newInstance(false).show(getSupportFragmentManager(), "agreement");
        }
    }

    @Subscribe
    public void onAgreeEvent(AgreeEvent event) {
        if (event.isAgree()) {
            enter();
        } else {
            DisagreeFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Starts the application's deferred components before MainActivity opens, then finishes so
     * that back does not return here.
     */
    public void enter() {
        ((MyApplication) getApplication()).initComponents();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The already-agreed path never registered, so unregister only when registered.
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
