/*
 * Wires SignRemideFragment to its inflated layout. The constructor looks up the status bar view
 * and both buttons, throwing if any is absent, and routes clicks through debouncing listeners to
 * the fragment's two click methods. unbind reverses this and may run only once.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class SignRemideFragment_ViewBinding implements Unbinder {
  public SignRemideFragment target;

  public View viewIvClose;

  public View viewTvOpen;

  @UiThread
  public SignRemideFragment_ViewBinding(final SignRemideFragment target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The close and open views are kept in fields so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onTvOpenClicked'");
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOpenClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRemideFragment target = this.target;
    // A second unbind is rejected, since the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
  }
}
