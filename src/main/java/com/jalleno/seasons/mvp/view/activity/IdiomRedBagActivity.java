/*
 * A red-bag page that hosts the answer fragment and uses BaseRedBagActivity's ad and result flow.
 * It closes on the close event. The back key is swallowed and the page stays open, and the
 * remaining hooks do nothing.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalleno.seasons.mvp.view.fragment.AnswerRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

/**
 * Always hosts the quiz's red-bag page (AnswerRedBagFragment), whatever the "type" extra holds.
 */
public class IdiomRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, IdiomRedBagActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void handleAdResult(int type) {
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        return AnswerRedBagFragment.newInstance();
    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public boolean shouldFinishOnBack() {
        return false;
    }

    @Override
    public void onResultUnavailable() {

    }

    @Override
    public boolean isResultBlocked() {
        return false;
    }
}
