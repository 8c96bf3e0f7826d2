/*
 * Follows a tutorial video from the exercise tab. The tapped item starts the player screen with
 * the video address in the "url" extra. On faked media the player reaches the playing state, it
 * outlasts a pause and resume, and the back icon finishes the screen.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.ui.activity.PlayVideoActivity;
import com.example.ui.activity.StepCleanMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.VideoView;

public class PlayVideoTest extends UiTestBase {

    @Test
    public void tutorialVideoPlaysItsAddressAndClosesOnBack() {
        StepCleanMainActivity main = startMain();
        click(main.motionFragment.videoItem2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("http://videos.example/sportmv/b.mp4", intent.getStringExtra("url"));

        // the player's media: one minute of video at any address
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The player is built from the captured intent, so it receives the same extras the main
        // screen sent; setup takes it through create, start and resume.
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity page = controller.get();
        idle();
        assertEquals(VideoView.STATE_PLAYING, page.videoView.getCurrentPlayState());
        // Pausing and resuming before the back tap checks that this lifecycle round trip does not
        // stop the back icon from closing the page.
        controller.pause().resume();
        click(page.findViewById(com.example.libmarketui.R.id.iv_back));
        assertTrue(page.isFinishing());
        controller.destroy();
    }
}
