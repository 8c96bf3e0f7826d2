/*
 * Binds the eleven views CashWithdrawalDialog declares with @BindView, looking up each id in the
 * inflated layout and casting the view to its declared type. No click listeners are attached here;
 * the dialog sets its own in initData. unbind clears every bound field once and throws if it is
 * called again. Anything still queued that reads these fields, such as the ticker or the
 * countdown, has to be stopped first, and the dialog's onDestroyView stops its timers before
 * calling super.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class CashWithdrawalDialog_ViewBinding implements Unbinder {
  public CashWithdrawalDialog target;

  @UiThread
  public CashWithdrawalDialog_ViewBinding(CashWithdrawalDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
    // another type. A layout change that drops or retypes one of these views therefore fails at
    // bind time.
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'mCashAmount'", TextView.class);
    target.mRewardDetails = Utils.findRequiredViewAsType(source, R.id.tv_reward_details, "field 'mRewardDetails'", TextView.class);
    target.mWithdrawNow = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_now, "field 'mWithdrawNow'", TextView.class);
    target.mLayout100 = Utils.findRequiredViewAsType(source, R.id.rl_100, "field 'mLayout100'", RelativeLayout.class);
    target.mLayout200 = Utils.findRequiredViewAsType(source, R.id.rl_200, "field 'mLayout200'", RelativeLayout.class);
    target.mCash100 = Utils.findRequiredViewAsType(source, R.id.tv_cash_100, "field 'mCash100'", TextView.class);
    target.mCash200 = Utils.findRequiredViewAsType(source, R.id.tv_cash_200, "field 'mCash200'", TextView.class);
    target.mUnit100 = Utils.findRequiredViewAsType(source, R.id.tv_unit_100, "field 'mUnit100'", TextView.class);
    target.mUnit200 = Utils.findRequiredViewAsType(source, R.id.tv_unit_200, "field 'mUnit200'", TextView.class);
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.tsw, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_countdown, "field 'mCountdown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.mCashAmount = null;
    target.mRewardDetails = null;
    target.mWithdrawNow = null;
    target.mLayout100 = null;
    target.mLayout200 = null;
    target.mCash100 = null;
    target.mCash200 = null;
    target.mUnit100 = null;
    target.mUnit200 = null;
    target.mTextSwitcher = null;
    target.mCountdown = null;
  }
}
