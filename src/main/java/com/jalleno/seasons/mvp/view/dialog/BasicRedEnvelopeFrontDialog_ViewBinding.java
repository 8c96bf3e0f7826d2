/*
 * Sets and clears the three view fields of BasicRedEnvelopeFrontDialog. The constructor finds each
 * view by id under source and casts it to the field's type. It throws IllegalStateException naming
 * the field when a view is missing or of another type. unbind nulls all three fields and throws if
 * the bindings were already cleared.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.R;

public class BasicRedEnvelopeFrontDialog_ViewBinding implements Unbinder {
  public BasicRedEnvelopeFrontDialog target;

  @UiThread
  public BasicRedEnvelopeFrontDialog_ViewBinding(BasicRedEnvelopeFrontDialog target,
      View source) {
    this.target = target;

    // The view under this id must be a LottieAnimationView, not a plain view, or the type check
    // fails.
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    target.mProgressRedEnvelopeTimes = Utils.findRequiredViewAsType(source, R.id.progress_red_envelope_times, "field 'mProgressRedEnvelopeTimes'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicRedEnvelopeFrontDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnim = null;
    target.mProgressRedEnvelopeTimes = null;
    target.mProgressLayout = null;
  }
}
