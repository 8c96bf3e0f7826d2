/*
 * Binds six views of a FirstRedEnvelopeDialog to its fields by resource id and clears them again.
 * The constructor looks each view up in the source view and casts it to the field's type. unbind()
 * drops the dialog reference first and then nulls every field. The calls must come in that order,
 * and unbind() only once.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.R;

public class FirstRedEnvelopeDialog_ViewBinding implements Unbinder {
  public FirstRedEnvelopeDialog target;

  @UiThread
  public FirstRedEnvelopeDialog_ViewBinding(FirstRedEnvelopeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted text names the field in that error.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mCashLayout = Utils.findRequiredViewAsType(source, R.id.layout_cash, "field 'mCashLayout'", LinearLayout.class);
    target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id.number_of_gold_coins, "field 'mNumberOfGoldCoins'", TextView.class);
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mCountdown'", TextView.class);
    target.mCollectGoldCoins = Utils.findRequiredViewAsType(source, R.id.collect_gold_coins, "field 'mCollectGoldCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRedEnvelopeDialog target = this.target;
    // A second unbind() ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLottieAnimationView = null;
    target.mCashLayout = null;
    target.mNumberOfGoldCoins = null;
    target.mCountdown = null;
    target.mCollectGoldCoins = null;
  }
}
