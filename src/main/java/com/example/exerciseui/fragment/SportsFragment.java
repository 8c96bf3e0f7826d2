/*
 * Shows a sports screen with a total-exercise-time label and three tappable sport tiles. The
 * framework creates the presenter in initPresenters and binds views in initView. On lazyLoad it
 * asks the presenter for check-in data, which comes back through showCheckIn to set the label in
 * minutes. Each tile opens a check-in fragment chosen by its own index, started through the host
 * activity.
 */
package com.example.exerciseui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.SportsCheckInBean;
import com.jalleno.seasons.CheckInView;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SportsFragment extends BaseMvpFragment implements CheckInView {

    private ImageView ropeSkippingItem;
    private ImageView swimItem;
    private ImageView goFastItem;
    private TextView allTimeText;

    /**
     * lazyLoad dereferences this without a check, so initPresenters must have run before it.
     */
    private SportsPresenter presenter;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // Views are matched by identity against the three bound tiles, giving indexes 0 to 2 for
        // newInstance; any other view does nothing.
        if (v == ropeSkippingItem) {  //跳绳
            openFragment(SportsCheckInFragment.newInstance(0));
        } else if (v == swimItem) { //游泳
            openFragment(SportsCheckInFragment.newInstance(1));
        } else if (v == goFastItem) { //快走
            openFragment(SportsCheckInFragment.newInstance(2));
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.recordEmptyCheckIn();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        allTimeText = view.findViewById(R.id.tv_all_time);
        ropeSkippingItem = view.findViewById(R.id.item_rope_skipping);
        swimItem = view.findViewById(R.id.item_swim);
        goFastItem = view.findViewById(R.id.item_go_fast);
        ropeSkippingItem.setOnClickListener(this::initListener);
        swimItem.setOnClickListener(this::initListener);
        goFastItem.setOnClickListener(this::initListener);
    }

    private void updateAllTime(int time) {
        // Truncating division by 60, so 150 gives 2 and 59 gives 0.
        int allTime = time / 60; //min
        Logger.log("upDataAllTime", "time = " + time + " ----> allTime = " + allTime);
        // Skips the update if data arrives before initView has bound the label.
        if (allTimeText != null) {
            allTimeText.setText(String.format("%d", allTime));
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports;
    }

    @Override
    public void showCheckIn(SportsCheckInBean data) {
        // A null result leaves the label showing its previous value.
        if (data != null) {
            int  allTime = data.getTotalExerciseTime();
            updateAllTime(allTime);
        }
    }

    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // If the host is not a BaseMvpActivity, the new fragment is never started and nothing
        // reports it.
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.startFragment(this, fragment);
        }

    }
}
