/*
 * Shows a full-screen rule dialog whose two text lines are filled from string resources with an
 * end date taken from the fragment arguments. newInstance must be used so that the date is in the
 * arguments before initView reads it. The OK button and the back key close the dialog, but a touch
 * outside it does not.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class DebrisRuleDialogFragment extends BaseMvpDialogFragment {

    public static DebrisRuleDialogFragment newInstance(String end_date) {
        DebrisRuleDialogFragment fragment = new DebrisRuleDialogFragment();
        Bundle bundle = new Bundle();
        // Stored under the key that initView reads. A null end_date also ends up as the fallback
        // there, because getString with a default replaces a stored null.
        bundle.putString("debris_end_date", end_date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_debris_rule;
    }

    @Override
    public void initListener(View rootView) {
        rootView.findViewById(R.id.mTvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // throws when the click arrives after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        TextView mTvCollectionRule = (TextView) rootView.findViewById(R.id.mTvCollectionRule);
        final TextView mTvCollectionRule2 = (TextView) rootView.findViewById(R.id.mTvCollectionRule2);

        Bundle bundle = getArguments();
        // Without arguments, both text views keep their layout text. With arguments but no date,
        // the fixed fallback string is used.
        if (bundle != null) {
            String end_date = bundle.getString("debris_end_date", "2022-01-01");
            // Both rule strings take the same end date as their format argument.
            mTvCollectionRule.setText(getString(R.string.debris_collection_rule1, end_date));
            mTvCollectionRule2.setText(getString(R.string.debris_collection_rule2, end_date));
        }

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sizing is done in onResume, once the dialog window exists, and is applied again on every
        // resume. MATCH_PARENT on both axes makes the dialog cover the screen.
        Window window = getDialog().getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        //设置subWindowView以外的地方是否可以取消
        getDialog().setCanceledOnTouchOutside(false);
        //设置dialog是否能取消
        this.setCancelable(true);
    }


}
