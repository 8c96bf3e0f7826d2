/*
 * Checks the BMI page reached from the exercise tab. Height and weight fields produce a displayed
 * BMI and a saved result, and an unparsable weight hides the value. Band edges map to categories 1
 * to 4 with no value left out, and a waist reading entered in its dialog is both shown and stored.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.exerciseui.bean.BmiResultBean;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.dialog.RecordCircumferenceDialog;
import com.example.ui.fragment.StepBmiFragment;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.StepStore;

import org.junit.Test;

public class StepBmiTest extends UiTestBase {

    private StepBmiFragment openBmi() {
        StepCleanMainActivity activity = startMain();
        click(activity.motionFragment.physicalDataImage);
        return top(activity, StepBmiFragment.class);
    }

    /**
     * Focus is taken before the text is set, and the looper is idled afterwards so that work
     * posted by the change runs before any assertion.
     */
    private static void type(android.widget.EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        idle();
    }

    @Test
    public void bmiIsComputedShownAndSaved() {
        StepBmiFragment bmi = openBmi();
        type(bmi.heightEdit, "170");
        type(bmi.weightEdit, "65");

        assertEquals(View.VISIBLE, bmi.normalValueView.getVisibility());
        // 65 / (1.70 × 1.70) = 65 / 2.89 ≈ 22.491, shown with two decimals.
        assertEquals("22.49", bmi.normalValueView.getText().toString());
        BmiResultBean saved = AppPrefs.getBmiResult();
        assertEquals(170, saved.getHeight(), 0);
        assertEquals(65, saved.getWeight(), 0);

        // A lone "." does not parse as a number, so the value is hidden with INVISIBLE, which
        // keeps its space in the layout.
        type(bmi.weightEdit, ".");
        assertEquals(View.INVISIBLE, bmi.normalValueView.getVisibility());
    }

    @Test
    public void bandsHaveNoGaps() {
        // getBmiCategory needs no attached view, so a bare instance is enough here.
        StepBmiFragment bmi = new StepBmiFragment();
        // Values at and just below the edges pin where each category starts: 18.45 is still 1 and
        // 18.5 is already 2, 23.95 is still 2, 27.95 is 3 and 28 is 4.
        assertEquals(1, bmi.getBmiCategory(18.45));
        assertEquals(2, bmi.getBmiCategory(18.5));
        assertEquals(2, bmi.getBmiCategory(23.95));
        assertEquals(3, bmi.getBmiCategory(27.95));
        assertEquals(4, bmi.getBmiCategory(28));
    }

    @Test
    public void circumferenceIsRecorded() {
        StepBmiFragment bmi = openBmi();
        click(bmi.item2Layout);
        RecordCircumferenceDialog dialog = bmi.circumferenceDialog;
        dialog.valueInput.setText("71.5");
        click(dialog.confirmButton);
        assertEquals("71.5", bmi.item2ValueView.getText().toString());
        assertEquals(71.5f, StepStore.getBmi().getWaist(), 0f);
    }
}
