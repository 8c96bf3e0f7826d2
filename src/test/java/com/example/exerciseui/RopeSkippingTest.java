/*
 * Drives the rope-skipping check-in from the exercise main screen. It picks a 30-minute time
 * target on the target page, starts the rope timer and runs the paused main looper ahead until the
 * target-complete dialog shows. It then takes the medal and checks the stored day record and the
 * medal count.
 */
package com.example.exerciseui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.exerciseui.dialog.TargetCompleteDialog;
import com.example.exerciseui.fragment.SettingTargetFragment;
import com.example.exerciseui.fragment.SportsCheckInFragment3;
import com.example.exerciseui.widget.LongEndClickView;
import com.example.libmarketui.R;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.RunningBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class RopeSkippingTest extends ExerciseTestBase {

    /**
     * Returns the row's view, which exists only once the row is laid out, so callers use it after
     * an idle has let the list draw.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void timeTargetReachedStoresTheCheckInAndEarnsAMedal() throws Exception {
        ExerciseMainActivity main = startMain();
        click(main.sportsFragment.skippingRopeLayout);
        SportsCheckInFragment3 rope = top(main, SportsCheckInFragment3.class);
        click(rope.getView().findViewById(R.id.img_target));
        SettingTargetFragment target = top(main, SettingTargetFragment.class);
        click(item(target.tabRecyclerView, 1)); // 时间
        click(item(target.targetValueList, 1).findViewById(R.id.tv_exercise_target_value)); // 30 minutes
        assertEquals("00:30:00", target.targetValueText.getText().toString());
        click(target.bottomButtonLayout);
        LongEndClickView end = rope.getView().findViewById(R.id.long_click_view);
        holdThenCancel(end); // the end button's timer stops
        assertEquals(0, end.counter.get());

        click(rope.getView().findViewById(R.id.img_sport_state));
        TargetCompleteDialog done = null;
        // Each pass runs the main looper ten simulated seconds ahead, so the cap of 2000 leaves
        // room past the 1800-second target; if the dialog never shows, done stays null and the tap
        // below fails.
        for (int s = 0; s < 2000 && done == null; s += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            done = (TargetCompleteDialog) main.getSupportFragmentManager().findFragmentByTag("TargetCompleteDialog");
        }
        click(done.getView().findViewById(R.id.tv_take_medal));

        RunningBean today = today();
        assertEquals(1800, today.getSkippingTime());
        // Stored calories are 0.116 per skipped second: 1800 × 0.116 = 208.8.
        assertEquals(1800 * 0.116, today.getTotalCalories(), 0.01);
        assertEquals(3, today.getMovementDataBeanList().get(0).getSportType());
        assertEquals(1, AppPrefs.getSportMedal().getMedalNumber());
    }
}
