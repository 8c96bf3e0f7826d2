/*
 * Maps a guide tab to a fixed list of drawable ids through one lazily created singleton. Tab1
 * gives 12 pictures in six step pairs, Tab2 gives one picture, and every other tab takes the
 * default branch with 14 pictures in seven pairs.
 */
package com.jalleno.seasons;

import com.example.ui.fragment.SportGuidFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The pictures of each sport guide, in reading order: for warm-up and stretching each step has its
 * card and its movement picture; the running posture is one picture.
 */
public class SportGuidRepository {
    public static SportGuidRepository instance;

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized SportGuidRepository getInstance() {
        if (instance == null) {
            instance = new SportGuidRepository();
        }
        return instance;
    }

    public List<Integer> getGuidItems(SportGuidFragment.SportGuidType type) {
        // A null type throws NullPointerException at the switch. Arrays.asList returns a
        // fixed-size list, so setting an element works but adding or removing throws
        // UnsupportedOperationException.
        switch (type) {
            case Tab1:
                return Arrays.asList(R.drawable.bg_sport_guide_1_1, R.drawable.bg_sport_guide_1_1_1,
                        R.drawable.bg_sport_guide_1_2, R.drawable.bg_sport_guide_1_2_2,
                        R.drawable.bg_sport_guide_1_3, R.drawable.bg_sport_guide_1_3_3,
                        R.drawable.bg_sport_guide_1_4, R.drawable.bg_sport_guide_1_4_4,
                        R.drawable.bg_sport_guide_1_5, R.drawable.bg_sport_guide_1_5_5,
                        R.drawable.bg_sport_guide_1_6, R.drawable.bg_sport_guide_1_6_6);
            case Tab2:
                return Arrays.asList(R.drawable.bg_sport_guide_2_1);
            // Any type other than Tab1 and Tab2 lands here, so a new tab gets these pictures until
            // it has its own case.
            default:
                return Arrays.asList(R.drawable.bg_sport_guide_3_1, R.drawable.bg_sport_guide_3_1_1,
                        R.drawable.bg_sport_guide_3_2, R.drawable.bg_sport_guide_3_2_2,
                        R.drawable.bg_sport_guide_3_3, R.drawable.bg_sport_guide_3_3_3,
                        R.drawable.bg_sport_guide_3_4, R.drawable.bg_sport_guide_3_4_4,
                        R.drawable.bg_sport_guide_3_5, R.drawable.bg_sport_guide_3_5_5,
                        R.drawable.bg_sport_guide_3_6, R.drawable.bg_sport_guide_3_6_6,
                        R.drawable.bg_sport_guide_3_7, R.drawable.bg_sport_guide_3_7_7);
        }
    }
}
