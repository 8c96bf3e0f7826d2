/*
 * Shows two red packet dialogs on a bare AppCompatActivity, without a server. The tip's delay is
 * an Rx timer, so the test swaps the computation scheduler for a TestScheduler and moves its clock
 * by hand. After each step it idles the main looper so any dismissal work can run. tearDown resets
 * RxJavaPlugins so later tests get the real schedulers again.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.fragment.OpenRedPacketFragment;
import com.jalleno.seasons.mvp.view.fragment.ReceiveRedEnvelopeTipDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The red packet opening and the full-screen tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPacketDialogsTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tipShowsItsTextIgnoresBackAndClosesAfterItsDelay() {
        TestScheduler clock = new TestScheduler(); // the tip's delay is an Rx timer
        // The handler is installed before the dialog is built and shown, so its timer is scheduled
        // on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ReceiveRedEnvelopeTipDialog.Builder builder = new ReceiveRedEnvelopeTipDialog.Builder();
        builder.tip = "红包已到账";
        builder.delayMillis = 1500;
        ReceiveRedEnvelopeTipDialog tip = builder.build();
        boolean[] finished = new boolean[1];
        tip.setCallback(() -> finished[0] = true);
        tip.show(host.getSupportFragmentManager(), "tip");
        idle(100);
        assertEquals("红包已到账", ((TextView) tip.getView().findViewById(R.id.tv_tip)).getText().toString());
        // A back key press must leave the dialog added.
        tip.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertTrue(tip.isAdded());

        // 1400 ms is 100 short of delayMillis, so the callback has not fired yet; the next 100 ms
        // reach 1500, and the tip calls back and removes itself.
        clock.advanceTimeBy(1400, TimeUnit.MILLISECONDS);
        idle(100);
        assertFalse(finished[0]);
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        idle(100);
        assertTrue(finished[0]);
        assertFalse(tip.isAdded());
    }

    @Test
    public void openedPacketShowsItsCoinsUntilTapped() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        OpenRedPacketFragment packet = new OpenRedPacketFragment();
        Bundle args = new Bundle();
        // The coin count reaches the fragment through its arguments under the key coinNumber and
        // is shown as plain text.
        args.putInt("coinNumber", 300);
        packet.setArguments(args);
        packet.show(host.getSupportFragmentManager(), "packet");
        // Two seconds of looper time pass before the text is read.
        idle(2000);
        assertEquals("300", ((TextView) packet.getView().findViewById(2131298425)).getText().toString());

        // Tapping this view removes the dialog from the fragment manager.
        packet.getView().findViewById(2131298027).performClick();
        idle(100);
        assertFalse(packet.isAdded());
    }
}
