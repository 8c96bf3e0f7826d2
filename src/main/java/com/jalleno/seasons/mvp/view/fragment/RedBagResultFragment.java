package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.AdController;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagCloseEvent;
import com.jalleno.seasons.RedBagView;
import com.jalleno.seasons.RefreshEvent;
import com.jalleno.seasons.RewardTaskManager;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.bean.response.NewUserRedBagResponse;
import com.jalleno.seasons.bean.response.RedBagCoinResponse;
import com.jalleno.seasons.mvp.presenter.RedBagCoinPresenter;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/**
 * Shows a red bag's coin reward plus an ad. Which reward is requested depends on the id passed to
 * newInstance.
 */
public class RedBagResultFragment extends BaseRedBagFragment
    implements AdCallback, RedBagView {

  @BindView(R.id.fl_ad_container)
  public FrameLayout mFlAdContainer;
  @BindView(2131298679)
  public TextView tvCoin;

  public RedBagCoinPresenter presenter;

  /**
   * redBagId is stored under EXTRA_ENTRANCE_ID, pageName under EXTRA_AD_SCENE and entranceId under
   * EXTRA_STATISTIC_ENTRANCE. The getters below read these same keys.
   */
  public static RedBagResultFragment newInstance(long redBagId, String pageName,
                                                 String entranceId) {
    Bundle args = new Bundle();
    RedBagResultFragment fragment = new RedBagResultFragment();
    args.putLong("EXTRA_ENTRANCE_ID", redBagId);
    args.putString("EXTRA_AD_SCENE", pageName);
      args.putString("EXTRA_STATISTIC_ENTRANCE", entranceId);
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public int getLayoutId() {
    return 2131493142;
  }

  /**
   * There is no countdown here, so the tick and finish hooks stay empty.
   */
  @Override
  public boolean shouldSkipCountdown() {
    return true;
  }

  @Override
  public boolean canAutoReward() {
    return false;
  }

  @Override
  public void onCountdownFinished() {

  }

  @Override
  public void onCountdownTick(long millisUntilFinished) {

  }

  @Override
  public String getTaskId() {
    // Returns null when the fragment was created without arguments.
    return getArguments() != null ? getArguments().getString("EXTRA_STATISTIC_ENTRANCE") : null;
  }

  @Override
  public ViewGroup provideAdContainer() {
    return mFlAdContainer;
  }

  @Override
  public String getPageName() {
    return getArguments() != null ? getArguments().getString("EXTRA_AD_SCENE") : null;
  }

  @Override
  public void initView(View view) {
    LoadingHelper.trackEntrance(getRedBagId());
    // Id 256 also refreshes app state and posts a RefreshEvent before the ad is shown.
    if (256 == getRedBagId()) {
      AppPreferences.refreshAppState();
      EventBus2.getDefault().post(new RefreshEvent());
    }
    AdController.getInstance().showAd(getActivity());
  }

  @Override
  public long getRedBagId() {
    // Returns 0 without arguments, and 0 falls into the new-user branch of initData.
    return getArguments() != null ? getArguments().getLong("EXTRA_ENTRANCE_ID") : 0L;
  }

  @Override
  public void initPresenters(List<BasePresenter> presenters) {
    super.initPresenters(presenters);
    // initData calls this presenter, so initPresenters must run before initData.
    presenter = new RedBagCoinPresenter(getContext());
    presenters.add(presenter);
  }

  @Override
  public void initListener(View view) {

  }

  @OnClick({2131298524})
  public void onViewClicked(View view) {
    // Closing is left to whatever listens for RedBagCloseEvent.
    EventBus2.getDefault().post(new RedBagCloseEvent());
  }

  @Override
  public void initData() {
    super.initData();
    LoadingHelper.showLoading(getActivity(), 4, true, null);
    // Id 2 requests reward type 1 and reports task 80. Id 4 requests type 2 and reports task 81.
    // Any other id, 0 included, requests the new-user coin.
    if (getRedBagId() == 2) {
      presenter.requestRewardCoin(1);
      RewardTaskManager.getInstance().reportTask(80);
    } else if (getRedBagId() == 4) {
      presenter.requestRewardCoin(2);
      RewardTaskManager.getInstance().reportTask(81);
    } else {
      presenter.requestNewUserCoin();
    }
  }

  @Override
  public void showNewUserCoin(NewUserRedBagResponse res) {
    // A null response leaves the previous text as it was.
    if (res != null) {
      // Only the unit suffix is set to 15dp. For example, in "120金币" the span runs from index 3 to
      // 5.
      Spannable span = new SpannableString(res.getObtainCoin() + "金币");
      int start = span.toString().indexOf("金币");
      int end = span.toString().length();
      span.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.dp2px(15)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      tvCoin.setText(span);
    }
  }

  @Override
  public void showRedBagCoin(RedBagCoinResponse res) {
    if (res != null) {
      Spannable span = new SpannableString(res.getNo() + "金币");
      int start = span.toString().indexOf("金币");
      int end = span.toString().length();
      span.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.dp2px(15)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      tvCoin.setText(span);
    }
  }
}
