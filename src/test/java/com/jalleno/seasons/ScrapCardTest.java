package com.jalleno.seasons;

import static com.jalleno.seasons.DebrisCollectionTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CardListBean;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.view.fragment.ScrapCardFragment;
import com.jalleno.seasons.mvp.view.fragment.ScrapCardListFragment;
import com.jalleno.seasons.widget.MaskCardView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScrapCardTest {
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
        for (float y = 0; y < mask.getHeight(); y += mask.brush / 2) {
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, mask.getWidth(), y, 0));
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, mask.getWidth(), y, 0));
        }
    }

    @Test
    public void aScratchedCardIsPlayedOnTheServerPaysAndLeavesTheList() throws Exception {
        HomeTestSupport.start();
        UserInfo user = HomeTestSupport.login("scratcher");
        EventBus2.getDefault().register(this);
        ScrapCardListFragment list = ScrapCardListFragment.newInstance();
        HomeTestSupport.Host.page = list;
        HomeTestSupport.Host host = Robolectric.buildActivity(HomeTestSupport.Host.class).setup().get();
        runUntil(() -> list.mCardAdapter.getItemCount() == 6);
        assertEquals("今日剩余6/6张", list.mTvCardNumLeft.getText().toString());
        int position = 0; // a winning card when there is one
        while (position < 5 && !list.mCardAdapter.getItem(position).isWinning()) {
            position++;
        }
        CardListBean card = list.mCardAdapter.getItem(position);
        list.mRvCardList.findViewHolderForAdapterPosition(position).itemView.performClick();
        runUntil(() -> host.currentFragment instanceof ScrapCardFragment);
        ScrapCardFragment page = (ScrapCardFragment) host.currentFragment;
        assertEquals(card.getSubPageTitle(), page.mTvRewardNum.getText().toString());

        scratch(page.mMaskCardView);
        assertTrue(page.mCardAdapter.revealed);
        runUntil(() -> page.mCoinResultDialog != null && page.mCoinResultDialog.isShowing());
        int reward = card.getRewardNum();
        assertEquals(reward > 0 ? String.valueOf(reward) : "", ((TextView) page.mCoinResultDialog.findViewById(R.id.countText)).getText().toString());
        assertEquals(reward, UserManager.getInstance().getCoinCount());
        assertEquals(5, cards(user).size()); // the server took the card as played

        page.mCoinResultDialog.dismiss();
        if (page.mGiftDialog != null) { // a card that won nothing offers the gift video next
            page.mGiftDialog.dismiss();
        }
        runUntil(() -> played != null && "今日剩余5/6张".equals(list.mTvCardNumLeft.getText().toString()));
        assertEquals(card.getId(), played.cardId);
        assertEquals(5, list.mCardAdapter.getItemCount());
        assertEquals(5, list.mPresenter.cards.size());
        assertFalse(list.mCardList.contains(card));
        assertEquals(1, AppPreferences.getPlayCardCount());
    }
}
