/*
 * Binds GoldResultDialog's three views and routes clicks on its close and collect views to
 * onViewClicked through debouncing listeners. The two clickable views are also kept in fields of
 * this class, so unbind() can detach their listeners later. unbind() may run only once; a second
 * call throws.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class GoldResultDialog_ViewBinding implements Unbinder {
  public GoldResultDialog target;

  /**
   * Held only so unbind() can remove the close button's listener.
   */
  public View closeDialogView;

  public View collectGoldCoinsView;

  @UiThread
  public GoldResultDialog_ViewBinding(final GoldResultDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mCloseDialog' and method 'onViewClicked'");
    target.mCloseDialog = Utils.castView(view, R.id.close, "field 'mCloseDialog'", ImageView.class);
    closeDialogView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_gold_coins, "field 'mCollectGoldCoins' and method 'onViewClicked'");
    target.mCollectGoldCoins = Utils.castView(view, R.id.collect_gold_coins, "field 'mCollectGoldCoins'", ImageView.class);
    collectGoldCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount text view only needs a field; it has no click binding.
    target.mNumberOfGoldCoinsAmount = Utils.findRequiredViewAsType(source, R.id.number_of_gold_coins, "field 'mNumberOfGoldCoinsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mCollectGoldCoins = null;
    target.mNumberOfGoldCoinsAmount = null;

    // Clearing the listeners stops these views holding the dialog through the anonymous classes
    // that capture target.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    collectGoldCoinsView.setOnClickListener(null);
    collectGoldCoinsView = null;
  }
}
