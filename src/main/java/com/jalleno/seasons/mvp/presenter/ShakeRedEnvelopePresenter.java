/*
 * Drives the shake campaign page. checkStatus and requestRedEnvelope both refresh RedBagCounter
 * and read its state for the current time. They then route to the campaign-end retry, the daily
 * cap dialog or the next step. The presenter also listens to the accelerometer from attach until
 * destroy, so the listener lives as long as the view is attached. A strong enough shake calls
 * requestRedEnvelope as a user request, at most one per SHAKE_GAP_MILLIS and only while the
 * fragment is resumed and visible.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.RedEnvelopeView;

/**
 * The shake campaign: decides what comes next from {@link RedBagCounter} (the first big red
 * envelope, the next red envelope, the daily cap, the campaign's end) and listens to the
 * accelerometer: a shake while the page is shown asks for a red envelope, as the shake button does.
 */
public class ShakeRedEnvelopePresenter extends BasePresenter<RedEnvelopeView> implements SensorEventListener {
    /** Acceleration (m/s²) a shake must pass, about 2.5 g. */
    public static final float SHAKE_ACCELERATION = 2.5f * SensorManager.GRAVITY_EARTH;
    /** Shakes closer than this to the last one are the same shake. */
    public static final long SHAKE_GAP_MILLIS = 3000;

    /**
     * Null when the presenter was built without a context; every use checks for that.
     */
    public final SensorManager sensorManager;
    /**
     * Time of the last accepted shake in ms; it starts at 0, so the first strong shake always
     * passes the gap check.
     */
    public long lastShakeTime;

    public ShakeRedEnvelopePresenter(Context context) {
        super(context);
        // With a null context there is no sensor manager, and attach then registers nothing.
        sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void attach(RedEnvelopeView view) {
        super.attach(view);
        // A device without an accelerometer skips registration, so no shake ever reaches
        // onSensorChanged.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void destroy() {
        // Unregistering before the base destroy stops sensor callbacks from reaching a presenter
        // whose view is gone.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.destroy();
    }

    /**
     * Runs when the page is shown. {@code quiet} (the first big envelope was already handled on an
     * earlier visit): only the campaign's end is shown; otherwise the next step starts.
     */
    public void checkStatus(boolean quiet) {
        RedEnvelopeView view = getView();
        if (view == null) {
            return;
        }
        RedBagCounter counter = RedBagCounter.getInstance();
        // As in requestRedEnvelope, the counter is refreshed before its state and count are read.
        counter.refresh();
        int state = counter.getState(System.currentTimeMillis());
        // The notice shows how many envelopes are left today, clamped at zero: with a cap of 10
        // and 12 counted it shows 0, not -2.
        view.onNoticeText("今日还可领取" + Math.max(RedBagCounter.DAILY_CAP - counter.getRedBagCount(), 0) + "个红包");
        // The campaign's end is checked before quiet, so even a quiet visit learns the campaign is
        // over.
        if (state == RedBagCounter.STATE_ENDED) {
            view.onAdRetry();
        } else if (quiet) {
            return;
        } else if (state == RedBagCounter.STATE_CAPPED) {
            view.showCeilingDialog();
        } else {
            // True when the first big envelope was already taken or the campaign is marked ended
            // in preferences.
            view.onFirstRedEnvelopeResult(AppPreferences.isFirstBigRedEnvelope() || AppPreferences.isActivityEnd());
        }
    }

    /**
     * Asks for the next red envelope: its counter dialog opens, or the daily cap or the campaign's
     * end shows. {@code tips} hides the counter's progress row; {@code redPacketClick}: the user
     * asked (tap or shake) rather than the page.
     */
    public void requestRedEnvelope(boolean tips, boolean redPacketClick) {
        RedEnvelopeView view = getView();
        if (view == null) {
            return;
        }
        RedBagCounter counter = RedBagCounter.getInstance();
        counter.refresh();
        int state = counter.getState(System.currentTimeMillis());
        if (state == RedBagCounter.STATE_ENDED) {
            view.onAdRetry();
        } else if (state == RedBagCounter.STATE_CAPPED) {
            view.showCeilingDialog();
        } else {
            // The counter picks the next envelope type; tips and redPacketClick pass through to
            // the dialog unchanged.
            view.showFrontDialog(counter.getNextType(), tips, redPacketClick);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Magnitude of the acceleration vector including gravity: a phone at rest reads about 9.8
        // m/s², well under the threshold of about 24.5, so only a real jolt passes.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        // A reading 1 s after an accepted shake is dropped (1000 < 3000); one 3.5 s later counts
        // as a new shake.
        if (Math.sqrt(x * x + y * y + z * z) < SHAKE_ACCELERATION || now - lastShakeTime < SHAKE_GAP_MILLIS) {
            return;
        }
        // A view that is not a Fragment is not filtered by visibility here.
        RedEnvelopeView view = getView();
        // Only while the page is on screen (resumed and, in a pager, the page shown).
        if (view instanceof Fragment && !(((Fragment) view).isResumed() && ((Fragment) view).getUserVisibleHint())) {
            return;
        }
        // The time is recorded only for an accepted shake, so shakes ignored while off screen do
        // not start the gap.
        lastShakeTime = now;
        // tips is true, so the counter dialog hides its progress row; redPacketClick marks this as
        // the user's request.
        requestRedEnvelope(true, true);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
