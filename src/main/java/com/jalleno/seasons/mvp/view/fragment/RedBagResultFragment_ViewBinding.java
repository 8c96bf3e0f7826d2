/*
 * Connects a RedBagResultFragment to its layout. It binds the ad container and coin text fields,
 * and forwards clicks on one view to onViewClicked through a debouncing listener. unbind clears
 * both fields and detaches that listener, and it throws if called a second time.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class RedBagResultFragment_ViewBinding implements Unbinder {
  public RedBagResultFragment target;

  public View clickView;

  @UiThread
  public RedBagResultFragment_ViewBinding(final RedBagResultFragment target, View source) {
    this.target = target;

    View view;
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, 2131298679, "field 'tvCoin'", TextView.class);
      // The clicked view is kept in clickView so unbind can detach its listener. The lookup throws
      // if the layout lacks this id.
      view = Utils.findRequiredView(source, 2131298524, "method 'onViewClicked'");
      clickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      }

  @Override
  @CallSuper
  public void unbind() {
    RedBagResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.mFlAdContainer = null;
      target.tvCoin = null;

      // The listener closes over target, so detaching it stops the view from keeping the fragment
      // reachable.
      clickView.setOnClickListener(null);
      clickView = null;
  }
}
