/*
 * Checks the app's local SQLite storage under Robolectric. Initializing PushManager must create
 * the health tables and the database file. The step-count model must file rows by calendar week
 * and list its history newest first. The clean-step model must keep one row per day and update it
 * in place. Each model test nulls the static singleton first, so getInstance builds a fresh model
 * bound to this test's application.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.example.libmarketui.model.StepCountModel;
import com.example.sqlBean.CleanStepModel;
import com.example.sqlBean.sqlList.ItemProteinBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthDatabaseTest {
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000. The test uses it to place rows on
     * the day after Monday and on the day before.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void startCreatesTheHealthTables() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().init(app);
        List<String> tables = new ArrayList<>();
        // Table names come from sqlite_master with the type passed as a bound argument.
        // Try-with-resources closes the cursor before the assertions run.
        try (Cursor c = PushManager.getInstance().getAppConfig().getDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (String t : new String[]{"HEALTHY_DIET_BEAN", "RUNNING_BEAN", "SPORTS_CHECK_IN_BEAN",
                "STEP_COUNT_BEAN", "CLEAN_STEP_BEAN"}) {
            // The table name is the failure message, so the report names the table that is
            // missing.
            assertTrue(t, tables.contains(t));
        }
        assertTrue(app.getDatabasePath(DaoManager.DB_NAME).exists());
    }

    @Test
    public void stepCountsOfTheCalendarWeekNewestFirstInHistory() {
        StepCountModel.instance = null;
        StepCountModel model = StepCountModel.getInstance(RuntimeEnvironment.getApplication());
        // Monday of the current week comes from getWeekBoundary called with true. Rows go on that
        // day, the day after and the day before, so exactly two of them fall inside this week.
        long monday = DateUtil.getWeekBoundary(new Date(), true).getTime();
        model.insertStepCount(new StepCountBean(null, monday + DAY, 2, 8000, 6000));
        model.insertStepCount(new StepCountBean(null, monday, 1, 3000, 6000));
        model.insertStepCount(new StepCountBean(null, monday - DAY, 7, 5000, 6000));

        // The two in-week rows must come back oldest first: Monday's 3000 ahead of the next day's
        // 8000. loadAllStepCounts must put the newest date first. The out-of-week row must still
        // be reachable by its exact date.
        List<StepCountBean> week = model.queryStepCountsThisWeek(new Date());
        assertEquals(2, week.size());
        assertEquals(3000, week.get(0).getStepCount());
        assertEquals(monday + DAY, (long) model.loadAllStepCounts().get(0).getDate());
        assertEquals(5000, model.queryStepCountByDate(monday - DAY).getStepCount());
    }

    @Test
    public void cleanStepDayIsSavedOnceAndUpdatedFromAnAppContext() {
        CleanStepModel.instance = null;
        CleanStepModel model = CleanStepModel.getInstance(RuntimeEnvironment.getApplication());
        long today = DateUtil.getDaysAgoTime(0);
        CleanStepBean bean = new CleanStepBean();
        bean.setDate(today);
        bean.setWeight(61.5f);
        model.saveStep(bean);

        CleanStepBean stored = model.queryStepByDate(today);
        ItemProteinBean egg = new ItemProteinBean();
        egg.setFoodName("鸡蛋");
        stored.setProteinItemBeans(Collections.singletonList(egg));
        model.saveStep(stored);
        // Clearing the session drops its cached entities, so the reads below must come from the
        // database and not from the objects saved above.
        model.session.clear();

        // A single row after two saves shows that the second save updated the stored day instead
        // of inserting another one.
        assertEquals(1, model.loadAllSteps().size());
        CleanStepBean read = model.queryStepByDate(today);
        assertEquals(61.5f, read.getWeight(), 0f);
        assertEquals("鸡蛋", read.getProteinItemBeans().get(0).getFoodName());
    }
}
