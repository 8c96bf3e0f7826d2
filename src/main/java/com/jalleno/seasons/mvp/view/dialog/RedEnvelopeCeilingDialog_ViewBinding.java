/*
 * Binds RedEnvelopeCeilingDialog's close icon, come-again text and countdown text by id, and nulls
 * them on unbind(). Clicks are not wired here; the dialog sets its own listeners in initData. A
 * second unbind() throws IllegalStateException.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class RedEnvelopeCeilingDialog_ViewBinding implements Unbinder {
  public RedEnvelopeCeilingDialog target;

  @UiThread
  public RedEnvelopeCeilingDialog_ViewBinding(RedEnvelopeCeilingDialog target, View source) {
    this.target = target;

    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
    target.mComeAgainTomorrow = Utils.findRequiredViewAsType(source, R.id.come_again_tomorrow, "field 'mComeAgainTomorrow'", TextView.class);
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'mCountdown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeCeilingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mComeAgainTomorrow = null;
    // The dialog's onTick checks mCountdown for null, so a timer tick after unbinding does
    // nothing.
    target.mCountdown = null;
  }
}
