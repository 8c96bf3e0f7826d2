// Stand-in for TodayStepCounter's com.today.step.lib.TodayStepService (the library is not served): a
// service that counts today's steps from Sensor.TYPE_STEP_COUNTER events. The sensor reports steps
// since boot; each event adds what the counter grew since the last one (after a reboot, when it falls,
// the whole new reading), and a new day starts again from 0. Day, count and last reading are kept in
// the preferences "today_step". Bound clients get a Binder speaking the library's AIDL interface
// com.today.step.lib.ISportStepInterface: transaction 1 = getStepCount (int), 2 = getSportData (JSON).
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    public static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

    private SharedPreferences prefs;
    private SensorManager sensorManager;

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeInt((int) Math.min(Integer.MAX_VALUE, getTodayStep().getStep()));
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeString("[" + getTodayStep() + "]");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            record((long) event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Adds the growth of the boot counter since the last reading to today's count. */
    synchronized void record(long counter) {
        long last = prefs.getLong("counter", -1);
        long grown = last < 0 ? 0 : counter >= last ? counter - last : counter;
        prefs.edit().putString("day", today()).putLong("step", getTodayStep().getStep() + grown)
                .putLong("counter", counter).apply();
    }

    /** Today's count; 0 when the last count is of another day. */
    public synchronized TodayStepData getTodayStep() {
        String today = today();
        return new TodayStepData(today, today.equals(prefs.getString("day", null)) ? prefs.getLong("step", 0) : 0);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
