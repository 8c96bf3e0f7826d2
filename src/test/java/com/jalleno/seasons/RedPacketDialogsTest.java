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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The red packet opening and the full-screen tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPacketDialogsTest {

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tipShowsItsTextIgnoresBackAndClosesAfterItsDelay() throws Exception {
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
        tip.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertTrue(tip.isAdded());

        RedBagTest.waitUntil(() -> finished[0]); // the delay runs on an Rx timer in real time
        assertFalse(tip.isAdded());
    }

    @Test
    public void openedPacketShowsItsCoinsUntilTapped() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        OpenRedPacketFragment packet = new OpenRedPacketFragment();
        Bundle args = new Bundle();
        args.putInt("coinNumber", 300);
        packet.setArguments(args);
        packet.show(host.getSupportFragmentManager(), "packet");
        idle(2000);
        assertEquals("300", ((TextView) packet.getView().findViewById(2131298425)).getText().toString());

        packet.getView().findViewById(2131298027).performClick();
        idle(100);
        assertFalse(packet.isAdded());
    }
}
