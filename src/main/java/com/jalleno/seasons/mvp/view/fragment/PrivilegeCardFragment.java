/*
 * A dialog fragment created through newInstance, which stores the probability text in its
 * arguments. initView formats that text into the card's string, and the host supplies the
 * follow-up through setAction.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseDialogFragment;
import com.jalleno.seasons.R;

/**
 * The privilege card: shows the chance of the wheel's top prize; its action button uses the card
 * (the host's action runs, e.g. a spin), the close button only closes it.
 */
public class PrivilegeCardFragment extends BaseDialogFragment {
    public TextView mTvProbability;
    /**
     * Runs after the dialog closes, and only when the action button was pressed; it may be null.
     */
    public Runnable action;

    /** {@code probability} in percent. */
    public static PrivilegeCardFragment newInstance(String probability) {
        PrivilegeCardFragment fragment = new PrivilegeCardFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the text is there whenever initView runs.
        args.putString("probability", probability);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    public PrivilegeCardFragment setAction(Runnable action) {
        this.action = action;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privilege_card;
    }

    @Override
    public void initView(View view) {
        mTvProbability.setText(getString(R.string.privilege_probability, getArguments().getString("probability")));
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    /**
     * Closes first and then runs the action, so a spin, for example, starts with the card already
     * gone. Any other clicked id only closes the dialog.
     */
    public void onClick(View view) {
        dismissAllowingStateLoss();
        if (view.getId() == R.id.card_privilege_action && action != null) {
            action.run();
        }
    }
}
