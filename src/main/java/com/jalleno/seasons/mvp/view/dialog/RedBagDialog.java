/*
 * Activity that hosts a red-bag screen for the numeric type passed in the intent extra "type".
 * startActivity() sets that extra, and createFragment builds an OtherRedBagFragment for the same
 * type. getRedBagId maps the type to a flag value, and onCreate copies it into redBagType for
 * handleAdResult. A static Callback2 set through setCallback is shared by all instances until it
 * is replaced.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalleno.seasons.mvp.view.activity.BaseRedBagActivity;
import com.jalleno.seasons.mvp.view.fragment.OtherRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

/**
 * 其他红包弹窗
 */
public class RedBagDialog extends BaseRedBagActivity {
    /**
     * Static, so it outlives any one activity and stays set until setCallback is called again,
     * possibly with null.
     */
    public static Callback2 callback;

    public static void setCallback(Callback2 callback2) {
        callback = callback2;
    }

    public static void startActivity(Context context, int redBagType) {
        Intent intent = new Intent(context, RedBagDialog.class);
        intent.putExtra("type", redBagType);
        context.startActivity(intent);
    }

    @Override
    public long getRedBagId() {
        // Reads the intent directly rather than redBagType, so the result does not depend on
        // onCreate having run.
        return typeToFlags(getIntent() != null ? getIntent().getIntExtra("type", 0) : 0);
    }

    /**
     * Example: types 2, 3 and 4 all give 32, types 6 and 7 give 4096, and 0 or any unlisted type,
     * such as 8, gives 0.
     */
    public final long typeToFlags(int intExtra) {
        if (intExtra == 1) {
            return 16L;
        }
        if (intExtra == 2 || intExtra == 3 || intExtra == 4) {
            return 32L;
        }
        if (intExtra == 5) {
            return 64L;
        }
        if (intExtra == 6 || intExtra == 7) {
            return 4096L;
        }
        return 0L;
    }

    @Override
    public void handleAdResult(int id) {
        // Types 6 and 7 share flags, but only type 6 notifies the callback (when one is set) before
        // finishing.
        if (redBagType == 6 && callback != null) {
            callback.onFinished();
        }
        finish();
    }

    public int redBagType;

    @Override
    public void onAdSkipped() {

    }

    @Override
    public void onResultUnavailable() {

    }

    @Override
    public boolean isResultBlocked() {
        return false;
    }

    @Override
    public boolean shouldFinishOnBack() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which typeToFlags maps to 0 and handleAdResult treats as a
        // plain finish.
        redBagType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return OtherRedBagFragment.newInstance(getIntent().getIntExtra("type", 0));
    }

    public interface Callback2 {
        void onFinished();
    }
}
