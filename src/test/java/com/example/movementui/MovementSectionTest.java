/*
 * Covers the movement section: the tab shell, habit check-in, water cups, the weight diary, a GPS
 * workout with a fence alarm, the sport-page timer and the BMI page. The BMI bands and
 * weight-input rules are tested as direct calls. setUp initialises MMKV and the utility helpers,
 * places a HostPage as the factory's fourth-tab page and clears the application model singleton.
 * Each test builds its activity with Robolectric, acts on views, drains the main looper with idle,
 * and reads the outcome from MovementModel's record for today or from app preferences.
 */
package com.example.movementui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.PushMessage;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.example.libmarketui.R;
import com.example.movementui.activity.Movement3Activity;
import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.example.movementui.dialog.AddWeightDialog;
import com.example.movementui.dialog.SettingTargetSportTimeDialog;
import com.example.movementui.dialog.TrackDialog;
import com.example.movementui.fragment.HealthFragment;
import com.example.movementui.fragment.MovementFragment2;
import com.example.movementui.fragment.WeightDiaryFragment;
import com.example.movementui.model.MovementModel;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.DailyRecord;
import com.jalleno.seasons.FragmentFactory;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovementSectionTest {
    private Application app;

    /** The host's "me" page of the fourth tab. */
    public static class HostPage extends BaseMvpFragment {
        /**
         * Borrows an existing layout; the page only needs to inflate, so initView and
         * initPresenters do nothing.
         */
        @Override public int getLayoutId() { return R.layout.popup_explain; }
        @Override public void initView(View view) { }
        @Override public void initPresenters(List<BasePresenter> presenters) { }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppUtils.init(app);
        FragmentFactory.getInstance().fragment = new HostPage();
        ApplicationModel.instance = null;
    }

    /**
     * Runs every task on the main looper that is due at the current simulated time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MovementMainActivity startMain() {
        MovementMainActivity activity = Robolectric.buildActivity(MovementMainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns the bound item view at a position. A position not yet laid out gives a null holder
     * and a NullPointerException.
     */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private DailyRecord today() {
        return MovementModel.getInstance(app).today();
    }

    @Test
    public void shellStartsOnSportsAndSwitchesTabs() {
        MovementMainActivity activity = startMain();
        assertEquals(0, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.rl_tab2).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.rl_tab4).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        // Page 3 of the pager is the same fragment instance that was planted in the factory.
        assertSame(FragmentFactory.getInstance().fragment, activity.pagerAdapter.getItem(3));
        assertTrue(activity.drinkFragment.isAdded());
    }

    @Test
    public void checkedHabitIsStoredForToday() {
        MovementMainActivity activity = startMain();
        assertFalse(today().isBreakfast());
        // Row 2 of the habit list is breakfast, and tapping its icon marks it done.
        row(activity.movementFragment.getView(), R.id.rv_habit_list, 2).findViewById(R.id.img_habit_item).performClick();
        idle();
        assertTrue(today().isBreakfast());
        assertTrue(activity.movementFragment.habits.get(2).isCompletion());
    }

    @Test
    public void ninthCupIsRefused() {
        MovementMainActivity activity = startMain();
        activity.findViewById(R.id.rl_tab3).performClick();
        View button = activity.drinkFragment.getView().findViewById(R.id.img_drink_btn);
        // Nine taps against a limit of eight cups: only eight end up accomplished, and the latest
        // toast is the day's success message.
        for (int i = 0; i < 9; i++) {
            button.performClick();
        }
        int drunk = 0;
        for (DrinkLotsOfWaterBean cup : today().getDrinkList()) {
            drunk += cup.isAccomplish() ? 1 : 0;
        }
        assertEquals(8, drunk);
        assertEquals("恭喜~今日喝水打卡成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weightAddedShowsInDiary() {
        MovementMainActivity activity = startMain();
        activity.findViewById(R.id.rl_tab2).performClick();
        activity.healthFragment.getView().findViewById(R.id.img_weight_diary_in).performClick();
        idle();
        WeightDiaryFragment diary = (WeightDiaryFragment) activity.currentFragment;
        diary.getView().findViewById(R.id.tv_add_weight).performClick();
        idle();
        // The dialog is looked up in the diary's child fragment manager, where the diary shows it.
        AddWeightDialog dialog = (AddWeightDialog) diary.getChildFragmentManager().findFragmentByTag("AddWeightDialog");
        dialog.weightInput.setText("65.5");
        dialog.notarizeButton.performClick();
        idle();
        // Today's record and the diary's single row must agree on the entered value.
        assertEquals(65.5f, today().getWeight(), 0.001f);
        assertEquals(1, diary.adapter.getItemCount());
        TextView weight = row(diary.getView(), R.id.rv_weight_diary, 0).findViewById(R.id.tv_weight_value);
        assertEquals("65.5kg", weight.getText().toString());
    }

    @Test
    public void gpsWorkoutFedWithLocationsIsSavedAndShownOnSportsHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.FOREGROUND_SERVICE);
        // Sport type 0 with target time 0. The controller is kept so the activity can later be
        // driven through pause, stop and destroy.
        Intent intent = new Intent(app, Movement3Activity.class).putExtra("SportType", 0).putExtra("TargetTime", 0);
        ActivityController<Movement3Activity> controller = Robolectric.buildActivity(Movement3Activity.class, intent).setup();
        Movement3Activity workout = controller.get();
        idle();
        // Tapping the state icon starts the workout before any fixes arrive.
        workout.sportStateImage.performClick();
        idle();
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        // 13 fixes, each 0.0005° of latitude further north (about 55 m), with 5 m accuracy and 10
        // s of simulated time between them, 130 s in all.
        for (int i = 0; i < 13; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.90 + i * 0.0005);
            fix.setLongitude(116.40);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        assertTrue(workout.pathPoints.size() > 1);
        // A fence-enter alarm for the fence "home" is pushed straight into the trace listener,
        // which must post a notification on the "trace" channel.
        workout.traceListener.onPushCallback((byte) 0x04, new PushMessage(new FenceAlarmPushInfo("home",
                MonitoredAction.enter, new Point(new LatLng(39.9, 116.4), 1000))));
        Notification alarm = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("运动轨迹围栏提醒", shadowOf(alarm).getContentTitle().toString());
        assertEquals("trace", alarm.getChannelId());
        // Completing the long press ends the workout and brings up the track dialog; its OK button
        // finishes the activity.
        workout.longClickView.clickListener.onLongPressCompleted();
        idle();
        TrackDialog dialog = (TrackDialog) workout.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertTrue(workout.isFinishing());
        // The activity is torn down before tickCount is read. The count must cover at least 120
        // ticks of the 130 s fed in and must match the stored running value.
        controller.pause().stop().destroy();
        assertTrue(workout.tickCount >= 120);
        assertEquals(workout.tickCount, today().getRunning());

        MovementMainActivity home = startMain();
        // A new shell reads the saved session: total time 2 and one sport day.
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_all_time)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_sport_day)).getText().toString());
    }

    @Test
    public void sportPageTimerReachesTargetAndSavesTheSession() {
        MovementMainActivity activity = startMain();
        // Row 3 of the sports list opens the sport page, a MovementFragment2.
        row(activity.movementFragment.getView(), R.id.rv_sports_list, 3).performClick();
        idle();
        MovementFragment2 page = (MovementFragment2) activity.currentFragment;
        page.targetLayout.performClick();
        idle();
        SettingTargetSportTimeDialog target = (SettingTargetSportTimeDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("SettingTargetSportTimeDialog");
        // A target of 1 is set, then the timer runs for 61 simulated seconds, past the target.
        target.targetTimeInput.setText("1");
        target.notarizeButton.performClick();
        page.startSportIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("(已完成)", page.targetNoSettingView.getText().toString());
        page.backView.performClick();
        idle();
        // Going back saves the session, and 60 is stored as today's rope-skipping value even
        // though 61 s passed.
        assertEquals(60, today().getRopeSkipping());
    }

    @Test
    public void heightAndWeightGiveTheBmiAndAreKept() {
        MovementMainActivity activity = startMain();
        activity.findViewById(R.id.rl_tab2).performClick();
        View page = activity.healthFragment.getView();
        EditText height = page.findViewById(R.id.et_height);
        EditText weight = page.findViewById(R.id.et_weight);
        height.requestFocus();
        height.setText("170");
        weight.requestFocus();
        weight.setText("65");
        // 65 / 1.70² = 65 / 2.89 = 22.49, shown with one decimal as 22.5.
        assertEquals("22.5", ((TextView) page.findViewById(R.id.tv_health_count)).getText().toString());
        assertEquals("正常", ((TextView) page.findViewById(R.id.tv_health_state)).getText().toString());
        // The height is also kept in app preferences.
        assertEquals(170.0, AppPrefs.getBmiResult().getHeight(), 0.001);
    }

    @Test
    public void bmiBandsHaveNoHoles() {
        HealthFragment health = HealthFragment.newInstance();
        // Each probe sits between one-decimal values near a band edge, so a gap between bands
        // would show up here. 27.95 and 28.0 fall on either side of the edge of band 4.
        assertEquals(1, health.getBmiCategory(18.45));
        assertEquals(2, health.getBmiCategory(23.95));
        assertEquals(3, health.getBmiCategory(27.95));
        assertEquals(4, health.getBmiCategory(28.0));
    }

    @Test
    public void weightInputTakesUpToThreeDigitsAndOneDecimal() {
        AddWeightDialog dialog = AddWeightDialog.newInstance();
        // Accepts at most three integer digits and one decimal: 65.55 has two decimals, 1000 has
        // four digits, and .5 has no integer part.
        assertTrue(dialog.isValidWeight("65.5"));
        assertFalse(dialog.isValidWeight("65.55"));
        assertFalse(dialog.isValidWeight("1000"));
        assertFalse(dialog.isValidWeight(".5"));
    }
}
