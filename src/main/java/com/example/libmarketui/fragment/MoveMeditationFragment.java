/*
 * Drives a one-second counter on the main thread and folds each session into a stored daily total.
 * start() resets sessionSeconds and schedules tick, which bumps the counter, redraws it and
 * reschedules itself. stop() removes tick, adds sessionSeconds to the bean from loadToday(), saves
 * it to MMKV and redraws both labels. The running flag picks between the two on each tap, and
 * onDestroyView() calls stop() so a session still running is saved.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.bean.MeditationBean;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Locale;

/**
 * Meditation page: a start/stop timer; each finished session is added to today's meditation time
 * (a MeditationBean kept in MMKV, in seconds, begun again on a new day).
 */
public class MoveMeditationFragment extends BaseMvpFragment {
    /**
     * MMKV key for the single MeditationBean; the total is stored in seconds, while showToday()
     * shows whole minutes.
     */
    public static final String KEY_MEDITATION = "sp_move_meditation_today";

    public TextView timerText;
    public TextView todayText;
    public ImageView startStopButton;
    /**
     * Bound to the main looper so tick runs on the UI thread and may touch the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds of the current session; back to zero after stop().
     */
    public int sessionSeconds = 0;
    public boolean running = false;
    /**
     * Self-rescheduling: each run posts itself again 1000 ms later, so only removeCallbacks in
     * stop() ends the chain.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sessionSeconds++;
            showTimer();
            handler.postDelayed(this, 1000);
        }
    };

    public static MoveMeditationFragment newInstance() {
        MoveMeditationFragment fragment = new MoveMeditationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_meditation;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        timerText = view.findViewById(R.id.tv_timer);
        todayText = view.findViewById(R.id.tv_meditation_time);
        startStopButton = view.findViewById(R.id.img_start_and_stop);
        startStopButton.setOnClickListener(v -> {
            if (running) {
                stop();
            } else {
                start();
            }
        });
        showTimer();
        showToday();
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    public final void start() {
        running = true;
        sessionSeconds = 0;
        startStopButton.setImageResource(R.drawable.ic_meditation_stop);
        // The first tick comes after one second, so the display stays at 00:00 until then.
        handler.postDelayed(tick, 1000);
    }

    /** Ends the session and adds it to today's time. */
    public final void stop() {
        running = false;
        // Pending ticks are removed before the total is read, so the counter cannot advance after
        // it is added.
        handler.removeCallbacks(tick);
        startStopButton.setImageResource(R.drawable.ic_meditation_start);
        MeditationBean today = loadToday();
        // E.g. a stored 300 s plus a 125 s session gives 425 s, shown as 7 minutes.
        today.setMeditationTime(today.getMeditationTime() + sessionSeconds);
        // Stamping now keeps the total counted as today's by loadToday().
        today.setSaveTime(System.currentTimeMillis());
        MMKV.defaultMMKV().encode(KEY_MEDITATION, today);
        // Reset so the timer label reads 00:00 once the session is saved.
        sessionSeconds = 0;
        showTimer();
        showToday();
    }

    /** Today's stored total, or a zero one when the stored total is of another day. */
    public static MeditationBean loadToday() {
        MeditationBean bean = MMKV.defaultMMKV().decodeParcelable(KEY_MEDITATION, MeditationBean.class);
        // A total saved before today's day start is replaced with a new bean, so the first read of
        // a day starts over.
        if (bean == null || bean.getSaveTime() < MovementModel.dayStart(0)) {
            bean = new MeditationBean();
        }
        return bean;
    }

    public final void showTimer() {
        // Minutes and seconds, both zero-padded: 125 s shows as 02:05; past 99 minutes the minute
        // field just grows.
        timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", sessionSeconds / 60, sessionSeconds % 60));
    }

    public final void showToday() {
        // Integer division drops the remainder, so 119 s shows as 1 minute.
        todayText.setText(String.format(Locale.getDefault(), "今日冥想%d分钟", loadToday().getMeditationTime() / 60));
    }

    @Override
    public void onDestroyView() {
        // stop() also removes tick, so no tick is left to run against the views being destroyed.
        if (running) {
            stop();
        }
        super.onDestroyView();
    }
}
