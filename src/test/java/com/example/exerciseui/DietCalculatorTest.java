/*
 * Checks the diet calculator reached from the home page's intake image. It covers adding portions
 * in two food categories, the portion-size dialog and the running total. After returning, it
 * checks the home page text and the totals stored in today's RunningBean.
 */
package com.example.exerciseui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.example.exerciseui.dialog.WeightEstimationDialog;
import com.example.exerciseui.fragment.HeatCalculationFragment;
import com.example.libmarketui.R;
import com.jalleno.seasons.FoodAdapter;
import com.jalleno.seasons.RunningBean;

import org.junit.Test;

public class DietCalculatorTest extends ExerciseTestBase {

    private static FoodAdapter.FoodHolder food(HeatCalculationFragment page, int position) {
        // The holder is null for a row that is not laid out, so the test reads only position 0.
        return (FoodAdapter.FoodHolder) page.foodRecycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void portionsEatenAreStoredWithTheirNutrition() {
        ExerciseMainActivity main = startMain();
        click(main.sportsFragment.todayIntakeImage);
        HeatCalculationFragment page = top(main, HeatCalculationFragment.class);
        click(food(page, 0).plus); // 米饭: 116 kcal, 28 g carbohydrate, 3 g protein, 0 g fat
        click(food(page, 0).plus);
        click(food(page, 0).tip);
        WeightEstimationDialog sizes = (WeightEstimationDialog) main.getSupportFragmentManager().findFragmentByTag("WeightEstimationDialog");
        assertEquals("小碗≈175克", ((TextView) sizes.getView().findViewById(R.id.tv_tip1)).getText().toString());

        click(page.tabRecycler.findViewHolderForAdapterPosition(2).itemView); // 肉蛋奶类
        click(food(page, 0).plus); // 猪肉（瘦）: 143 kcal, 2 g, 20 g, 6 g
        // Two rice portions and one pork portion give 2 × 116 + 143 = 375.00 kcal.
        assertEquals("375.00", page.totalIntakeView.getText().toString());
        main.sportsFragment.lastClickTime = 0; // a reload within 200 ms of the last one is skipped
        click(page.getView().findViewById(R.id.iv_back));
        assertEquals("375kcl", main.sportsFragment.todayIngestionText.getText().toString());

        RunningBean today = today();
        assertEquals(375, today.getTodayAllIngestion(), 0);
        // Carbohydrate is 2 × 28 + 2 = 58, protein 2 × 3 + 20 = 26, and fat 2 × 0 + 6 = 6.
        assertEquals(58, today.getAllCarbonWater(), 0);
        assertEquals(26, today.getAllProtein(), 0);
        assertEquals(6, today.getAllFat(), 0);
        // Intake values count portions: two of the first staple food and one of the first protein
        // food.
        assertEquals(2, today.getStapleFoodBeans().get(0).getIntakeValue());
        assertEquals(1, today.getProteinBeans().get(0).getIntakeValue());
    }
}
