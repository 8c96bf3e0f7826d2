/*
 * Binds the fruit machine game view into FruitMachineGameFragment and sends clicks on the stop
 * button to its addKnife method. The click listener drops the clicked view because addKnife takes
 * no argument. unbind nulls the game view field, removes the stop button's listener and throws if
 * it has already run.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.jalleno.seasons.widget.FruitMachineGameView;

public class FruitMachineGameFragment_ViewBinding implements Unbinder {
  public FruitMachineGameFragment target;

  public View stopView;

  @UiThread
  public FruitMachineGameFragment_ViewBinding(final FruitMachineGameFragment target, View source) {
    this.target = target;

    View view;
    // This fails if the view with this id is missing or is not a FruitMachineGameView.
    target.mFruitMachineGameView = Utils.findRequiredViewAsType(source, R.id.fm_game_view, "field 'mFruitMachineGameView'", FruitMachineGameView.class);
    view = Utils.findRequiredView(source, R.id.btn_fruit_stop, "method 'addKnife'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addKnife();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FruitMachineGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFruitMachineGameView = null;

    stopView.setOnClickListener(null);
    stopView = null;
  }
}
