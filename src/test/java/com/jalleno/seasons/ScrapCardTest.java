/*
 * Plays a scratch card from the idiom tab against the HomeTestSupport server. openCard builds
 * home, waits for six cards, picks the first winning or non-winning one, opens it, scratches the
 * whole mask and waits for the coin dialog. The tests then check either the payout, the server's
 * card count, the PlayCardRequest posted on EventBus2 and the updated list, or the gift dialog of
 * a card that won nothing. The test object subscribes itself, so the last event lands in played.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.DebrisCollectionTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CardListBean;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.ScrapCardFragment;
import com.jalleno.seasons.mvp.view.fragment.ScrapCardListFragment;
import com.jalleno.seasons.widget.MaskCardView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScrapCardTest {
    /**
     * The last PlayCardRequest received; it stays null until the card is reported as played.
     */
    PlayCardRequest played;

    @Subscribe
    public void onPlayed(PlayCardRequest event) {
        played = event;
    }

    @After
    public void stop() {
        EventBus2.getDefault().unregister(this);
        HomeTestSupport.server.stop();
    }

    @SuppressWarnings("unchecked")
    static List<CardListBean> cards(UserInfo user) throws Exception {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(user.getUserUuid());
        return (List<CardListBean>) ApiManagerTest.await(ApiManager.getApiService().getCardList(request));
    }

    /** A finger scratches the mask row by row. */
    static void scratch(MaskCardView mask) {
        long t = SystemClock.uptimeMillis();
        // Rows are half a brush apart so the strokes overlap, and a brush of zero would never
        // advance y. Each row is a down at the left edge, a move to the right edge and an up, all
        // stamped with the same time.
        for (float y = 0; y < mask.getHeight(); y += mask.brush / 2) {
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, mask.getWidth(), y, 0));
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, mask.getWidth(), y, 0));
        }
    }

    ScrapCardListFragment list;
    CardListBean card;

    /** The idiom tab's entrance swiped opens the cards; the first card that wins (or not) is opened. */
    ScrapCardFragment openCard(boolean winning) throws Exception {
        HomeTestSupport.start();
        MainActivity main = HomeTestSupport.openGame(HomeTestSupport.home(), true);
        runUntil(() -> main.currentFragment instanceof ScrapCardListFragment && main.currentFragment.isVisible()
                && ((ScrapCardListFragment) main.currentFragment).mCardAdapter.getItemCount() == 6);
        list = (ScrapCardListFragment) main.currentFragment;
        assertEquals("今日剩余6/6张", list.mTvCardNumLeft.getText().toString());
        int position = 0;
        // Stops at position 5 even when no card matches, so the chosen card can differ from what
        // was asked; the second test guards against that with an assumption.
        while (position < 5 && list.mCardAdapter.getItem(position).isWinning() != winning) {
            position++;
        }
        card = list.mCardAdapter.getItem(position);
        int shown = position;
        // The row is scrolled into view and bound before its view holder is clicked.
        list.mRvCardList.scrollToPosition(shown);
        runUntil(() -> list.mRvCardList.findViewHolderForAdapterPosition(shown) != null);
        list.mRvCardList.findViewHolderForAdapterPosition(shown).itemView.performClick();
        runUntil(() -> main.currentFragment instanceof ScrapCardFragment);
        ScrapCardFragment page = (ScrapCardFragment) main.currentFragment;
        assertEquals(card.getSubPageTitle(), page.mTvRewardNum.getText().toString());
        scratch(page.mMaskCardView);
        // A full scratch must mark the adapter revealed before the result dialog is awaited.
        assertTrue(page.mCardAdapter.revealed);
        runUntil(() -> page.mCoinResultDialog != null && page.mCoinResultDialog.isShowing());
        return page;
    }

    @Test
    public void aScratchedCardIsPlayedOnTheServerPaysAndLeavesTheList() throws Exception {
        ScrapCardFragment page = openCard(true);
        // Registered only after openCard, so only events posted from here on are seen.
        EventBus2.getDefault().register(this);
        int reward = card.getRewardNum();
        // A reward of 0 shows an empty count.
        assertEquals(reward > 0 ? String.valueOf(reward) : "", ((TextView) page.mCoinResultDialog.findViewById(R.id.countText)).getText().toString());
        assertEquals(reward, UserManager.getInstance().getCoinCount());
        assertEquals(5, cards(UserManager.getInstance().getUserInfo()).size()); // the server took the card as played

        page.mCoinResultDialog.dismiss();
        if (page.mGiftDialog != null) { // a card that won nothing offers the gift video next
            page.mGiftDialog.dismiss();
        }
        // The event and the label are polled together, since either may arrive later than the
        // other.
        runUntil(() -> played != null && "今日剩余5/6张".equals(list.mTvCardNumLeft.getText().toString()));
        assertEquals(card.getId(), played.cardId);
        assertEquals(5, list.mCardAdapter.getItemCount());
        assertEquals(5, list.mPresenter.cards.size());
        // The card must be gone from the adapter, the presenter and the list, and the play counter
        // must have risen to 1.
        assertFalse(list.mCardList.contains(card));
        assertEquals(1, AppPreferences.getPlayCardCount());
    }

    @Test
    public void aCardThatWinsNothingOffersTheGiftVideoWithItsCoinsAndItCloses() throws Exception {
        ScrapCardFragment page = openCard(false);
        // If all six cards win, openCard returns a winning one, and the test is skipped rather
        // than failed.
        Assume.assumeFalse(card.isWinning()); // one day in 64 all six cards win
        page.mCoinResultDialog.dismiss();
        runUntil(() -> page.mGiftDialog != null && page.mGiftDialog.isShowing());
        // Once the coin dialog closes, the gift dialog must show 50 coins with its double button
        // visible.
        assertEquals("50", ((TextView) page.mGiftDialog.findViewById(R.id.countText)).getText().toString());
        assertEquals(View.VISIBLE, page.mGiftDialog.findViewById(R.id.coin_double_button).getVisibility());
        page.mGiftDialog.dismiss();
        assertFalse(page.mGiftDialog.isShowing());
    }
}
