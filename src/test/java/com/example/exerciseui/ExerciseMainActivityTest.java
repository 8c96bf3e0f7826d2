package com.example.exerciseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.exerciseui.fragment.SportsFragment4;

import org.junit.Test;

public class ExerciseMainActivityTest extends ExerciseTestBase {

    @Test
    public void tabsSwitchPagesAndHomeShowsTodayAndMedals() {
        ExerciseMainActivity main = startMain();
        assertEquals(0, main.viewPager.getCurrentItem());
        SportsFragment4 home = main.sportsFragment;
        assertEquals("0kcl", home.todayIngestionText.getText().toString());
        assertEquals("添加饮食，开启今日瘦身计划", home.svelteText.getText().toString());
        assertEquals(30, home.medalAdapter.getItemCount());
        assertEquals("0", home.medalNumberText.getText().toString());

        tab(main, 1);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.recordFragment.isVisible());
        tab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
        tab(main, 3);
        assertSame(main.homeFragment, main.pagerAdapter.getItem(main.viewPager.getCurrentItem()));
    }
}
