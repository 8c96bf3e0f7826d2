/*
 * Opens two SDK-hosted pages on a bare Application. The first is the coin video ad page: its
 * bottom ad pays coins up to the daily limit, and its close reports back through the callback
 * stored in AdManager.RECORDS. The second is the WeChat entry page, which posts the login code on
 * EventBus and finishes. Callback calls and bus posts from both land in one list, which the
 * asserts read as a string.
 */
package com.jalleno.seasons;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalleno.seasons.bean.event.WxAuthCode;
import com.jalleno.seasons.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkPagesTest {
    public final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        PrefsManager.instance = null;
        AdManager.RECORDS.clear();
    }

    /**
     * Registers a callback for a new video ad and marks it as current before the page starts,
     * since the page reads ToCoinVideoAdActivity.currentAd. The intent asks the page to commit a
     * 50-coin reward.
     */
    private ToCoinVideoAdActivity openCoinVideo() {
        AdInfo ad = new AdInfo(StyleAdEntity.newVideoAd("coinVideo"), null);
        AdManager.RECORDS.put(ad, new AdRecord(ad, new AdInfo.CoinCallback() {
            @Override
            public void onClose(AdInfo info) {
                events.add("close");
            }

            @Override
            public void onRewardLimit(AdInfo info) {
                events.add("limit");
            }
        }));
        ToCoinVideoAdActivity.currentAd = ad;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToCoinVideoAdActivity.class)
                .putIntegerArrayListExtra("intent_key_coin_count", new ArrayList<>(Arrays.asList(50)))
                .putExtra("intent_key_need_commit_coin", true);
        return Robolectric.buildActivity(ToCoinVideoAdActivity.class, intent).setup().get();
    }

    @Test
    public void coinVideoPaysOnceTheAppIsOpenedUpToTheDailyLimit() {
        // Each pass opens a new page and takes the reward once. The first tap shows the guide view
        // after the looper runs, and the second tap pays and shows the toast carrying the 50 from
        // the intent.
        for (int day = 0; day < AdReporter.DAILY_LIMIT; day++) {
            ToCoinVideoAdActivity page = openCoinVideo();
            page.coinBottomAdView.performAdClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, page.adGuideView.getVisibility());
            page.coinBottomAdView.performAdClick();
            assertEquals("成功领取50现金豆", ShadowToast.getTextOfLatestToast());
            assertTrue(ToCoinVideoAdActivity.currentAd.rewarded);
        }
        // One page past DAILY_LIMIT: its second tap gets the limit toast and calls the callback's
        // onRewardLimit, logged as limit.
        ToCoinVideoAdActivity page = openCoinVideo();
        page.coinBottomAdView.performAdClick();
        page.coinBottomAdView.performAdClick();
        assertEquals("今天现金豆已领取完，请明天再来", ShadowToast.getTextOfLatestToast());
        assertEquals("[limit]", events.toString());
        // Once the video has played, a second tap on close before the page is gone finishes it again.
        shadowOf(page.videoPlayer.videoView).getOnCompletionListener().onCompletion(null);
        page.closeButton.performClick();
        page.closeButton.performClick();
        assertTrue(page.isFinishing());
        assertEquals("[limit, close]", events.toString());
    }

    @Subscribe
    public void onAuth(WxAuthCode code) {
        events.add(code.getCode());
    }

    @Test
    public void weChatAuthCodeIsPostedAndThePageCloses() {
        // Registers this test for the WxAuthCode post and unregisters it in finally, so the
        // default bus keeps no subscriber into later tests.
        EventBus.getDefault().register(this);
        try {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            resp.code = "auth-code-1";
            // An errCode of 0 with a code makes the page post that code, which onAuth appends to
            // the events.
            entry.onResp(resp);
            assertEquals("[auth-code-1]", events.toString());
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
