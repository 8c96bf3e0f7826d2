package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.example.libmarketui.bean.FoodInformationBean;
import com.example.libmarketui.model.HealthyDietModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthDatabaseTest {

    @Test
    public void startCreatesTheHealthTables() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().init(app);
        List<String> tables = new ArrayList<>();
        try (Cursor c = PushManager.getInstance().getAppConfig().getDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (String t : new String[]{"HEALTHY_DIET_BEAN", "RUNNING_BEAN", "SPORTS_CHECK_IN_BEAN",
                "STEP_COUNT_BEAN", "CLEAN_STEP_BEAN"}) {
            assertTrue(t, tables.contains(t));
        }
        assertTrue(app.getDatabasePath(DaoManager.DB_NAME).exists());
    }

    @Test
    public void dietModelKeepsOneRowPerDayWhateverTheContext() {
        HealthyDietModel.instance = null;
        HealthyDietModel model = HealthyDietModel.getInstance(RuntimeEnvironment.getApplication());
        long day = 1700006400000L;
        FoodInformationBean apple = new FoodInformationBean();
        apple.setFoodName("苹果");
        model.insertHealthyDiet(new HealthyDietBean(null, day, false, Collections.singletonList(apple)));
        HealthyDietBean stored = model.queryHealthyDietByDate(day);
        stored.setNutritionalIndicators(true);
        model.updateHealthyDiet(stored);
        model.session.clear();

        HealthyDietBean read = model.queryHealthyDietByDate(day);
        assertTrue(read.getNutritionalIndicators());
        assertEquals("苹果", read.getLowFatFruitsAndVegetables().get(0).getFoodName());
        assertThrows(SQLiteException.class,
                () -> model.insertHealthyDiet(new HealthyDietBean(null, day, false, null)));
    }
}
