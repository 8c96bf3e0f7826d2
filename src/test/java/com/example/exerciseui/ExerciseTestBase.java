package com.example.exerciseui;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.example.exerciseui.fragment.MedalFragment;
import com.example.libmarketui.R;
import com.example.libmarketui.model.SportModel;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.FragmentFactory;
import com.jalleno.seasons.PrefsManager;
import com.jalleno.seasons.RunningBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the exercise section on a fresh application (singletons reset). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ExerciseTestBase {
    protected Application app;

    @Before
    public void freshApp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        MMKV.initialize(app);
        SportModel.instance = null;
        PrefsManager.instance = null;
        ExerciseApplicationModel.instance = null;
        // The host app's settings page stands in as the fourth tab.
        FragmentFactory.getInstance().fragment = MedalFragment.newInstance();
    }

    protected ExerciseMainActivity startMain() {
        ExerciseMainActivity activity = Robolectric.buildActivity(ExerciseMainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Shows tab index (0..3) through the bottom navigation. */
    protected static void tab(ExerciseMainActivity activity, int index) {
        int[] ids = {R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4};
        click(activity.bottomNavigation.findViewById(ids[index]));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** A long press on an end button that a parent takes over: cancel comes instead of up. */
    protected static void holdThenCancel(View button) throws InterruptedException {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the long press starts the timer
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        for (int i = 0; i < 10; i++) { // the release task stops it off the main thread
            Thread.sleep(30);
            idle();
        }
    }

    /** The page pushed over the screen last (BaseMvpActivity.startFragment). */
    protected static <T extends Fragment> T top(ExerciseMainActivity activity, Class<T> type) {
        return type.cast(activity.currentFragment);
    }

    /** Today's stored record (one per day). */
    protected RunningBean today() {
        List<RunningBean> all = SportModel.getInstance(app).loadAllSports();
        return all.get(all.size() - 1);
    }
}
