/*
 * Covers the weight diary page reached from the exercise tab. The enter helper opens the
 * add-weight dialog, types a value and confirms it. A valid value lands in today's stored row, the
 * value text and the line chart. An out-of-range value leaves the dialog open with its field reset
 * and nothing stored. A third test opens the carbon-cycle diet plan and counts its days.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.sqlBean.CleanStepModel;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.dialog.AddStepWeightDiaryDialog;
import com.example.ui.fragment.StepWeightDiaryFragment;
import com.example.ui.fragment.WeightSecondLevelFragment;
import com.jalleno.seasons.CleanStepBean;

import org.junit.Test;

import java.util.List;

public class WeightDiaryTest extends UiTestBase {

    private StepWeightDiaryFragment openDiary(StepCleanMainActivity activity) {
        click(activity.motionFragment.weightDiaryImage);
        return top(activity, StepWeightDiaryFragment.class);
    }

    /**
     * Returns the dialog so that callers can check whether it is still added after confirm.
     */
    private static AddStepWeightDiaryDialog enter(StepWeightDiaryFragment diary, String text) {
        click(diary.addWeightText);
        AddStepWeightDiaryDialog dialog = diary.addWeightDialog;
        dialog.weightEditText.setText(text);
        click(dialog.confirmButton);
        return dialog;
    }

    @Test
    public void weightIsStoredForTodayAndCharted() {
        StepCleanMainActivity activity = startMain();
        StepWeightDiaryFragment diary = openDiary(activity);
        enter(diary, "60.5");

        List<CleanStepBean> days = CleanStepModel.getInstance(app).loadAllSteps();
        // Only one day row exists because the application state was reset before the test.
        assertEquals(1, days.size());
        assertEquals(60.5f, days.get(0).getWeight(), 0f);
        assertEquals("60.5", diary.weightValueText.getText().toString());
        assertNotNull(diary.lineChart.getData());
        // The first entry of the first data set carries the weight just entered.
        assertEquals(60.5f, diary.lineChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    @Test
    public void weightOutOfRangeIsRefusedAndTheDialogStays() {
        StepCleanMainActivity activity = startMain();
        AddStepWeightDiaryDialog dialog = enter(openDiary(activity), "999");
        assertTrue(dialog.isAdded());
        // After the refusal the field shows "52.0" instead of the typed "999".
        assertEquals("52.0", dialog.weightEditText.getText().toString());
        // Today's row exists, but its weight is not positive, so the refused value was not saved.
        assertTrue(CleanStepModel.getInstance(app).loadAllSteps().get(0).getWeight() <= 0f);
    }

    @Test
    public void dietPlanShowsItsDays() {
        StepCleanMainActivity activity = startMain();
        click(openDiary(activity).imgCarbonCycle);
        WeightSecondLevelFragment plan = top(activity, WeightSecondLevelFragment.class);
        assertEquals("碳循环减肥法", plan.titleText.getText().toString());
        assertEquals(7, plan.recyclerView.getAdapter().getItemCount());
    }
}
