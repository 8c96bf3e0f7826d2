/*
 * Opens a red-bag page whose inner fragment is chosen by the "type" extra: 1 gives the
 * retail-style page, and any other value gives the answer page. It takes its ad and result flow
 * from BaseRedBagActivity and closes on the close event and on the back key, while the other hooks
 * do nothing.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalleno.seasons.mvp.view.fragment.AnswerRedBagFragment;
import com.jalleno.seasons.mvp.view.fragment.RetailStyleOneFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class AnswerQuestionRedBagActivity extends BaseRedBagActivity {
    /**
     * The type is read in createFragment. For example, startActivity(ctx, 1) opens
     * RetailStyleOneFragment, and 0 or 7 open AnswerRedBagFragment.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AnswerQuestionRedBagActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void handleAdResult(int type) {
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        // A missing extra reads as 0. Because default sits above case 0, any unknown value falls
        // through to the answer fragment.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            default:
            case 0:
                return AnswerRedBagFragment.newInstance();
            case 1:
                return RetailStyleOneFragment.newInstance();
        }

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
        return true;
    }

    @Override
    public void onResultUnavailable() {

    }

    @Override
    public boolean isResultBlocked() {
        return false;
    }
}
