/*
 * Shows the user's list of cards, opens a single card screen when one is tapped, and plays a coin
 * animation when a played card is reported back. The presenter supplies data through the
 * CardListView callbacks (showCardList, updateCardCount, updateTimeLeft). A tap stores the row in
 * mClickedIndex and may show a reward ad first. A later PlayCardRequest event then removes that
 * row, lowers mCardCount, consumes the card and flies coins to the coin icon. Running path
 * animators are kept in mAnimators so onDestroyView can cancel them. A first-run guide overlay
 * copies the first row's image.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.motion.MotionLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AdView;
import com.jalleno.seasons.AdFactory;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.AnimationDrawableHelper;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.CardListAdapter;
import com.jalleno.seasons.CardListView;
import com.jalleno.seasons.CountdownManager;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.PlayCardRequest;
import com.jalleno.seasons.PlayRewardTracker;
import com.jalleno.seasons.PrefsManager;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RecommendEvent;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.ScreenUtils2;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.UnitFormat;
import com.jalleno.seasons.UserLevelChangeEvent;
import com.jalleno.seasons.bean.PlayGuideStrategyBeanManager;
import com.jalleno.seasons.bean.response.CardListBean;
import com.jalleno.seasons.mvp.presenter.ScrapCardListPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ScrapCardListFragment extends BaseMvpFragment implements CardListView, AdView {

    @BindView(R.id.card_time_left)
    public TextView mTvCardTimeLeft;
    @BindView(R.id.card_time_left_no_card)
    public TextView mTvCardTimeLeftNoCard;
    @BindView(R.id.card_num_left)
    public TextView mTvCardNumLeft;
    @BindView(R.id.total_money)
    public TextView mTvTotalMoney;
    @BindView(R.id.total_coin)
    public TextView mTvTotalCoin;
    @BindView(R.id.rv_card_list)
    public RecyclerView mRvCardList;
    @BindView(R.id.loading_layout)
    public View mLoadingLayout;
    @BindView(R.id.no_card_layout)
    public View mNoCardLayout;
    @BindView(R.id.iv_my_coin)
    public ImageView ivMyCoin;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.iv_fly_coin)
    public ImageView ivFlyCoin;
    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;

    //New guide
    @BindView(R.id.iv_new_guide)
    public ImageView mIvNewGuide;
    @BindView(R.id.new_guide_layout)
    public RelativeLayout mNewGuideLayout;
    @BindView(R.id.iv_guide)
    public ImageView ivGuide;
    /**
     * Frame animation behind ivGuide, started by showNewGuide and stopped by hideNewGuide or
     * onDestroyView.
     */
    public AnimationDrawable mGuideAnim;

    public ScrapCardListPresenter mPresenter;
    public AdPresenter mAdPresenter;
    public CardListAdapter mCardAdapter;
    /**
     * Coin frame drawables that are still playing; each one is removed when its animation is
     * cleaned up.
     */
    public List<AnimationDrawable> mAnimDrawables = new ArrayList<>();
    /**
     * Replaced on each flyCoin call; the update listeners read this field, not a copy per coin.
     */
    public PathMeasure mPathMeasure;
    /**
     * Shared buffer that getPosTan fills with the current x and y on each animation frame.
     */
    public float[] mPosTan = new float[2];
    /**
     * Path animators that are still running; each removes itself on end, and any left over are
     * cancelled in onDestroyView.
     */
    public List<ValueAnimator> mAnimators = new ArrayList<>();
    public int mTotalCount;
    public int mCardCount;
    /**
     * Adapter position of the card last opened, read by removeClickedCard and reset to -1 once
     * that row is removed.
     */
    public int mClickedIndex;
    public List<CardListBean> mCardList;


    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static ScrapCardListFragment newInstance() {
        Bundle args = new Bundle();
        ScrapCardListFragment fragment = new ScrapCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both presenters are added to the list supplied by the base class, which owns their lifecycle
     * from then on.
     */
    @Override
    public void initPresenters(List<BasePresenter> list) {
        mPresenter = new ScrapCardListPresenter(getActivity());
        list.add(mPresenter);

        mAdPresenter = AdFactory.getInstance().createAdPresenter();
        list.add(mAdPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card_list;
    }

    /**
     * Placeholder values fill the header before any data arrives, and the adapter starts with an
     * empty list until showCardList supplies cards.
     */
    @Override
    public void initView(View view) {
        updateCardCount(0, 0);
        updateTimeLeft("00:00:00");
        updateTotalCoin();

        if (ScreenUtils2.needsTopPadding(getActivity())) {
            mScrollView.setPadding(0, ScreenUtils.dp2px(20), 0, 0);
        }

        mCardAdapter = new CardListAdapter(new ArrayList<>());
        mRvCardList.setAdapter(mCardAdapter);
        // The list itself never scrolls vertically.
        mRvCardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, final int position) {
                int delayTime = 0;

                int coinCount = AppPreferences.getPlayCardCount();
                // An ad is offered every interval plays. With an interval of 5, a play count of 10
                // passes (10 >= 5 and 10 % 5 == 0), while 3 or 12 do not.
                if (coinCount >= mPresenter.getAdInterval() && coinCount % mPresenter.getAdInterval() == 0) {
                    // showAd returns true only when an ad is actually shown; the task passed with
                    // it loads the next ad.
                    if (mAdPresenter.showAd(getActivity(), new DelayedTask(1) {
                        @Override
                        public void run() {
                            mAdPresenter.loadAd(getActivity());
                        }
                    })) {
                        // Opening the card waits 200 ms when an ad was shown, so the toast and ad
                        // come first.
                        delayTime = 200;
                        ToastUtils.show(R.string.get_coin_in_reward_ad);
                    }
                }

                // Stored so that removeClickedCard can drop this row once the played card is
                // reported back.
                mClickedIndex = position;
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseMvpActivity) getActivity()).startFragment(ScrapCardListFragment.this, ScrapCardFragment.newInstance(mCardAdapter.getItem(position)));
                        EventTracker2.track("cardClick",
                                new String[]{"cardname", mCardAdapter.getItem(position).getTitle(),
                                "winIconnumber", mCardAdapter.getItem(position).getWinningCardCount() + "",
                                "cardplace", position + ""});
                    }
                }, delayTime);
            }
        });
    }

    @Override
    public void initData() {
        // The loading layout stays visible until showCardList hides it.
        setLoadingVisible(true);
        mPresenter.refreshData();
        mAdPresenter.loadAd(getActivity());
    }

    @Override
    public void initListener(View view) {
    }

    /**
     * When cards remain, the reward tracker may take over the back press; otherwise the screen
     * exits or pops.
     */
    public void handleBack() {
        if(mCardCount>0){
            if(PlayRewardTracker.getInstance().showRewardIfEligible(getActivity(), mCardCount)){
                return;
            }
        }
        exitOrPopBack();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        handleBack();
    }

    public void setLoadingVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mLoadingLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mLoadingLayout, visibility);
    }

    /**
     * The countdown runs only while the empty state is shown. onResume restarts it, and
     * setUserVisibleHint stops it when the screen is hidden.
     */
    public void setNoCardVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mNoCardLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mNoCardLayout, visibility);
        if (visible) {
            CountdownManager.getInstance().start("cardsCountDownPage");
            EventTracker2.track("nocardShow");
        } else {
            CountdownManager.getInstance().stop();
        }
    }

    /**
     * Skipped when the views are not bound, because a delayed task can call this after the view is
     * gone. The money text is derived from the same coin total.
     */
    public void updateTotalCoin() {
        if (mTvTotalCoin != null) {
            int totalCoin = mPresenter.getTotalCoin();
            AnimationDrawableHelper.animateNumber(mTvTotalCoin, totalCoin);
            mTvTotalMoney.setText(getString(R.string.total_money, String.valueOf(UnitFormat.toUnitValue(totalCoin))));
        }
    }

    @Override
    public void updateCardCount(int count, int total) {
        mTotalCount = total;
        mCardCount = count;
        // A negative count is clamped to 0; the total is kept as given.
        if (mCardCount < 0) {
            mCardCount = 0;
        }
        if (mTvCardNumLeft != null) {
            mTvCardNumLeft.setText(getString(R.string.card_num_left, mCardCount, mTotalCount));
        }
    }

    @Override
    public void updateTimeLeft(String timeLeft) {
        if (mTvCardTimeLeft != null) {
            mTvCardTimeLeft.setText(getString(R.string.card_time_left, timeLeft));
        }
        // The empty-state timer text is only refreshed while that text is visible.
        if (mTvCardTimeLeftNoCard != null && mTvCardTimeLeftNoCard.getVisibility() == View.VISIBLE) {
            mTvCardTimeLeftNoCard.setText(timeLeft);
        }
    }


    @Override
    public void showCardList(List<CardListBean> cardList) {
        if (cardList.isEmpty()) {
            setLoadingVisible(false);
            setNoCardVisible(true);
        } else {
            setLoadingVisible(false);
            setNoCardVisible(false);
            if (mCardAdapter != null) {

                mScrollView.smoothScrollTo(0, 0);
                mCardList = new ArrayList<>(cardList);
                mCardAdapter.setNewData(mCardList);
                // The guide waits 200 ms so that the first row has been laid out before it is
                // captured.
                mRvCardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNewGuide(mRvCardList.getChildAt(0));
                    }
                }, 200);
            }
        }
    }


    /**
     * The count is lowered before the check below, so playing the last card (1 becomes 0) switches
     * to the empty state and clears the list.
     */
    public void onScrapCardResult(final int cardId) {
        updateCardCount(--mCardCount, mTotalCount);

        removeClickedCard();
        mPresenter.consumeCard(cardId);
        if (mCardCount == 0) {
            setNoCardVisible(true);
            mCardList.clear();
            mCardAdapter.notifyDataSetChanged();
        }

        // Raises the play count that the next tap's ad check reads.
        AppPreferences.incrementPlayCardCount();
        flyCoins(2);

        // The popup is recorded as shown before its eligibility is checked.
        PlayGuideStrategyBeanManager.getInstance().recordShown("play_card", (MotionLayout) null);
        if (PlayGuideStrategyBeanManager.getInstance().shouldShowPlay("play_card")) {
            PlayGuideStrategyBeanManager.getInstance().showPlayPopup(getActivity(), "playinside","play_card",null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetianDialogBackClick(RecommendEvent event) {
        exitOrPopBack();
    }

    /**
     * The range update rebinds every row after the removed one so their positions stay correct.
     * Resetting to -1 stops a repeated result from removing another row.
     */
    public void removeClickedCard() {
        if (mClickedIndex >= 0 && mCardAdapter != null) {
            mCardList.remove(mClickedIndex);
            mCardAdapter.notifyItemRemoved(mClickedIndex);
            mCardAdapter.notifyItemRangeChanged(mClickedIndex, mCardList.size());
        }
        mClickedIndex = -1;
    }

    /**
     * Coins start 200 ms apart, and only the last one gets the larger icon effect. For count 2,
     * coin 1 starts at 0 ms (not last) and coin 2 starts at 200 ms (last).
     */
    public final void flyCoins(int count) {
        final int countFinal = count;
        for (int i = 1; i <= count; i++) {
            final int index = i;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (index == countFinal) {
                        flyCoin(true, index);
                    } else {
                        flyCoin(false, index);
                    }
                }
            }, (i - 1) * 200);
        }
    }

    /**
     * All positions are taken relative to rlContainer. The coin starts 44 dp up and left of
     * ivFlyCoin and ends 1.6 icon widths left of and one icon height above ivMyCoin.
     */
    public final void flyCoin(final boolean isLast, int posIndex) {
        final ImageView flyCoin = new ImageView(getContext());
        final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.coin_move);
        mAnimDrawables.add(drawable);
        flyCoin.setImageDrawable(drawable);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(flyCoin, params);
        drawable.start();

        // 获取rl位置
        int[] rootPos = new int[2];
        rlContainer.getLocationInWindow(rootPos);
        // 获取移动的图片位置
        int[] moveViewPos = new int[2];
        ivFlyCoin.getLocationInWindow(moveViewPos);
        // 目标位置
        int[] targetPos = new int[2];
        ivMyCoin.getLocationInWindow(targetPos);

        float moveStartX = moveViewPos[0] - rootPos[0] - ScreenUtils.dp2px(44);
        float moveStartY = moveViewPos[1] - rootPos[1] - ScreenUtils.dp2px(44);
        float moveEndX = (float) (targetPos[0] - rootPos[0] - 1.6 * ivMyCoin.getWidth());
        float moveEndY = targetPos[1] - rootPos[1] - ivMyCoin.getHeight();

        Path path = new Path();
        path.moveTo(moveStartX, moveStartY);
        // The control point sits at the horizontal midpoint on the start height, so the curve
        // leaves level and then bends toward the target.
        path.quadTo((moveStartX + moveEndX) / 2, moveStartY, moveEndX, moveEndY);
        mPathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path, which getPosTan turns back into a
        // point.
        final ValueAnimator posAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        posAnimator.setDuration(400);
        posAnimator.setInterpolator(new AccelerateInterpolator());
        posAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mPosTan, null);// mPosTan[0]、mPosTan[1]分别记录动画当前位置的x, y坐标
                flyCoin.setTranslationX(mPosTan[0]);
                flyCoin.setTranslationY(mPosTan[1]);
            }
        });
        mAnimators.add(posAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        // posIndex % 3 picks one of three scale and rotation variants. With two coins, indexes 1
        // and 2 use cases 1 and 2, and case 0 first appears at index 3.
        switch (posIndex % 3) {
            case 0:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(flyCoin, "scaleX", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(flyCoin, "scaleY", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(flyCoin, "rotation", 0f, 45f, 90f, 150f),
                        posAnimator
                );
                break;
            case 1:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(flyCoin, "scaleX", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(flyCoin, "scaleY", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(flyCoin, "rotation", 00f, 60f, 120f, 150f),
                        posAnimator
                );
                break;
            case 2:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(flyCoin, "scaleX", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(flyCoin, "scaleY", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(flyCoin, "rotation", 25f, 50f, 75f, 150f),
                        posAnimator
                );
                break;
            default:
                break;
        }

        // The set duration applies to every child animator, including posAnimator, so all of them
        // take 400 ms.
        animatorSet.setDuration(400);
        animatorSet.start();

        // When the path ends, the temporary coin view and its drawable are released before the
        // icon reacts.
        posAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimators.remove(posAnimator);
                AnimationDrawableHelper.recycle(drawable);
                mAnimDrawables.remove(drawable);
                rlContainer.removeView(flyCoin);

                animateMyCoin(isLast);
            }
        });
    }

    /**
     * For the last coin, the icon grows to 1.35 in 80 ms and shrinks back in 320 ms, and an
     * overlay animation plays over it. Other coins give a 160 ms pulse.
     */
    public final void animateMyCoin(boolean isLast) {
        if (isLast) {

            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f);
            scaleXUp.setDuration(80);

            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f);
            scaleYUp.setDuration(80);

            ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1.0f);
            scaleXDown.setDuration(320);

            ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1.0f);
            scaleYDown.setDuration(320);

            AnimatorSet animatorSetUp = new AnimatorSet();
            animatorSetUp.setInterpolator(new LinearInterpolator());
            animatorSetUp.play(scaleXUp).with(scaleYUp);

            AnimatorSet animatorSetDown = new AnimatorSet();
            animatorSetDown.setInterpolator(new LinearInterpolator());
            animatorSetDown.play(scaleXDown).with(scaleYDown).after(animatorSetUp);
            animatorSetDown.start();


            // 获取myCoin图片位置
            int[] myCoinPos = new int[2];
            ivMyCoin.getLocationInWindow(myCoinPos);

            final ImageView flyCoin = new ImageView(getContext());
            final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.my_coin_move);
            mAnimDrawables.add(drawable);
            flyCoin.setImageDrawable(drawable);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The overlay is placed 20 dp up and left of the icon's window position, and the icon
            // is brought to the front so it stays above the overlay.
            params.leftMargin = myCoinPos[0] - ScreenUtils.dp2px(20);
            params.topMargin = myCoinPos[1] - ScreenUtils.dp2px(20);
            rlContainer.addView(flyCoin, params);
            ivMyCoin.bringToFront();

            drawable.start();
            int drawTime = 0;
            // One pass through the overlay is the sum of its frame durations; for example, 10
            // frames of 50 ms give 500 ms.
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                drawTime += drawable.getDuration(i);
            }

            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // Returns early when the view was unbound before this delayed task ran.
                    if (rlContainer == null) {
                        return;
                    }
                    AnimationDrawableHelper.recycle(drawable);
                    mAnimDrawables.remove(drawable);
                    rlContainer.removeView(flyCoin);
                    // The total coin text is only updated once the last coin's overlay has
                    // finished.
                    updateTotalCoin();
                }
            }, drawTime);
        } else {
            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f, 1.0f);
            scaleXUp.setDuration(160);

            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f, 1.0f);
            scaleYUp.setDuration(160);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(scaleXUp, scaleYUp);
            animatorSet.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        if (mGuideAnim != null && mGuideAnim.isRunning()) {
            mGuideAnim.stop();
        }

        // Listeners are removed before cancel, because cancel fires onAnimationEnd. Left in place,
        // that listener would remove items from mAnimators during this loop and touch views that
        // are being torn down.
        if (mAnimators != null && mAnimators.size() != 0) {
            for (ValueAnimator animator : mAnimators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrapCardEvent(final PlayCardRequest event) {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                onScrapCardResult(event.cardId);
            }
        }, 150);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNoCardLayout != null && mNoCardLayout.getVisibility() == View.VISIBLE) {
            CountdownManager.getInstance().start("cardsCountDownPage");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        mPresenter.refreshData();
    }

    /**
     * Ad load, shown and failed callbacks take no action here.
     */
    @Override
    public void onAdLoad(String tag) {

    }

    @Override
    public void onAdShown(String tag) {

    }

    @Override
    public void onAdFailed(String tag) {

    }


    //New guide methods
    //=======================================
    public void showNewGuide(View first) {
        // The flag is cleared before the guide appears, so the guide shows only once.
        if (PrefsManager.getInstance().getBoolean("sp_show_card_guide", true) && mNewGuideLayout != null) {
            PrefsManager.getInstance().putBoolean("sp_show_card_guide", false);
            mNewGuideLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mNewGuideLayout, View.VISIBLE);
            int[] location = new int[2];
            // A snapshot of the first row is copied into the overlay image at that row's screen
            // top and size, so the row appears to sit above the dimmed layer.
            first.getLocationOnScreen(location);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvNewGuide.getLayoutParams();
            params.topMargin = location[1];
            params.width = first.getWidth();
            params.height = first.getHeight();
            mIvNewGuide.setLayoutParams(params);
            first.setDrawingCacheEnabled(true);
            first.buildDrawingCache();
            Bitmap bitmap = first.getDrawingCache();
            mIvNewGuide.setImageBitmap(bitmap);

            // 新手引导动画
            ivGuide.setVisibility(View.VISIBLE);
            // The ivGuide background must be an AnimationDrawable for this cast to succeed.
            mGuideAnim = (AnimationDrawable) ivGuide.getBackground();
            if (!mGuideAnim.isRunning()) {
                mGuideAnim.start();
            }
        }
    }

    public void hideNewGuide() {
        if (mNewGuideLayout != null) {
            mNewGuideLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mNewGuideLayout, View.GONE);
            if (mGuideAnim != null) {
                mGuideAnim.stop();
            }
        }
    }

    @OnClick(R.id.iv_new_guide)
    public void onNewGuideItemClick(){
        // Opens the first card directly; setting mClickedIndex to 0 lets that row be removed after
        // the card is played.
        mClickedIndex = 0;
        ((BaseMvpActivity) getActivity()).startFragment(ScrapCardListFragment.this, ScrapCardFragment.newInstance(mCardAdapter.getItem(0)));
        hideNewGuide();
        EventTracker2.track("cardClick",
                new String[]{"cardname", mCardAdapter.getItem(0).getTitle(),
                "winIconnumber", mCardAdapter.getItem(0).getWinningCardCount() + "",
                "cardplace", 0 + ""});
    }

    /**
     * Tapping the overlay outside the highlighted row only dismisses the guide.
     */
    @OnClick(R.id.new_guide_layout)
    public void onNewGuideLayoutClick(){
        hideNewGuide();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops the countdown on becoming hidden, but only once the view exists.
        if (getView() != null) {
            if (!isVisibleToUser) {
                CountdownManager.getInstance().stop();
            }
        }
    }

}
