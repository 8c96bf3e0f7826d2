/*
 * Presents the sign-in red bag popup on top of BaseRedBagFragment, supplying its layout, ad
 * container, identifiers and countdown display. Starting the view records the red bag start and
 * animates the open image. Tapping open posts the fail event; any other bound view, which here is
 * only the close image, finishes the page. Countdown ticks show the seconds left, and the end of
 * the countdown swaps the timer for the close button.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SingInRedBagFragment extends BaseRedBagFragment {

  @BindView(R.id.iv_open)
  public ImageView ivOpen;
  @BindView(R.id.mFlAdContainer)
  public FrameLayout mFlAdContainer;
  @BindView(R.id.tv_timer)
  public TextView tvTimer;
  @BindView(R.id.iv_close)
  public ImageView ivClose;

  public static SingInRedBagFragment newInstance() {
    Bundle args = new Bundle();
    SingInRedBagFragment fragment = new SingInRedBagFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_sing_in_red_bag;
  }

  @Override
  public void initListener(View rootView) {

  }

  @Override
  public void initView(View rootView) {
    AppPreferences.startSignInRedBag();
    showRedBagAnimation(ivOpen);
  }


  @OnClick({R.id.iv_open, R.id.iv_close})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_open:
        postFailEvent();
        break;
      // Only iv_open and iv_close are bound to this handler, so default covers the close image.
      default:
        finish();
        break;
    }
  }

  @Override
  public ViewGroup provideAdContainer() {
    return mFlAdContainer;
  }

  @Override
  public boolean shouldSkipCountdown() {
    return false;
  }

  @Override
  public boolean canAutoReward() {
    return false;
  }

  @Override
  public void onCountdownFinished() {
    tvTimer.setVisibility(View.GONE);
    // Each visibility change of tvTimer is also passed to VdsAgent with the same value.
    VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
    ivClose.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCountdownTick(long secondsLeft) {
    tvTimer.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
    // For example, 3 seconds left displays "3S".
    tvTimer.setText(secondsLeft + "S");
  }

  @Override
  public long getRedBagId() {
    return 4L;
  }

  @Override
  public String getPageName() {
    return "singInRed";
  }

  @Override
  public String getTaskId() {
    return "singInRed";
  }

}
