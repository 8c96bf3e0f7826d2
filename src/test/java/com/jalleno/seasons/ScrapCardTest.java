package com.jalleno.seasons;

import static com.jalleno.seasons.DebrisCollectionTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CardListBean;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.view.fragment.ScrapCardFragment;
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
    public void aScratchedCardIsPlayedOnTheServerAndPays() throws Exception {
        HomeTestSupport.start();
        UserInfo user = HomeTestSupport.login("scratcher");
        EventBus2.getDefault().register(this);
        CardListBean card = null;
        for (CardListBean c : cards(user)) {
            if (c.isWinning() && card == null) {
                card = c;
            }
        }
        assertNotNull(card);
        ScrapCardFragment page = ScrapCardFragment.newInstance(card);
        HomeTestSupport.Host.page = page;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        assertEquals(card.getSubPageTitle(), page.mTvRewardNum.getText().toString());
        assertFalse(page.mCardAdapter.revealed);

        scratch(page.mMaskCardView);
        assertTrue(page.mCardAdapter.revealed);
        runUntil(() -> page.mCoinResultDialog != null && page.mCoinResultDialog.isShowing());
        int reward = card.getRewardNum();
        assertEquals(String.valueOf(reward), ((TextView) page.mCoinResultDialog.findViewById(R.id.countText)).getText().toString());
        assertEquals(reward, UserManager.getInstance().getCoinCount());
        assertEquals(5, cards(user).size()); // the server took the card as played

        page.mCoinResultDialog.dismiss();
        runUntil(() -> played != null);
        assertEquals(card.getId(), played.cardId);
    }
}
