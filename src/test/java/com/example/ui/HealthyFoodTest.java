/*
 * Drives the healthy-food tab of the main screen. It taps the plus button of the first staple food
 * and checks the totals shown and the row stored for today, then opens a food category page and
 * counts its entries. Each test starts from the reset state built in UiTestBase.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.example.sqlBean.CleanStepModel;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.fragment.HealthyDetailFragment;
import com.example.ui.fragment.HealthyFragment;
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.FoodAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


public class HealthyFoodTest extends UiTestBase {

    @Test
    public void foodAddedIsCountedAndStoredForToday() {
        StepCleanMainActivity activity = startMain();
        tab(activity, 1);
        HealthyFragment healthy = activity.healthyFragment;
        // 14 staple foods and the total row
        assertEquals(15, healthy.foodAdapter.getItemCount());

        // Position 0 is the first staple. One tap on plus sets its intake to 1, which adds 116 to
        // the total intake and 28 g to carbohydrate.
        RecyclerView.ViewHolder rice = healthy.foodRecycler.findViewHolderForAdapterPosition(0);
        click(((FoodAdapter.FoodHolder) rice).plus);
        assertEquals("116.00", healthy.allIngestionText.getText().toString());
        assertEquals("28.00克", healthy.carbonWaterText.getText().toString());
        // The stored row is read only after 600 ms of main-looper time, which gives the write
        // triggered by the tap time to run.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        CleanStepBean today = CleanStepModel.getInstance(app).loadAllSteps().get(0);
        assertEquals(116, today.getTodayAllIngestion(), 0);
        assertEquals(28, today.getAllCarbonWater(), 0);
        assertEquals(1, today.getStapleFoodItemBeans().get(0).getIntakeValue());
    }

    @Test
    public void foodCategoryPageListsItsFoods() {
        StepCleanMainActivity activity = startMain();
        tab(activity, 1);
        click(activity.healthyFragment.highQualityProteinText);
        HealthyDetailFragment detail = top(activity, HealthyDetailFragment.class);
        assertEquals("优质蛋白", detail.titleView.getText().toString());
        assertEquals(7, detail.adapter.getItemCount());
    }
}
