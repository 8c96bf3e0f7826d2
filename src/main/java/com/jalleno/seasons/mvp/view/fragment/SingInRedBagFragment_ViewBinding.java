/*
 * Connects SingInRedBagFragment's fields to the inflated layout and routes clicks on both images
 * to its single onViewClicked, which decides by view id. The constructor throws if any of the four
 * views is missing or has the wrong type. unbind clears the four fields, detaches both listeners
 * and may run only once.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class SingInRedBagFragment_ViewBinding implements Unbinder {
  public SingInRedBagFragment target;

  public View viewIvOpen;

  public View viewIvClose;

  @UiThread
  public SingInRedBagFragment_ViewBinding(final SingInRedBagFragment target, View source) {
    this.target = target;

    View view;
    // The open image is looked up once as a plain view, kept for its listener and cast for the
    // field, so a type mismatch fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    viewIvOpen = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // either image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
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
    SingInRedBagFragment target = this.target;
    // Clearing target before the views makes any later unbind fail this check instead of touching
    // nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.mFlAdContainer = null;
    target.tvTimer = null;
    target.ivClose = null;

    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
