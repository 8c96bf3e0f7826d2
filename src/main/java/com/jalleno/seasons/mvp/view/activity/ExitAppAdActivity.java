/*
 * Shows an ad as the app exits, then closes and posts an OptionsBuilder with autoPlay true on
 * EventBus2. That exit step is reached in one of three ways: when the ad's DelayedTask runs, at
 * once when showAd reports that no ad could be shown, or after eight seconds if the ad has not
 * finished by then. The adFinished flag keeps the timer from repeating the exit after the ad's
 * callback, the back key is ignored, and onDestroy cancels the timer.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.os.CountDownTimer;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.AdView;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.OptionsBuilder;
import com.jalleno.seasons.R;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class ExitAppAdActivity extends BaseMvpActivity implements AdView {

    /**
     * Created and registered in initPresenters, which must run before initView calls showAd.
     */
    public AdPresenter adHelper;

    /**
     * Started in initView in every case and cancelled in onDestroy.
     */
    public CountDownTimer exitTimer;

    /**
     * Set only by the ad's callback; the timer checks it so the exit step runs once.
     */
    public boolean adFinished;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit_app_ad;
    }

    @Override
    public void initView() {
        // A false return means no ad was shown, so the exit runs immediately below instead of in
        // the callback.
        if (!adHelper.showAd(ExitAppAdActivity.this, new DelayedTask(1) {
            @Override
            public void run() {
                adFinished = true;
                // Skips finish and the post if the activity is already destroyed.
                if (!ExitAppAdActivity.this.isDestroyed()) {
                    ExitAppAdActivity.this.finish();
                    EventBus2 eventBus = EventBus2.getDefault();
                    OptionsBuilder options = new OptionsBuilder();
                    options.setAutoPlay(true);
                    eventBus.post(options);
                }
            }
        })) {
            // No ad could be shown, so leave at once
            if (!ExitAppAdActivity.this.isDestroyed()) {
                ExitAppAdActivity.this.finish();
                EventBus2 eventBus = EventBus2.getDefault();
                OptionsBuilder options = new OptionsBuilder();
                options.setAutoPlay(true);
                eventBus.post(options);
            }
        }
        // 8000 ms in total; the 1000 ms ticks do nothing. For example, an ad whose callback has
        // not run after 8 s leaves through onFinish.
        exitTimer = new CountDownTimer(8000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Leaves only if the activity is still alive and the ad's callback has not already
                // run the exit.
                if (!ExitAppAdActivity.this.isDestroyed() && !ExitAppAdActivity.this.adFinished) {
                    ExitAppAdActivity.this.finish();
                    EventBus2 eventBus = EventBus2.getDefault();
                    OptionsBuilder options = new OptionsBuilder();
                    options.setAutoPlay(true);
                    eventBus.post(options);
                }
            }
        }.start();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The presenter's fixed arguments are passed as they are; it is added to the list so the
        // base class manages it with the others.
        adHelper = new AdPresenter(this, 4294967296L, "adScene", "statisticEntrance");
        presenters.add(adHelper);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the exit ad is on screen
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
    }

    @Override
    public void onAdLoad(String adType) {

    }

    @Override
    public void onAdFailed(String adType) {

    }

    @Override
    public void onAdShown(String adType) {

    }
}
