/*
 * Runs one scratch-card round for the CardListBean passed in through newInstance. initView builds
 * the card grid, and the mask view's completion listener schedules DelayedCardAction 250 ms after
 * scratching ends. showCoinResultDialog is an override called from outside this class; its dialog
 * buttons come back through canHandleAction, which may show the gift dialog before finishPlay
 * closes the page and posts a PlayCardRequest for the card id. The presenters made in
 * initPresenters are shared by later steps. mPresenter supplies the coin total, and
 * mBottomAdHelper loads and reports the bottom ad. Each dialog instance is reused until onDestroy
 * releases it.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.AnimationDrawableHelper;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.CardIconUtils;
import com.jalleno.seasons.CoinDialogBuilder;
import com.jalleno.seasons.DelayedCardAction;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.InAppAdDialog;
import com.jalleno.seasons.MvpFragmentHost;
import com.jalleno.seasons.PlayCardRequest;
import com.jalleno.seasons.PrefsManager;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ScratchCard;
import com.jalleno.seasons.ScratchCardAdapter;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.ScreenUtils2;
import com.jalleno.seasons.UnitFormat;
import com.jalleno.seasons.bean.response.CardListBean;
import com.jalleno.seasons.mvp.presenter.AppTaskPresenter;
import com.jalleno.seasons.mvp.presenter.IDoubleCoinPresenter;
import com.jalleno.seasons.mvp.presenter.ScrapCardPresenter;
import com.jalleno.seasons.widget.MaskCardView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 刮刮卡的玩法页
 */

public class ScrapCardFragment extends BaseMvpFragment
        implements MvpFragmentHost, AdCallback, InAppAdDialog.DialogCallback {
    @BindView(R.id.bl_root)
    public ViewGroup mParentView;
    @BindView(R.id.tv_total_coin)
    public TextView mTvTotalCoin;
    @BindView(R.id.tv_total_money)
    public TextView mTvTotalMoney;
    @BindView(R.id.rv_scrap_card)
    public GridView mRvScrapCard;
    @BindView(R.id.tv_card_win_text)
    public TextView mTvCardWinText;
    @BindView(R.id.iv_win)
    public ImageView mIvWin;
    @BindView(R.id.tv_reward)
    public TextView mTvReward;
    @BindView(R.id.tv_reward_num)
    public TextView mTvRewardNum;
    @BindView(R.id.mask_card_view)
    public MaskCardView mMaskCardView;
    @BindView(R.id.adContainerView)
    public ViewGroup adContainerView;

    public ScratchCardAdapter mCardAdapter;
    public CardListBean mCardBean;
    /**
     * Icon type shared by every matching card; it is picked once in initView and also shown in
     * mIvWin.
     */
    public int mCardType;
    //底部广告
    public AdPresenter3 mBottomAdHelper;
    //金币结果弹框
    public InAppAdDialog mCoinResultDialog;
    public AppTaskPresenter mAppTaskPresenter;
    public ScrapCardPresenter mPresenter;
    //翻双倍presenter
    public IDoubleCoinPresenter mDoubleCoinPresenter;
    //是否需要弹出gift礼包弹窗
    public boolean mNeedGiftDialog;
    /**
     * Coin amount kept from the last showCoinResultDialog call and shown later by the gift dialog.
     */
    public int mAdGift;
    //gift礼包弹框
    public InAppAdDialog mGiftDialog;

    /**
     * Tracking values built once in initView; playcount is the stored play count plus one, for
     * example 4 when 3 plays were stored.
     */
    public Map<String, String> mStatsParams;

    /**
     * Stores the bean as a Serializable argument under "ex_card_bean", the same key initView reads
     * back.
     */
    public static ScrapCardFragment newInstance(CardListBean cardBean) {
        Bundle args = new Bundle();
        args.putSerializable("ex_card_bean", cardBean);
        ScrapCardFragment fragment = new ScrapCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card_play;
    }

    @Override
    public void initView(View parentView) {
        // Without a bean the page closes at once, and nothing else runs; every later step assumes
        // mCardBean is set.
        mCardBean = (CardListBean) getArguments().getSerializable("ex_card_bean");
        if (mCardBean == null) {
            onBackClick();
            return;
        }
        mStatsParams = new HashMap<>();
        mStatsParams.put("cardname", mCardBean.getTitle());
        mStatsParams.put("winIconnumber", String.valueOf(mCardBean.getWinningCardCount()));
        mStatsParams.put("playcount", String.valueOf(AppPreferences.getPlayCardCount() + 1));
        if (ScreenUtils2.needsTopPadding(getActivity())) {
            mParentView.setPadding(0, ScreenUtils.dp2px(20), 0, 0);
        }
        // The ad size in dp derives from screen width: on a 360 dp screen the ad is 340 by 332.
        // mBottomAdHelper and mPresenter must already exist here, so initPresenters has to run
        // before this method.
        int adWidth = ScreenUtils.getScreenWidthDp() - 20;
        int adHeight = adWidth - 8;
        mBottomAdHelper.loadAd(getActivity(), adWidth, adHeight);
        // When the mask has been scratched off, the adapter is told first, and DelayedCardAction
        // then runs on the UI thread 250 ms later.
        mMaskCardView.setOnCompleteListener(() -> {
            EventTracker2.track("playClick", new String[]{"playMode", "cards", "playEntrance", "taskList"});
            if (mCardAdapter != null) {
                mCardAdapter.onScratchComplete();
            }
            ThreadPool.runUITask(new DelayedCardAction(this), 250);
        });
        mCardType = CardIconUtils.randomWinningType();
        updateTotalCoin();
        mTvCardWinText.setText(getString(R.string.card_winning_scratch, mCardBean.getWinningCardCount()));
        mIvWin.setImageResource(CardIconUtils.getIconRes(mCardType));
        // Only the label depends on the reward type; both branches show the same subtitle.
        if (mCardBean.getRewardType() == 1) {
            mTvReward.setText(R.string.card_liquidation_reward);
            mTvRewardNum.setText(mCardBean.getSubPageTitle());
        } else {
            mTvReward.setText(R.string.card_liquidation_cash_reward);
            mTvRewardNum.setText(mCardBean.getSubPageTitle());
        }
        List<ScratchCard> cardList = new ArrayList<>();
        // A winning card gets exactly getWinningCardCount matching icons.
        if (mCardBean.isWinning()) {
            for (int i = 0; i < mCardBean.getWinningCardCount(); i++) {
                //中奖的卡片图案一致
                cardList.add(new ScratchCard(mCardType));
            }
        } else {
            //至少有一个
            cardList.add(new ScratchCard(mCardType));
            //有可能再加几个
            Random random = new Random();
            // A losing card always keeps fewer matches than the win count. With a count of 3 the
            // loop runs once, so there are 1 or 2 matching icons, never 3. With a count of 2 or
            // less the loop does not run, and a single match remains.
            for (int i = 0; i < mCardBean.getWinningCardCount() - 2; i++) {
                if (random.nextInt(2) == 1) {
                    cardList.add(new ScratchCard(mCardType));
                }
            }
        }
        //剩下的为不同图案的卡片
        while (cardList.size() < Math.min(6, mCardBean.getScratchCardCount())) {
            int cardType = CardIconUtils.randomType();
            boolean hasCard = false;
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i).getType() == cardType) {
                    hasCard = true;
                    break;
                }
            }
            //图案不重复时才添加
            if (!hasCard) {
                cardList.add(new ScratchCard(cardType));
            }
        }
        //打乱排列顺序
        Collections.shuffle(cardList);
        mCardAdapter = new ScratchCardAdapter(getContext(), cardList, mCardType);
        mRvScrapCard.setAdapter(mCardAdapter);
        EventTracker2.track("cardPageShow", new String[]{"cardname", mCardBean.getTitle(),
                "winIconnumber", String.valueOf(mCardBean.getWinningCardCount())});
        EventTracker2.track("playShow", new String[]{"playMode", "cards", "playEntrance", "taskList"});
    }


    @Override
    public ViewGroup getAdContainerView() {
        return adContainerView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        mPresenter = new ScrapCardPresenter(getActivity());
        presenters.add(mPresenter);
        mDoubleCoinPresenter = new IDoubleCoinPresenter(getActivity());
        presenters.add(mDoubleCoinPresenter);
        mAppTaskPresenter = new AppTaskPresenter(getContext());
        presenters.add(mAppTaskPresenter);
        // The bottom ad helper gets its tracking labels here; initView later calls loadAd on it,
        // and canHandleAction reports clicks through it.
        mBottomAdHelper = new AdPresenter3(getActivity(), 120,
                4, "cardbottomad", "scratchCards", "cards", "pageBottom", "playCard");
        presenters.add(mBottomAdHelper);
    }

    @Override
    public void initListener(View parentView) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        exitOrPopBack();
    }

    @Override
    public int getBarLayoutResId() {
        return R.layout.immersive_bar_blue;
    }

    @Override
    public void showCoinResultDialog(int totalCoin, boolean canDouble, int adReward, boolean needGift, int adGift, int cur) {
        // needGift and adGift are stored so that canHandleAction can open the gift dialog after
        // this one. The first call builds the dialog with this fragment as callback and with the
        // stats params. Later calls rewrite the same instance through update and show it again.
        mNeedGiftDialog = needGift;
        mAdGift = adGift;
        if (mCoinResultDialog == null) {
            mCoinResultDialog = new CoinDialogBuilder(getActivity(), 100)
                    .setTotalCoin(totalCoin)
                    .setCanDouble(canDouble)
                    .setAdReward(adReward)
                    .setCallback(this)
                    .setTipsRes(mCardBean.isWinning() ? R.string.scratch_card_dialog_finish_words : R.string.scratch_card_dialog_fail_words)
                    .setAdGift(adGift)
                    .setCurrent(cur)
                    .setTrackParams("coinResultBottom", "playCard")
                    .setStatsParams(mStatsParams)
                    .build();
            mCoinResultDialog.show();
        } else {
            new CoinDialogBuilder(getActivity(), 100)
                    .setTotalCoin(totalCoin)
                    .setCanDouble(canDouble)
                    .setAdReward(adReward)
                    .setTipsRes(mCardBean.isWinning() ? R.string.scratch_card_dialog_finish_words : R.string.scratch_card_dialog_fail_words)
                    .setAdGift(adGift)
                    .setCurrent(cur)
                    .setTrackParams("coinResultBottom", "playCard")
                    .update(mCoinResultDialog)
                    .show();

        }

    }

    /**
     * Uses dialog id 101, the action canHandleAction treats as the gift dialog's close. The coin
     * amount shown is mAdGift from the last result.
     */
    public void showGiftDialog() {
        if (mGiftDialog == null) {
            mGiftDialog = new CoinDialogBuilder(getActivity(), 101)
                    .setCoin(mAdGift)
                    .setCanDouble(true)
                    .setTrackParams("gift", "playCard")
                    .setCallback(this)
                    .build();
        } else {
            new CoinDialogBuilder(getActivity(), 101)
                    .setCoin(mAdGift)
                    .setCanDouble(true)
                    .setTrackParams("gift", "playCard")
                    .update(mGiftDialog)
                    .show();
        }
        mGiftDialog.show();
    }


    @Override
    public void onAdAction(int fromType, int source, int uploadAdGift, boolean isAdGift) {
        // Every ad action requests the doubled coins; the extra video reward is claimed only when
        // uploadAdGift is positive.
        mDoubleCoinPresenter.doubleCoin(fromType, "观看视频翻倍", uploadAdGift);
        if (uploadAdGift > 0) {
            mAppTaskPresenter.claimExtraVideoReward(isAdGift);
        }
    }

    @Override
    public boolean canHandleAction(int action) {
        // Actions 100 and 101 match the ids given to CoinDialogBuilder for the result and gift
        // dialogs. After the result dialog, a pending gift is shown once, because the flag is
        // cleared first; otherwise the round ends. After the gift dialog, a result dialog that is
        // still open is dismissed before finishing. Win tracking and the ad click report run for
        // every action, and the method returns false.
        if (action == 100) {
            if (mNeedGiftDialog) {
                mNeedGiftDialog = false;
                showGiftDialog();
            } else {
                finishPlay();
            }

        } else if (action == 101) {
            if (mCoinResultDialog != null && mCoinResultDialog.isShowing()) {
                mCoinResultDialog.dismiss();
            }
            finishPlay();
        }
        if (mCardBean.isWinning()) {
            EventTracker2.track("cardWIn", new String[]{"cardname", mCardBean.getTitle(),
                    "winIconnumber", String.valueOf(mCardBean.getWinningCardCount())});
        }
        mBottomAdHelper.reportClick();
        return false;
    }

    public final void finishPlay() {
        // Leaving the page and posting PlayCardRequest wait 200 ms, while the win-time record and
        // the tracking below run at once.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                exitOrPopBack();
                EventBus2.getDefault().post(new PlayCardRequest(getCardBean(ScrapCardFragment.this).getId()));
            }
        }, 200);
        // A win stores the current time. A loss is tracked as notwin only when the last stored win
        // is not today, so a day that already had a win reports no loss. With no stored win, the
        // default 0 is not today, so the loss is tracked.
        if (mCardBean.isWinning()){
            //记录最近一次中奖时间
            PrefsManager.getInstance().putLong("sp_last_win_time", System.currentTimeMillis());
            EventTracker2.track("playcardsifWin", "winner");
        } else {
            long lastGetWinningTime = PrefsManager.getInstance().getLong("sp_last_win_time", 0);
            if (!DateUtils.isToday(lastGetWinningTime)) {
                EventTracker2.track("playcardsifWin", "notwin");
            }
        }
        EventTracker2.track("playResult", new String[]{"playMode", "cards",
                "rewardType", "coin", "rewardAmount", String.valueOf(mCardBean.getRewardNum()),
                "cardname", mCardBean.getTitle(),
                "winIconnumber", String.valueOf(mCardBean.getWinningCardCount()),
                "playEntrance", "taskList"});
    }

    @OnClick(R.id.tv_guide)
    public void onGuideClick() {
        CardRulesFragment.showRulesDialog(getFragmentManager());
        EventTracker2.track("cardinShow", new String[]{"cardname", mCardBean.getTitle(),
                "winIconnumber", String.valueOf(mCardBean.getWinningCardCount())});
    }

    public static ScrapCardPresenter getPresenter(ScrapCardFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Used from the anonymous Runnable in finishPlay to reach the bean of this fragment.
     */
    public static CardListBean getCardBean(ScrapCardFragment fragment) {
        return fragment.mCardBean;
    }

    @Override
    public void onAdClose() {

    }

    public void onAdFailed() {

    }

    @Override
    public void setAdVisible(boolean isBottomAd, boolean success) {

    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the page discards the ad of any dialog that is still showing.
        if (mCoinResultDialog != null && mCoinResultDialog.isShowing()) {
            mCoinResultDialog.discardAd();
        }
        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.discardAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are kept between results, so each one is released only here.
        if (mCoinResultDialog != null) {
            mCoinResultDialog.release();
        }
        if (mGiftDialog != null) {
            mGiftDialog.release();
        }
    }

    public void updateTotalCoin() {
        // mTvTotalCoin is null before binding and after unbind, so the update is skipped then. The
        // money text applies UnitFormat to the same coin total.
        if (mTvTotalCoin != null) {
            int totalCoin = mPresenter.getTotalCoin();
            AnimationDrawableHelper.animateNumber(mTvTotalCoin, totalCoin);
            mTvTotalMoney.setText(getString(R.string.wallet_coin_real_money,
                    String.valueOf(UnitFormat.toUnitValue(totalCoin))));
        }
    }
}
