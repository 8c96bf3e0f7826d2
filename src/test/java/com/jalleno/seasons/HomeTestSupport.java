/*
 * Shared setup for the home-screen tests. start() gives each test a fresh event bus, its own
 * running CoinServer with the API client pointed at it, cleared app singletons, and a fake step
 * sensor bound to a live TodayStepService. The other helpers act on that state: login and earn3000
 * go through the server, home and openGame drive MainActivity, and waitUntil pumps the main looper
 * while server replies arrive. Host is a bare activity that shows whatever fragment sits in its
 * static page field when it is built.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.bean.request.AppTaskRequest;
import com.jalleno.server.CoinServer;
import com.tencent.mmkv.MMKV;
import com.today.step.lib.TodayStepService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The home tests' start: the coin server, the app context pieces, the step counter, a host screen. */
final class HomeTestSupport {
    /**
     * Replaced by every start() call; tests stop it in their teardown.
     */
    static CoinServer server;
    static TodayStepService stepService;

    static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null); // screens of earlier tests stay registered on the old bus
        // A server is started on each call. Its URL is put in the system property before
        // ApiManager init runs, so the client is built against this test's server.
        server = CoinServer.start(0);
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getUrl());
        ApiManager.getInstance().init();
        // AppUtils and MMKV are initialized against this test's application. The step model, the
        // cached config response and the saved user are then cleared so nothing carries over from
        // an earlier test.
        AppUtils.init(app);
        MMKV.initialize(app);
        StepCountModel.instance = null;
        AppPreferences.configResponse = null;
        UserManager.getInstance().saveUserInfo(null);
        // A step counter is registered, and binding to TodayStepService connects to stepService.
        shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        stepService = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), stepService.onBind(null));
        return app;
    }

    static UserInfo login(String device) throws Exception {
        // Logs in through ApiManagerTest with the given device string and saves the returned user
        // as current, so later requests and screens see a logged-in user.
        UserInfo user = ApiManagerTest.login(device);
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    /** The step counter sensor reports {@code sinceBoot} steps. */
    static void sensor(float sinceBoot) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Application.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{sinceBoot}).build());
    }

    /** Pays the user 3000 coins through three video tasks (600 + 900 + 1500) and shows that balance. */
    static void earn3000(String userUuid) throws Exception {
        AppTaskRequest tasks = new AppTaskRequest();
        tasks.setUserUuid(userUuid);
        // Three task entries, each with the value 3, go out in one request, and await blocks until
        // the server answers. The reply is not read; the local coin count is set to 3000 directly
        // afterwards.
        tasks.setTaskList(Arrays.asList(new AppTaskRequest.TaskList(90001, 3),
                new AppTaskRequest.TaskList(90002, 3), new AppTaskRequest.TaskList(90003, 3)));
        ApiManagerTest.await(ApiManager.getApiService().request(tasks));
        UserManager.getInstance().setCurrentCoinNum(3000);
    }

    /** Home once its config is in, on its idiom tab once the draw entrance has played its animation. */
    static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the config carrying the turntable game settings, which the server delivers on
        // another thread.
        waitUntil(() -> AppPreferences.getConfigResponse().getTurntableGameCfg() != null);
        ((android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NewRewardFragment"))
                .getDialog().findViewById(2131296869).performClick(); // the new user closes the reward offer
        PrefsManager.getInstance().putBoolean("sp_show_card_guide", false); // the card guide's snapshot fails on a second test's canvas
        // Switches to the second tab and waits until the draw entrance animation has started,
        // meaning its progress is above zero.
        main.bottomNavigation.tabSecond.performClick();
        waitUntil(() -> main.idiomFragment.ivViewEntrance.getProgress() > 0);
        return main;
    }

    /** Home's draw entrance is tapped (the wheel) or swiped (the cards). */
    static MainActivity openGame(MainActivity main, boolean swipe) {
        touch(main.idiomFragment.getView().findViewById(R.id.rl_entrance), swipe);
        return main;
    }

    /** A finger taps the view, or swipes it to the left. */
    static void touch(View view, boolean swipe) {
        // All three events share the timestamp t and y = 10. Down is at x = 200 and up at x = 20.
        // A swipe adds a move to x = 20 in between, a 180 px drag to the left.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        if (swipe) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 10, 0));
    }

    /** Runs the main looper until the condition holds (server replies arrive from other threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 250 rounds of idling the looper and sleeping 20 ms, about 5 s. The final
        // assert fails the test if the condition still does not hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A plain screen showing one page. */
    public static class Host extends BaseMvpActivity {
        /**
         * Must be set before the activity is built, because initView reads it.
         */
        static Fragment page;

        @Override
        public int getLayoutId() {
            // A platform layout, since the page is shown through startFragment.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initPresenters(List<BasePresenter> presenters) {
        }

        @Override
        public void initView() {
            startFragment(null, page);
        }
    }
}
