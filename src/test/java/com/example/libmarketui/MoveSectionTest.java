/*
 * Exercises the move section's shell and pages: tab switching, weight entry, step history, article
 * detail, step-sensor counting and the fruit-and-vegetable diet goal. setUp initialises MMKV and
 * the utility helpers on this test's application, borrows HostPage from the movement tests as the
 * factory's page, and clears the step, sport and diet model singletons so each test starts from an
 * empty store. Tests launch activities with Robolectric and drain the main looper with idle before
 * reading views or stored models.
 */
package com.example.libmarketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.activity.HealthCareDetailActivity;
import com.example.libmarketui.fragment.MoveDietFragment;
import com.example.libmarketui.model.HealthyDietModel;
import com.example.libmarketui.model.SportModel;
import com.example.libmarketui.model.StepCountModel;
import com.example.movementui.MovementSectionTest;
import com.example.movementui.model.MovementModel;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.FragmentFactory;
import com.jalleno.seasons.StepCountBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoveSectionTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppUtils.init(app);
        // Set before any activity is built, because the shell shows this fragment; the first test
        // checks that it gets added.
        FragmentFactory.getInstance().fragment = new MovementSectionTest.HostPage();
        StepCountModel.instance = null;
        SportModel.instance = null;
        HealthyDietModel.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MoveMainActivity startMain() {
        MoveMainActivity activity = Robolectric.buildActivity(MoveMainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void shellOpensEachPageFromItsTab() {
        MoveMainActivity activity = startMain();
        assertEquals(0, activity.viewPager.getCurrentItem());
        int[] tabs = {R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4, R.id.rl_tab5, R.id.rl_tab6};
        // Tabs 2 to 6 map to pager pages 1 to 5; the shell starts on page 0.
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(i + 1, activity.viewPager.getCurrentItem());
        }
        idle();
        // Idling lets the pager attach its pages, including the factory's host page.
        assertTrue(FragmentFactory.getInstance().fragment.isAdded());
    }

    @Test
    public void weightEnteredShowsInChartAndWeeklyAverage() {
        MoveMainActivity activity = startMain();
        activity.findViewById(R.id.rl_tab2).performClick();
        idle();
        View page = activity.weightFragment.getView();
        EditText today = page.findViewById(R.id.et_today_weight);
        today.requestFocus();
        today.setText("65");
        // Entry 6 of the first data set receives today's value.
        assertEquals(65f, activity.weightFragment.barChart.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0.01f);
        assertEquals(65f, MovementModel.getInstance(app).today().getWeight(), 0.01f);
        // With only one weight entered, the average equals that weight.
        assertEquals("平均体重65kg", ((TextView) page.findViewById(R.id.tv_average_weight)).getText().toString());
    }

    @Test
    public void stepHistoryListsStoredDaysNewestFirst() {
        StepCountModel model = StepCountModel.getInstance(app);
        // Days 3, 2 and 1 are stored in that order with 3000, 2000 and 1000 steps, each against a
        // target of 2000.
        for (int day = 3; day >= 1; day--) {
            model.insertStepCount(new StepCountBean(null, MovementModel.dayStart(day), 1, 1000 * day, 2000));
        }
        StepHistoryActivity history = Robolectric.buildActivity(StepHistoryActivity.class).setup().get();
        idle();
        RecyclerView list = history.findViewById(R.id.rv_items);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_step);
        // The top row is day 1's record, with 1000 steps.
        assertEquals("1000/2000步", first.getText().toString());
    }

    @Test
    public void articleOpensItsDetail() {
        MoveMainActivity activity = startMain();
        activity.findViewById(R.id.rl_tab5).performClick();
        idle();
        RecyclerView news = activity.healthCareFragment.getView().findViewById(R.id.rv_news);
        // Clicking the first article starts the detail activity, and its intent is then replayed
        // to build that activity.
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthCareDetailActivity.class.getName(), intent.getComponent().getClassName());
        HealthCareDetailActivity detail = Robolectric.buildActivity(HealthCareDetailActivity.class, intent).setup().get();
        assertEquals("饭后散步的好处", ((TextView) detail.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("运动养生", detail.titleText.getText().toString());
    }

    @Test
    public void detectedStepsAreCountedForToday() {
        SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
        // The step detector is registered with the shadow sensor manager before startMain, so it
        // is present when the activity sets up its listener.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        MoveMainActivity activity = startMain();
        for (int i = 0; i < 3; i++) {
            // Each event carries a value of 1, so three events give three steps. They are shown on
            // the sport page and stored under today's day start.
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{1f}).build());
        }
        assertEquals("3", activity.sportFragment.todayStepText.getText().toString());
        assertEquals(3, StepCountModel.getInstance(app).queryStepCountByDate(MovementModel.dayStart(0)).getStepCount());
    }

    @Test
    public void fivePortionsOfFruitAndVegetablesMeetTheDay() {
        MoveMainActivity activity = startMain();
        MoveDietFragment diet = activity.dietFragment;
        for (int i = 0; i < 4; i++) {
            // Portions 0 to 3 are eaten, and four portions do not yet meet the day's goal.
            diet.eat(i);
        }
        assertFalse(diet.todayDiet().getNutritionalIndicators());
        diet.eat(4);
        assertTrue(diet.todayDiet().getNutritionalIndicators());
        // The calorie text shows the total for the five portions eaten.
        assertEquals("329千卡", diet.caloriesText.getText().toString());
    }
}
