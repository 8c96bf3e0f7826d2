/*
 * Confirmation dialog for clearing the cache: cancel only dismisses, while confirm clears through
 * CacheCleaner, dismisses, and posts CacheClearedEvent so other screens learn of it.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.jalleno.seasons.CacheCleaner;
import com.jalleno.seasons.CacheClearedEvent;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;

/** Asks before clearing the cache; confirming clears it and posts {@link CacheClearedEvent}. */
public class CacheDialogFragment extends BaseDialogFragment {

    public static DialogFragment newInstance() {
        return new CacheDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cache_dialog;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initListener(View view) {
        // dismissAllowingStateLoss avoids a crash if the click lands after the host has saved its
        // state.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_positive).setOnClickListener(v -> {
            CacheCleaner.clearAllCache(getContext());
            dismissAllowingStateLoss();
            // Posted after clearAllCache returns and the dialog is dismissed.
            EventBus2.getDefault().post(new CacheClearedEvent());
        });
    }

    @Override
    public void initData() {
    }
}
