package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.jalleno.seasons.mvp.view.fragment.AnswerQuestionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The answer quiz: questions from questions.db, a wrong pick moves on, five right ones open the red bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnswerQuestionFragmentTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void aRoundOfFiveRightAnswersEndsInTheRedBagThatPays() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("quiz-1");
        AnswerQuestionFragment page = AnswerQuestionFragment.newInstance();
        HomeTestSupport.Host.page = page;
        HomeTestSupport.Host host = Robolectric.buildActivity(HomeTestSupport.Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0/5", page.mTvAnswerCount.getText().toString());
        assertEquals("每天走多少步有益健康？", question(page));

        pick(page, 0);
        assertEquals("0/5", page.mTvAnswerCount.getText().toString());
        assertEquals("成年人每天建议饮水量约为？", question(page));
        int[] right = {1, 1, 1, 0, 0};
        for (int i = 0; i < right.length; i++) {
            pick(page, right[i]);
            assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
            assertEquals((i + 1) + "/5", page.mTvAnswerCount.getText().toString());
        }
        assertEquals("成年人每晚建议睡眠时长约为？", question(page));
        assertEquals(0, AppPreferences.getSumCorrectAnswerTime());

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AnswerQuestionRedBagActivity.class.getName(), started.getComponent().getClassName());
        AnswerQuestionRedBagActivity redBag = Robolectric.buildActivity(AnswerQuestionRedBagActivity.class, started).setup().get();
        RedBagTest.resetClickGuards();
        redBag.findViewById(R.id.tv_click).performClick();
        RedBagTest.watchAd(redBag);
        HomeTestSupport.waitUntil(() -> UserManager.getInstance().getCoinCount() == 1000);
    }

    private static String question(AnswerQuestionFragment page) {
        return ((TextView) page.mAqView.getChildAt(0)).getText().toString();
    }

    private static void pick(AnswerQuestionFragment page, int option) {
        ((ViewGroup) page.mAqView.getChildAt(1)).getChildAt(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
