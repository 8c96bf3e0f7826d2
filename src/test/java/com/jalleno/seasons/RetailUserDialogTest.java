package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalleno.seasons.mvp.view.activity.ExitAppAdActivity;
import com.jalleno.seasons.mvp.view.dialog.RetailUserDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The retention dialog: its choice is posted as the exit-retention result, or the user leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailUserDialogTest {
    final List<OptionsBuilder> results = new ArrayList<>();
    AppCompatActivity host;

    @Subscribe
    public void onResult(OptionsBuilder options) {
        results.add(options);
    }

    @Before
    public void setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        AdManager.config.setDisabled(false);
        EventBus.getDefault().register(this);
        host = Robolectric.setupActivity(AppCompatActivity.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    RetailUserDialog show(int type) {
        RetailUserDialog dialog = new RetailUserDialog();
        Bundle args = new Bundle();
        args.putInt("type_key", type);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "retail" + type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return dialog;
    }

    @Test
    public void offerIsPostedAsTheTabToShowOrTheUserLeavesThroughTheExitAd() {
        RetailUserDialog offer = show(2);
        Button confirm = offer.getView().findViewById(R.id.open_confirm);
        assertEquals("领取188金币奖励", confirm.getText().toString());
        confirm.performClick();
        assertEquals(1, results.get(0).requestCode);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isAdded());

        RetailUserDialog other = show(3);
        other.getView().findViewById(R.id.tv_exit_app).performClick();
        assertEquals(ExitAppAdActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, results.size());
    }

    @Test
    public void continueOfferShowsItsAdAndStays() {
        RetailUserDialog dialog = show(4);
        ViewGroup ad = dialog.getView().findViewById(R.id.fl_ad_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());

        dialog.getView().findViewById(R.id.redBagBtn).performClick();
        assertTrue(results.get(0).cancelable);
        assertEquals(-1, results.get(0).requestCode);
    }
}
