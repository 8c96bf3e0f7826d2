/*
 * Plays a single video in a screen of its own: initView reads the address from the launching
 * Intent's "url" extra, gives it to a VideoView with a StandardVideoController and starts playback
 * at once. The activity's lifecycle callbacks then drive the player, pausing and resuming it with
 * the screen, releasing it on destroy, and offering it the back key first.
 */
package com.example.ui.activity;

import android.view.View;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * @Description: 播放视频
 */
public class PlayVideoActivity extends BaseMvpActivity {

    public String videoUrl;

    public VideoView videoView;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont(false) gives light status-bar icons, drawn over the R.id.v_status
        // view.
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.video_view);
        // If the Intent carries no extras, no URL is set and playback is not started, but the back
        // button still finishes the screen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            videoUrl = getIntent().getExtras().getString("url");
            videoView.setUrl(videoUrl); //设置视频地址
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent("", false);
            videoView.setVideoController(controller); //设置控制器
            videoView.start();
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after release makes the null checks in onPause and onResume skip the
        // player on any later call.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // VideoView.onBackPressed returns true when the player handles the key itself; only a
        // false result lets the activity close normally.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * No presenters are added, so this screen runs without any.
     */
    @Override
    public void initPresenters(List<BasePresenter> list) {}

}
