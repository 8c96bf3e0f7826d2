/*
 * Drives the answer quiz through the real home screen against the coin server that HomeTestSupport
 * starts. The test opens the third tab and answers by clicking option views inside the quiz view.
 * After each answer it checks the count label, the toast and the next question text. Every fifth
 * right answer starts AnswerQuestionRedBagActivity, and openRedBag builds it, claims it through a
 * watched ad and waits for the balance. Balances are read through UserManager and the server's
 * history, so the server must stay up until stop runs.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.NewUserRedBagRequest;
import com.jalleno.seasons.bean.response.GetCoinDataResponse;
import com.jalleno.seasons.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.AnswerQuestionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The answer quiz: questions from questions.db, a wrong pick moves on, five right ones open a red bag that pays, a few a day. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionFragmentTest {
    /**
     * Stops the server that HomeTestSupport.start created, so the next test gets its own.
     */
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void eachRoundOfFiveRightAnswersEndsInARedBagThatPaysUpToTheDailyCap() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        // The launcher is set up only to get the intent it starts, which MainActivity is then
        // built with.
        Intent home = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        HomeTestSupport.waitUntil(() -> UserManager.getInstance().isLoggedIn());
        main.bottomNavigation.tabThird.performClick();
        AnswerQuestionFragment page = main.answerFragment;
        // A fresh account starts at 0/5 on the first question.
        assertEquals("0/5", page.mTvAnswerCount.getText().toString());
        assertEquals("每天走多少步有益健康？", question(page));

        // Option 0 is wrong here: the count stays at 0/5, but the quiz still moves to the next
        // question.
        pick(page, 0);
        assertEquals("0/5", page.mTvAnswerCount.getText().toString());
        assertEquals("成年人每天建议饮水量约为？", question(page));
        // Index of the right option for each of the next five questions, in order.
        int[] right = {1, 1, 1, 0, 0};
        for (int i = 0; i < right.length; i++) {
            pick(page, right[i]);
            assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
            assertEquals((i + 1) + "/5", page.mTvAnswerCount.getText().toString());
        }
        assertEquals("成年人每晚建议睡眠时长约为？", question(page));
        // The stored sum of correct answers is expected back at 0 once a round of five ends.
        assertEquals(0, AppPreferences.getSumCorrectAnswerTime());
        // First quiz bag: the balance goes from 0 to 1000.
        openRedBag(main, 1000);

        NewUserRedBagRequest bag = new NewUserRedBagRequest();
        bag.setUserUuid(UserSession.getUserId());
        for (int i = 0; i < 3; i++) {
            ApiManagerTest.await(ApiManager.getAppService().request(bag)); // red bags of other scenes: 500, 333, 250
        }
        // A second round of five right picks, which ends in the second quiz bag.
        for (int option : new int[]{1, 2, 1, 1, 1}) {
            pick(page, option);
        }
        // 1000 from the first bag, plus 500, 333 and 250 from the three other bags, plus 200 from
        // this one gives 2283.
        openRedBag(main, 1000 + 500 + 333 + 250 + 200);
        GetNewRewardRequest history = new GetNewRewardRequest();
        history.setUserUuid(UserSession.getUserId());
        GetCoinDataResponse coins = (GetCoinDataResponse) ApiManagerTest.await(ApiManager.getApiService().getCoinData(history));
        // Five red bag rows in the server's history: two quiz bags and three others.
        assertEquals(5, coins.getDate().stream().filter(row -> "红包".equals(row.getReason())).count());
        // A sixth bag on the same day is refused with the server's message.
        assertEquals("今天的红包已领完", ((ApiException) ApiManagerTest.await(ApiManager.getAppService().request(bag))).getDisplayMessage());
    }

    /**
     * Expects the next started activity to be the red bag page, then opens it, clicks to claim,
     * finishes the ad and waits until the balance equals the given total.
     */
    private static void openRedBag(MainActivity main, int balance) throws Exception {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerQuestionRedBagActivity.class.getName(), started.getComponent().getClassName());
        AnswerQuestionRedBagActivity redBag = Robolectric.buildActivity(AnswerQuestionRedBagActivity.class, started).setup().get();
        RedBagTest.resetClickGuards();
        redBag.findViewById(R.id.tv_click).performClick();
        RedBagTest.watchAd(redBag);
        HomeTestSupport.waitUntil(() -> UserManager.getInstance().getCoinCount() == balance);
    }

    /**
     * The quiz view holds the question text as child 0 and the option views as children of child
     * 1.
     */
    private static String question(AnswerQuestionFragment page) {
        return ((TextView) page.mAqView.getChildAt(0)).getText().toString();
    }

    private static void pick(AnswerQuestionFragment page, int option) {
        ((ViewGroup) page.mAqView.getChildAt(1)).getChildAt(option).performClick();
        // Idles the main looper so the posted answer handling and the next question are applied
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
