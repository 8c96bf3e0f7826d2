/*
 * Quiz page. An AnswerQuestionView asks the questions, a counter shows correct answers out of 5,
 * and a bottom ad is loaded into a frame layout. initPresenters creates the ad presenter, initView
 * shows the stored correct-answer total and requests the ad, and initListener keeps the counter in
 * step with the view's callbacks. The ad layout, margins and container returned below are what
 * AdCallback asks of the page.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.widget.AnswerQuestionView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class AnswerQuestionFragment extends BaseMvpFragment implements AdCallback {
    @BindView(R.id.aq_view)
    public AnswerQuestionView mAqView;
    //答对多少次
    @BindView(R.id.tv_answer_count)
    public TextView mTvAnswerCount;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    public AdPresenter3 adPresenter;

    public static AnswerQuestionFragment newInstance() {
        return new AnswerQuestionFragment();
    }

    @Override
    public void initListener(View view) {
        // A correct answer shows a toast and the round's new count; a wrong answer does nothing
        // here.
        mAqView.setOnAnswerStateListener(new AnswerQuestionView.AnswerStateListener() {
            @Override
            public void onAnswerCorrect(int correctCount) {
                showMessage("回答正确");
                // correctCount replaces the shown total, so the counter follows the view's count;
                // e.g. 4 shows "4/5".
                mTvAnswerCount.setText(String.format("%d/%d", correctCount, 5));
            }

            @Override
            public void onAnswerWrong() {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.view_status_bar).init();
        // The initial count comes from AppPreferences; e.g. a saved 3 shows "3/5" before any
        // answer.
        int sumCorrectAnswerTime = AppPreferences.getSumCorrectAnswerTime();
        mTvAnswerCount.setText(String.format("%d/%d", sumCorrectAnswerTime, 5));

        int width = ScreenUtils.getContentWidth();
        // adPresenter is assigned only in initPresenters, which must run before this. The ad gets
        // the content width and that width minus 16.
        adPresenter.loadAd(getActivity(), width, width - 16);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        adPresenter = new AdPresenter3(getActivity(), 120, 32768L,
                "mepagebottomad", null, null, "pageBottom", "mineTab");
        presenters.add(adPresenter);
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.layout_answer_question_ad_container;
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public ViewGroup getAdContainerView() {
        // This is the same frame bound by ButterKnife, so it is null before binding and after
        // unbind.
        return mFlAdContainer;
    }

    public void onPauseView() {

    }

    @Override
    public void setAdVisible(boolean shown, boolean initially) {

    }
}
