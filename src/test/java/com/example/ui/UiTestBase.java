/*
 * Base for the health-section UI tests. Before each test it fetches the Robolectric application,
 * initialises the helpers and the key-value store, clears the model singletons and sets the
 * fragment used for the fifth tab. Helpers then start the main activity, switch tabs, click views
 * and drain the main looper. Because the looper is paused, queued work runs only when a helper
 * idles it.
 */
package com.example.ui;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.libmarketui.R;
import com.example.sqlBean.CleanStepModel;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.fragment.RecommendFragment;
import com.example.ui.model.CircleModel;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.FragmentFactory;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the health section's main screen on a fresh application (singletons reset). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class UiTestBase {
    protected Application app;

    @Before
    public void freshApp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        MMKV.initialize(app);
        // Clearing these instances keeps a model built for an earlier test from being handed out
        // again.
        CleanStepModel.instance = null;
        CircleModel.instance = null;
        com.example.ui.sdktrace.MotionTrackModel.instance = null;
        // The host app's settings page stands in for the fifth tab.
        FragmentFactory.getInstance().fragment = new RecommendFragment();
    }

    protected StepCleanMainActivity startMain() {
        // setup() takes the activity through create, start and resume; idling afterwards runs the
        // work those steps posted.
        StepCleanMainActivity activity = Robolectric.buildActivity(StepCleanMainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Shows tab index (0..4) through the bottom navigation. */
    protected void tab(StepCleanMainActivity activity, int index) {
        // ids[index] throws ArrayIndexOutOfBoundsException for any index outside 0..4.
        int[] ids = {R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4, R.id.rl_tab5};
        activity.bottomNavigation.findViewById(ids[index]).performClick();
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The page pushed over the screen last (BaseMvpActivity.startFragment). */
    protected static <T extends Fragment> T top(StepCleanMainActivity activity, Class<T> type) {
        // type.cast throws ClassCastException when the top page is of another class, which fails
        // the test at once.
        return type.cast(activity.currentFragment);
    }
}
