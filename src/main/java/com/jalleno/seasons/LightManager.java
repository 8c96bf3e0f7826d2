/*
 * Drives the camera flash as a torch in three modes: plain on/off, a dimmable flash, and a
 * repeating SOS pattern timed on the main looper. It also sets or restores the current window's
 * brightness. Every torch path ends in setTorch, which records torchOn and then asks the
 * CameraManager. The camera is found lazily by bindCamera, so a start call that takes an activity
 * must run before the torch can actually light. The one shared instance holds all this state.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The torch (through the camera's flash) and the window brightness, for the light screens.
 */
public class LightManager {

    /** SOS in Morse: three short, three long, three short; on/off times in ms, then a pause. */
    private static final long[] SOS = {200, 200, 200, 200, 200, 600, 600, 200, 600, 200, 600, 600, 200, 200, 200, 200, 200, 1400};

    private static LightManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraManager cameraManager;
    private String cameraId;
    private boolean torchOn;
    private double flashLevel = 1;
    private boolean flashing;
    /**
     * Index into SOS of the next tick; even entries are on-times and odd entries are off-times.
     */
    private int sosStep;

    public static synchronized LightManager getInstance() {
        if (instance == null) {
            instance = new LightManager();
        }
        return instance;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    /** 0 (off) to 1 (full). Takes effect at once while the flash is on. */
    public void setFlashLevel(double level) {
        flashLevel = Math.max(0, Math.min(1, level));
        if (flashing) {
            applyFlashLevel();
        }
    }

    public void startFlash(Activity activity) {
        bindCamera(activity);
        flashing = true;
        applyFlashLevel();
    }

    public void stopFlash() {
        flashing = false;
        setTorch(false);
    }

    public void turnOnFlashlight(Activity activity) {
        bindCamera(activity);
        setTorch(true);
    }

    public void turnOffFlashlight(Activity activity) {
        setTorch(false);
    }

    public void startSos(Activity activity) {
        bindCamera(activity);
        // Dropping any queued tick first keeps a second start from running two interleaved
        // sequences.
        handler.removeCallbacks(sosTick);
        sosStep = 0;
        handler.post(sosTick);
    }

    public void stopSos() {
        handler.removeCallbacks(sosTick);
        setTorch(false);
    }

    private final Runnable sosTick = new Runnable() {
        @Override
        public void run() {
            // Even steps switch the torch on, odd steps off; each lasts its entry in SOS.
            setTorch(sosStep % 2 == 0);
            // The delay is this step's duration, e.g. step 0 keeps the torch lit for 200 ms and
            // step 17 keeps it dark for 1400 ms before the wrap; SOS has an even length, so the
            // on/off parity survives the wrap.
            handler.postDelayed(this, SOS[sosStep]);
            sosStep = (sosStep + 1) % SOS.length;
        }
    };

    /** The window's brightness 0..1; when the window follows the system, the system setting. */
    public float getScreenBrightness(Activity activity) {
        float own = activity.getWindow().getAttributes().screenBrightness;
        if (own >= 0) {
            return own;
        }
        // With no window override, the system value is divided by 255 to match the window's 0..1
        // scale; a missing setting defaults to 128, returned as 128/255 ≈ 0.50.
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system / 255f;
    }

    public void setScreenBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Clamped to 0.01..1, so e.g. 0 or a negative value becomes 0.01 and never reads as the
        // negative value getScreenBrightness treats as following the system.
        params.screenBrightness = Math.max(0.01f, Math.min(1f, brightness));
        activity.getWindow().setAttributes(params);
    }

    /** Hands brightness back to the system setting. */
    public void resetScreenBrightness(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
    }

    private void applyFlashLevel() {
        if (flashLevel <= 0) {
            setTorch(false);
            return;
        }
        // Strength levels need API 33 and a device maximum above 1; otherwise, or on any
        // exception, the plain torch is used.
        if (Build.VERSION.SDK_INT >= 33 && cameraManager != null && cameraId != null) {
            try {
                int max = cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL);
                if (max > 1) {
                    // Scales the level to the device range with a floor of 1, e.g. level 0.5 with
                    // max 10 gives 5, while level 0.01 gives round(0.1) = 0, raised to 1.
                    cameraManager.turnOnTorchWithStrengthLevel(cameraId, Math.max(1, (int) Math.round(flashLevel * max)));
                    torchOn = true;
                    return;
                }
            } catch (Exception e) {
                // Falls back to a plain torch below.
            }
        }
        setTorch(true);
    }

    private void bindCamera(Context context) {
        // Runs once: after the manager is set, later calls do not rescan, so a device with no
        // flash keeps cameraId null; below API 23 nothing is bound and torch calls only record
        // torchOn.
        if (cameraManager != null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            cameraId = null;
        }
    }

    private void setTorch(boolean on) {
        // Recorded before the camera call and reset to false if that call fails, so it reflects
        // the request even when no camera is bound.
        torchOn = on;
        if (cameraManager == null || cameraId == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException | RuntimeException e) {
            torchOn = false;
        }
    }
}
