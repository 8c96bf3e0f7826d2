/*
 * Drives the health section of LittleTigerCountingStepsActivity end to end. Sensor readings must
 * become the sport page's step and calorie figures and today's StepCountBean row. The sport timer
 * must feed its calories back to the sport page. The BMI page must compute and store its result.
 * The diet page must move foods between its two lists and keep today's intake across a restart.
 * The diary must list the stored days. Every test builds the activity only after start() has reset
 * the singletons and wired a fake step sensor to a live TodayStepService, then advances the main
 * looper by hand and checks both the views and today's row.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.mvp.model.HealthyDietModel;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.jalleno.seasons.mvp.view.fragment.BMIFragment;
import com.jalleno.seasons.mvp.view.fragment.DietFragment;
import com.jalleno.seasons.mvp.view.fragment.SportTimeFragment;
import com.today.step.lib.TodayStepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HealthSectionTest {
    private Application app;
    private StepCountModel model;

    /**
     * Nulls the step, diet and preference singletons so nothing from an earlier test's application
     * is reused, then builds the step model against this application.
     */
    @Before
    public void start() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        StepCountModel.instance = null;
        HealthyDietModel.instance = null;
        PrefsManager.instance = null;
        model = StepCountModel.getInstance(app);
        // Forces ButterKnife's static debounce flag to true, so a click is not dropped while an
        // earlier click's re-enable is still waiting on the looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Registers a step counter with the shadow SensorManager. Without it getDefaultSensor
        // returns null and sensor() has no sensor to send events for.
        shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // Creates the step service and registers its binder. When the activity binds to
        // TodayStepService, Robolectric then connects it to this instance.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), service.onBind(null));
    }

    /**
     * Delivers one TYPE_STEP_COUNTER event to every registered listener. Its single value is the
     * cumulative count since boot.
     */
    private static void sensor(float sinceBoot) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Application.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{sinceBoot}).build());
    }

    /**
     * Moves the main looper's clock forward by the given time and runs every task posted or
     * scheduled up to then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks a bottom-navigation tab and allows 300 ms of looper time for the page switch before
     * the caller reads the activity's fragments.
     */
    private static LittleTigerCountingStepsActivity tab(LittleTigerCountingStepsActivity activity, View tab) {
        tab.performClick();
        idle(300);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080 × 4000 so the RecyclerView binds its
        // holders. findViewHolderForAdapterPosition returns null for a position that is not laid
        // out, so a row beyond what fits fails here with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Today's row, looked up by the model's formatted date string for today.
     */
    private StepCountBean today() {
        return model.queryByDate(model.getTodayDate());
    }

    @Test
    public void sensorStepsShowOnSportHomeAndInTodaysDiary() {
        // The first reading, 1000, arrives before the activity exists. The page then shows 2234 −
        // 1000 = 1234, so the earliest reading acts as the base the count starts from.
        sensor(1000);
        sensor(2234);
        LittleTigerCountingStepsActivity activity = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup().get();
        idle(0);
        assertEquals("1234", activity.sportFragment.mTvStep.getText().toString());
        // 2500 − 1000 = 1500 steps. Five seconds of looper time lets the page and today's row
        // catch up, and 1500 steps must show as 30 kcal.
        sensor(2500);
        idle(5000);
        assertEquals("1500", activity.sportFragment.mTvStep.getText().toString());
        assertEquals("30", activity.sportFragment.mTvKcal.getText().toString());
        assertEquals(1500, today().getCount());

        // The fourth tab is ViewPager index 3, the diary. Its first row must be today's entry,
        // with today's date and the new step count.
        tab(activity, activity.bottomNav.tabFourth);
        assertEquals(3, activity.viewPager.getCurrentItem());
        View first = row(activity.diaryFragment.recyclerView, 0);
        assertEquals("今日日记", text(first, R.id.tv_diary_title));
        assertEquals(model.getTodayDate(), text(first.findViewById(R.id.diary_day), R.id.mainTitle));
        assertTrue(text(first.findViewById(R.id.diary_day), R.id.subTitle).startsWith("1500步"));
    }

    @Test
    public void sportTimerCountsMinutesAndItsCaloriesReachTheSportHome() {
        LittleTigerCountingStepsActivity activity = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup().get();
        // Starting brisk walking replaces the activity's current fragment with SportTimeFragment.
        activity.sportFragment.mGoFast.performClick();
        idle(0);
        SportTimeFragment timer = (SportTimeFragment) activity.currentFragment;
        assertEquals("快走计时", timer.mTitle.getText().toString());
        // 62 s of looper time must show as 01:01 and 11 kcal. Ending the run must carry those 11
        // kcal into the sport page's brisk-walk and total figures and into today's row.
        idle(62000);
        assertEquals("01:01", timer.mTime.getText().toString());
        assertEquals("11", timer.mKcal.getText().toString());

        timer.mEndRun.performClick();
        idle(0);
        assertEquals("11", activity.sportFragment.mTvGoFastKcal.getText().toString());
        assertEquals("11", activity.sportFragment.mTvAllKcal.getText().toString());
        assertEquals(11, today().getBriskWalkingCalories());
    }

    @Test
    public void bmiSavesInputsAndTodaysRowAndAnEmptyFieldAsksForInput() {
        LittleTigerCountingStepsActivity activity = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup().get();
        BMIFragment bmi = tab(activity, activity.bottomNav.tabSecond).bmiFragment;
        // 170 cm and 55 kg give 55 / 1.70² = 55 / 2.89 ≈ 19.03, shown as 19.0. The test expects
        // that value on today's row along with sex 1 for 男, and the thin band selected.
        bmi.edtSg.setText("170");
        bmi.bmiSex.performClick();
        idle(0);
        // The sex picker is a dialog fragment added with an empty tag. Its tv_male and tv_female
        // views set the choice.
        activity.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.tv_male).performClick();
        idle(0);
        bmi.edtTz.setText("55");
        assertEquals("男", bmi.bmiSex.getText().toString());
        assertEquals("BMI指数：19.0", bmi.tvBmiTips.getText().toString());
        assertTrue(bmi.tvPs.isSelected());
        assertEquals("建议您适当补充营养，增重1.8Kg", bmi.tvJsTips.getText().toString());
        assertEquals(170, PrefsManager.getInstance().get("SG_KEY", 0));
        assertEquals(55f, PrefsManager.getInstance().get("TZ_KEY", 0f), 0f);
        assertEquals(19.03f, today().getBmi(), 0.01f);
        assertEquals(1, today().getSex());

        // Switching to female (sex 2) at 50 kg keeps the thin band selected but changes the
        // suggested gain to 1.0 kg.
        bmi.bmiSex.performClick();
        idle(0);
        activity.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.tv_female).performClick();
        bmi.edtTz.setText("50");
        assertTrue("the second table's thin band ends at BMI 18", bmi.tvPs.isSelected());
        assertEquals("建议您适当补充营养，增重1.0Kg", bmi.tvJsTips.getText().toString());
        assertEquals(2, today().getSex());

        // Clearing the weight hides the band, shows the input prompt and writes 0 to TZ_KEY.
        // Reading it with a default of 1f proves the key was written and not just absent.
        bmi.edtTz.setText("");
        assertEquals(View.VISIBLE, bmi.tvError.getVisibility());
        assertEquals(View.GONE, bmi.tvPs.getVisibility());
        assertEquals("请完善个人信息后查看BMI指数", bmi.tvError.getText().toString());
        assertEquals(0f, PrefsManager.getInstance().get("TZ_KEY", 1f), 0f);
    }

    @Test
    public void dietAddsAndRemovesFoodsAndTodaysIntakeSurvivesReopening() {
        ActivityController<LittleTigerCountingStepsActivity> first = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup();
        DietFragment diet = tab(first.get(), first.get().bottomNav.tabThird).dietFragment;
        // The top list starts with 19 foods and the chosen list is hidden. Both adds click row 0:
        // each add takes that food out of the top list, so the second click hits the next food.
        // That leaves 19 − 2 = 17 foods and an intake count of 2 for today.
        assertEquals(19, diet.mRvTop.getAdapter().getItemCount());
        assertEquals(View.GONE, diet.mBottomLy.getVisibility());
        row(diet.mRvTop, 0).findViewById(R.id.mTvAdd).performClick();
        row(diet.mRvTop, 0).findViewById(R.id.mTvAdd).performClick();
        assertEquals(17, diet.mRvTop.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, diet.mBottomLy.getVisibility());
        assertEquals(2, today().getNutrientIntakeBumber());

        // Removing the first chosen food drops the count to 1. The activity is then torn down
        // completely.
        row(diet.mRvBottom, 0).findViewById(R.id.mTvAdd).performClick();
        assertEquals(1, today().getNutrientIntakeBumber());
        first.pause().stop().destroy();

        // Resetting the diet singleton makes the reopened page read today's choices back from
        // storage. It must show the one remaining food with its remove label.
        HealthyDietModel.instance = null;
        LittleTigerCountingStepsActivity again = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup().get();
        diet = tab(again, again.bottomNav.tabThird).dietFragment;
        assertEquals(1, diet.mRvBottom.getAdapter().getItemCount());
        assertEquals("黄瓜", text(row(diet.mRvBottom, 0), R.id.mTvName));
        assertEquals("移除", text(row(diet.mRvBottom, 0), R.id.mTvAdd));
    }

    @Test
    public void diaryListsStoredDaysTodayFirst() {
        // Stores three days with counts of 1000 × ago + 500: two days ago 2500, yesterday 1500,
        // today 500.
        long day = 24L * 3600 * 1000;
        for (long ago : new long[]{2, 1, 0}) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(model.formatDate(new java.util.Date(System.currentTimeMillis() - ago * day)));
            bean.setCount(1000 * (int) ago + 500);
            model.save(bean);
        }
        LittleTigerCountingStepsActivity activity = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup().get();
        RecyclerView list = tab(activity, activity.bottomNav.tabFourth).diaryFragment.recyclerView;
        // All three rows must show and the empty view must be hidden. The header must read
        // year-month, with the month counted from 1 and not zero padded.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.diaryFragment.getView().findViewById(R.id.ctl_empty).getVisibility());
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(now.get(java.util.Calendar.YEAR) + "-" + (now.get(java.util.Calendar.MONTH) + 1),
                activity.diaryFragment.tvMonthDay.getText().toString());
        // Today must come first, then the older days in the order they were saved, so 2500 before
        // 1500. Only the first two rows show a title; the second one opens the past entries.
        String[] titles = {"今日日记", "往日日记", "往日日记"};
        String[] steps = {"500步", "2500步", "1500步"};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals(titles[i], text(row, R.id.tv_diary_title));
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_diary_title).getVisibility());
            assertTrue(text(row.findViewById(R.id.diary_day), R.id.subTitle).startsWith(steps[i]));
        }
    }
}
