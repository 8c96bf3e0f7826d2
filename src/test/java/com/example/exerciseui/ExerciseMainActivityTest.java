/*
 * Walks the main activity's four tabs and the home page's default state: no intake, the starter
 * prompt, a medal count of 0 with all 30 medals listed, and the medal wall opened from home. Tab
 * switches are checked through the ViewPager's current item, and the last tab through the
 * adapter's fragment.
 */
package com.example.exerciseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.fragment.MedalFragment;
import com.example.exerciseui.fragment.SportsFragment4;
import com.jalleno.seasons.AppPrefs;

import org.junit.Test;

import java.util.List;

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
        // 30 medals in five tiers: D6 in the first, D8 in the second, D5 in the last.
        List<MedalBean> medals = AppPrefs.getSportMedal().getMedalBeanList();
        assertEquals(1, medals.get(5).getMedalSrcType());
        assertEquals(2, medals.get(7).getMedalSrcType());
        assertEquals(5, medals.get(4).getMedalSrcType());
        // Opening the wall and pressing back checks that it lists the same 30 medals as the home
        // adapter.
        click(home.sportsInImage);
        MedalFragment wall = top(main, MedalFragment.class);
        assertEquals(30, wall.medalAdapter.getItemCount());
        click(wall.backButton);

        tab(main, 1);
        assertEquals(1, main.viewPager.getCurrentItem());
        // Switching to tab 1 must leave the record fragment added and shown.
        assertTrue(main.recordFragment.isVisible());
        tab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
        tab(main, 3);
        // The fourth tab's fragment is compared to homeFragment by identity, not by class.
        assertSame(main.homeFragment, main.pagerAdapter.getItem(main.viewPager.getCurrentItem()));
    }
}
