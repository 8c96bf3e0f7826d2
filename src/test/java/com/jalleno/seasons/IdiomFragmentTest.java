/*
 * Plays the idiom page inside HomeTestSupport.Host against a live coin server and checks coins,
 * remaining tries, the guide and the chest. Each test calls HomeTestSupport.start() and logs in
 * with its own device string, and open() builds the host around a new IdiomFragment. The @After
 * method stops the server that start() created.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.DebrisCollectionTest.runUntil;
import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.mvp.view.activity.IdiomRedBagActivity;
import com.jalleno.seasons.mvp.view.fragment.IdiomFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The idiom game against the coin server: answers, the guide, left times and the chest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdiomFragmentTest {
    private IdiomFragment page;
    private HomeTestSupport.Host host;

    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void theGuideAnswersRightAndPaysAWrongWordIsToldAndPaysNothing() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("idiom-1");
        open();
        // A new user sees the guide, which points at the right word, with 30 tries left for the
        // day.
        waitUntil(() -> view(R.id.rl_game_tips).getVisibility() == View.VISIBLE);
        assertEquals("心", text(R.id.tv_right_answer));
        assertEquals("今日剩余30次", text(R.id.tv_left_answer_times));

        // Tapping the guided answer must pay 20 coins, use one try, hide the guide and record that
        // the guide was seen.
        view(R.id.tv_right_answer).performClick();
        runUntil(() -> "20".equals(text(R.id.tv_coin_number)));
        assertEquals("今日剩余29次", text(R.id.tv_left_answer_times));
        assertEquals(View.GONE, view(R.id.rl_game_tips).getVisibility());
        assertTrue(AppPreferences.isIdiomGuide());

        // A wrong word only shows a toast. Coins stay at 20 both on screen and in UserManager, and
        // the try count does not move.
        tapWord(0, "马");
        runUntil(() -> "答错了，再想想".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", text(R.id.tv_coin_number));
        assertEquals("今日剩余29次", text(R.id.tv_left_answer_times));
        assertEquals(20, UserManager.getInstance().getCoinCount());

        // The rules dialog is added under the tag "rules".
        view(R.id.tvRules).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getFragmentManager().findFragmentByTag("rules").isVisible());
    }

    @Test
    public void theTenthAnswerMakesTheChestClaimableAndItOpensOnce() throws Exception {
        HomeTestSupport.start();
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(HomeTestSupport.login("idiom-2").getUserUuid());
        // Nine answers are paid through the API before the page opens, so it loads with one answer
        // left before the chest. The guide is marked as seen so it does not cover the words.
        for (int i = 0; i < 9; i++) {
            ApiManagerTest.await(ApiManager.getApiService().idiomToCoin(request, 0));
        }
        AppPreferences.markIdiomGuide();
        open();
        waitUntil(() -> "再答1题可领取".equals(text(R.id.tv_reward_tips)));

        // The tenth answer makes 10 × 20 = 200 from answers, plus 100 from the chest, for 300.
        // Afterwards the tip restarts at ten, the stored chest index goes back to 0, and
        // IdiomRedBagActivity is launched.
        tapWord(0, "渴");
        // The chest pops as it becomes claimable, flies, opens and pays its 100 coins.
        runUntil(() -> UserManager.getInstance().getCoinCount() == 10 * 20 + 100);
        assertEquals("答题10次可领取", text(R.id.tv_reward_tips));
        assertEquals(0, AppPreferences.getPreShowTreasureIndex2());
        assertEquals(IdiomRedBagActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private void open() {
        // The page goes into Host's static field before the activity is built, because Host shows
        // it from initView.
        page = IdiomFragment.newInstance();
        HomeTestSupport.Host.page = page;
        host = Robolectric.buildActivity(HomeTestSupport.Host.class).setup().get();
    }

    private void tapWord(int position, String word) {
        RecyclerView words = (RecyclerView) view(R.id.rv_idiom_alternative);
        // Checks the word at that position before clicking, so a change in the server's options
        // fails here and not later as a wrong-answer result.
        View cell = words.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(word, ((TextView) cell.findViewById(R.id.tv_word)).getText().toString());
        cell.performClick();
    }

    private View view(int id) {
        return page.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
