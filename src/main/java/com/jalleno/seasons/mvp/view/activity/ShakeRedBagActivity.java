/*
 * Hosts the shake red bag fragment and reacts to ad outcomes reported through the overridden
 * callbacks. The launch intent sets type and redPacketClick in initView, and those values then
 * steer the callbacks. handleAdResult updates the shared RedBagCounter and may post a RedBagEvent,
 * while onResultUnavailable may show a cash result dialog for the red envelope type.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalleno.seasons.AdController;
import com.jalleno.seasons.AdLog;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.RedBagEvent;
import com.jalleno.seasons.mvp.view.dialog.CashResultDialog;
import com.jalleno.seasons.mvp.view.fragment.ShakeRedBagFragment;
import com.jalleno.seasons.mvp.view.fragment.WithdrawalSuccessFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.zentetec.common.utils.thread.ThreadPool;

public class ShakeRedBagActivity extends BaseRedBagActivity {
    /**
     * Stays true unless the launch type is "gold"; isResultBlocked returns it directly.
     */
    public boolean adAllowed = true;
    public String type;
    public boolean redPacketClick;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShakeRedBagActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void handleAdResult(int result) {
        RedBagCounter.getInstance().record();
        // The counter is recorded on every call, but the event is only considered when the screen
        // was not opened from a red packet click. For example, state 0 with count 2 posts it,
        // while state 0 with count 3 does not.
        if (!redPacketClick) {
            int state = RedBagCounter.getInstance().getState(System.currentTimeMillis());
            int count = RedBagCounter.getInstance().getCount();
            if (state == 0 && count == 2) {
                EventBus2.getDefault().post(new RedBagEvent());
            }
        }
        finish();
    }

    @Override
    public void onAdSkipped() {
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onResultUnavailable() {
        AdLog.log("ShakeRedBagActivity", "onAdShowFinish");

        showCashResult();
    }

    public final void showCashResult() {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("redEnvelope")) {
                // Hiding the ad and showing the dialog run as a UI-thread task. A null, empty or
                // other type shows nothing.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        AdController.getInstance().hideAd(ShakeRedBagActivity.this);
                        CashResultDialog.show(ShakeRedBagActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            // The no-extras startActivity leaves type null and redPacketClick false, so adAllowed
            // keeps its default true.
            redPacketClick = intent.getBooleanExtra("red_packet_click", false);
            if ("gold".equals(type)) {
                adAllowed = false;
            }
        }
    }

    @Override
    public boolean isResultBlocked() {
        return adAllowed;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return ShakeRedBagFragment.newInstance();
    }


    public static void startActivity(Context context, String type, boolean redPacketClick) {
        Intent intent = new Intent(context, ShakeRedBagActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("red_packet_click", redPacketClick);
        // NEW_TASK lets this screen start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    public long getRedBagId() {
        return 128L;
    }

    @Override
    public boolean shouldFinishOnBack() {
        return false;
    }
}
