/*
 * Drives the BMI tab through ExerciseTestBase helpers, typing height and weight and checking the
 * computed value, its category label and what AppPrefs stores. It also checks the "/" placeholder
 * shown when a field is empty or does not yet hold a number.
 */
package com.example.exerciseui;

import static org.junit.Assert.assertEquals;

import com.example.exerciseui.fragment.CrazyBmiFragment;
import com.jalleno.seasons.AppPrefs;

import org.junit.Test;

public class CrazyBmiTest extends ExerciseTestBase {

    private static void type(android.widget.EditText field, String text) {
        // The field is focused before its text is set, and idle() runs after each change, before
        // any view is read.
        field.requestFocus();
        field.setText(text);
        idle();
    }

    @Test
    public void bmiCategoriesAndEmptyField() {
        ExerciseMainActivity main = startMain();
        tab(main, 2);
        CrazyBmiFragment bmi = main.bmiFragment;
        type(bmi.heightInput, "170");
        type(bmi.weightInput, "65");
        // 65 / 1.70² = 22.49, shown as 22.5.
        assertEquals("22.5", bmi.healthCountView.getText().toString());
        assertEquals("正常", bmi.healthStateView.getText().toString());
        assertEquals(65, AppPrefs.getBmiResult().getWeight(), 0);

        type(bmi.weightInput, "90");
        // 90 / 1.70² = 31.14, shown as 31.1.
        assertEquals("31.1", bmi.healthCountView.getText().toString());
        assertEquals("肥胖", bmi.healthStateView.getText().toString());

        type(bmi.weightInput, "");
        assertEquals("/", bmi.healthCountView.getText().toString());
        assertEquals("/", bmi.healthStateView.getText().toString());
        // Clearing only the weight still stores a height of 0.
        assertEquals(0, AppPrefs.getBmiResult().getHeight(), 0);

        type(bmi.weightInput, "65");
        type(bmi.heightInput, "."); // a number being typed is not one yet
        assertEquals("/", bmi.healthCountView.getText().toString());
    }
}
